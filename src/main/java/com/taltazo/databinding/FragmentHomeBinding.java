/*
 * Holds typed references to the views of the fragment_home layout so callers reach them as fields
 * instead of by id lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind looks up every required child by id, fails on the first absent one, and hands the
 * results to the private constructor. The root must be a SmartRefreshLayout; getRoot returns it
 * and it is also exposed as smartLayout. All references are final, so a binding describes exactly
 * one inflated tree and has to be recreated whenever the layout is inflated again.
 */
package com.taltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.haibin.calendarview.CalendarView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.taltazo.R;
import com.taltazo.architecture.widget.NoticeView;
import com.taltazo.architecture.widget.ShapeTextView;
import com.taltazo.ui.widget.SideEffectLayout;

/**
 * Instances can only be created through bind, so every public field has passed a null check before
 * a caller can read it.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Refers to the same object as smartLayout; it is typed as SmartRefreshLayout so getRoot can
   * return the concrete class.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final LinearLayout calendarMouthLayout;

  /**
   * Separate from mCalendarView: the two fields come from different ids (calendarView and
   * m_calendarView) and hold different widgets.
   */
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final LinearLayout calendarWeekLayout;

  /**
   * Shares its class with scrollerLayout but comes from its own id, content_container, so the two
   * are distinct views.
   */
  @NonNull
  public final ConsecutiveScrollerLayout contentContainer;

  @NonNull
  public final CardView cvNotice;

  @NonNull
  public final CardView diseaseCourseView;

  @NonNull
  public final ImageView ivAppointmentAdd;

  @NonNull
  public final ImageView ivLook;

  @NonNull
  public final ImageView ivNoticeDetail;

  @NonNull
  public final ImageView ivNoticeLabel;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final TextView lookAllCale;

  @NonNull
  public final ConstraintLayout lookContainer;

  @NonNull
  public final CalendarView mCalendarView;

  @NonNull
  public final NoticeView notice;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConsecutiveScrollerLayout scrollerLayout;

  @NonNull
  public final SideEffectLayout sideEffectLl;

  @NonNull
  public final HorizontalScrollView sideReactionContainer;

  /**
   * Not found by id; bind fills it by casting the root, so it is identical to what getRoot
   * returns.
   */
  @NonNull
  public final SmartRefreshLayout smartLayout;

  /**
   * Declared as plain View, so a view of any class carrying the stick_line id satisfies the
   * lookup.
   */
  @NonNull
  public final View stickLine;

  @NonNull
  public final TextView tvCaleClose;

  @NonNull
  public final TextView tvCheckItem;

  @NonNull
  public final TextView tvCheckItemKey;

  @NonNull
  public final TextView tvCurDate;

  @NonNull
  public final TextView tvEffect;

  @NonNull
  public final TextView tvMedication;

  @NonNull
  public final TextView tvMouthCurDate;

  @NonNull
  public final ShapeTextView tvSubVisitAppointment;

  @NonNull
  public final ShapeTextView tvSubVisitCountdown;

  @NonNull
  public final TextView tvSubsequentVisitText;

  /**
   * Stores the references exactly as given, with no checks. Its only caller is bind, which has
   * already rejected nulls, so the argument order there must match this parameter list one for
   * one.
   */
  private FragmentHomeBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull LinearLayout calendarMouthLayout, @NonNull CalendarView calendarView,
      @NonNull LinearLayout calendarWeekLayout, @NonNull ConsecutiveScrollerLayout contentContainer,
      @NonNull CardView cvNotice, @NonNull CardView diseaseCourseView,
      @NonNull ImageView ivAppointmentAdd, @NonNull ImageView ivLook,
      @NonNull ImageView ivNoticeDetail, @NonNull ImageView ivNoticeLabel,
      @NonNull LinearLayout llEmpty, @NonNull TextView lookAllCale,
      @NonNull ConstraintLayout lookContainer, @NonNull CalendarView mCalendarView,
      @NonNull NoticeView notice, @NonNull RecyclerView recyclerView,
      @NonNull ConsecutiveScrollerLayout scrollerLayout, @NonNull SideEffectLayout sideEffectLl,
      @NonNull HorizontalScrollView sideReactionContainer, @NonNull SmartRefreshLayout smartLayout,
      @NonNull View stickLine, @NonNull TextView tvCaleClose, @NonNull TextView tvCheckItem,
      @NonNull TextView tvCheckItemKey, @NonNull TextView tvCurDate, @NonNull TextView tvEffect,
      @NonNull TextView tvMedication, @NonNull TextView tvMouthCurDate,
      @NonNull ShapeTextView tvSubVisitAppointment, @NonNull ShapeTextView tvSubVisitCountdown,
      @NonNull TextView tvSubsequentVisitText) {
    this.rootView = rootView;
    this.calendarMouthLayout = calendarMouthLayout;
    this.calendarView = calendarView;
    this.calendarWeekLayout = calendarWeekLayout;
    this.contentContainer = contentContainer;
    this.cvNotice = cvNotice;
    this.diseaseCourseView = diseaseCourseView;
    this.ivAppointmentAdd = ivAppointmentAdd;
    this.ivLook = ivLook;
    this.ivNoticeDetail = ivNoticeDetail;
    this.ivNoticeLabel = ivNoticeLabel;
    this.llEmpty = llEmpty;
    this.lookAllCale = lookAllCale;
    this.lookContainer = lookContainer;
    this.mCalendarView = mCalendarView;
    this.notice = notice;
    this.recyclerView = recyclerView;
    this.scrollerLayout = scrollerLayout;
    this.sideEffectLl = sideEffectLl;
    this.sideReactionContainer = sideReactionContainer;
    this.smartLayout = smartLayout;
    this.stickLine = stickLine;
    this.tvCaleClose = tvCaleClose;
    this.tvCheckItem = tvCheckItem;
    this.tvCheckItemKey = tvCheckItemKey;
    this.tvCurDate = tvCurDate;
    this.tvEffect = tvEffect;
    this.tvMedication = tvMedication;
    this.tvMouthCurDate = tvMouthCurDate;
    this.tvSubVisitAppointment = tvSubVisitAppointment;
    this.tvSubVisitCountdown = tvSubVisitCountdown;
    this.tvSubsequentVisitText = tvSubsequentVisitText;
  }

  /**
   * Returns the same object on every call. The covariant return type lets callers use
   * SmartRefreshLayout methods without a cast.
   */
  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Used when no container is known: the root gets no layout params derived from a parent and
   * stays detached.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand makes the inflater return the layout's own root,
    // which bind needs, rather than the parent. The parent is still used to build the root's
    // layout params.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView has no receiver.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in a fixed order and reports only the first one missing. For example, if both
   * notice and tv_effect are absent, the message names notice because it is checked earlier.
   * Lookups search the descendants of rootView.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block lets every failed lookup jump to the shared error path after it without
    // deep nesting. Success always leaves through the return at its end, so the code after the
    // block runs only on failure.
    missingId: {
      id = R.id.calendar_mouth_layout;
      // The generic lookup casts to the variable's declared type, so a view that has this id but a
      // different class throws ClassCastException here instead of taking the missing-view path.
      LinearLayout calendarMouthLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarMouthLayout == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.calendar_week_layout;
      LinearLayout calendarWeekLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarWeekLayout == null) {
        break missingId;
      }

      id = R.id.content_container;
      ConsecutiveScrollerLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.cv_notice;
      CardView cvNotice = ViewBindings.findChildViewById(rootView, id);
      if (cvNotice == null) {
        break missingId;
      }

      id = R.id.disease_course_view;
      CardView diseaseCourseView = ViewBindings.findChildViewById(rootView, id);
      if (diseaseCourseView == null) {
        break missingId;
      }

      id = R.id.iv_appointment_add;
      ImageView ivAppointmentAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAppointmentAdd == null) {
        break missingId;
      }

      id = R.id.iv_look;
      ImageView ivLook = ViewBindings.findChildViewById(rootView, id);
      if (ivLook == null) {
        break missingId;
      }

      id = R.id.iv_notice_detail;
      ImageView ivNoticeDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivNoticeDetail == null) {
        break missingId;
      }

      id = R.id.iv_notice_label;
      ImageView ivNoticeLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivNoticeLabel == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.look_all_cale;
      TextView lookAllCale = ViewBindings.findChildViewById(rootView, id);
      if (lookAllCale == null) {
        break missingId;
      }

      id = R.id.look_container;
      ConstraintLayout lookContainer = ViewBindings.findChildViewById(rootView, id);
      if (lookContainer == null) {
        break missingId;
      }

      id = R.id.m_calendarView;
      CalendarView mCalendarView = ViewBindings.findChildViewById(rootView, id);
      if (mCalendarView == null) {
        break missingId;
      }

      id = R.id.notice;
      NoticeView notice = ViewBindings.findChildViewById(rootView, id);
      if (notice == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scroller_layout;
      ConsecutiveScrollerLayout scrollerLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollerLayout == null) {
        break missingId;
      }

      id = R.id.side_effect_ll;
      SideEffectLayout sideEffectLl = ViewBindings.findChildViewById(rootView, id);
      if (sideEffectLl == null) {
        break missingId;
      }

      id = R.id.side_reaction_container;
      HorizontalScrollView sideReactionContainer = ViewBindings.findChildViewById(rootView, id);
      if (sideReactionContainer == null) {
        break missingId;
      }

      // The root is cast rather than looked up because the child search does not match rootView
      // itself. A root of another class throws ClassCastException at this point, before any of the
      // later ids are checked.
      SmartRefreshLayout smartLayout = (SmartRefreshLayout) rootView;

      id = R.id.stick_line;
      View stickLine = ViewBindings.findChildViewById(rootView, id);
      if (stickLine == null) {
        break missingId;
      }

      id = R.id.tv_cale_close;
      TextView tvCaleClose = ViewBindings.findChildViewById(rootView, id);
      if (tvCaleClose == null) {
        break missingId;
      }

      id = R.id.tv_check_item;
      TextView tvCheckItem = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckItem == null) {
        break missingId;
      }

      id = R.id.tv_check_item_key;
      TextView tvCheckItemKey = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckItemKey == null) {
        break missingId;
      }

      id = R.id.tv_cur_date;
      TextView tvCurDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCurDate == null) {
        break missingId;
      }

      id = R.id.tv_effect;
      TextView tvEffect = ViewBindings.findChildViewById(rootView, id);
      if (tvEffect == null) {
        break missingId;
      }

      id = R.id.tv_medication;
      TextView tvMedication = ViewBindings.findChildViewById(rootView, id);
      if (tvMedication == null) {
        break missingId;
      }

      id = R.id.tv_mouth_cur_date;
      TextView tvMouthCurDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMouthCurDate == null) {
        break missingId;
      }

      id = R.id.tv_sub_visit_appointment;
      ShapeTextView tvSubVisitAppointment = ViewBindings.findChildViewById(rootView, id);
      if (tvSubVisitAppointment == null) {
        break missingId;
      }

      id = R.id.tv_sub_visit_countdown;
      ShapeTextView tvSubVisitCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvSubVisitCountdown == null) {
        break missingId;
      }

      id = R.id.tv_subsequent_visit_text;
      TextView tvSubsequentVisitText = ViewBindings.findChildViewById(rootView, id);
      if (tvSubsequentVisitText == null) {
        break missingId;
      }

      // The root is cast again for the private field, so rootView and smartLayout end up as the
      // same object.
      return new FragmentHomeBinding((SmartRefreshLayout) rootView, calendarMouthLayout, calendarView,
          calendarWeekLayout, contentContainer, cvNotice, diseaseCourseView, ivAppointmentAdd,
          ivLook, ivNoticeDetail, ivNoticeLabel, llEmpty, lookAllCale, lookContainer,
          mCalendarView, notice, recyclerView, scrollerLayout, sideEffectLl, sideReactionContainer,
          smartLayout, stickLine, tvCaleClose, tvCheckItem, tvCheckItemKey, tvCurDate, tvEffect,
          tvMedication, tvMouthCurDate, tvSubVisitAppointment, tvSubVisitCountdown,
          tvSubsequentVisitText);
    }
    // This line is only reached via break, so id still holds the first missing view's id. Its full
    // resource name, for example "com.taltazo:id/notice", goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Because every lookup aborts on its first failure, bind never returns a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
