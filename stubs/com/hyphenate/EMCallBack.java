// Stand-in for the IM SDK (com.hyphenate), which needs Android's native libraries and a server that
// can't be reached: accounts, groups and messages live in memory in this process.
package com.hyphenate;

/** Result of an asynchronous IM call such as EMClient.login. */
public interface EMCallBack {
  void onSuccess();

  void onError(int code, String error);

  void onProgress(int progress, String status);
}
