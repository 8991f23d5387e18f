/*
 * Binds one row of the dialog list: a text view and a divider-style view under a LinearLayout
 * root. inflate creates the row and calls bind. bind looks up text first, then line, and either
 * builds the binding or throws a NullPointerException naming the first id not found.
 */
package com.taltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltazo.R;

public final class LayoutDialogListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogItemTv;

  @NonNull
  public final View line;

  private LayoutDialogListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogItemTv, @NonNull View line) {
    this.rootView = rootView;
    this.dialogItemTv = dialogItemTv;
    this.line = line;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent with attach off, so the row has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null; otherwise addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_dialog_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogListItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dialog_item_tv;
      TextView dialogItemTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogItemTv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the row root is not a LinearLayout.
      return new LayoutDialogListItemBinding((LinearLayout) rootView, dialogItemTv, line);
    }
    // For example, when dialog_item_tv is found but line is not, id still holds R.id.line and that
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
