// Stand-in for the IM SDK (com.hyphenate), which needs Android's native libraries and a server that
// can't be reached: accounts, groups and messages live in memory in this process.
package com.hyphenate.util;

import android.content.Context;

import com.hyphenate.chat.EMClient;

import java.io.File;

/** Where chat files go: folders under the app's files directory given to EMClient.init. */
public class PathUtil {
  private static final PathUtil INSTANCE = new PathUtil();

  public static PathUtil getInstance() {
    return INSTANCE;
  }

  /** The image folder, created when missing. */
  public File getImagePath() {
    Context context = EMClient.getInstance().getContext();
    File base = context.getExternalFilesDir(null);
    File dir = new File(base != null ? base : context.getFilesDir(), "image");
    dir.mkdirs();
    return dir;
  }
}
