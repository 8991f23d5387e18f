/*
 * Binds the fragment_mine layout: it inflates or takes an existing view tree, looks up thirteen
 * child views by id, and exposes them as final public fields next to the root LinearLayout. Both
 * inflate overloads end in bind. bind checks each id in turn and builds an instance only after
 * every lookup succeeds, so a constructed instance has all fields non-null. If any lookup fails,
 * bind throws instead of returning a partly filled object.
 */
package com.taltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltazo.R;

/**
 * Instances come only from bind, because the constructor is private. Callers reach child views
 * through the fields and the root through getRoot.
 */
public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivUserHeader;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvMenuAbout;

  @NonNull
  public final TextView tvMenuFeedback;

  @NonNull
  public final TextView tvMenuInfo;

  @NonNull
  public final TextView tvMenuSetting;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserTime;

  @NonNull
  public final ConstraintLayout userInfoContainer;

  /**
   * Stores the views exactly as bind found them and checks nothing itself, so the non-null
   * guarantee on the fields rests entirely on bind.
   */
  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSetting,
      @NonNull ImageView ivUserHeader, @NonNull View line1, @NonNull View line2, @NonNull View line3,
      @NonNull TextView toolbarTitle, @NonNull TextView tvMenuAbout,
      @NonNull TextView tvMenuFeedback, @NonNull TextView tvMenuInfo, @NonNull TextView tvMenuSetting,
      @NonNull TextView tvUserName, @NonNull TextView tvUserTime,
      @NonNull ConstraintLayout userInfoContainer) {
    this.rootView = rootView;
    this.ivSetting = ivSetting;
    this.ivUserHeader = ivUserHeader;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.toolbarTitle = toolbarTitle;
    this.tvMenuAbout = tvMenuAbout;
    this.tvMenuFeedback = tvMenuFeedback;
    this.tvMenuInfo = tvMenuInfo;
    this.tvMenuSetting = tvMenuSetting;
    this.tvUserName = tvUserName;
    this.tvUserTime = tvUserTime;
    this.userInfoContainer = userInfoContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attachment, so the returned root is detached and gets no layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's own root rather than
    // parent; parent only supplies layout parameters here. Attaching is done by hand below, so
    // parent must be non-null whenever attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its id in id before searching. When a break leaves the labeled block, id
   * still names the view that was not found. Lookups run in field order, so if several views are
   * absent, the first in that order is the one reported; for example, iv_setting is reported
   * before iv_user_header.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_user_header;
      ImageView ivUserHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHeader == null) {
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

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_menu_about;
      TextView tvMenuAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuAbout == null) {
        break missingId;
      }

      id = R.id.tv_menu_feedback;
      TextView tvMenuFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuFeedback == null) {
        break missingId;
      }

      id = R.id.tv_menu_info;
      TextView tvMenuInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuInfo == null) {
        break missingId;
      }

      id = R.id.tv_menu_setting;
      TextView tvMenuSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuSetting == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_time;
      TextView tvUserTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUserTime == null) {
        break missingId;
      }

      id = R.id.user_info_container;
      ConstraintLayout userInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (userInfoContainer == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned views. The cast requires the passed root
      // to be a LinearLayout; any other root type fails here with a ClassCastException.
      return new FragmentMineBinding((LinearLayout) rootView, ivSetting, ivUserHeader, line1, line2,
          line3, toolbarTitle, tvMenuAbout, tvMenuFeedback, tvMenuInfo, tvMenuSetting, tvUserName,
          tvUserTime, userInfoContainer);
    }
    // Turns the numeric id into its resource name, such as "com.taltazo:id/iv_setting", so the
    // failure names the layout id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so a layout lacking one of these ids fails at bind time
    // instead of later at the first field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
