/*
 * Binds the item_health_plan_sub_chemcial layout, a ConstraintLayout with four BLTextView children
 * forming two label and content pairs. inflate creates the view tree and hands it to bind. bind
 * resolves tv_content, tv_content_2, tv_label and tv_label_2 in that order and builds the binding
 * only once all four are found. It shares the tv_content and tv_label ids with the
 * item_health_plan_sub layout, but each lookup runs only within its own root.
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

public final class ItemHealthPlanSubChemcialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLTextView tvContent;

  /**
   * Bound to the id tv_content_2; the field name drops the underscore before the digit.
   */
  @NonNull
  public final BLTextView tvContent2;

  @NonNull
  public final BLTextView tvLabel;

  @NonNull
  public final BLTextView tvLabel2;

  private ItemHealthPlanSubChemcialBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLTextView tvContent, @NonNull BLTextView tvContent2, @NonNull BLTextView tvLabel,
      @NonNull BLTextView tvLabel2) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvContent2 = tvContent2;
    this.tvLabel = tvLabel;
    this.tvLabel2 = tvLabel2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthPlanSubChemcialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthPlanSubChemcialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then optionally added to parent, which must be non-null in that
    // case.
    View root = inflater.inflate(R.layout.item_health_plan_sub_chemcial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthPlanSubChemcialBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which id is reported. With tv_content present and tv_content_2 absent,
    // the throw names tv_content_2 and tv_label is never searched.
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

      // The cast restricts bind to ConstraintLayout roots.
      return new ItemHealthPlanSubChemcialBinding((ConstraintLayout) rootView, tvContent,
          tvContent2, tvLabel, tvLabel2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
