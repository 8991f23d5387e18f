// Stand-in for the IM SDK (com.hyphenate), which needs Android's native libraries and a server that
// can't be reached: accounts, groups and messages live in memory in this process.
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import java.util.HashMap;
import java.util.Map;

/** Keeps the conversations by id and sends messages into them. */
public class EMChatManager {
  private final EMClient client;
  private final Map<String, EMConversation> conversations = new HashMap<>();

  EMChatManager(EMClient client) {
    this.client = client;
  }

  /** The conversation with that id, created empty on first use. */
  public synchronized EMConversation getConversation(String conversationId) {
    EMConversation conversation = conversations.get(conversationId);
    if (conversation == null) {
      conversation = new EMConversation();
      conversations.put(conversationId, conversation);
    }
    return conversation;
  }

  /** Sends as the current user into the conversation named by the message's receiver. */
  public void sendMessage(EMMessage message) throws HyphenateException {
    client.checkLoggedIn();
    message.setFrom(client.getCurrentUser());
    getConversation(message.getTo()).appendMessage(message);
  }
}
