// Stand-in for the IM SDK (com.hyphenate), which needs Android's native libraries and a server that
// can't be reached: accounts, groups and messages live in memory in this process.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** A chat group: its owner (the user who created it) and its other members. */
public class EMGroup {
  private final String groupId;
  private final String owner;
  final Set<String> members = new LinkedHashSet<>();

  EMGroup(String groupId, String owner) {
    this.groupId = groupId;
    this.owner = owner;
  }

  public String getGroupId() {
    return groupId;
  }

  String getOwner() {
    return owner;
  }

  /** A copy of the members other than the owner, so callers may change the group while reading it. */
  public synchronized List<String> getMembers() {
    return new ArrayList<>(members);
  }
}
