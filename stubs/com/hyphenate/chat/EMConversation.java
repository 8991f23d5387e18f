// Stand-in for the IM SDK (com.hyphenate), which needs Android's native libraries and a server that
// can't be reached: accounts, groups and messages live in memory in this process.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

/** The messages of one conversation id, oldest first. */
public class EMConversation {
  private final String conversationId;
  private final List<EMMessage> messages = new ArrayList<>();

  EMConversation(String conversationId) {
    this.conversationId = conversationId;
  }

  public String conversationId() {
    return conversationId;
  }

  public synchronized List<EMMessage> getAllMessages() {
    return new ArrayList<>(messages);
  }

  synchronized void appendMessage(EMMessage message) {
    messages.add(message);
  }
}
