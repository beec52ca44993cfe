/*
 * Implements every SwipeListViewListener callback as a no-op, so a subclass overrides only the
 * events it needs.
 */
package com.lanvadex.andriud.ui.widget;

/**
 * SwipeListViewListener that ignores every event; subclasses override what they need.
 */
public class BaseSwipeListViewListener implements SwipeListViewListener {

    @Override
    public void onDismiss(int[] reverseSortedPositions) {
    }

    /**
     * -1 keeps the list's own swipe mode for the item.
     */
    @Override
    public int onChangeSwipeMode(int itemPosition) {
        return -1;
    }

    /**
     * SwipeListViewTouchListener calls this once a released row settles open, passing false
     * because rows open only to the left.
     */
    @Override
    public void onOpened(int position, boolean toRight) {
    }

    @Override
    public void onClosed(int position, boolean fromRight) {
    }

    @Override
    public void onListChanged() {
    }

    @Override
    public void onMove(int position, float x) {
    }

    /**
     * action carries the list's swipe action, SWIPE_ACTION_REVEAL or SWIPE_ACTION_DISMISS;
     * SwipeListViewTouchListener passes right as false.
     */
    @Override
    public void onStartOpen(int position, int action, boolean right) {
    }

    @Override
    public void onStartClose(int position, boolean right) {
    }

    @Override
    public void onClickFrontView(int position) {
    }

    /**
     * A tap on a row's back view lands here whether or not the row is open.
     */
    @Override
    public void onClickBackView(int position) {
    }

    @Override
    public void onChoiceChanged(int position, boolean selected) {
    }

    @Override
    public void onChoiceEnded() {
    }

    @Override
    public void onChoiceStarted() {
    }

    @Override
    public void onFirstListItem() {
    }

    @Override
    public void onLastListItem() {
    }
}
