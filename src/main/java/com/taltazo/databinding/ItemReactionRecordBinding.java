/*
 * Binds the item_reaction_record layout to typed fields so callers need no findViewById calls.
 * inflate builds the view tree from that layout and passes its root to bind. bind looks up eight
 * child views by ID and stores them in one immutable object. bind needs the root to be a
 * LinearLayout and every listed child to be present, and it throws before any object is built if
 * either fails. Each call builds a new, independent instance, and the fields are set once in the
 * constructor.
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

public final class ItemReactionRecordBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; typed as LinearLayout because bind casts the
   * root it receives to that class.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull public final View line1;

  @NonNull public final View line2;

  @NonNull public final TextView tvEffectDeal;

  @NonNull public final TextView tvEffectDealKey;

  @NonNull public final TextView tvEffectDegree;

  @NonNull public final TextView tvEffectDegreeKey;

  @NonNull public final TextView tvEffectType;

  @NonNull public final TextView tvEffectTypeKey;

  private ItemReactionRecordBinding(@NonNull LinearLayout rootView, @NonNull View line1,
      @NonNull View line2, @NonNull TextView tvEffectDeal, @NonNull TextView tvEffectDealKey,
      @NonNull TextView tvEffectDegree, @NonNull TextView tvEffectDegreeKey,
      @NonNull TextView tvEffectType, @NonNull TextView tvEffectTypeKey) {
    this.rootView = rootView;
    this.line1 = line1;
    this.line2 = line2;
    this.tvEffectDeal = tvEffectDeal;
    this.tvEffectDealKey = tvEffectDealKey;
    this.tvEffectDegree = tvEffectDegree;
    this.tvEffectDegreeKey = tvEffectDegreeKey;
    this.tvEffectType = tvEffectType;
    this.tvEffectTypeKey = tvEffectTypeKey;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReactionRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so LayoutInflater ignores the layout root's own
    // layout_ attributes and the caller must supply layout params when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReactionRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and passes parent only so the root's layout params
    // are generated for that parent; attaching by hand next keeps the return value the layout's
    // own root rather than parent.
    View root = inflater.inflate(R.layout.item_reaction_record, parent, false);
    // With attachToParent true a null parent makes addView throw NullPointerException, because
    // nothing here checks for it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReactionRecordBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it still holds the first ID that was
    // not found; the checks run in field order and stop at the first failure.
    int id;
    missingId: {
      id = R.id.line1;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the ID, which is what each null check catches.
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.tv_effect_deal;
      TextView tvEffectDeal = ViewBindings.findChildViewById(rootView, id);
      if (tvEffectDeal == null) {
        break missingId;
      }

      id = R.id.tv_effect_deal_key;
      TextView tvEffectDealKey = ViewBindings.findChildViewById(rootView, id);
      if (tvEffectDealKey == null) {
        break missingId;
      }

      id = R.id.tv_effect_degree;
      TextView tvEffectDegree = ViewBindings.findChildViewById(rootView, id);
      if (tvEffectDegree == null) {
        break missingId;
      }

      id = R.id.tv_effect_degree_key;
      TextView tvEffectDegreeKey = ViewBindings.findChildViewById(rootView, id);
      if (tvEffectDegreeKey == null) {
        break missingId;
      }

      id = R.id.tv_effect_type;
      TextView tvEffectType = ViewBindings.findChildViewById(rootView, id);
      if (tvEffectType == null) {
        break missingId;
      }

      id = R.id.tv_effect_type_key;
      TextView tvEffectTypeKey = ViewBindings.findChildViewById(rootView, id);
      if (tvEffectTypeKey == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind gets a root that is not a LinearLayout, even
      // when all eight IDs are found beneath it.
      return new ItemReactionRecordBinding((LinearLayout) rootView, line1, line2, tvEffectDeal,
          tvEffectDealKey, tvEffectDegree, tvEffectDegreeKey, tvEffectType, tvEffectTypeKey);
    }
    // Reached only through a break; getResourceName turns the int ID into its full resource name
    // for the message. For example, if tv_effect_degree is absent, the exception names that ID and
    // the later IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
