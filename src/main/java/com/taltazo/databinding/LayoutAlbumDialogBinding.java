/*
 * Binds the layout_album_dialog layout, whose root is a LinearLayout, to three ShapeTextView
 * children. The inflate overloads create the view tree, optionally attach it to a parent, and pass
 * the layout root to bind. bind looks up each child by ID, then wraps the root and children in one
 * immutable object. The first child that is not found ends bind with a NullPointerException naming
 * its ID.
 */
package com.taltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltazo.R;
import com.taltazo.architecture.widget.ShapeTextView;

public final class LayoutAlbumDialogBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts its argument to LinearLayout.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull public final ShapeTextView tvAlbum;

  @NonNull public final ShapeTextView tvCamera;

  @NonNull public final ShapeTextView tvCancel;

  private LayoutAlbumDialogBinding(@NonNull LinearLayout rootView, @NonNull ShapeTextView tvAlbum,
      @NonNull ShapeTextView tvCamera, @NonNull ShapeTextView tvCancel) {
    this.rootView = rootView;
    this.tvAlbum = tvAlbum;
    this.tvCamera = tvCamera;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlbumDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the layout root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlbumDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the layout's own root; attaching is
    // handled on the next line.
    View root = inflater.inflate(R.layout.layout_album_dialog, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlbumDialogBinding bind(@NonNull View rootView) {
    // Set before each lookup; after a break it holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.tv_album;
      ShapeTextView tvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tv_camera;
      ShapeTextView tvCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      ShapeTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The three lookups must all succeed before this line runs; the cast fails with
      // ClassCastException for a root that is not a LinearLayout.
      return new LayoutAlbumDialogBinding((LinearLayout) rootView, tvAlbum, tvCamera, tvCancel);
    }
    // For example, a root with tv_album but no tv_camera reports tv_camera, and tv_cancel is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
