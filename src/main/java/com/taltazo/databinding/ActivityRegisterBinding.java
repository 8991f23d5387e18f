/*
 * Holds typed references to the views of R.layout.activity_register, so callers reach each child
 * without their own lookups. Either inflate overload builds the view tree and passes its root to
 * bind, and bind can also be called directly on a root that was inflated elsewhere. bind looks up
 * each required child by id in a fixed order and hands all of them to the private constructor.
 * Every field is set once and never changes, and an instance exists only when all fifteen child
 * views were found.
 */
package com.taltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltazo.R;
import com.taltazo.architecture.widget.ShapeTextView;

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * The same view that bind received, cast to ConstraintLayout; getRoot hands it back so callers
   * can pass it to setContentView or a parent.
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
  public final ImageView ivLogo;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final ImageView readProtocolCb;

  @NonNull
  public final TextView tvCountyCode;

  @NonNull
  public final TextView tvLoginNow;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final ShapeTextView tvRegister;

  @NonNull
  public final TextView tvVerify;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * argument passed its null check.
   */
  private ActivityRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText editPhone, @NonNull AppCompatEditText editPwd,
      @NonNull AppCompatEditText editPwdConfirm, @NonNull AppCompatEditText editVerify,
      @NonNull ImageView ivLogo, @NonNull View line1, @NonNull View line2, @NonNull View line3,
      @NonNull View line4, @NonNull ImageView readProtocolCb, @NonNull TextView tvCountyCode,
      @NonNull TextView tvLoginNow, @NonNull TextView tvProtocol,
      @NonNull ShapeTextView tvRegister, @NonNull TextView tvVerify) {
    this.rootView = rootView;
    this.editPhone = editPhone;
    this.editPwd = editPwd;
    this.editPwdConfirm = editPwdConfirm;
    this.editVerify = editVerify;
    this.ivLogo = ivLogo;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.readProtocolCb = readProtocolCb;
    this.tvCountyCode = tvCountyCode;
    this.tvLoginNow = tvLoginNow;
    this.tvProtocol = tvProtocol;
    this.tvRegister = tvRegister;
    this.tvVerify = tvVerify;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params on the XML root are not resolved against any container,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater returns the layout root itself and parent, when given,
    // only supplies layout params. Attaching is then done by hand, so attachToParent set to true
    // needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching. On a null result the break skips past the
    // return, and id still names the view that was not found. Only the first missing view in this
    // order is reported.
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

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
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

      id = R.id.read_protocol_cb;
      ImageView readProtocolCb = ViewBindings.findChildViewById(rootView, id);
      if (readProtocolCb == null) {
        break missingId;
      }

      id = R.id.tv_county_code;
      TextView tvCountyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountyCode == null) {
        break missingId;
      }

      id = R.id.tv_login_now;
      TextView tvLoginNow = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginNow == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tv_register;
      // The typed local makes the assignment cast the found view, so a view of another class under
      // tv_register throws ClassCastException here instead of taking the break.
      ShapeTextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tv_verify;
      TextView tvVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvVerify == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityRegisterBinding((ConstraintLayout) rootView, editPhone, editPwd,
          editPwdConfirm, editVerify, ivLogo, line1, line2, line3, line4, readProtocolCb,
          tvCountyCode, tvLoginNow, tvProtocol, tvRegister, tvVerify);
    }
    // getResourceName returns the full name, for example com.taltazo:id/edit_pwd when the second
    // lookup failed, which makes the message name the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
