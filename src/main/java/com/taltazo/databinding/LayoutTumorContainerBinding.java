/*
 * Binds a container layout with an add image, a history RecyclerView, a LinearLayout and four text
 * views, one of them a BLTextView. inflate requires a parent, attaches the layout under it and
 * binds the parent itself as root. bind resolves all seven ids in a fixed order and either builds
 * the binding or throws a NullPointerException naming the first id not found.
 */
package com.taltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.taltazo.R;

import java.util.Objects;

public final class LayoutTumorContainerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivAddIll;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final LinearLayout tumorContainer;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvCurIllDesc;

  @NonNull
  public final BLTextView tvCurIllEdit;

  private LayoutTumorContainerBinding(@NonNull View rootView, @NonNull ImageView ivAddIll,
      @NonNull RecyclerView rvHistory, @NonNull LinearLayout tumorContainer, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tvCurIllDesc, @NonNull BLTextView tvCurIllEdit) {
    this.rootView = rootView;
    this.ivAddIll = ivAddIll;
    this.rvHistory = rvHistory;
    this.tumorContainer = tumorContainer;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvCurIllDesc = tvCurIllDesc;
    this.tvCurIllEdit = tvCurIllEdit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTumorContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message parent, before inflation.
    Objects.requireNonNull(parent, "parent");
    // A non-null root makes this inflate call attach the inflated content under parent.
    inflater.inflate(R.layout.layout_tumor_container, parent);
    // Binding the parent means ids are searched among all of its children, including views that
    // were there before this inflate.
    return bind(parent);
  }

  @NonNull
  public static LayoutTumorContainerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_add_ill;
      ImageView ivAddIll = ViewBindings.findChildViewById(rootView, id);
      if (ivAddIll == null) {
        break missingId;
      }

      // The seven lookups run in the order of the constructor arguments, and that order decides
      // which id is reported when several are missing.
      id = R.id.rvHistory;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.tumorContainer;
      LinearLayout tumorContainer = ViewBindings.findChildViewById(rootView, id);
      if (tumorContainer == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tvCurIllDesc;
      TextView tvCurIllDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCurIllDesc == null) {
        break missingId;
      }

      id = R.id.tvCurIllEdit;
      // The generic lookup is cast to the declared type on assignment, so a view with this id that
      // is not a BLTextView throws a ClassCastException instead of being reported as missing.
      BLTextView tvCurIllEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvCurIllEdit == null) {
        break missingId;
      }

      // No cast of rootView is needed here, unlike the bindings with a typed root.
      return new LayoutTumorContainerBinding(rootView, ivAddIll, rvHistory, tumorContainer, tv2, tv3,
          tvCurIllDesc, tvCurIllEdit);
    }
    // For example, if the first six views exist but tvCurIllEdit does not, id is R.id.tvCurIllEdit
    // and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
