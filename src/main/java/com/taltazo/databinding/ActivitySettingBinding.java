/*
 * Gives typed access to the views of the settings screen layout without separate lookups. inflate
 * inflates R.layout.activity_setting and passes the new root to bind; callers with an already
 * inflated tree can call bind directly. bind finds each required child by id in a fixed order and
 * wraps the toolbar child in its own LayoutToolbarBinding. It builds one instance only when every
 * view was found, and otherwise throws. getRoot returns the root ConstraintLayout for use as the
 * content view.
 */
package com.taltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltazo.R;
import com.taltazo.architecture.databinding.LayoutToolbarBinding;
import com.taltazo.architecture.widget.ShapeTextView;

/**
 * Each reference is final and set once by the constructor, so a binding stays tied to the tree it
 * was bound to; a re-inflated layout needs a new bind call.
 */
public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  /**
   * Holds a nested binding made from the toolbar_layout child rather than the raw view, so the
   * toolbar's own children are reached through it.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  @NonNull
  public final TextView tvCacheNum;

  @NonNull
  public final ShapeTextView tvCancellation;

  @NonNull
  public final TextView tvClearCache;

  @NonNull
  public final TextView tvModifyPwd;

  @NonNull
  public final ShapeTextView tvOutLogin;

  @NonNull
  public final TextView tvPrivacyAgreement;

  @NonNull
  public final ShapeTextView tvRegister;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvVersionName;

  /**
   * Private, so every instance comes from bind after all lookups have succeeded.
   */
  private ActivitySettingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivArrowRight,
      @NonNull View line1, @NonNull View line2, @NonNull View line3,
      @NonNull LayoutToolbarBinding toolbarLayout, @NonNull TextView tvCacheNum,
      @NonNull ShapeTextView tvCancellation, @NonNull TextView tvClearCache,
      @NonNull TextView tvModifyPwd, @NonNull ShapeTextView tvOutLogin,
      @NonNull TextView tvPrivacyAgreement, @NonNull ShapeTextView tvRegister,
      @NonNull TextView tvVersion, @NonNull TextView tvVersionName) {
    this.rootView = rootView;
    this.ivArrowRight = ivArrowRight;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.toolbarLayout = toolbarLayout;
    this.tvCacheNum = tvCacheNum;
    this.tvCancellation = tvCancellation;
    this.tvClearCache = tvClearCache;
    this.tvModifyPwd = tvModifyPwd;
    this.tvOutLogin = tvOutLogin;
    this.tvPrivacyAgreement = tvPrivacyAgreement;
    this.tvRegister = tvRegister;
    this.tvVersion = tvVersion;
    this.tvVersionName = tvVersionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root, which bind needs, rather than
    // parent. parent still supplies the root's layout params, and attaching is done separately
    // below. parent must be non-null when attachToParent is true, because it is dereferenced
    // there.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null, so when several views are missing
      // only the earliest one in this sequence is reported.
      id = R.id.iv_arrow_right;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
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

      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Runs only once the toolbar view is known to be non-null, so the nested bind never receives
      // null.
      LayoutToolbarBinding binding_toolbarLayout = LayoutToolbarBinding.bind(toolbarLayout);

      id = R.id.tv_cache_num;
      TextView tvCacheNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheNum == null) {
        break missingId;
      }

      id = R.id.tv_cancellation;
      ShapeTextView tvCancellation = ViewBindings.findChildViewById(rootView, id);
      if (tvCancellation == null) {
        break missingId;
      }

      id = R.id.tv_clear_cache;
      TextView tvClearCache = ViewBindings.findChildViewById(rootView, id);
      if (tvClearCache == null) {
        break missingId;
      }

      id = R.id.tv_modify_pwd;
      TextView tvModifyPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyPwd == null) {
        break missingId;
      }

      id = R.id.tv_out_login;
      ShapeTextView tvOutLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvOutLogin == null) {
        break missingId;
      }

      id = R.id.tv_privacy_agreement;
      TextView tvPrivacyAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyAgreement == null) {
        break missingId;
      }

      id = R.id.tv_register;
      ShapeTextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_version_name;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found their view. The cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivitySettingBinding((ConstraintLayout) rootView, ivArrowRight, line1, line2,
          line3, binding_toolbarLayout, tvCacheNum, tvCancellation, tvClearCache, tvModifyPwd,
          tvOutLogin, tvPrivacyAgreement, tvRegister, tvVersion, tvVersionName);
    }
    // Maps the int id to its full resource name. For example, if tv_cache_num is the first absent
    // view, id still holds R.id.tv_cache_num and the message ends with <package>:id/tv_cache_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
