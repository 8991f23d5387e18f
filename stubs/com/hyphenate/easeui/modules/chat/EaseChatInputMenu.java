// Stand-in for the IM SDK's UI kit (com.hyphenate.easeui), which needs the IM SDK's native
// libraries and server: a plain chat screen over the in-memory IM stand-in.
package com.hyphenate.easeui.modules.chat;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The chat's input area: a primary menu (typing and sending; the app installs its own with
 * setCustomPrimaryMenu) above an extend menu of the items whose ids the fragment handles.
 */
public class EaseChatInputMenu extends LinearLayout {
  private static final String[][] EXTEND_ITEMS = {
      {"extend_item_take_picture", "拍照"}, {"extend_item_picture", "图片"},
      {"extend_item_location", "位置"}, {"extend_item_file", "文件"}, {"extend_item_video", "视频"}};

  /**
   * A primary menu view implements this to be handed the input menu when it is installed; it then
   * calls sendMessage with the typed text and showExtendMenu from its "more" control.
   */
  public interface PrimaryMenu {
    void setInputMenu(EaseChatInputMenu inputMenu);
  }

  private final EaseChatLayout chatLayout;
  private final FrameLayout primaryMenu;
  private final LinearLayout extendMenu;

  EaseChatInputMenu(Context context, EaseChatLayout chatLayout, View.OnClickListener onExtendItem) {
    super(context);
    this.chatLayout = chatLayout;
    setOrientation(VERTICAL);
    primaryMenu = new FrameLayout(context);
    addView(primaryMenu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    extendMenu = new LinearLayout(context);
    extendMenu.setVisibility(GONE);
    addView(extendMenu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    for (String[] item : EXTEND_ITEMS) {
      int id = getResources().getIdentifier(item[0], "id", context.getPackageName());
      if (id == 0) {
        continue;
      }
      TextView view = new TextView(context);
      view.setId(id);
      view.setText(item[1]);
      view.setGravity(Gravity.CENTER);
      view.setPadding(0, 24, 0, 24);
      view.setOnClickListener(onExtendItem);
      extendMenu.addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }
  }

  /** Puts the view in place of the current primary menu. */
  public void setCustomPrimaryMenu(View menu) {
    primaryMenu.removeAllViews();
    primaryMenu.addView(menu);
    if (menu instanceof PrimaryMenu) {
      ((PrimaryMenu) menu).setInputMenu(this);
    }
  }

  /** Sends the text to the conversation; false when nothing was sent (blank text, not logged in). */
  public boolean sendMessage(String text) {
    return chatLayout.sendTextMessage(text);
  }

  public void showExtendMenu(boolean show) {
    extendMenu.setVisibility(show ? VISIBLE : GONE);
  }
}
