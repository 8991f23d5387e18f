// Stand-in for the IM SDK (com.hyphenate), which needs Android's native libraries and a server that
// can't be reached: accounts, groups and messages live in memory in this process.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

/** The messages of one conversation, oldest first. */
public class EMConversation {
  private final List<EMMessage> messages = new ArrayList<>();

  public synchronized List<EMMessage> getAllMessages() {
    return new ArrayList<>(messages);
  }

  synchronized void appendMessage(EMMessage message) {
    messages.add(message);
  }
}
