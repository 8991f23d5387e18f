/*
 * Binds the notice detail layout's views into final fields. The inflate methods inflate the layout
 * without attaching it, add it to the parent only when asked, and then hand the root to bind. bind
 * looks up each required child by id, nesting a LayoutToolbarBinding for the included toolbar, and
 * stops at the first missing view by throwing NullPointerException with that view's resource name.
 */
package com.taltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltazo.R;
import com.taltazo.architecture.databinding.LayoutToolbarBinding;

/**
 * Binding for R.layout.ac_notice_detail: the toolbar and the notice's title, time and content.
 */
public final class AcNoticeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the included layout_toolbar, not a View.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  @NonNull
  public final TextView tvNoticeContent;

  @NonNull
  public final TextView tvNoticeTime;

  @NonNull
  public final TextView tvNoticeTitle;

  private AcNoticeDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutToolbarBinding toolbarLayout, @NonNull TextView tvNoticeContent,
      @NonNull TextView tvNoticeTime, @NonNull TextView tvNoticeTitle) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.tvNoticeContent = tvNoticeContent;
    this.tvNoticeTime = tvNoticeTime;
    this.tvNoticeTitle = tvNoticeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcNoticeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is left unattached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcNoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done by addView, so the root handed
    // to bind is the layout root.
    View root = inflater.inflate(R.layout.ac_notice_detail, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcNoticeDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The toolbar binding is made at once, so a missing toolbar or toolbar_title inside the
      // include throws from there with that inner id, before the text views below are looked up.
      LayoutToolbarBinding binding_toolbarLayout = LayoutToolbarBinding.bind(toolbarLayout);

      id = R.id.tv_notice_content;
      TextView tvNoticeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeContent == null) {
        break missingId;
      }

      id = R.id.tv_notice_time;
      TextView tvNoticeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeTime == null) {
        break missingId;
      }

      id = R.id.tv_notice_title;
      TextView tvNoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new AcNoticeDetailBinding((LinearLayout) rootView, binding_toolbarLayout,
          tvNoticeContent, tvNoticeTime, tvNoticeTitle);
    }
    // getResourceName gives the id's full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
