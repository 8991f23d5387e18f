/*
 * Binds R.layout.activity_reset_pwd to typed fields: four edit fields, four line views, a nested
 * toolbar binding and three text views. inflate creates the view tree and bind resolves each child
 * by id, then passes the results to the private constructor. A built instance therefore holds
 * twelve non-null child references that never change. Several ids match those used by
 * ActivityRegisterBinding, but each class looks them up in its own layout.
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
import com.taltazo.architecture.databinding.LayoutToolbarBinding;
import com.taltazo.architecture.widget.ShapeTextView;

public final class ActivityResetPwdBinding implements ViewBinding {
  /**
   * The root passed to bind after the cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText editPhone;

  @NonNull
  public final AppCompatEditText editPwd;

  @NonNull
  public final AppCompatEditText editPwdConfirm;

  @NonNull
  public final AppCompatEditText editVerify;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  /**
   * Holds a binding built from the toolbar_layout child rather than the child view itself, so the
   * toolbar's inner views are reached through this object.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  @NonNull
  public final ShapeTextView tvConfirm;

  @NonNull
  public final TextView tvCountyCode;

  @NonNull
  public final TextView tvVerify;

  /**
   * Private, so instances come only from bind, which calls it after every lookup has succeeded.
   */
  private ActivityResetPwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText editPhone, @NonNull AppCompatEditText editPwd,
      @NonNull AppCompatEditText editPwdConfirm, @NonNull AppCompatEditText editVerify,
      @NonNull View line1, @NonNull View line2, @NonNull View line3, @NonNull View line4,
      @NonNull LayoutToolbarBinding toolbarLayout, @NonNull ShapeTextView tvConfirm,
      @NonNull TextView tvCountyCode, @NonNull TextView tvVerify) {
    this.rootView = rootView;
    this.editPhone = editPhone;
    this.editPwd = editPwd;
    this.editPwdConfirm = editPwdConfirm;
    this.editVerify = editVerify;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.toolbarLayout = toolbarLayout;
    this.tvConfirm = tvConfirm;
    this.tvCountyCode = tvCountyCode;
    this.tvVerify = tvVerify;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed, so the root comes back unattached and parent only supplies layout
    // params. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_reset_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPwdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the most recent id tried, so a break out of this block leaves it naming the first
    // missing child. Lookups stop there, and later children are not checked.
    missingId: {
      id = R.id.edit_phone;
      AppCompatEditText editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.edit_pwd;
      AppCompatEditText editPwd = ViewBindings.findChildViewById(rootView, id);
      if (editPwd == null) {
        break missingId;
      }

      id = R.id.edit_pwd_confirm;
      AppCompatEditText editPwdConfirm = ViewBindings.findChildViewById(rootView, id);
      if (editPwdConfirm == null) {
        break missingId;
      }

      id = R.id.edit_verify;
      AppCompatEditText editVerify = ViewBindings.findChildViewById(rootView, id);
      if (editVerify == null) {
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

      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Wrapped before tv_confirm and the later children are looked up, so this call runs even if
      // one of them is then missing.
      LayoutToolbarBinding binding_toolbarLayout = LayoutToolbarBinding.bind(toolbarLayout);

      id = R.id.tv_confirm;
      ShapeTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_county_code;
      TextView tvCountyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountyCode == null) {
        break missingId;
      }

      id = R.id.tv_verify;
      TextView tvVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvVerify == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The four line views share one type, so
      // swapping two of them would compile but bind the wrong views.
      return new ActivityResetPwdBinding((ConstraintLayout) rootView, editPhone, editPwd,
          editPwdConfirm, editVerify, line1, line2, line3, line4, binding_toolbarLayout, tvConfirm,
          tvCountyCode, tvVerify);
    }
    // Resolves the failing id to a name such as com.taltazo:id/tv_verify for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
