/*
 * Binds the time dialog layout: a line view, a TimePicker and two text views under a
 * ConstraintLayout root. Either inflate overload creates the tree and passes it to bind. bind
 * resolves the four ids in declaration order, then constructs the binding or throws a
 * NullPointerException naming the first id that was absent.
 */
package com.taltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltazo.R;

public final class LayoutDialogTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final TimePicker startTimePicker;

  @NonNull
  public final TextView tvTimeConfirm;

  @NonNull
  public final TextView tvTimeTitle;

  private LayoutDialogTimeBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull TimePicker startTimePicker, @NonNull TextView tvTimeConfirm,
      @NonNull TextView tvTimeTitle) {
    this.rootView = rootView;
    this.line = line;
    this.startTimePicker = startTimePicker;
    this.tvTimeConfirm = tvTimeConfirm;
    this.tvTimeTitle = tvTimeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach off, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params here; adding to it happens only when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_dialog_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogTimeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The picker is checked after line and before both text views, and this order decides which
      // id is reported when several are missing.
      id = R.id.start_time_picker;
      TimePicker startTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (startTimePicker == null) {
        break missingId;
      }

      id = R.id.tv_time_confirm;
      TextView tvTimeConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeConfirm == null) {
        break missingId;
      }

      id = R.id.tv_time_title;
      TextView tvTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw a ClassCastException.
      return new LayoutDialogTimeBinding((ConstraintLayout) rootView, line, startTimePicker,
          tvTimeConfirm, tvTimeTitle);
    }
    // For example, if line and start_time_picker exist but tv_time_confirm does not, id equals
    // R.id.tv_time_confirm and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
