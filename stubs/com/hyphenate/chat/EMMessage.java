// Stand-in for the IM SDK (com.hyphenate), which needs Android's native libraries and a server that
// can't be reached: accounts, groups and messages live in memory in this process.
package com.hyphenate.chat;

/** A text message to a conversation (a user or group id); the sender is set when it is sent. */
public class EMMessage {
  private final String text;
  private final String to;
  private String from;

  private EMMessage(String text, String to) {
    this.text = text;
    this.to = to;
  }

  public static EMMessage createTextSendMessage(String text, String to) {
    return new EMMessage(text, to);
  }

  public String getText() {
    return text;
  }

  public String getTo() {
    return to;
  }

  public String getFrom() {
    return from;
  }

  void setFrom(String from) {
    this.from = from;
  }
}
