/*
 * Binds the three children of R.layout.activity_s_reaction_record, a RecyclerView, a LinearLayout
 * and a CornerTitlebar, to typed fields under a ConstraintLayout root. inflate creates the tree
 * and hands its root to bind, which looks up each child by id and throws on the first one missing.
 * An instance therefore exists only with all three children present.
 */
package com.taltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltazo.R;
import com.taltazo.ui.widget.CornerTitlebar;

public final class ActivitySReactionRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView mRcView;

  @NonNull
  public final LinearLayout sideReactionContainer;

  @NonNull
  public final CornerTitlebar titleBar;

  /**
   * Private, so bind is the only caller, and every argument it passes has already been checked for
   * null.
   */
  private ActivitySReactionRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView mRcView, @NonNull LinearLayout sideReactionContainer,
      @NonNull CornerTitlebar titleBar) {
    this.rootView = rootView;
    this.mRcView = mRcView;
    this.sideReactionContainer = sideReactionContainer;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySReactionRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySReactionRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the layout root is returned unattached. It is added to parent below only
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_s_reaction_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySReactionRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it names the missing child. Because the
    // checks stop at the first null, at most one missing view is reported.
    missingId: {
      id = R.id.m_rc_view;
      RecyclerView mRcView = ViewBindings.findChildViewById(rootView, id);
      if (mRcView == null) {
        break missingId;
      }

      id = R.id.side_reaction_container;
      LinearLayout sideReactionContainer = ViewBindings.findChildViewById(rootView, id);
      if (sideReactionContainer == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CornerTitlebar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivitySReactionRecordBinding((ConstraintLayout) rootView, mRcView,
          sideReactionContainer, titleBar);
    }
    // getResourceName gives the full name, for example com.taltazo:id/title_bar, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
