// Stand-in for the IM SDK (com.hyphenate), which needs Android's native libraries and a server that
// can't be reached: accounts, groups and messages live in memory in this process.
package com.hyphenate.chat;

import android.content.Context;

import com.hyphenate.EMCallBack;
import com.hyphenate.exceptions.HyphenateException;

import java.util.HashMap;
import java.util.Map;

/** The IM client: accounts and the signed-in user, plus the group and chat managers. */
public class EMClient {
  /** login's error codes (this stand-in's own). */
  private static final int USER_NOT_FOUND = 1;
  private static final int WRONG_PASSWORD = 2;

  private static final EMClient INSTANCE = new EMClient();

  private final Map<String, String> passwords = new HashMap<>();
  private final EMGroupManager groupManager = new EMGroupManager(this);
  private final EMChatManager chatManager = new EMChatManager(this);
  private Context context;
  private volatile String currentUser;

  private EMClient() {
  }

  public static EMClient getInstance() {
    return INSTANCE;
  }

  public void init(Context context) {
    this.context = context.getApplicationContext();
  }

  public Context getContext() {
    return context;
  }

  public synchronized void createAccount(String username, String password)
      throws HyphenateException {
    if (username == null || username.isEmpty()) {
      throw new HyphenateException("invalid user name");
    }
    if (passwords.containsKey(username)) {
      throw new HyphenateException("user already exists: " + username);
    }
    passwords.put(username, password);
  }

  /** Answers at once, on the calling thread. */
  public void login(String username, String password, EMCallBack callback) {
    String expected;
    synchronized (this) {
      expected = passwords.get(username);
    }
    if (expected == null) {
      callback.onError(USER_NOT_FOUND, "user not found: " + username);
    } else if (!expected.equals(password)) {
      callback.onError(WRONG_PASSWORD, "wrong password");
    } else {
      currentUser = username;
      callback.onSuccess();
    }
  }

  public boolean isLoggedIn() {
    return currentUser != null;
  }

  public String getCurrentUser() {
    return currentUser;
  }

  public void logout(boolean unbindToken) {
    currentUser = null;
  }

  public EMGroupManager groupManager() {
    return groupManager;
  }

  public EMChatManager chatManager() {
    return chatManager;
  }

  void checkLoggedIn() throws HyphenateException {
    if (currentUser == null) {
      throw new HyphenateException("not logged in");
    }
  }
}
