// Stand-in for the ConsecutiveScroller library's ConsecutiveScrollerLayout, written for this app: a scrolling stack.
package com.donkingliang.consecutivescroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stacks its children vertically and scrolls them as one. A child whose layout attributes set
 * layout_isSticky="true" stays pinned at the top once it is scrolled past; the sticky listener
 * hears each change of the pinned child (null when none is pinned).
 */
public class ConsecutiveScrollerLayout extends NestedScrollView {

    public interface OnStickyChangeListener {
        void onStickyChange(View oldStickyView, View newStickyView);
    }

    /** scrollState: 0 idle (or scrolled by code), 1 dragged by touch, 2 flinging after the touch. */
    public interface OnVerticalScrollChangeListener {
        void onScrollChange(View v, int scrollY, int oldScrollY, int scrollState);
    }

    private static final int SCROLL_STATE_IDLE = 0;
    private static final int SCROLL_STATE_TOUCH_SCROLL = 1;
    private static final int SCROLL_STATE_FLING = 2;

    private final LinearLayout content;
    private final List<View> stickyChildren = new ArrayList<>();
    private OnStickyChangeListener stickyListener;
    private OnVerticalScrollChangeListener scrollListener;
    private View stickyView;
    private boolean touching;
    private int scrollState = SCROLL_STATE_IDLE;
    private int settleY;
    private final Runnable settle = new Runnable() {
        @Override
        public void run() {
            if (getScrollY() == settleY) {
                scrollState = SCROLL_STATE_IDLE;
            } else {
                settleY = getScrollY();
                postOnAnimation(this);
            }
        }
    };

    public ConsecutiveScrollerLayout(Context context) {
        this(context, null);
    }

    public ConsecutiveScrollerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConsecutiveScrollerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LinearLayout stack = new LinearLayout(context);
        stack.setOrientation(LinearLayout.VERTICAL);
        // Unlike the library's layout, a ViewGroup whose children sit directly in it, this stub
        // puts them in one LinearLayout inside a NestedScrollView. getChildCount() and
        // getChildAt() on the layout therefore see only that stack. Scrollable children are also
        // not scrolled on in turn, as the library does.
        super.addView(stack, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        content = stack;
    }

    public void setOnStickyChangeListener(OnStickyChangeListener listener) {
        stickyListener = listener;
    }

    public void setOnVerticalScrollChangeListener(OnVerticalScrollChangeListener listener) {
        scrollListener = listener;
    }

    // Children go into the vertical stack; the scroll view itself holds only the stack.
    @Override
    public void addView(View child) {
        addView(child, -1);
    }

    @Override
    public void addView(View child, int index) {
        addView(child, index, generateDefaultLayoutParams());
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        addView(child, -1, params);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (content == null) {
            super.addView(child, index, params);
            return;
        }
        if (params instanceof StickyParams && ((StickyParams) params).sticky) {
            stickyChildren.add(child);
        }
        if (params instanceof LayoutParams) {
            LinearLayout.LayoutParams stacked = new LinearLayout.LayoutParams((LayoutParams) params);
            stacked.gravity = ((LayoutParams) params).gravity;
            params = stacked;
        }
        content.addView(child, index, params);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new StickyParams(getContext(), attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            touching = true;
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touching = false;
            if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
                scrollState = SCROLL_STATE_FLING;
                settleY = getScrollY();
                postOnAnimation(settle);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (touching) {
            scrollState = SCROLL_STATE_TOUCH_SCROLL;
        }
        if (scrollListener != null && t != oldt) {
            scrollListener.onScrollChange(this, t, oldt, scrollState);
        }
        updateSticky();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        updateSticky();
    }

    /** Pins the last sticky child scrolled past to the top, and reports a change of it. */
    private void updateSticky() {
        int scrollY = getScrollY();
        View pinned = null;
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            if (isSticky(child) && child.getVisibility() != GONE && child.getTop() <= scrollY && scrollY > 0) {
                pinned = child;
            }
        }
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            if (isSticky(child)) {
                child.setTranslationY(child == pinned ? scrollY - child.getTop() : 0);
                child.setTranslationZ(child == pinned ? 1 : 0);
            }
        }
        if (pinned != stickyView) {
            View old = stickyView;
            stickyView = pinned;
            if (stickyListener != null) {
                stickyListener.onStickyChange(old, pinned);
            }
        }
    }

    private boolean isSticky(View child) {
        return stickyChildren.contains(child);
    }

    /** Layout params from XML, with the layout_isSticky attribute read by name. */
    private static class StickyParams extends LayoutParams {
        final boolean sticky;

        StickyParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            boolean isSticky = false;
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                isSticky |= "layout_isSticky".equals(attrs.getAttributeName(i))
                        && "true".equals(attrs.getAttributeValue(i));
            }
            sticky = isSticky;
        }
    }
}
