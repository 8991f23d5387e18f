/*
 * Binds the privacy warm-tips dialog layout, which has a FrameLayout root. bind finds four
 * children by id: dialog_agree_btn, dialog_notagree_btn, privacy_statement_ll and tips. It also
 * stores the root again as privacyStatementContainer, so getRoot and that field hold one view. Any
 * missing child ends binding with a NullPointerException naming the first absent id.
 */
package com.taltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltazo.R;

public final class DialogPrivacyWarmTipsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView dialogAgreeBtn;

  @NonNull
  public final TextView dialogNotagreeBtn;

  /**
   * An alias of rootView assigned in bind, so it never needs its own lookup.
   */
  @NonNull
  public final FrameLayout privacyStatementContainer;

  @NonNull
  public final LinearLayout privacyStatementLl;

  @NonNull
  public final TextView tips;

  private DialogPrivacyWarmTipsBinding(@NonNull FrameLayout rootView,
      @NonNull TextView dialogAgreeBtn, @NonNull TextView dialogNotagreeBtn,
      @NonNull FrameLayout privacyStatementContainer, @NonNull LinearLayout privacyStatementLl,
      @NonNull TextView tips) {
    this.rootView = rootView;
    this.dialogAgreeBtn = dialogAgreeBtn;
    this.dialogNotagreeBtn = dialogNotagreeBtn;
    this.privacyStatementContainer = privacyStatementContainer;
    this.privacyStatementLl = privacyStatementLl;
    this.tips = tips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyWarmTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyWarmTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's root rather than parent; attaching is done separately and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_privacy_warm_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyWarmTipsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      // id is set before every lookup, so the error after the block reports the view that was
      // absent.
      id = R.id.dialog_agree_btn;
      TextView dialogAgreeBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogAgreeBtn == null) {
        break missingId;
      }

      id = R.id.dialog_notagree_btn;
      TextView dialogNotagreeBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogNotagreeBtn == null) {
        break missingId;
      }

      // Uses the root itself. id still holds R.id.dialog_notagree_btn here, which has no effect
      // because the next step reassigns id before its own null check.
      FrameLayout privacyStatementContainer = (FrameLayout) rootView;

      id = R.id.privacy_statement_ll;
      LinearLayout privacyStatementLl = ViewBindings.findChildViewById(rootView, id);
      if (privacyStatementLl == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      return new DialogPrivacyWarmTipsBinding((FrameLayout) rootView, dialogAgreeBtn,
          dialogNotagreeBtn, privacyStatementContainer, privacyStatementLl, tips);
    }
    // For example, with only tips missing, the first three lookups pass and the message ends with
    // <package>:id/tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
