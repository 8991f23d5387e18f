/*
 * Binds the item_health_plan_sub_drug layout, a ConstraintLayout root with eight BLTextView
 * children in four label and content pairs numbered one to four. Callers either inflate the
 * layout, which then flows into bind, or call bind on an existing root. bind searches the four
 * content ids and then the four label ids, stopping at the first missing one and throwing with its
 * resource name. Only when all eight resolve does it build the binding.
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

public final class ItemHealthPlanSubDrugBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLTextView tvContent;

  @NonNull
  public final BLTextView tvContent2;

  /**
   * Field names such as tvContent3 map to ids with an underscore, here tv_content_3.
   */
  @NonNull
  public final BLTextView tvContent3;

  @NonNull
  public final BLTextView tvContent4;

  @NonNull
  public final BLTextView tvLabel;

  @NonNull
  public final BLTextView tvLabel2;

  @NonNull
  public final BLTextView tvLabel3;

  @NonNull
  public final BLTextView tvLabel4;

  private ItemHealthPlanSubDrugBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLTextView tvContent, @NonNull BLTextView tvContent2, @NonNull BLTextView tvContent3,
      @NonNull BLTextView tvContent4, @NonNull BLTextView tvLabel, @NonNull BLTextView tvLabel2,
      @NonNull BLTextView tvLabel3, @NonNull BLTextView tvLabel4) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvContent2 = tvContent2;
    this.tvContent3 = tvContent3;
    this.tvContent4 = tvContent4;
    this.tvLabel = tvLabel;
    this.tvLabel2 = tvLabel2;
    this.tvLabel3 = tvLabel3;
    this.tvLabel4 = tvLabel4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthPlanSubDrugBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthPlanSubDrugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item is inflated unattached and added to parent only on request, so parent may be null
    // only when attachToParent is false.
    View root = inflater.inflate(R.layout.item_health_plan_sub_drug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthPlanSubDrugBinding bind(@NonNull View rootView) {
    int id;
    // Content ids are checked before label ids, so a layout missing both tv_content_4 and tv_label
    // reports tv_content_4.
    missingId: {
      id = R.id.tv_content;
      BLTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content_2;
      BLTextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tv_content_3;
      BLTextView tvContent3 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent3 == null) {
        break missingId;
      }

      id = R.id.tv_content_4;
      BLTextView tvContent4 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent4 == null) {
        break missingId;
      }

      id = R.id.tv_label;
      BLTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_label_2;
      BLTextView tvLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel2 == null) {
        break missingId;
      }

      id = R.id.tv_label_3;
      BLTextView tvLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel3 == null) {
        break missingId;
      }

      id = R.id.tv_label_4;
      BLTextView tvLabel4 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel4 == null) {
        break missingId;
      }

      // Arguments go in constructor order, contents first and labels after. Swapping two of these
      // same-typed arguments would still compile, so the order must match the constructor's
      // parameters.
      return new ItemHealthPlanSubDrugBinding((ConstraintLayout) rootView, tvContent, tvContent2,
          tvContent3, tvContent4, tvLabel, tvLabel2, tvLabel3, tvLabel4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
