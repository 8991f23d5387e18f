/*
 * Binds the side-reaction screen layout. inflate inflates R.layout.activity_side_reaction and
 * passes the root to bind, which looks up six required children by id and returns one instance
 * holding all of them. The lookups run in a fixed order and stop at the first missing view. That
 * view is then reported by its resource name in a NullPointerException. getRoot exposes the root
 * as a ConstraintLayout.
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

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.taltazo.R;
import com.taltazo.architecture.widget.ShapeTextView;
import com.taltazo.ui.widget.CornerTitlebar;

/**
 * The view references are final and set only by the private constructor, so they always belong to
 * the tree that was passed to bind.
 */
public final class ActivitySideReactionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView mRcView;

  @NonNull
  public final ConsecutiveScrollerLayout scrollerLayout;

  @NonNull
  public final LinearLayout sideReactionContainer;

  @NonNull
  public final CornerTitlebar titleBar;

  @NonNull
  public final ShapeTextView tvSideConfirm;

  @NonNull
  public final ShapeTextView tvSideContact;

  private ActivitySideReactionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView mRcView, @NonNull ConsecutiveScrollerLayout scrollerLayout,
      @NonNull LinearLayout sideReactionContainer, @NonNull CornerTitlebar titleBar,
      @NonNull ShapeTextView tvSideConfirm, @NonNull ShapeTextView tvSideContact) {
    this.rootView = rootView;
    this.mRcView = mRcView;
    this.scrollerLayout = scrollerLayout;
    this.sideReactionContainer = sideReactionContainer;
    this.titleBar = titleBar;
    this.tvSideConfirm = tvSideConfirm;
    this.tvSideContact = tvSideContact;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySideReactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySideReactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's root rather than parent; parent only
    // supplies layout params, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.activity_side_reaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySideReactionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      id = R.id.m_rc_view;
      // findChildViewById is generic, so the result is cast to the declared type at this
      // assignment. A view with this id of another type fails with ClassCastException, not the
      // missing-view error.
      RecyclerView mRcView = ViewBindings.findChildViewById(rootView, id);
      if (mRcView == null) {
        break missingId;
      }

      id = R.id.scroller_layout;
      ConsecutiveScrollerLayout scrollerLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollerLayout == null) {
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

      id = R.id.tv_side_confirm;
      ShapeTextView tvSideConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvSideConfirm == null) {
        break missingId;
      }

      id = R.id.tv_side_contact;
      ShapeTextView tvSideContact = ViewBindings.findChildViewById(rootView, id);
      if (tvSideContact == null) {
        break missingId;
      }

      // Reached only when all six views were found. The root cast fails with ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new ActivitySideReactionBinding((ConstraintLayout) rootView, mRcView, scrollerLayout,
          sideReactionContainer, titleBar, tvSideConfirm, tvSideContact);
    }
    // getResourceName turns the id into a name such as <package>:id/title_bar, so the message
    // names the absent view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
