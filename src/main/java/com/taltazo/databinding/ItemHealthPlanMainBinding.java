/*
 * Binds the item_health_plan_main layout: a ConstraintLayout root containing two plain views,
 * three RecyclerViews, three text views and a view from the com.noober.background library. Callers
 * either inflate the layout or pass an existing root to bind. bind looks up the nine ids in a
 * fixed order and constructs the binding only after every one resolves. This code sets no adapter
 * or layout manager on the RecyclerViews, so that setup falls to the caller.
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

import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;
import com.taltazo.R;

public final class ItemHealthPlanMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final RecyclerView rvCheck;

  @NonNull
  public final RecyclerView rvChemical;

  @NonNull
  public final RecyclerView rvDrug;

  @NonNull
  public final TextView tvPlanCur;

  @NonNull
  public final BLTextView tvPlanName;

  @NonNull
  public final TextView tvPlanPeriod;

  /**
   * Its id is view_1, not view1: the field name drops the underscore, so a search of the layout by
   * field name will not find it.
   */
  @NonNull
  public final BLView view1;

  private ItemHealthPlanMainBinding(@NonNull ConstraintLayout rootView, @NonNull View line1,
      @NonNull View line2, @NonNull RecyclerView rvCheck, @NonNull RecyclerView rvChemical,
      @NonNull RecyclerView rvDrug, @NonNull TextView tvPlanCur, @NonNull BLTextView tvPlanName,
      @NonNull TextView tvPlanPeriod, @NonNull BLView view1) {
    this.rootView = rootView;
    this.line1 = line1;
    this.line2 = line2;
    this.rvCheck = rvCheck;
    this.rvChemical = rvChemical;
    this.rvDrug = rvDrug;
    this.tvPlanCur = tvPlanCur;
    this.tvPlanName = tvPlanName;
    this.tvPlanPeriod = tvPlanPeriod;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthPlanMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so nothing is attached and no parent layout parameters are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthPlanMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, so bind receives the item root
    // itself. The manual addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_health_plan_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthPlanMainBinding bind(@NonNull View rootView) {
    int id;
    // Each break jumps to the throw after the block with id still holding the id just searched.
    // The error therefore reports the first missing view in this order: line1, line2, rv_check,
    // rv_chemical, rv_drug, tv_plan_cur, tv_plan_name, tv_plan_period, view_1.
    missingId: {
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.rv_check;
      RecyclerView rvCheck = ViewBindings.findChildViewById(rootView, id);
      if (rvCheck == null) {
        break missingId;
      }

      id = R.id.rv_chemical;
      RecyclerView rvChemical = ViewBindings.findChildViewById(rootView, id);
      if (rvChemical == null) {
        break missingId;
      }

      id = R.id.rv_drug;
      RecyclerView rvDrug = ViewBindings.findChildViewById(rootView, id);
      if (rvDrug == null) {
        break missingId;
      }

      id = R.id.tv_plan_cur;
      TextView tvPlanCur = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanCur == null) {
        break missingId;
      }

      id = R.id.tv_plan_name;
      // findChildViewById is generic, so its result is checked against the declared type at this
      // assignment. If the layout held a different view class under this id, the line would throw
      // ClassCastException rather than yield null.
      BLTextView tvPlanName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanName == null) {
        break missingId;
      }

      id = R.id.tv_plan_period;
      TextView tvPlanPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanPeriod == null) {
        break missingId;
      }

      id = R.id.view_1;
      BLView view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a root of any other type throws here.
      return new ItemHealthPlanMainBinding((ConstraintLayout) rootView, line1, line2, rvCheck,
          rvChemical, rvDrug, tvPlanCur, tvPlanName, tvPlanPeriod, view1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
