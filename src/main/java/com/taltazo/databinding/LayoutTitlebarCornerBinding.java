/*
 * Binds a title bar layout that is inflated straight into a caller-supplied container. That
 * container, not a view from the layout, becomes the binding's root. inflate requires the parent,
 * attaches the layout's views under it and runs bind on the parent, which finds the back image and
 * two text views or throws a NullPointerException naming the first missing id.
 */
package com.taltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltazo.R;

import java.util.Objects;

public final class LayoutTitlebarCornerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvRightNav;

  @NonNull
  public final TextView tvTitle;

  private LayoutTitlebarCornerBinding(@NonNull View rootView, @NonNull ImageView ivBack,
      @NonNull TextView tvRightNav, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvRightNav = tvRightNav;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitlebarCornerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with a NullPointerException carrying the message parent before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate with a non-null root attaches the inflated content under parent.
    inflater.inflate(R.layout.layout_titlebar_corner, parent);
    // The search covers the whole parent. If an earlier child of parent already has one of these
    // ids, that view may be bound instead.
    return bind(parent);
  }

  @NonNull
  public static LayoutTitlebarCornerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_right_nav;
      TextView tvRightNav = ViewBindings.findChildViewById(rootView, id);
      if (tvRightNav == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutTitlebarCornerBinding(rootView, ivBack, tvRightNav, tvTitle);
    }
    // For example, if iv_back is present but tv_right_nav is not, id is R.id.tv_right_nav when the
    // exception is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
