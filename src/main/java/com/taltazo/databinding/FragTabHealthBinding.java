/*
 * Gives typed, non-null references to the views of the frag_tab_health layout, whose top view is a
 * SmartRefreshLayout. Callers can inflate the layout with one of the two inflate methods, which
 * both end in bind, or call bind directly on a root that is already inflated. bind looks up each
 * view by its R.id in a fixed order and builds the binding only if every lookup succeeds. The
 * first view it cannot find ends binding with a NullPointerException that names that view's id.
 * All fields are final, so an instance keeps pointing at the same views for as long as it is held.
 */
package com.taltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.aachartmodel.aainfographics.aachartcreator.AAChartView;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.taltazo.R;
import com.taltazo.ui.widget.TumorContainerView;

import io.github.florent37.shapeofview.shapes.CircleView;

/**
 * Each public field holds a view that bind found under the root and checked for null before the
 * constructor ran, so callers need no null checks of their own.
 */
public final class FragTabHealthBinding implements ViewBinding {
  /**
   * The inflated top view. bind passes the same object here and to smartLayout, so the two fields
   * are always identical.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final AAChartView chartview;

  @NonNull
  public final BLView gradient1;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final Space iv3Center;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final ImageView iv5;

  @NonNull
  public final ImageView iv6;

  @NonNull
  public final ImageView iv7;

  @NonNull
  public final ImageView ivHeaderImg;

  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final CardView layout2;

  @NonNull
  public final CardView layout5;

  @NonNull
  public final LinearLayout layoutCurStep;

  @NonNull
  public final CardView layoutTreatPlan;

  @NonNull
  public final CardView layoutTumor;

  @NonNull
  public final ConstraintLayout layoutWholePlan;

  /**
   * Not looked up by id: bind casts the root itself to this type, so this field and getRoot()
   * return the same object.
   */
  @NonNull
  public final SmartRefreshLayout smartLayout;

  @NonNull
  public final TumorContainerView tumorContainer;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final BLTextView tvContact;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPlanDesc;

  @NonNull
  public final BLTextView tvPlanDetail;

  @NonNull
  public final TextView tvPlanExpand;

  @NonNull
  public final TextView tvPlanName;

  @NonNull
  public final TextView tvTreatCurStep;

  @NonNull
  public final TextView tvTreatPlan;

  @NonNull
  public final TextView tvTreatRecord;

  @NonNull
  public final CircleView view1;

  /**
   * Private, so instances come only from bind, which has already found every argument; the
   * constructor checks nothing itself and only assigns fields.
   */
  private FragTabHealthBinding(@NonNull SmartRefreshLayout rootView, @NonNull AAChartView chartview,
      @NonNull BLView gradient1, @NonNull ImageView iv1, @NonNull ImageView iv2,
      @NonNull ImageView iv3, @NonNull Space iv3Center, @NonNull ImageView iv4,
      @NonNull ImageView iv5, @NonNull ImageView iv6, @NonNull ImageView iv7,
      @NonNull ImageView ivHeaderImg, @NonNull ConstraintLayout layout1,
      @NonNull CardView layout2, @NonNull CardView layout5, @NonNull LinearLayout layoutCurStep,
      @NonNull CardView layoutTreatPlan, @NonNull CardView layoutTumor,
      @NonNull ConstraintLayout layoutWholePlan, @NonNull SmartRefreshLayout smartLayout,
      @NonNull TumorContainerView tumorContainer, @NonNull TextView tv1,
      @NonNull BLTextView tvContact, @NonNull TextView tvDesc, @NonNull TextView tvName,
      @NonNull TextView tvPlanDesc, @NonNull BLTextView tvPlanDetail,
      @NonNull TextView tvPlanExpand, @NonNull TextView tvPlanName,
      @NonNull TextView tvTreatCurStep, @NonNull TextView tvTreatPlan,
      @NonNull TextView tvTreatRecord, @NonNull CircleView view1) {
    this.rootView = rootView;
    this.chartview = chartview;
    this.gradient1 = gradient1;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv3Center = iv3Center;
    this.iv4 = iv4;
    this.iv5 = iv5;
    this.iv6 = iv6;
    this.iv7 = iv7;
    this.ivHeaderImg = ivHeaderImg;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout5 = layout5;
    this.layoutCurStep = layoutCurStep;
    this.layoutTreatPlan = layoutTreatPlan;
    this.layoutTumor = layoutTumor;
    this.layoutWholePlan = layoutWholePlan;
    this.smartLayout = smartLayout;
    this.tumorContainer = tumorContainer;
    this.tv1 = tv1;
    this.tvContact = tvContact;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvPlanDesc = tvPlanDesc;
    this.tvPlanDetail = tvPlanDetail;
    this.tvPlanExpand = tvPlanExpand;
    this.tvPlanName = tvPlanName;
    this.tvTreatCurStep = tvTreatCurStep;
    this.tvTreatPlan = tvTreatPlan;
    this.tvTreatRecord = tvTreatRecord;
    this.view1 = view1;
  }

  /**
   * Returns the root stored at construction, typed as SmartRefreshLayout rather than View, so
   * callers can use the refresh layout's own methods without a cast.
   */
  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and attachToParent false; the caller must
   * add getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static FragTabHealthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, it is passed to LayoutInflater only so that it can build layout params
   * suited to that parent, and attaching is done separately by addView. A true attachToParent
   * needs a non-null parent, because addView is called on it.
   */
  @NonNull
  public static FragTabHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, inflate would return parent instead of the
    // layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.frag_tab_health, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run the same way whether or not the root was just added to parent.
    return bind(root);
  }

  /**
   * Works on any root that holds the frag_tab_health views, including one inflated elsewhere. Each
   * step stores its id in id before the lookup, so when a lookup returns null the break leaves id
   * naming that view. For example, if chartview and gradient_1 are found but iv_1 is not, the
   * break after the iv_1 lookup leaves id equal to R.id.iv_1, the message names iv_1, and no later
   * view is searched.
   */
  @NonNull
  public static FragTabHealthBinding bind(@NonNull View rootView) {
    int id;
    // The views found so far are locals of this block and go out of scope at a break; only id,
    // declared outside, survives to build the message.
    missingId: {
      id = R.id.chartview;
      AAChartView chartview = ViewBindings.findChildViewById(rootView, id);
      if (chartview == null) {
        break missingId;
      }

      id = R.id.gradient_1;
      BLView gradient1 = ViewBindings.findChildViewById(rootView, id);
      if (gradient1 == null) {
        break missingId;
      }

      id = R.id.iv_1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv_3_center;
      Space iv3Center = ViewBindings.findChildViewById(rootView, id);
      if (iv3Center == null) {
        break missingId;
      }

      id = R.id.iv_4;
      ImageView iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.iv_5;
      ImageView iv5 = ViewBindings.findChildViewById(rootView, id);
      if (iv5 == null) {
        break missingId;
      }

      id = R.id.iv_6;
      ImageView iv6 = ViewBindings.findChildViewById(rootView, id);
      if (iv6 == null) {
        break missingId;
      }

      id = R.id.iv_7;
      ImageView iv7 = ViewBindings.findChildViewById(rootView, id);
      if (iv7 == null) {
        break missingId;
      }

      id = R.id.iv_header_img;
      ImageView ivHeaderImg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderImg == null) {
        break missingId;
      }

      id = R.id.layout_1;
      ConstraintLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout_2;
      CardView layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout_5;
      CardView layout5 = ViewBindings.findChildViewById(rootView, id);
      if (layout5 == null) {
        break missingId;
      }

      id = R.id.layout_cur_step;
      LinearLayout layoutCurStep = ViewBindings.findChildViewById(rootView, id);
      if (layoutCurStep == null) {
        break missingId;
      }

      id = R.id.layoutTreatPlan;
      CardView layoutTreatPlan = ViewBindings.findChildViewById(rootView, id);
      if (layoutTreatPlan == null) {
        break missingId;
      }

      id = R.id.layoutTumor;
      CardView layoutTumor = ViewBindings.findChildViewById(rootView, id);
      if (layoutTumor == null) {
        break missingId;
      }

      id = R.id.layout_whole_plan;
      ConstraintLayout layoutWholePlan = ViewBindings.findChildViewById(rootView, id);
      if (layoutWholePlan == null) {
        break missingId;
      }

      // The root is cast rather than searched for. A root of another type throws
      // ClassCastException here, not the missing-view NullPointerException.
      SmartRefreshLayout smartLayout = (SmartRefreshLayout) rootView;

      id = R.id.tumorContainer;
      TumorContainerView tumorContainer = ViewBindings.findChildViewById(rootView, id);
      if (tumorContainer == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      BLTextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_plan_desc;
      TextView tvPlanDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanDesc == null) {
        break missingId;
      }

      id = R.id.tv_plan_detail;
      BLTextView tvPlanDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanDetail == null) {
        break missingId;
      }

      id = R.id.tv_plan_expand;
      TextView tvPlanExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanExpand == null) {
        break missingId;
      }

      id = R.id.tv_plan_name;
      TextView tvPlanName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanName == null) {
        break missingId;
      }

      id = R.id.tv_treat_cur_step;
      TextView tvTreatCurStep = ViewBindings.findChildViewById(rootView, id);
      if (tvTreatCurStep == null) {
        break missingId;
      }

      id = R.id.tv_treat_plan;
      TextView tvTreatPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvTreatPlan == null) {
        break missingId;
      }

      id = R.id.tv_treat_record;
      TextView tvTreatRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvTreatRecord == null) {
        break missingId;
      }

      id = R.id.view_1;
      CircleView view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Runs only when every lookup above returned non-null. rootView is cast again here, so the
      // same object is passed as both rootView and smartLayout.
      return new FragTabHealthBinding((SmartRefreshLayout) rootView, chartview, gradient1, iv1,
          iv2, iv3, iv3Center, iv4, iv5, iv6, iv7, ivHeaderImg, layout1, layout2, layout5,
          layoutCurStep, layoutTreatPlan, layoutTumor, layoutWholePlan, smartLayout, tumorContainer,
          tv1, tvContact, tvDesc, tvName, tvPlanDesc, tvPlanDetail, tvPlanExpand, tvPlanName,
          tvTreatCurStep, tvTreatPlan, tvTreatRecord, view1);
    }
    // Reached only through a break above. getResourceName turns the numeric id into its
    // package:type/name form for the message, for example "com.taltazo:id/chartview".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so the inflate methods pass it on to their callers
    // without declaring it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
