// Stand-in for the IM SDK (com.hyphenate), which needs Android's native libraries and a server that
// can't be reached: accounts, groups and messages live in memory in this process.
package com.hyphenate.exceptions;

/** A refused IM call. */
public class HyphenateException extends Exception {
  public HyphenateException(String description) {
    super(description);
  }
}
