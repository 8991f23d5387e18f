/*
 * Binds the item_health_plan_sub layout, a ConstraintLayout root with two BLTextView children
 * found by tv_content and tv_label. inflate builds the tree and forwards it to bind. bind returns
 * a binding only when both views are present, and otherwise throws naming the missing id.
 */
package com.taltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.taltazo.R;

public final class ItemHealthPlanSubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLTextView tvContent;

  @NonNull
  public final BLTextView tvLabel;

  private ItemHealthPlanSubBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLTextView tvContent, @NonNull BLTextView tvLabel) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthPlanSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthPlanSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added by hand, so the binding's root is the
    // inflated item, not parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_health_plan_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthPlanSubBinding bind(@NonNull View rootView) {
    int id;
    // tv_content is checked before tv_label, so if both are absent the error names tv_content.
    missingId: {
      id = R.id.tv_content;
      BLTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_label;
      BLTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemHealthPlanSubBinding((ConstraintLayout) rootView, tvContent, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
