package com.lanvadex.andriud.ui.widget;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.SwipeItem;

/**
 * Horizontal swipes on the rows of an XListView. A row's front view follows the finger to the
 * left and, let go past half way, stays open to show the back view beneath (or, with the dismiss
 * action, the row is handed to onDismiss); otherwise it slides back. A swipe starts only on rows
 * the ISwipe adapter allows. Taps on a front view close an open row or go to onClickFrontView.
 * Positions are list positions, headers included.
 */
public class SwipeListViewTouchListener implements View.OnTouchListener {

    public static final int SWIPE_ACTION_REVEAL = 0;
    public static final int SWIPE_ACTION_DISMISS = 1;

    private final XListView listView;
    private final int frontViewId;
    private final int backViewId;
    /** How much of the front view stays in sight when a row is open. */
    private final int offsetLeft;
    private final int swipeActionLeft;
    private final int slop;
    private SwipeListViewListener listener = new BaseSwipeListViewListener();

    private final Set<Integer> opened = new HashSet<Integer>();
    private final List<SwipeItem> pendingDismisses = new ArrayList<SwipeItem>();

    private int downPosition = ListView.INVALID_POSITION;
    private View frontView;
    private float downX;
    private float downY;
    private float startTranslation;
    private boolean swiping;

    public SwipeListViewTouchListener(XListView listView, int frontViewId, int backViewId,
            int offsetLeft, int swipeActionLeft) {
        this.listView = listView;
        this.frontViewId = frontViewId;
        this.backViewId = backViewId;
        this.offsetLeft = offsetLeft;
        this.swipeActionLeft = swipeActionLeft;
        this.slop = ViewConfiguration.get(listView.getContext()).getScaledTouchSlop();
    }

    public void setSwipeListViewListener(SwipeListViewListener listener) {
        this.listener = listener;
    }

    /**
     * Forgets which rows are open; rows shown again come back closed.
     */
    public void resetItems() {
        opened.clear();
    }

    /**
     * Puts a reused row's front view where its position's state says and wires its taps.
     */
    public void reloadSwipeStateInView(View row, final int position) {
        final View front = row.findViewById(frontViewId);
        if (front == null) {
            return;
        }
        front.setTranslationX(opened.contains(position) ? -openDistance(front) : 0);
        front.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (opened.contains(position)) {
                    close(front, position);
                } else {
                    listener.onClickFrontView(position);
                }
            }
        });
        View back = row.findViewById(backViewId);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClickBackView(position);
                }
            });
        }
    }

    private int openDistance(View front) {
        return front.getWidth() - offsetLeft;
    }

    private boolean canSlide(int position) {
        int dataPosition = position - listView.getHeaderViewsCount();
        return listView.adapter instanceof ISwipe && dataPosition >= 0
                && dataPosition < listView.adapter.getCount()
                && ((ISwipe<?>) listView.adapter).isItemEnableSlide(dataPosition);
    }

    private void open(View front, int position) {
        front.setTranslationX(-openDistance(front));
        opened.add(position);
        listener.onOpened(position, false);
    }

    private void close(View front, int position) {
        front.setTranslationX(0);
        if (opened.remove(position)) {
            listener.onClosed(position, false);
        }
    }

    /**
     * Hands the row at this list position to onDismiss, as a swipe with the dismiss action would.
     */
    public void dismiss(int position) {
        View child = listView.getChildAt(position - listView.getFirstVisiblePosition());
        dismiss(child == null ? null : child.findViewById(frontViewId), position);
    }

    private void dismiss(View front, int position) {
        pendingDismisses.add(new SwipeItem(this, position, front));
        Collections.sort(pendingDismisses);
        int[] positions = new int[pendingDismisses.size()];
        for (int i = 0; i < positions.length; i++) {
            positions[i] = pendingDismisses.get(i).position;
        }
        listener.onDismiss(positions);
        for (SwipeItem item : pendingDismisses) {
            if (item.frontView != null) {
                item.frontView.setTranslationX(0);
            }
        }
        pendingDismisses.clear();
        opened.clear();
    }

    /**
     * Returns true while it handles a swipe, so the list leaves the event alone.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                swiping = false;
                frontView = null;
                downX = event.getRawX();
                downY = event.getRawY();
                downPosition = listView.pointToPosition((int) event.getX(), (int) event.getY());
                if (downPosition != ListView.INVALID_POSITION) {
                    View child = listView.getChildAt(downPosition - listView.getFirstVisiblePosition());
                    frontView = child == null ? null : child.findViewById(frontViewId);
                }
                return false;
            }
            case MotionEvent.ACTION_MOVE: {
                if (frontView == null) {
                    return false;
                }
                float dx = event.getRawX() - downX;
                if (!swiping) {
                    if (Math.abs(dx) <= slop || Math.abs(dx) <= Math.abs(event.getRawY() - downY)) {
                        return false;
                    }
                    if (!opened.contains(downPosition) && !canSlide(downPosition)) {
                        frontView = null;
                        return false;
                    }
                    swiping = true;
                    startTranslation = frontView.getTranslationX();
                    listView.requestDisallowInterceptTouchEvent(true);
                    listener.onStartOpen(downPosition, swipeActionLeft, false);
                }
                float x = Math.max(-frontView.getWidth(), Math.min(0, startTranslation + dx));
                frontView.setTranslationX(x);
                listener.onMove(downPosition, x);
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                if (!swiping) {
                    frontView = null;
                    return false;
                }
                swiping = false;
                float x = frontView.getTranslationX();
                if (swipeActionLeft == SWIPE_ACTION_DISMISS && x < -frontView.getWidth() / 2f) {
                    dismiss(frontView, downPosition);
                } else if (x < -openDistance(frontView) / 2f) {
                    open(frontView, downPosition);
                } else {
                    close(frontView, downPosition);
                }
                frontView = null;
                return true;
            }
            default:
                return false;
        }
    }
}
