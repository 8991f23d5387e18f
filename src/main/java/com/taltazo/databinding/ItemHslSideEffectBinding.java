/*
 * Binds the item_hsl_side_effect layout, whose root is a CardView holding two TextViews. inflate
 * creates the tree and passes it to bind. bind resolves item_effect_model and then
 * item_effect_name, returns the binding only if both exist, and otherwise throws with the missing
 * id's resource name.
 */
package com.taltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltazo.R;

public final class ItemHslSideEffectBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView itemEffectModel;

  @NonNull
  public final TextView itemEffectName;

  private ItemHslSideEffectBinding(@NonNull CardView rootView,
      @NonNull TextView itemEffectModel, @NonNull TextView itemEffectName) {
    this.rootView = rootView;
    this.itemEffectModel = itemEffectModel;
    this.itemEffectName = itemEffectName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHslSideEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHslSideEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the CardView itself is returned, then adds it to parent by
    // hand; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_hsl_side_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHslSideEffectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if both ids are absent the error names item_effect_model.
      id = R.id.item_effect_model;
      TextView itemEffectModel = ViewBindings.findChildViewById(rootView, id);
      if (itemEffectModel == null) {
        break missingId;
      }

      id = R.id.item_effect_name;
      TextView itemEffectName = ViewBindings.findChildViewById(rootView, id);
      if (itemEffectName == null) {
        break missingId;
      }

      // bind requires a CardView root; the cast fails with ClassCastException for any other root
      // type.
      return new ItemHslSideEffectBinding((CardView) rootView, itemEffectModel, itemEffectName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
