/*
 * Gives typed access to the twenty-nine child views of R.layout.activity_register_info: editable
 * fields, key and value text views, line views, a card and a nested toolbar binding. inflate
 * builds the tree and defers to bind. bind finds each child by id in declaration order, wraps the
 * toolbar_layout child in its own LayoutToolbarBinding, and passes everything to the private
 * constructor. If any id is missing, bind throws before an instance exists, so every public field
 * is non-null for the life of the binding.
 */
package com.taltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltazo.R;
import com.taltazo.architecture.databinding.LayoutToolbarBinding;
import com.taltazo.architecture.widget.ShapeTextView;

public final class ActivityRegisterInfoBinding implements ViewBinding {
  /**
   * Set from the view bind received after casting it to ConstraintLayout; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewInfo;

  @NonNull
  public final AppCompatEditText editHeight;

  @NonNull
  public final AppCompatEditText editIds;

  @NonNull
  public final AppCompatEditText editName;

  @NonNull
  public final AppCompatEditText editWeight;

  @NonNull
  public final View labelView;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final View line6;

  @NonNull
  public final View line7;

  @NonNull
  public final View line8;

  /**
   * A binding object, not a View. It is built from the toolbar_layout child, so the toolbar's own
   * views are reached through this object rather than through fields of this class.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  /**
   * The value views such as tvCompanyName are AppCompatTextView, while their matching key views
   * are plain TextView. bind's typed locals require these exact classes, so changing a widget type
   * in the layout means changing the field type here too.
   */
  @NonNull
  public final AppCompatTextView tvCompanyName;

  @NonNull
  public final TextView tvCompanyNameKey;

  @NonNull
  public final AppCompatTextView tvDoctorName;

  @NonNull
  public final TextView tvDoctorNameKey;

  @NonNull
  public final AppCompatTextView tvGender;

  @NonNull
  public final TextView tvGenderKey;

  @NonNull
  public final TextView tvHeightKey;

  @NonNull
  public final TextView tvIdsKey;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final AppCompatTextView tvMarital;

  @NonNull
  public final TextView tvMaritalKey;

  @NonNull
  public final TextView tvNameKey;

  /**
   * Typed as ShapeTextView, so the view with id tv_save must be that class or one of its
   * subclasses, or bind throws ClassCastException.
   */
  @NonNull
  public final ShapeTextView tvSave;

  @NonNull
  public final TextView tvWeightKey;

  /**
   * Private and reached only from bind, after all twenty-nine lookups returned non-null views, so
   * no field here can be left null.
   */
  private ActivityRegisterInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewInfo, @NonNull AppCompatEditText editHeight,
      @NonNull AppCompatEditText editIds, @NonNull AppCompatEditText editName,
      @NonNull AppCompatEditText editWeight, @NonNull View labelView, @NonNull View line1,
      @NonNull View line2, @NonNull View line3, @NonNull View line4, @NonNull View line5,
      @NonNull View line6, @NonNull View line7, @NonNull View line8,
      @NonNull LayoutToolbarBinding toolbarLayout, @NonNull AppCompatTextView tvCompanyName,
      @NonNull TextView tvCompanyNameKey, @NonNull AppCompatTextView tvDoctorName,
      @NonNull TextView tvDoctorNameKey, @NonNull AppCompatTextView tvGender,
      @NonNull TextView tvGenderKey, @NonNull TextView tvHeightKey, @NonNull TextView tvIdsKey,
      @NonNull TextView tvLabel, @NonNull AppCompatTextView tvMarital,
      @NonNull TextView tvMaritalKey, @NonNull TextView tvNameKey, @NonNull ShapeTextView tvSave,
      @NonNull TextView tvWeightKey) {
    this.rootView = rootView;
    this.cardViewInfo = cardViewInfo;
    this.editHeight = editHeight;
    this.editIds = editIds;
    this.editName = editName;
    this.editWeight = editWeight;
    this.labelView = labelView;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.line7 = line7;
    this.line8 = line8;
    this.toolbarLayout = toolbarLayout;
    this.tvCompanyName = tvCompanyName;
    this.tvCompanyNameKey = tvCompanyNameKey;
    this.tvDoctorName = tvDoctorName;
    this.tvDoctorNameKey = tvDoctorNameKey;
    this.tvGender = tvGender;
    this.tvGenderKey = tvGenderKey;
    this.tvHeightKey = tvHeightKey;
    this.tvIdsKey = tvIdsKey;
    this.tvLabel = tvLabel;
    this.tvMarital = tvMarital;
    this.tvMaritalKey = tvMaritalKey;
    this.tvNameKey = tvNameKey;
    this.tvSave = tvSave;
    this.tvWeightKey = tvWeightKey;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false. The XML root's layout params are not resolved against any
    // container, and the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed, so the returned view is the layout root and not parent. parent only
    // guides layout params until the addView below.
    View root = inflater.inflate(R.layout.activity_register_info, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true; a null parent in that case throws here before
      // bind runs.
      parent.addView(root);
    }
    // Inflating and binding are separate steps, so a missing view is only found after the tree has
    // been built and possibly attached.
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before every lookup, so when a break leaves this block it holds the id of
    // the first child that was not found. Children after that one are never searched.
    missingId: {
      id = R.id.card_view_info;
      CardView cardViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardViewInfo == null) {
        break missingId;
      }

      id = R.id.edit_height;
      AppCompatEditText editHeight = ViewBindings.findChildViewById(rootView, id);
      if (editHeight == null) {
        break missingId;
      }

      id = R.id.edit_ids;
      AppCompatEditText editIds = ViewBindings.findChildViewById(rootView, id);
      if (editIds == null) {
        break missingId;
      }

      id = R.id.edit_name;
      AppCompatEditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.edit_weight;
      AppCompatEditText editWeight = ViewBindings.findChildViewById(rootView, id);
      if (editWeight == null) {
        break missingId;
      }

      id = R.id.label_view;
      View labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line5;
      View line5 = ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.line6;
      View line6 = ViewBindings.findChildViewById(rootView, id);
      if (line6 == null) {
        break missingId;
      }

      id = R.id.line7;
      View line7 = ViewBindings.findChildViewById(rootView, id);
      if (line7 == null) {
        break missingId;
      }

      id = R.id.line8;
      View line8 = ViewBindings.findChildViewById(rootView, id);
      if (line8 == null) {
        break missingId;
      }

      // The toolbar is first found as a plain View and checked for null like any other child, so a
      // missing toolbar_layout is reported under its own id.
      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Wrapped right away, before the remaining lookups, so LayoutToolbarBinding.bind runs even
      // when a later view turns out to be missing and this method then throws.
      LayoutToolbarBinding binding_toolbarLayout = LayoutToolbarBinding.bind(toolbarLayout);

      id = R.id.tv_company_name;
      AppCompatTextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_company_name_key;
      TextView tvCompanyNameKey = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyNameKey == null) {
        break missingId;
      }

      id = R.id.tv_doctor_name;
      AppCompatTextView tvDoctorName = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorName == null) {
        break missingId;
      }

      id = R.id.tv_doctor_name_key;
      TextView tvDoctorNameKey = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorNameKey == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      AppCompatTextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_gender_key;
      TextView tvGenderKey = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderKey == null) {
        break missingId;
      }

      id = R.id.tv_height_key;
      TextView tvHeightKey = ViewBindings.findChildViewById(rootView, id);
      if (tvHeightKey == null) {
        break missingId;
      }

      id = R.id.tv_ids_key;
      TextView tvIdsKey = ViewBindings.findChildViewById(rootView, id);
      if (tvIdsKey == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_marital;
      AppCompatTextView tvMarital = ViewBindings.findChildViewById(rootView, id);
      if (tvMarital == null) {
        break missingId;
      }

      id = R.id.tv_marital_key;
      TextView tvMaritalKey = ViewBindings.findChildViewById(rootView, id);
      if (tvMaritalKey == null) {
        break missingId;
      }

      id = R.id.tv_name_key;
      TextView tvNameKey = ViewBindings.findChildViewById(rootView, id);
      if (tvNameKey == null) {
        break missingId;
      }

      id = R.id.tv_save;
      ShapeTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_weight_key;
      TextView tvWeightKey = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightKey == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list. Many neighbours share a
      // type, such as the eight line views and the TextView keys, so a swap would still compile
      // but bind the wrong view to a field.
      return new ActivityRegisterInfoBinding((ConstraintLayout) rootView, cardViewInfo, editHeight,
          editIds, editName, editWeight, labelView, line1, line2, line3, line4, line5, line6, line7,
          line8, binding_toolbarLayout, tvCompanyName, tvCompanyNameKey, tvDoctorName,
          tvDoctorNameKey, tvGender, tvGenderKey, tvHeightKey, tvIdsKey, tvLabel, tvMarital,
          tvMaritalKey, tvNameKey, tvSave, tvWeightKey);
    }
    // Turns the numeric id into its full resource name, for example com.taltazo:id/tv_save when
    // only the save view is absent, so the exception names the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
