// Stand-in for the IM SDK's UI kit (com.hyphenate.easeui), which needs the IM SDK's native
// libraries and server: a plain chat screen over the in-memory IM stand-in.
package com.hyphenate.easeui.modules.chat;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.io.File;

/**
 * A chat with the conversation named by the "conversationId" argument (this stand-in keeps
 * every chat type alike, so it reads no "chatType"). Text messages are sent and shown; the extend
 * menu's items reach onChatExtendMenuItemClick, and its pickers open the system's for a result,
 * which this stand-in does not turn into messages.
 */
public class EaseChatFragment extends Fragment {
  protected static final int REQUEST_CODE_CAMERA = 2;
  protected static final int REQUEST_CODE_LOCAL = 3;
  protected static final int REQUEST_CODE_SELECT_FILE = 4;
  protected static final int REQUEST_CODE_SELECT_VIDEO = 5;

  protected EaseChatLayout chatLayout;
  protected File cameraFile;
  protected String conversationId;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    Bundle args = getArguments();
    if (args != null) {
      conversationId = args.getString("conversationId");
    }
    chatLayout = new EaseChatLayout(requireContext(), v -> onChatExtendMenuItemClick(v, v.getId()));
    return chatLayout;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initView();
  }

  protected void initView() {
    chatLayout.setConversationId(conversationId);
  }

  /** Gets each extend menu item's click with the item's id; the app's subclass handles them. */
  protected void onChatExtendMenuItemClick(View view, int itemId) {
  }

  protected void selectPicFromCamera() {
    startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CODE_CAMERA);
  }

  protected void selectPicFromLocal() {
    pick("image/*", REQUEST_CODE_LOCAL);
  }

  /** There is no map location picker behind this stand-in, so nothing opens. */
  protected void startMapLocation(int requestCode) {
  }

  protected void selectFileFromLocal() {
    pick("*/*", REQUEST_CODE_SELECT_FILE);
  }

  protected void selectVideoFromLocal() {
    pick("video/*", REQUEST_CODE_SELECT_VIDEO);
  }

  protected boolean checkSdCardExist() {
    return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
  }

  private void pick(String type, int requestCode) {
    startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType(type), requestCode);
  }
}
