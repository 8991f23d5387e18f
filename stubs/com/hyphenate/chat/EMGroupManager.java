// Stand-in for the IM SDK (com.hyphenate), which needs Android's native libraries and a server that
// can't be reached: accounts, groups and messages live in memory in this process.
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import java.util.HashMap;
import java.util.Map;

/** Creates, reads and changes groups; each call blocks and needs a logged-in user. */
public class EMGroupManager {
  private final EMClient client;
  private final Map<String, EMGroup> groups = new HashMap<>();
  private long lastId = System.currentTimeMillis();

  EMGroupManager(EMClient client) {
    this.client = client;
  }

  /** The current user owns the new group; the given users are its members. */
  public synchronized EMGroup createGroup(String[] members) throws HyphenateException {
    client.checkLoggedIn();
    EMGroup group = new EMGroup(String.valueOf(++lastId), client.getCurrentUser());
    groups.put(group.getGroupId(), group);
    addMembers(group, members);
    return group;
  }

  public synchronized EMGroup getGroupFromServer(String groupId) throws HyphenateException {
    return find(groupId);
  }

  public synchronized void addUsersToGroup(String groupId, String[] users)
      throws HyphenateException {
    addMembers(find(groupId), users);
  }

  public synchronized void removeUserFromGroup(String groupId, String user)
      throws HyphenateException {
    EMGroup group = find(groupId);
    synchronized (group) {
      if (!group.members.remove(user)) {
        throw new HyphenateException(user + " is not a member of " + groupId);
      }
    }
  }

  private EMGroup find(String groupId) throws HyphenateException {
    client.checkLoggedIn();
    EMGroup group = groups.get(groupId);
    if (group == null) {
      throw new HyphenateException("no group " + groupId);
    }
    return group;
  }

  private static void addMembers(EMGroup group, String[] users) {
    synchronized (group) {
      for (String user : users) {
        if (!user.equals(group.getOwner())) {
          group.members.add(user);
        }
      }
    }
  }
}
