/*
 * Binds the item_treat_node layout by inflating it straight into a caller-supplied parent. That
 * parent then acts as the binding's root. Three child views are found by ID beneath the parent and
 * kept in final fields. Unlike the detachable bindings, this one has no overload that leaves the
 * views unattached.
 */
package com.taltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLView;
import com.taltazo.R;

public final class ItemTreatNodeBinding implements ViewBinding {
  /**
   * This is whatever view bind was given; after inflate it is the caller's parent, not a view
   * created from the layout.
   */
  @NonNull private final View rootView;

  @NonNull public final ImageView ivLogo;

  @NonNull public final TextView tvNodeDesc;

  @NonNull public final BLView viewUnableCover;

  private ItemTreatNodeBinding(@NonNull View rootView, @NonNull ImageView ivLogo,
      @NonNull TextView tvNodeDesc, @NonNull BLView viewUnableCover) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvNodeDesc = tvNodeDesc;
    this.viewUnableCover = viewUnableCover;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTreatNodeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The runtime check is needed because @NonNull is not enforced when the code runs; it fails
    // with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this two-argument inflate adds the inflated views to parent; the view
    // it returns is discarded.
    inflater.inflate(R.layout.item_treat_node, parent);
    // Passing parent means the lookups search every descendant of parent, so a view the parent
    // already held with the same ID can be found in place of the new one.
    return bind(parent);
  }

  @NonNull
  public static ItemTreatNodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_node_desc;
      TextView tvNodeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNodeDesc == null) {
        break missingId;
      }

      id = R.id.view_unable_cover;
      BLView viewUnableCover = ViewBindings.findChildViewById(rootView, id);
      if (viewUnableCover == null) {
        break missingId;
      }

      return new ItemTreatNodeBinding(rootView, ivLogo, tvNodeDesc, viewUnableCover);
    }
    // Only reached by a break; for example, if view_unable_cover is absent after iv_logo and
    // tv_node_desc succeed, the message names view_unable_cover.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
