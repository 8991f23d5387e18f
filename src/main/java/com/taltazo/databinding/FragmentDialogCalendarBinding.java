/*
 * Gives typed, non-null references to the views of the fragment_dialog_calendar layout, whose top
 * view is a LinearLayout. Both inflate methods inflate the layout without attaching it, add it to
 * a parent if asked, and hand the root to bind. bind resolves twelve views by id in a fixed order.
 * It either returns a binding that holds all of them or throws a NullPointerException naming the
 * first id it could not find.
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

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.taltazo.R;
import com.taltazo.architecture.widget.ShapeTextView;

/**
 * The view fields are final and set once from what bind found, so they stay non-null for the whole
 * life of the binding.
 */
public final class FragmentDialogCalendarBinding implements ViewBinding {
  /**
   * The layout's top view, which getRoot returns typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  /**
   * Looked up by id under the root like the other view fields, unlike rootView, which bind
   * receives and casts.
   */
  @NonNull
  public final LinearLayout dialogCalContainer;

  @NonNull
  public final ImageView ivCalendarChange;

  @NonNull
  public final ImageView ivNextBtn;

  @NonNull
  public final ImageView ivPreviousBtn;

  @NonNull
  public final TextView tvCurMonth;

  @NonNull
  public final ShapeTextView tvDaySlot;

  @NonNull
  public final ShapeTextView tvDialogCalCancel;

  @NonNull
  public final ShapeTextView tvDialogCalConfirm;

  @NonNull
  public final ShapeTextView tvDialogCalDate;

  @NonNull
  public final ShapeTextView tvTimeSlot;

  /**
   * Private: only bind can create an instance, and only after all twelve lookups succeed.
   */
  private FragmentDialogCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarLayout calendarLayout, @NonNull CalendarView calendarView,
      @NonNull LinearLayout dialogCalContainer, @NonNull ImageView ivCalendarChange,
      @NonNull ImageView ivNextBtn, @NonNull ImageView ivPreviousBtn,
      @NonNull TextView tvCurMonth, @NonNull ShapeTextView tvDaySlot,
      @NonNull ShapeTextView tvDialogCalCancel, @NonNull ShapeTextView tvDialogCalConfirm,
      @NonNull ShapeTextView tvDialogCalDate, @NonNull ShapeTextView tvTimeSlot) {
    this.rootView = rootView;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.dialogCalContainer = dialogCalContainer;
    this.ivCalendarChange = ivCalendarChange;
    this.ivNextBtn = ivNextBtn;
    this.ivPreviousBtn = ivPreviousBtn;
    this.tvCurMonth = tvCurMonth;
    this.tvDaySlot = tvDaySlot;
    this.tvDialogCalCancel = tvDialogCalCancel;
    this.tvDialogCalConfirm = tvDialogCalConfirm;
    this.tvDialogCalDate = tvDialogCalDate;
    this.tvTimeSlot = tvTimeSlot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and attachToParent false; the caller must add
   * getRoot() to a container itself.
   */
  @NonNull
  public static FragmentDialogCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because addView is called on it. A parent given
   * with false only shapes the root's layout params during inflation.
   */
  @NonNull
  public static FragmentDialogCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root that bind expects, not
    // parent.
    View root = inflater.inflate(R.layout.fragment_dialog_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is assigned before its lookup, so after a break id names the missing view. For
   * example, if calendarLayout and calendarView are present but dialog_cal_container is absent,
   * the message names dialog_cal_container and no later lookup runs. The root is cast only after
   * all lookups pass, so a root that is not a LinearLayout throws ClassCastException there.
   */
  @NonNull
  public static FragmentDialogCalendarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.calendarLayout;
      CalendarLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.dialog_cal_container;
      LinearLayout dialogCalContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogCalContainer == null) {
        break missingId;
      }

      id = R.id.iv_calendar_change;
      ImageView ivCalendarChange = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendarChange == null) {
        break missingId;
      }

      id = R.id.iv_next_btn;
      ImageView ivNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivNextBtn == null) {
        break missingId;
      }

      id = R.id.iv_previous_btn;
      ImageView ivPreviousBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviousBtn == null) {
        break missingId;
      }

      id = R.id.tv_cur_month;
      TextView tvCurMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvCurMonth == null) {
        break missingId;
      }

      id = R.id.tv_day_slot;
      ShapeTextView tvDaySlot = ViewBindings.findChildViewById(rootView, id);
      if (tvDaySlot == null) {
        break missingId;
      }

      id = R.id.tv_dialog_cal_cancel;
      ShapeTextView tvDialogCalCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogCalCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_cal_confirm;
      ShapeTextView tvDialogCalConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogCalConfirm == null) {
        break missingId;
      }

      id = R.id.tv_dialog_cal_date;
      ShapeTextView tvDialogCalDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogCalDate == null) {
        break missingId;
      }

      id = R.id.tv_time_slot;
      ShapeTextView tvTimeSlot = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSlot == null) {
        break missingId;
      }

      return new FragmentDialogCalendarBinding((LinearLayout) rootView, calendarLayout, calendarView,
          dialogCalContainer, ivCalendarChange, ivNextBtn, ivPreviousBtn, tvCurMonth, tvDaySlot,
          tvDialogCalCancel, tvDialogCalConfirm, tvDialogCalDate, tvTimeSlot);
    }
    // Formats the id for the message as package:type/name, for example
    // "com.taltazo:id/calendarView".
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so the inflate methods pass it on to their callers unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
