/*
 * Binds the privacy statement dialog layout, whose root is a FrameLayout. bind looks up four
 * children by id. It also exposes the root itself as privacyStatementContainer, so that field and
 * getRoot return the same view. The first missing child stops binding with a NullPointerException
 * naming its id.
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

public final class DialogPrivacyStatementBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView dialogAgreeBtn;

  @NonNull
  public final TextView dialogNotagreeBtn;

  @NonNull
  public final TextView dialogPrivacyContent;

  /**
   * The same object as rootView; bind takes it from the root rather than from a lookup.
   */
  @NonNull
  public final FrameLayout privacyStatementContainer;

  @NonNull
  public final LinearLayout privacyStatementLl;

  private DialogPrivacyStatementBinding(@NonNull FrameLayout rootView,
      @NonNull TextView dialogAgreeBtn, @NonNull TextView dialogNotagreeBtn,
      @NonNull TextView dialogPrivacyContent, @NonNull FrameLayout privacyStatementContainer,
      @NonNull LinearLayout privacyStatementLl) {
    this.rootView = rootView;
    this.dialogAgreeBtn = dialogAgreeBtn;
    this.dialogNotagreeBtn = dialogNotagreeBtn;
    this.dialogPrivacyContent = dialogPrivacyContent;
    this.privacyStatementContainer = privacyStatementContainer;
    this.privacyStatementLl = privacyStatementLl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyStatementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's root, not parent; parent must be non-null when
    // attachToParent is true, because it is dereferenced below.
    View root = inflater.inflate(R.layout.dialog_privacy_statement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyStatementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      // Each lookup records its id first, so a failed lookup leaves that id for the error after
      // the block.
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

      id = R.id.dialog_privacy_content;
      TextView dialogPrivacyContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogPrivacyContent == null) {
        break missingId;
      }

      // The root is used directly instead of being looked up, so id is not changed and no null
      // check is needed. The cast fails with ClassCastException if the root is not a FrameLayout.
      FrameLayout privacyStatementContainer = (FrameLayout) rootView;

      id = R.id.privacy_statement_ll;
      LinearLayout privacyStatementLl = ViewBindings.findChildViewById(rootView, id);
      if (privacyStatementLl == null) {
        break missingId;
      }

      return new DialogPrivacyStatementBinding((FrameLayout) rootView, dialogAgreeBtn,
          dialogNotagreeBtn, dialogPrivacyContent, privacyStatementContainer, privacyStatementLl);
    }
    // For example, if dialog_privacy_content is absent, id still holds R.id.dialog_privacy_content
    // here and privacy_statement_ll is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
