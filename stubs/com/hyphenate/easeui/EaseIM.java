// Stand-in for the IM SDK's UI kit (com.hyphenate.easeui), which needs the IM SDK's native
// libraries and server: a plain chat screen over the in-memory IM stand-in.
package com.hyphenate.easeui;

/** Holds the app's user provider, which names the senders in the chat screen. */
public class EaseIM {
  private static final EaseIM INSTANCE = new EaseIM();

  private volatile UserProvider userProvider;

  /** Gives the name and avatar of a user id, or null when it knows none. */
  public interface UserProvider {
    EaseUser getUser(String username);
  }

  public static EaseIM getInstance() {
    return INSTANCE;
  }

  public void setUserProvider(UserProvider userProvider) {
    this.userProvider = userProvider;
  }

  public UserProvider getUserProvider() {
    return userProvider;
  }
}
