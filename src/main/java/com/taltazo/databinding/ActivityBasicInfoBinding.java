/*
 * Holds direct, typed references to every view of the activity_basic_info layout, so callers can
 * read and set its fields without repeated id lookups. Callers start from one of the inflate
 * methods, which build the view tree and pass its root to bind, or they call bind on a tree they
 * already have. bind finds each required child by id in a fixed order, wraps the toolbar child in
 * its own binding, and only then runs the private constructor, so an instance exists only when
 * every view was found. A lookup that comes back null ends binding with an exception naming that
 * id's resource.
 */
package com.taltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltazo.R;
import com.taltazo.architecture.databinding.LayoutToolbarBinding;
import com.taltazo.architecture.widget.ShapeTextView;

public final class ActivityBasicInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etInfoHeight;

  @NonNull
  public final EditText etInfoIds;

  @NonNull
  public final EditText etInfoJws;

  @NonNull
  public final EditText etInfoJzs;

  /**
   * This is the one edit field held as AppCompatEditText. bind assigns the lookup result to that
   * type, so a view with this id of another class fails there with a ClassCastException.
   */
  @NonNull
  public final AppCompatEditText etInfoMenses;

  @NonNull
  public final EditText etInfoName;

  @NonNull
  public final EditText etInfoWeight;

  @NonNull
  public final ImageView ivEditBtn1;

  @NonNull
  public final ImageView ivEditBtn2;

  @NonNull
  public final ImageView ivSelArrow1;

  @NonNull
  public final ImageView ivSelArrow2;

  /**
   * The seven line views are held as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final View line6;

  @NonNull
  public final View line7;

  /**
   * This is not a View but a nested binding built from the toolbar_layout child, so toolbar
   * children are reached through this object and its own fields.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  @NonNull
  public final TextView tvComplete1;

  @NonNull
  public final TextView tvComplete2;

  @NonNull
  public final TextView tvInfoDoctor;

  @NonNull
  public final TextView tvInfoDoctorKey;

  @NonNull
  public final TextView tvInfoHeightKey;

  @NonNull
  public final TextView tvInfoHospital;

  @NonNull
  public final TextView tvInfoHospitalKey;

  @NonNull
  public final TextView tvInfoIdsKey;

  @NonNull
  public final TextView tvInfoJwsKey;

  @NonNull
  public final TextView tvInfoJzsKey;

  @NonNull
  public final TextView tvInfoMensesKey;

  @NonNull
  public final TextView tvInfoNameKey;

  /**
   * Typed as the project's ShapeTextView, so the view with id tv_info_save must be that class for
   * the assignment in bind to succeed.
   */
  @NonNull
  public final ShapeTextView tvInfoSave;

  @NonNull
  public final TextView tvInfoWeightKey;

  @NonNull
  public final TextView tvPlaceholderKey;

  @NonNull
  public final TextView tvUnit1;

  @NonNull
  public final TextView tvUnit2;

  /**
   * Private, so instances come only from bind after every reference has been checked for null. It
   * stores the arguments and does no other work.
   */
  private ActivityBasicInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etInfoHeight, @NonNull EditText etInfoIds, @NonNull EditText etInfoJws,
      @NonNull EditText etInfoJzs, @NonNull AppCompatEditText etInfoMenses,
      @NonNull EditText etInfoName, @NonNull EditText etInfoWeight, @NonNull ImageView ivEditBtn1,
      @NonNull ImageView ivEditBtn2, @NonNull ImageView ivSelArrow1, @NonNull ImageView ivSelArrow2,
      @NonNull View line1, @NonNull View line2, @NonNull View line3, @NonNull View line4,
      @NonNull View line5, @NonNull View line6, @NonNull View line7,
      @NonNull LayoutToolbarBinding toolbarLayout, @NonNull TextView tvComplete1,
      @NonNull TextView tvComplete2, @NonNull TextView tvInfoDoctor,
      @NonNull TextView tvInfoDoctorKey, @NonNull TextView tvInfoHeightKey,
      @NonNull TextView tvInfoHospital, @NonNull TextView tvInfoHospitalKey,
      @NonNull TextView tvInfoIdsKey, @NonNull TextView tvInfoJwsKey,
      @NonNull TextView tvInfoJzsKey, @NonNull TextView tvInfoMensesKey,
      @NonNull TextView tvInfoNameKey, @NonNull ShapeTextView tvInfoSave,
      @NonNull TextView tvInfoWeightKey, @NonNull TextView tvPlaceholderKey,
      @NonNull TextView tvUnit1, @NonNull TextView tvUnit2) {
    this.rootView = rootView;
    this.etInfoHeight = etInfoHeight;
    this.etInfoIds = etInfoIds;
    this.etInfoJws = etInfoJws;
    this.etInfoJzs = etInfoJzs;
    this.etInfoMenses = etInfoMenses;
    this.etInfoName = etInfoName;
    this.etInfoWeight = etInfoWeight;
    this.ivEditBtn1 = ivEditBtn1;
    this.ivEditBtn2 = ivEditBtn2;
    this.ivSelArrow1 = ivSelArrow1;
    this.ivSelArrow2 = ivSelArrow2;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.line7 = line7;
    this.toolbarLayout = toolbarLayout;
    this.tvComplete1 = tvComplete1;
    this.tvComplete2 = tvComplete2;
    this.tvInfoDoctor = tvInfoDoctor;
    this.tvInfoDoctorKey = tvInfoDoctorKey;
    this.tvInfoHeightKey = tvInfoHeightKey;
    this.tvInfoHospital = tvInfoHospital;
    this.tvInfoHospitalKey = tvInfoHospitalKey;
    this.tvInfoIdsKey = tvInfoIdsKey;
    this.tvInfoJwsKey = tvInfoJwsKey;
    this.tvInfoJzsKey = tvInfoJzsKey;
    this.tvInfoMensesKey = tvInfoMensesKey;
    this.tvInfoNameKey = tvInfoNameKey;
    this.tvInfoSave = tvInfoSave;
    this.tvInfoWeightKey = tvInfoWeightKey;
    this.tvPlaceholderKey = tvPlaceholderKey;
    this.tvUnit1 = tvUnit1;
    this.tvUnit2 = tvUnit2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBasicInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBasicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root. With true it would return parent,
    // and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_basic_info, parent, false);
    if (attachToParent) {
      // This runs before bind, so if a view is missing, the exception is thrown after the root has
      // already been added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBasicInfoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id".
    int id;
    // The labeled block gives every failed lookup a single exit. A full successful pass returns
    // from inside the block, so the code after it runs only after a break.
    missingId: {
      // id is set before each lookup, so at a break it holds the first id in this order that was
      // not found. The order of these steps therefore decides which name the error reports when
      // several views are absent.
      id = R.id.et_info_height;
      EditText etInfoHeight = ViewBindings.findChildViewById(rootView, id);
      if (etInfoHeight == null) {
        break missingId;
      }

      id = R.id.et_info_ids;
      EditText etInfoIds = ViewBindings.findChildViewById(rootView, id);
      if (etInfoIds == null) {
        break missingId;
      }

      id = R.id.et_info_jws;
      EditText etInfoJws = ViewBindings.findChildViewById(rootView, id);
      if (etInfoJws == null) {
        break missingId;
      }

      id = R.id.et_info_jzs;
      EditText etInfoJzs = ViewBindings.findChildViewById(rootView, id);
      if (etInfoJzs == null) {
        break missingId;
      }

      id = R.id.et_info_menses;
      AppCompatEditText etInfoMenses = ViewBindings.findChildViewById(rootView, id);
      if (etInfoMenses == null) {
        break missingId;
      }

      id = R.id.et_info_name;
      EditText etInfoName = ViewBindings.findChildViewById(rootView, id);
      if (etInfoName == null) {
        break missingId;
      }

      id = R.id.et_info_weight;
      EditText etInfoWeight = ViewBindings.findChildViewById(rootView, id);
      if (etInfoWeight == null) {
        break missingId;
      }

      id = R.id.iv_edit_btn1;
      ImageView ivEditBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (ivEditBtn1 == null) {
        break missingId;
      }

      id = R.id.iv_edit_btn2;
      ImageView ivEditBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (ivEditBtn2 == null) {
        break missingId;
      }

      id = R.id.iv_sel_arrow1;
      ImageView ivSelArrow1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSelArrow1 == null) {
        break missingId;
      }

      id = R.id.iv_sel_arrow2;
      ImageView ivSelArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSelArrow2 == null) {
        break missingId;
      }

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

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line5;
      View line5 = ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.line6;
      View line6 = ViewBindings.findChildViewById(rootView, id);
      if (line6 == null) {
        break missingId;
      }

      id = R.id.line7;
      View line7 = ViewBindings.findChildViewById(rootView, id);
      if (line7 == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      // The toolbar is found as a plain View and then handed to LayoutToolbarBinding.bind, so its
      // inner views are not checked in this block but by that class.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_toolbarLayout = LayoutToolbarBinding.bind(toolbarLayout);

      id = R.id.tv_complete1;
      TextView tvComplete1 = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete1 == null) {
        break missingId;
      }

      id = R.id.tv_complete2;
      TextView tvComplete2 = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete2 == null) {
        break missingId;
      }

      id = R.id.tv_info_doctor;
      TextView tvInfoDoctor = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoDoctor == null) {
        break missingId;
      }

      id = R.id.tv_info_doctor_key;
      TextView tvInfoDoctorKey = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoDoctorKey == null) {
        break missingId;
      }

      id = R.id.tv_info_height_key;
      TextView tvInfoHeightKey = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoHeightKey == null) {
        break missingId;
      }

      id = R.id.tv_info_hospital;
      TextView tvInfoHospital = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoHospital == null) {
        break missingId;
      }

      id = R.id.tv_info_hospital_key;
      TextView tvInfoHospitalKey = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoHospitalKey == null) {
        break missingId;
      }

      id = R.id.tv_info_ids_key;
      TextView tvInfoIdsKey = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoIdsKey == null) {
        break missingId;
      }

      id = R.id.tv_info_jws_key;
      TextView tvInfoJwsKey = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoJwsKey == null) {
        break missingId;
      }

      id = R.id.tv_info_jzs_key;
      TextView tvInfoJzsKey = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoJzsKey == null) {
        break missingId;
      }

      id = R.id.tv_info_menses_key;
      TextView tvInfoMensesKey = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoMensesKey == null) {
        break missingId;
      }

      id = R.id.tv_info_name_key;
      TextView tvInfoNameKey = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoNameKey == null) {
        break missingId;
      }

      id = R.id.tv_info_save;
      ShapeTextView tvInfoSave = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoSave == null) {
        break missingId;
      }

      id = R.id.tv_info_weight_key;
      TextView tvInfoWeightKey = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoWeightKey == null) {
        break missingId;
      }

      id = R.id.tv_placeholder_key;
      TextView tvPlaceholderKey = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceholderKey == null) {
        break missingId;
      }

      id = R.id.tv_unit_1;
      TextView tvUnit1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit1 == null) {
        break missingId;
      }

      id = R.id.tv_unit_2;
      TextView tvUnit2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit2 == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The root cast to ConstraintLayout happens here,
      // after the child checks, so a wrong root type is reported only when all children exist.
      return new ActivityBasicInfoBinding((ConstraintLayout) rootView, etInfoHeight, etInfoIds,
          etInfoJws, etInfoJzs, etInfoMenses, etInfoName, etInfoWeight, ivEditBtn1, ivEditBtn2,
          ivSelArrow1, ivSelArrow2, line1, line2, line3, line4, line5, line6, line7,
          binding_toolbarLayout, tvComplete1, tvComplete2, tvInfoDoctor, tvInfoDoctorKey,
          tvInfoHeightKey, tvInfoHospital, tvInfoHospitalKey, tvInfoIdsKey, tvInfoJwsKey,
          tvInfoJzsKey, tvInfoMensesKey, tvInfoNameKey, tvInfoSave, tvInfoWeightKey,
          tvPlaceholderKey, tvUnit1, tvUnit2);
    }
    // Turns the numeric id left by the break into its resource name, in the package:type/entry
    // form that getResourceName returns. For example, a tree that holds et_info_height but lacks
    // et_info_ids stops at the second step and reports the et_info_ids entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The readable name is appended to the fixed prefix, and the whole message is thrown as a
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
