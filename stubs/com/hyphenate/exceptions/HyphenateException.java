// Stand-in for the IM SDK (com.hyphenate), which needs Android's native libraries and a server that
// can't be reached: accounts, groups and messages live in memory in this process.
package com.hyphenate.exceptions;

/** A refused IM call; the codes are this stand-in's own. */
public class HyphenateException extends Exception {
  public static final int NOT_LOGGED_IN = 1;
  public static final int INVALID_USER_NAME = 2;
  public static final int USER_ALREADY_EXISTS = 3;
  public static final int USER_NOT_FOUND = 4;
  public static final int WRONG_PASSWORD = 5;
  public static final int GROUP_NOT_FOUND = 6;
  public static final int NOT_A_MEMBER = 7;

  private final int errorCode;

  public HyphenateException(int errorCode, String description) {
    super(description);
    this.errorCode = errorCode;
  }

  public int getErrorCode() {
    return errorCode;
  }
}
