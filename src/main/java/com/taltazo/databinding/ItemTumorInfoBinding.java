/*
 * Binds the item_tumor_info layout by inflating it directly into a given parent, which becomes the
 * binding's root. bind then resolves seven child views in a fixed order: three EditTexts, an
 * ImageView, a LinearLayout, a plain View and a TextView. It keeps them in final fields. If any ID
 * is not found under the root, bind throws a NullPointerException that names the first such ID.
 */
package com.taltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltazo.R;

public final class ItemTumorInfoBinding implements ViewBinding {
  /**
   * The view handed to bind; through inflate this is the caller's parent, so getRoot returns that
   * container.
   */
  @NonNull private final View rootView;

  @NonNull public final EditText etHeight;

  @NonNull public final EditText etThick;

  @NonNull public final EditText etWidth;

  @NonNull public final ImageView ivDelete;

  @NonNull public final LinearLayout layout5;

  @NonNull public final View line;

  @NonNull public final TextView tv4;

  private ItemTumorInfoBinding(@NonNull View rootView, @NonNull EditText etHeight,
      @NonNull EditText etThick, @NonNull EditText etWidth, @NonNull ImageView ivDelete,
      @NonNull LinearLayout layout5, @NonNull View line, @NonNull TextView tv4) {
    this.rootView = rootView;
    this.etHeight = etHeight;
    this.etThick = etThick;
    this.etWidth = etWidth;
    this.ivDelete = ivDelete;
    this.layout5 = layout5;
    this.line = line;
    this.tv4 = tv4;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTumorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked by hand because @NonNull does not prevent a null argument at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the layout's views to it; the
    // returned view is dropped.
    inflater.inflate(R.layout.item_tumor_info, parent);
    // Lookups start from parent, so if parent already holds a view with an ID such as et_height,
    // that earlier view can be bound in place of the new one.
    return bind(parent);
  }

  @NonNull
  public static ItemTumorInfoBinding bind(@NonNull View rootView) {
    // Reassigned before each search so the code after the block can report which ID failed.
    int id;
    missingId: {
      id = R.id.et_height;
      // The assignment fixes the expected type; a view found with this ID that is not an EditText
      // throws ClassCastException instead of taking the break.
      EditText etHeight = ViewBindings.findChildViewById(rootView, id);
      if (etHeight == null) {
        break missingId;
      }

      id = R.id.et_thick;
      EditText etThick = ViewBindings.findChildViewById(rootView, id);
      if (etThick == null) {
        break missingId;
      }

      id = R.id.et_width;
      EditText etWidth = ViewBindings.findChildViewById(rootView, id);
      if (etWidth == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      // layout_5 and tv_4 are looked up by ID like the others; their names carry no extra meaning
      // here.
      id = R.id.layout_5;
      LinearLayout layout5 = ViewBindings.findChildViewById(rootView, id);
      if (layout5 == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed; no cast is applied to rootView.
      return new ItemTumorInfoBinding(rootView, etHeight, etThick, etWidth, ivDelete, layout5, line,
          tv4);
    }
    // Only reached through a break; if et_width is absent, the message names et_width and the four
    // lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
