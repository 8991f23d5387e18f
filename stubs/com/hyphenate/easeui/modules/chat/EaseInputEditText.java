// Stand-in for the IM SDK's UI kit (com.hyphenate.easeui), which needs the IM SDK's native
// libraries and server: a plain chat screen over the in-memory IM stand-in.
package com.hyphenate.easeui.modules.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/** The text field of a chat primary menu; a plain EditText. */
public class EaseInputEditText extends EditText {
  public EaseInputEditText(Context context) {
    super(context);
  }

  public EaseInputEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public EaseInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
