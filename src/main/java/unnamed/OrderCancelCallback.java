/*
 * Handles the reply to an order delete request started by OrderDeleteListener. On success it
 * closes the loading dialog and clears every existing list adapter of the other tabs. It then
 * dismisses the row at the stored position from the current tab's XListView. onFinished closes the
 * loading dialog as well.
 */
package unnamed;

//订单删除回调：清空其他标签页的数据并移除当前列表中的该项
final class OrderCancelCallback extends ToastCallback {
  final OrderDeleteListener listenr;
  
  OrderCancelCallback(OrderDeleteListener DeleteListenr) {
	  listenr = DeleteListenr;
    
  }
  
  private void handleCancelResult(Boolean paramBoolean) {
	  listenr.adapter.activity.closeLoading();
    for (int i = 0; i < listenr.adapter.activity.tabs; i++)
      if ((i != listenr.adapter.type) && (listenr.adapter.activity.listAdapters[i] != null))
    	  listenr.adapter.activity.listAdapters[i].clear();
    listenr.adapter.activity.lvLists[listenr.adapter.type].dismiss(listenr.position);
  }
  
  public final void onSuccess(Object paramObject) {
	  listenr.adapter.activity.closeLoading();
	    // Other tabs are cleared so they no longer hold the deleted order; the current tab keeps
	    // its rows and loses only the one at position.
	    for (int i = 0; i < listenr.adapter.activity.tabs; i++)
	      if ((i != listenr.adapter.type) && (listenr.adapter.activity.listAdapters[i] != null))
	    	  listenr.adapter.activity.listAdapters[i].clear();
	    // The list is chosen by the adapter's type, so type must equal that adapter's slot in
	    // lvLists.
	    listenr.adapter.activity.lvLists[listenr.adapter.type].dismiss(listenr.position);
  }
  
  public final void onFinished() {
	listenr.adapter.activity.closeLoading();
  }
}
