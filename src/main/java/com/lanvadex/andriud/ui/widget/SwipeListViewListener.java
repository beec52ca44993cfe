package com.lanvadex.andriud.ui.widget;

/**
 * Callbacks raised by a swipeable list view for swipes, clicks, choice mode and scrolling past
 * either end.
 */
public interface SwipeListViewListener {
	
	 /**
     * Called when dismissing an item
     *
     * @param reverseSortedPositions All dismissed positions
     */
    void onDismiss(int[] reverseSortedPositions);


    int onChangeSwipeMode(int itemPosition);

	void onOpened(int position, boolean toRight);

	void onClosed(int position, boolean fromRight);

	void onListChanged();

	void onMove(int position, float x);

	/**
	 * action and right describe the gesture that began opening this row.
	 */
	void onStartOpen(int position, int action, boolean right);

	void onStartClose(int position, boolean right);

	void onClickFrontView(int position);

	void onClickBackView(int position);
	/**
     * Called when the individual choice changes
     *
     * @param position item position
     * @param selected true if the item is choosed, false otherwise
     */
	void onChoiceChanged(int position, boolean selected);

	/**
     * Called when the choice ends
     *
     */
    void onChoiceEnded();


    /**
     * Called when the choice starts
     *
     */
    void onChoiceStarted();


    /**
     * Called when first list item is visible and user tries to scroll up
     */
    void onFirstListItem();


    /**
     * Called when last list item is visible and user tries to scroll down
     */
    void onLastListItem();


}
