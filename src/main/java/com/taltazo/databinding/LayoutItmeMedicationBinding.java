/*
 * Binds a medication list item: a LinearLayout root with a content text, a title text and a
 * reminder image. inflate creates the item and passes it to bind. bind resolves the three ids in
 * order, then either returns the binding or throws a NullPointerException naming the first missing
 * one.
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

public final class LayoutItmeMedicationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemContent;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final ImageView ivMedicationRemind;

  private LayoutItmeMedicationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemContent, @NonNull TextView itemTitle,
      @NonNull ImageView ivMedicationRemind) {
    this.rootView = rootView;
    this.itemContent = itemContent;
    this.itemTitle = itemTitle;
    this.ivMedicationRemind = ivMedicationRemind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItmeMedicationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItmeMedicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding to parent happens only when attachToParent is true, and a null parent in that case
    // makes addView throw.
    View root = inflater.inflate(R.layout.layout_itme_medication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItmeMedicationBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.item_content;
      TextView itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // The image is looked up last, so it is reported only when both text views were found.
      id = R.id.iv_medication_remind;
      ImageView ivMedicationRemind = ViewBindings.findChildViewById(rootView, id);
      if (ivMedicationRemind == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the item root is not a LinearLayout.
      return new LayoutItmeMedicationBinding((LinearLayout) rootView, itemContent, itemTitle,
          ivMedicationRemind);
    }
    // For example, a layout lacking item_title leaves id at R.id.item_title, whatever follows it,
    // and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
