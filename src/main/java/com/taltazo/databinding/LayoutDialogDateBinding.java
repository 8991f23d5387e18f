/*
 * Binds the date dialog layout: a DatePicker plus two text views, all looked up under a
 * ConstraintLayout root. Inflation and binding follow the same path as the other dialog bindings.
 * inflate creates the tree, bind resolves each id or throws, and the private constructor stores
 * the results in final fields.
 */
package com.taltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltazo.R;

public final class LayoutDialogDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final TextView tvDateConfirm;

  @NonNull
  public final TextView tvDateTitle;

  private LayoutDialogDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull DatePicker datePicker, @NonNull TextView tvDateConfirm,
      @NonNull TextView tvDateTitle) {
    this.rootView = rootView;
    this.datePicker = datePicker;
    this.tvDateConfirm = tvDateConfirm;
    this.tvDateTitle = tvDateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException. When
    // the flag is false, parent only supplies layout params.
    View root = inflater.inflate(R.layout.layout_dialog_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogDateBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The picker is checked first, then the confirm text, then the title. If several are
      // missing, only the first in this order appears in the message.
      id = R.id.date_picker;
      DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.tv_date_confirm;
      TextView tvDateConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvDateConfirm == null) {
        break missingId;
      }

      id = R.id.tv_date_title;
      TextView tvDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTitle == null) {
        break missingId;
      }

      // Throws a ClassCastException if the bound root is not a ConstraintLayout.
      return new LayoutDialogDateBinding((ConstraintLayout) rootView, datePicker, tvDateConfirm,
          tvDateTitle);
    }
    // For example, a layout that has date_picker but lacks tv_date_confirm leaves id at
    // R.id.tv_date_confirm, and the thrown message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
