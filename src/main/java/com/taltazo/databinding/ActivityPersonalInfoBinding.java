/*
 * Binds the personal info layout to typed fields. inflate inflates the layout and hands its root
 * to bind, which looks up nine ids below that root in a fixed order. It either builds the binding
 * or throws, naming the first id it could not find. The toolbar include is bound through
 * LayoutToolbarBinding.bind, which checks its own two views. Each field is final and set once by
 * the private constructor, so an existing binding holds every view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltazo.R;
import com.taltazo.architecture.databinding.LayoutToolbarBinding;
import com.taltazo.architecture.widget.ShapeTextView;

/**
 * Binding for R.layout.activity_personal_info: avatar, nickname, gender and birthday, each key
 * view being the one that is tapped to change its value.
 */
public final class ActivityPersonalInfoBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to it; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHeaderImg;

  /**
   * A nested binding for the included layout_toolbar, not a View.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  @NonNull
  public final TextView tvInfoBirthday;

  @NonNull
  public final TextView tvInfoBirthdayKey;

  @NonNull
  public final TextView tvInfoImg;

  /**
   * An EditText in the layout, typed as TextView so that callers can assign a String to
   * its text.
   */
  @NonNull
  public final TextView tvInfoNickname;

  @NonNull
  public final ShapeTextView tvInfoSave;

  @NonNull
  public final TextView tvInfoSex;

  @NonNull
  public final TextView tvInfoSexKey;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after every view
   * is found.
   */
  private ActivityPersonalInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHeaderImg, @NonNull LayoutToolbarBinding toolbarLayout,
      @NonNull TextView tvInfoBirthday, @NonNull TextView tvInfoBirthdayKey,
      @NonNull TextView tvInfoImg, @NonNull TextView tvInfoNickname,
      @NonNull ShapeTextView tvInfoSave, @NonNull TextView tvInfoSex,
      @NonNull TextView tvInfoSexKey) {
    this.rootView = rootView;
    this.ivHeaderImg = ivHeaderImg;
    this.toolbarLayout = toolbarLayout;
    this.tvInfoBirthday = tvInfoBirthday;
    this.tvInfoBirthdayKey = tvInfoBirthdayKey;
    this.tvInfoImg = tvInfoImg;
    this.tvInfoNickname = tvInfoNickname;
    this.tvInfoSave = tvInfoSave;
    this.tvInfoSex = tvInfoSex;
    this.tvInfoSexKey = tvInfoSexKey;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to resolve against, and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done by addView, so the root handed
    // to bind is the layout root.
    View root = inflater.inflate(R.layout.activity_personal_info, parent, false);
    // Passing attachToParent as true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalInfoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // Lookup order decides the report: if both iv_header_img and tv_info_sex are absent, the
      // exception names iv_header_img, the first one checked.
      id = R.id.iv_header_img;
      ImageView ivHeaderImg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderImg == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // This nested bind may throw first, naming toolbar or toolbar_title, before the ids after it
      // are checked.
      LayoutToolbarBinding binding_toolbarLayout = LayoutToolbarBinding.bind(toolbarLayout);

      id = R.id.tv_info_birthday;
      TextView tvInfoBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoBirthday == null) {
        break missingId;
      }

      id = R.id.tv_info_birthday_key;
      TextView tvInfoBirthdayKey = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoBirthdayKey == null) {
        break missingId;
      }

      id = R.id.tv_info_img;
      TextView tvInfoImg = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoImg == null) {
        break missingId;
      }

      id = R.id.tv_info_nickname;
      TextView tvInfoNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoNickname == null) {
        break missingId;
      }

      id = R.id.tv_info_save;
      // The assignment casts the found view, so a view with this id that is not a ShapeTextView
      // fails with ClassCastException rather than the missing-view error.
      ShapeTextView tvInfoSave = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoSave == null) {
        break missingId;
      }

      id = R.id.tv_info_sex;
      TextView tvInfoSex = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoSex == null) {
        break missingId;
      }

      id = R.id.tv_info_sex_key;
      // This is the last lookup; only after all nine succeed is the root cast and the binding
      // built.
      TextView tvInfoSexKey = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoSexKey == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityPersonalInfoBinding((LinearLayout) rootView, ivHeaderImg,
          binding_toolbarLayout, tvInfoBirthday, tvInfoBirthdayKey, tvInfoImg, tvInfoNickname,
          tvInfoSave, tvInfoSex, tvInfoSexKey);
    }
    // The message carries the full resource name, in package:id/entry form, of the id that was set
    // when the block broke off.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
