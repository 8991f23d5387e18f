/*
 * Binds the item_login_tab layout by inflating it straight into a caller-supplied parent, so the
 * parent itself becomes the binding's root. Its only entry points are the two-argument inflate and
 * bind. inflate adds the layout's views to parent, then bind searches parent for two plain views
 * and two TextViews and throws naming the first id it cannot find.
 */
package com.taltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltazo.R;

import java.util.Objects;

public final class ItemLoginTabBinding implements ViewBinding {
  /**
   * Typed as plain View because it holds whatever parent was given, not a view created from the
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View tvCursorPhone;

  @NonNull
  public final View tvCursorPwd;

  @NonNull
  public final TextView tvTabPhone;

  @NonNull
  public final TextView tvTabPwd;

  private ItemLoginTabBinding(@NonNull View rootView, @NonNull View tvCursorPhone,
      @NonNull View tvCursorPwd, @NonNull TextView tvTabPhone, @NonNull TextView tvTabPwd) {
    this.rootView = rootView;
    this.tvCursorPhone = tvCursorPhone;
    this.tvCursorPwd = tvCursorPwd;
    this.tvTabPhone = tvTabPhone;
    this.tvTabPwd = tvTabPwd;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoginTabBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout's views are added into it; a null parent throws here
    // with the message "parent".
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to parent because parent is non-null. Its return value is
    // discarded because the binding is rooted at parent.
    inflater.inflate(R.layout.item_login_tab, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemLoginTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked in order tv_cursor_phone, tv_cursor_pwd, tv_tab_phone, tv_tab_pwd, and the first
      // missing one is reported.
      id = R.id.tv_cursor_phone;
      View tvCursorPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvCursorPhone == null) {
        break missingId;
      }

      id = R.id.tv_cursor_pwd;
      View tvCursorPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvCursorPwd == null) {
        break missingId;
      }

      id = R.id.tv_tab_phone;
      TextView tvTabPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvTabPhone == null) {
        break missingId;
      }

      id = R.id.tv_tab_pwd;
      TextView tvTabPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvTabPwd == null) {
        break missingId;
      }

      // No cast is applied, so any view type works as the root as long as the four ids are found
      // under it.
      return new ItemLoginTabBinding(rootView, tvCursorPhone, tvCursorPwd, tvTabPhone, tvTabPwd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
