/*
 * Binds a dialog layout made of a RecyclerView and a title text view under a ConstraintLayout
 * root. inflate builds the tree and delegates to bind, which resolves both ids in order and
 * returns the binding or throws a NullPointerException naming the missing id.
 */
package com.taltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltazo.R;

public final class LayoutDialogListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView listRl;

  @NonNull
  public final TextView tvTitle;

  private LayoutDialogListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView listRl, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.listRl = listRl;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only when attachToParent is true, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.layout_dialog_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.list_rl;
      // findChildViewById searches the children of rootView, not rootView itself, so the root's
      // own id never satisfies a lookup.
      RecyclerView listRl = ViewBindings.findChildViewById(rootView, id);
      if (listRl == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A ClassCastException follows if rootView is not a ConstraintLayout.
      return new LayoutDialogListBinding((ConstraintLayout) rootView, listRl, tvTitle);
    }
    // For example, if list_rl is absent, the search stops before tv_title is checked and only
    // list_rl is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
