// Stand-in for the IM SDK's UI kit (com.hyphenate.easeui), which needs the IM SDK's native
// libraries and server: a plain chat screen over the in-memory IM stand-in.
package com.hyphenate.easeui;

/** A chat user as the app describes it: its shown name and avatar URL. */
public class EaseUser {
  private String nickname;
  private String avatar;

  public String getNickname() {
    return nickname;
  }

  public void setNickname(String nickname) {
    this.nickname = nickname;
  }

  public String getAvatar() {
    return avatar;
  }

  public void setAvatar(String avatar) {
    this.avatar = avatar;
  }
}
