/*
 * Binds the item_treat_three_node_forward layout by inflating it directly into a given parent and
 * treating that parent as the root. bind then resolves three BLView children and three
 * TreatNodeView children by ID and keeps them together. The lines are checked before the nodes,
 * and the first unresolved ID ends the lookups with a NullPointerException. No new root view is
 * created here, so getRoot hands back the caller's own container.
 */
package com.taltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLView;
import com.taltazo.R;
import com.taltazo.ui.widget.TreatNodeView;

public final class ItemTreatThreeNodeForwardBinding implements ViewBinding {
  /**
   * Set to the view passed to bind; after inflate that is the parent the layout was added to.
   */
  @NonNull private final View rootView;

  @NonNull public final BLView line1;

  @NonNull public final BLView line2;

  @NonNull public final BLView line3;

  @NonNull public final TreatNodeView tnv1;

  @NonNull public final TreatNodeView tnv2;

  @NonNull public final TreatNodeView tnv3;

  private ItemTreatThreeNodeForwardBinding(@NonNull View rootView, @NonNull BLView line1,
      @NonNull BLView line2, @NonNull BLView line3, @NonNull TreatNodeView tnv1,
      @NonNull TreatNodeView tnv2, @NonNull TreatNodeView tnv3) {
    this.rootView = rootView;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.tnv1 = tnv1;
    this.tnv2 = tnv2;
    this.tnv3 = tnv3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTreatThreeNodeForwardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The null check runs even with the @NonNull annotation, because that annotation does not
    // guard against null at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent because the root is non-null, and its
    // return value is not used.
    inflater.inflate(R.layout.item_treat_three_node_forward, parent);
    // bind searches under parent, so views the parent held before this call are also searched, and
    // the first view with a matching ID is the one used.
    return bind(parent);
  }

  @NonNull
  public static ItemTreatThreeNodeForwardBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so the failure path after the block can report it.
    int id;
    missingId: {
      id = R.id.line1;
      BLView line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      BLView line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      BLView line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      // These three node lookups come after line1 to line3, so a layout lacking both line3 and
      // tnv_1 reports line3.
      id = R.id.tnv_1;
      TreatNodeView tnv1 = ViewBindings.findChildViewById(rootView, id);
      if (tnv1 == null) {
        break missingId;
      }

      id = R.id.tnv_2;
      TreatNodeView tnv2 = ViewBindings.findChildViewById(rootView, id);
      if (tnv2 == null) {
        break missingId;
      }

      id = R.id.tnv_3;
      TreatNodeView tnv3 = ViewBindings.findChildViewById(rootView, id);
      if (tnv3 == null) {
        break missingId;
      }

      // The constructor only runs once all six lookups have succeeded, so no field is ever left
      // null.
      return new ItemTreatThreeNodeForwardBinding(rootView, line1, line2, line3, tnv1, tnv2, tnv3);
    }
    // getResourceName converts the failing int ID into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
