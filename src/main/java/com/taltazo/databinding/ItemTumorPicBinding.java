/*
 * Binds the item_tumor_pic layout, whose root is a ConstraintLayout, to two ImageViews and a Space
 * found by ID. inflate builds the layout, optionally attaches it to a parent, and passes the
 * layout's own root to bind. bind returns a binding only when all three views are present.
 * Otherwise it throws a NullPointerException that names the first ID it could not find.
 */
package com.taltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltazo.R;

public final class ItemTumorPicBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the view it receives to ConstraintLayout.
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final ImageView ivDelete;

  @NonNull public final ImageView ivPic;

  @NonNull public final Space space1;

  private ItemTumorPicBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDelete,
      @NonNull ImageView ivPic, @NonNull Space space1) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivPic = ivPic;
    this.space1 = space1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTumorPicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes go unused until the caller
    // attaches it with params of its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTumorPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so this call returns the layout root; parent is used only to
    // generate layout params for it.
    View root = inflater.inflate(R.layout.item_tumor_pic, parent, false);
    // Attaching a null parent here throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTumorPicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This resource ID is written in camelCase (ivDelete), unlike iv_pic and space_1, and it
      // must match the ID in the layout exactly.
      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.space_1;
      Space space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is given a root that is not a
      // ConstraintLayout, even if all three children were found.
      return new ItemTumorPicBinding((ConstraintLayout) rootView, ivDelete, ivPic, space1);
    }
    // For example, a layout that has ivDelete but not iv_pic reports iv_pic, and space_1 is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
