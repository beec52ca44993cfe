/*
 * Declares four no-argument methods for ending refresh and load-more states.
 */
package com.lanvadex.andriud.ui.widget;

public interface XRefresh {

	public void stopRefresh();
	
	

	public void stopLoadMore();
	
	public void finishLoadMore();
	
	
	public void finishLoadMoreHideText();
	
}
