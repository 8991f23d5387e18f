/*
 * Gives typed field access to the views of the fragment_login_base layout, whose root is a
 * ConstraintLayout. The inflate overloads create that tree and pass it to bind. bind resolves each
 * of the fifteen child ids in turn and either builds the binding or throws, naming the first id it
 * could not find. Nothing is cached or shared between instances, so each inflation produces its
 * own binding.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltazo.R;
import com.taltazo.architecture.widget.ShapeTextView;
import com.taltazo.ui.widget.LoginTabLayout;

public final class FragmentLoginBaseBinding implements ViewBinding {
  /**
   * Not found by id: bind casts the view it was given. It is therefore a different object from
   * mContainer, which is a nested ConstraintLayout located by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText editPhone;

  @NonNull
  public final AppCompatEditText editPwd;

  @NonNull
  public final ImageView ivWechatLogin;

  @NonNull
  public final LoginTabLayout layoutLoginTab;

  @NonNull
  public final LinearLayout layoutReadProtocol;

  /**
   * line1 and line2 are declared as plain View, so any widget class carrying these ids passes the
   * lookup.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final ConstraintLayout mContainer;

  @NonNull
  public final ImageView readProtocolCb;

  @NonNull
  public final TextView tvCountyCode;

  @NonNull
  public final TextView tvForgotPwd;

  @NonNull
  public final ShapeTextView tvLogin;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvVerify;

  /**
   * Assigns the references without checks. bind is the only caller and guarantees all of them are
   * non-null, passing them in this parameter order.
   */
  private FragmentLoginBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText editPhone, @NonNull AppCompatEditText editPwd,
      @NonNull ImageView ivWechatLogin, @NonNull LoginTabLayout layoutLoginTab,
      @NonNull LinearLayout layoutReadProtocol, @NonNull View line1, @NonNull View line2,
      @NonNull ConstraintLayout mContainer, @NonNull ImageView readProtocolCb,
      @NonNull TextView tvCountyCode, @NonNull TextView tvForgotPwd, @NonNull ShapeTextView tvLogin,
      @NonNull TextView tvProtocol, @NonNull TextView tvRegister, @NonNull TextView tvVerify) {
    this.rootView = rootView;
    this.editPhone = editPhone;
    this.editPwd = editPwd;
    this.ivWechatLogin = ivWechatLogin;
    this.layoutLoginTab = layoutLoginTab;
    this.layoutReadProtocol = layoutReadProtocol;
    this.line1 = line1;
    this.line2 = line2;
    this.mContainer = mContainer;
    this.readProtocolCb = readProtocolCb;
    this.tvCountyCode = tvCountyCode;
    this.tvForgotPwd = tvForgotPwd;
    this.tvLogin = tvLogin;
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
  public static FragmentLoginBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies no parent, so the root is neither attached nor given container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root itself, which bind casts.
    // Attaching is done separately afterwards.
    View root = inflater.inflate(R.layout.fragment_login_base, parent, false);
    // When attachToParent is true, parent has to be non-null for addView to be called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of the checks decides which id is reported. If both edit_pwd and tv_verify are
   * absent, only edit_pwd appears in the exception.
   */
  @NonNull
  public static FragmentLoginBaseBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Any failed lookup breaks to the throw after the block. Only a full set of views reaches the
    // return inside it.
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

      id = R.id.iv_wechat_login;
      ImageView ivWechatLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivWechatLogin == null) {
        break missingId;
      }

      id = R.id.layout_login_tab;
      LoginTabLayout layoutLoginTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoginTab == null) {
        break missingId;
      }

      id = R.id.layout_read_protocol;
      LinearLayout layoutReadProtocol = ViewBindings.findChildViewById(rootView, id);
      if (layoutReadProtocol == null) {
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

      // Found among the root's descendants, so it is a ConstraintLayout nested inside the root,
      // not the root itself.
      id = R.id.m_container;
      ConstraintLayout mContainer = ViewBindings.findChildViewById(rootView, id);
      if (mContainer == null) {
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

      id = R.id.tv_forgot_pwd;
      TextView tvForgotPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPwd == null) {
        break missingId;
      }

      id = R.id.tv_login;
      ShapeTextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tv_verify;
      TextView tvVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvVerify == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated root is not a ConstraintLayout. It
      // runs only after all lookups succeed, so a missing child is reported before a wrong root
      // class.
      return new FragmentLoginBaseBinding((ConstraintLayout) rootView, editPhone, editPwd,
          ivWechatLogin, layoutLoginTab, layoutReadProtocol, line1, line2, mContainer, readProtocolCb,
          tvCountyCode, tvForgotPwd, tvLogin, tvProtocol, tvRegister, tvVerify);
    }
    // id still holds the value that failed, which appears in the message as, for example,
    // "com.taltazo:id/tv_login".
    String missingId = rootView.getResources().getResourceName(id);
    // A failed bind always ends here, so no binding with null fields is ever produced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
