// Stand-in for the IM SDK's UI kit (com.hyphenate.easeui), which needs the IM SDK's native
// libraries and server: a plain chat screen over the in-memory IM stand-in.
package com.hyphenate.easeui.modules.chat;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseIM;
import com.hyphenate.easeui.EaseUser;
import com.hyphenate.exceptions.HyphenateException;

/** The chat screen: the conversation's messages, each under its sender's name, above the input menu. */
public class EaseChatLayout extends LinearLayout {
  private final ScrollView chatMessageListLayout;
  private final LinearLayout messageViews;
  private final EaseChatInputMenu chatInputMenu;
  private String conversationId;

  /**
   * Only the fragment can build this layout, whereas the UI kit's layout has the standard view
   * constructors and can also be inflated from XML.
   */
  EaseChatLayout(Context context, View.OnClickListener onExtendItem) {
    super(context);
    setOrientation(VERTICAL);
    chatMessageListLayout = new ScrollView(context);
    messageViews = new LinearLayout(context);
    messageViews.setOrientation(VERTICAL);
    chatMessageListLayout.addView(messageViews);
    addView(chatMessageListLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
    chatInputMenu = new EaseChatInputMenu(context, this, onExtendItem);
    addView(chatInputMenu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
  }

  /**
   * This returns the plain ScrollView that holds the messages, whereas the UI kit returns its own
   * message-list layout type.
   */
  public View getChatMessageListLayout() {
    return chatMessageListLayout;
  }

  public EaseChatInputMenu getChatInputMenu() {
    return chatInputMenu;
  }

  void setConversationId(String conversationId) {
    this.conversationId = conversationId;
    refreshMessages();
  }

  boolean sendTextMessage(String text) {
    if (text == null || text.trim().isEmpty()) {
      return false;
    }
    try {
      EMClient.getInstance().chatManager()
          .sendMessage(EMMessage.createTextSendMessage(text, conversationId));
    } catch (HyphenateException e) {
      Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
      return false;
    }
    refreshMessages();
    return true;
  }

  private void refreshMessages() {
    messageViews.removeAllViews();
    String me = EMClient.getInstance().getCurrentUser();
    for (EMMessage message : EMClient.getInstance().chatManager().getConversation(conversationId)
        .getAllMessages()) {
      TextView view = new TextView(getContext());
      view.setText(nameOf(message.getFrom()) + "\n" + message.getText());
      view.setGravity(message.getFrom().equals(me) ? Gravity.END : Gravity.START);
      view.setPadding(32, 16, 32, 16);
      messageViews.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
    chatMessageListLayout.post(() -> chatMessageListLayout.fullScroll(View.FOCUS_DOWN));
  }

  /** The provider's nickname for the user, else the user id. */
  private static String nameOf(String username) {
    EaseIM.UserProvider provider = EaseIM.getInstance().getUserProvider();
    EaseUser user = provider == null ? null : provider.getUser(username);
    return user == null || user.getNickname() == null ? username : user.getNickname();
  }
}
