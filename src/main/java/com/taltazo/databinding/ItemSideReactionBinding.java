/*
 * Binds the item_side_reaction layout, whose root is a ConstraintLayout, to seven typed child
 * views. Either inflate overload inflates the layout and hands the root to bind. bind resolves
 * each child by ID in a fixed order and builds the immutable binding only when all seven are
 * present. If one is absent, bind throws a NullPointerException that names the first unresolved
 * ID.
 */
package com.taltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltazo.R;
import com.taltazo.architecture.widget.ShapeTextView;

public final class ItemSideReactionBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; bind casts whatever root it receives to ConstraintLayout.
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final AppCompatEditText etItemSideRemark;

  @NonNull public final View tvItemLine;

  @NonNull public final TextView tvItemSideContent;

  @NonNull public final ShapeTextView tvItemSideIdea;

  @NonNull public final TextView tvItemSideIdeaTitle;

  @NonNull public final TextView tvItemSideRemarkTitle;

  @NonNull public final TextView tvItemSideTitle;

  private ItemSideReactionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etItemSideRemark, @NonNull View tvItemLine,
      @NonNull TextView tvItemSideContent, @NonNull ShapeTextView tvItemSideIdea,
      @NonNull TextView tvItemSideIdeaTitle, @NonNull TextView tvItemSideRemarkTitle,
      @NonNull TextView tvItemSideTitle) {
    this.rootView = rootView;
    this.etItemSideRemark = etItemSideRemark;
    this.tvItemLine = tvItemLine;
    this.tvItemSideContent = tvItemSideContent;
    this.tvItemSideIdea = tvItemSideIdea;
    this.tvItemSideIdeaTitle = tvItemSideIdeaTitle;
    this.tvItemSideRemarkTitle = tvItemSideRemarkTitle;
    this.tvItemSideTitle = tvItemSideTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSideReactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and no attachment; the caller
    // then owns adding getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSideReactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's own root; parent is
    // passed only so the root's layout params match that parent.
    View root = inflater.inflate(R.layout.item_side_reaction, parent, false);
    // A true flag with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSideReactionBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so the code after the labeled block knows which one
    // failed.
    int id;
    missingId: {
      id = R.id.et_item_side_remark;
      // findChildViewById is generic and the declared type comes from this assignment; a view with
      // this ID but of another class throws ClassCastException here rather than taking the break.
      AppCompatEditText etItemSideRemark = ViewBindings.findChildViewById(rootView, id);
      if (etItemSideRemark == null) {
        break missingId;
      }

      id = R.id.tv_item_line;
      View tvItemLine = ViewBindings.findChildViewById(rootView, id);
      if (tvItemLine == null) {
        break missingId;
      }

      id = R.id.tv_item_side_content;
      TextView tvItemSideContent = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSideContent == null) {
        break missingId;
      }

      id = R.id.tv_item_side_idea;
      // ShapeTextView is a project widget; the lookup only needs its ID to be present and the
      // found view to be assignable to that class.
      ShapeTextView tvItemSideIdea = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSideIdea == null) {
        break missingId;
      }

      id = R.id.tv_item_side_idea_title;
      TextView tvItemSideIdeaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSideIdeaTitle == null) {
        break missingId;
      }

      id = R.id.tv_item_side_remark_title;
      TextView tvItemSideRemarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSideRemarkTitle == null) {
        break missingId;
      }

      id = R.id.tv_item_side_title;
      TextView tvItemSideTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSideTitle == null) {
        break missingId;
      }

      // Only reached when all seven lookups succeed; the cast to ConstraintLayout throws
      // ClassCastException if the root is some other view type.
      return new ItemSideReactionBinding((ConstraintLayout) rootView, etItemSideRemark, tvItemLine,
          tvItemSideContent, tvItemSideIdea, tvItemSideIdeaTitle, tvItemSideRemarkTitle,
          tvItemSideTitle);
    }
    // Builds the error text from the resource name of the failed ID; for example, a layout without
    // tv_item_side_idea reports that ID, and the three lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
