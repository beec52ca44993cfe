/*
 * Fills a group-buy detail page from a GroupInfo and handles its taps. init must run first: it
 * stores the activity and data and looks up the views. For the purchase notes and the usage rules,
 * it then shows either legacy HTML in a WebView or a list built from the structured newNote and
 * newUsedRule text. The click methods read the stored data, mostly its first store, and start
 * other screens, the dialer or the grab request. reInit swaps both WebViews for fresh ones.
 */
package logic.util;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.food.httpsdk.face.ActionHelper;
import com.google.gson.Gson;
import com.lanvadex.andriud.ui.widget.LinearLayoutForListView;
import com.lanvadex.andriud.ui.widget.XWebView;
import com.lanvadex.android.tastyfood.ApplyShopListActivity;
import com.lanvadex.android.tastyfood.BaseBusinessActivity;
import com.lanvadex.android.tastyfood.GrouponMoreActivity;
import com.lanvadex.android.tastyfood.LoginActivity;
import com.lanvadex.android.tastyfood.PayOrderActivity;
import com.lanvadex.android.tastyfood.R;
import com.lanvadex.android.tastyfood.ShopDetailActivity;
import com.lanvadex.android.tastyfood.ShopDetailAddressActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import logic.bean.GroupBean.GroupDetailBean;
import logic.bean.GroupBean.GroupDetailsBean;
import logic.bean.GroupInfo;
import logic.bean.Obj;
import logic.bean.SignRelation;
import logic.bean.StoreBean;

import luki.x.XParser;

import unnamed.GpsConstants;
import unnamed.GrabResultCallback;
import unnamed.GroupDetailListTypeToken;
import unnamed.GroupDetailTypeToken;
import unnamed.GroupInfoViewConfigurator;
import unnamed.InputType;
import unnamed.StringUtils;
import unnamed.SwipeInjectAdapter;
import unnamed.UserSession;

public class GrouponDetailHelp implements GpsConstants {
	private TextView vText;// 特别提示内容
	private LinearLayout vMenu;// 特别提示滚动条
	
	private WebView grouon_details_note;// 抢购详情
	private WebView grouon_details_usedRule;// 使用规则
	
	private LinearLayoutForListView grouon_details_note_listview;
	private LinearLayoutForListView grouon_details_usedRule_listview;
	
	private GroupInfo mData;
	/**
	 * Both flags are only copied into the intent in clickMore. init overwrites viewVisible but
	 * leaves buyVisiable as it was set.
	 */
	private int viewVisible;
	private int buyVisiable;
	
	//设置viewVisible
	public void setViewVisible(int viewVisible) {
		this.viewVisible = viewVisible;
	}
	
	//设置buyVisiable
	public void setBuyVisiable(int buyVisiable) {
		this.buyVisiable = buyVisiable;
	}
	
	/**
	 * Must run before any click method, because it sets context and mData, which they all
	 * dereference. v must contain every view id looked up below.
	 */
	public void init(BaseBusinessActivity context, GroupInfo data, View v, int viewVisible) {
		this.context=context;
		mData = data;
		this.viewVisible = viewVisible;
		
		vText = (TextView) v.findViewById(R.id.grouon_details_special_text);
		vMenu = (LinearLayout) v.findViewById(R.id.grouon_details_special_menu);
		grouon_details_note = (WebView) v
				.findViewById(R.id.grouon_details_note);
		grouon_details_usedRule = (WebView) v
				.findViewById(R.id.grouon_details_usedRule);
		
		grouon_details_note_listview = (LinearLayoutForListView) v.findViewById(R.id.grouon_details_note_listview);
		grouon_details_usedRule_listview =  (LinearLayoutForListView) v.findViewById(R.id.grouon_details_usedRule_listview);
		
		XParser.parsed(this, mData, v, new GroupInfoViewConfigurator(context, data));
		
		// 抢购信息
		if(TextUtils.isEmpty(mData.getGroupBuyInfo().newNote)){
			((View)vText.getParent()).setVisibility(View.GONE);
			grouon_details_note.setVisibility(View.VISIBLE);
			
			grouon_details_note.setFocusable(false);
			grouon_details_note.loadDataWithBaseURL(null, mData.getGroupBuyInfo()
					.getNote(), "text/html", "utf-8", null);
		}else{
			((View)vText.getParent()).setVisibility(View.VISIBLE);
			grouon_details_note.setVisibility(View.GONE);
			
			SwipeInjectAdapter adapter = new SwipeInjectAdapter(R.layout.grouon_details_text_item);
			// newNote is JSON whose type picks the layout. Type 1 holds a JSON list of entries in
			// detail, and type 0 holds a single text. Any other type leaves the list and the text
			// untouched.
			GroupDetailsBean bean = new Gson().fromJson(mData.getGroupBuyInfo().newNote, new GroupDetailTypeToken(this).getType());
			
			if(bean.type == 1){
				vText.setVisibility(View.GONE);
				
				List<GroupDetailBean> detailBeans = new Gson().fromJson(bean.detail, new GroupDetailListTypeToken(this).getType());
				
				adapter.addAll(GroupDetailBean.toGroupDetailInfoBeanList(detailBeans));
				grouon_details_note_listview.setAdapter(adapter);
			}else if(bean.type == 0){
				List<GroupDetailBean> list = new ArrayList<GroupDetailBean>();
				
				GroupDetailBean tempB = new GroupDetailBean();
				tempB.name = bean.detail;
				
				// When the wrapper entry has no lists, the detail is shown as plain text and the
				// menu is hidden; otherwise it becomes a one-row list.
				if(tempB.lists==null){
					vMenu.setVisibility(View.GONE);
					vText.setText(bean.detail);
				}else{
					vText.setVisibility(View.GONE);
					
					list.add(tempB);
					adapter.addAll(GroupDetailBean.toGroupDetailInfoBeanList(list));
					grouon_details_note_listview.setAdapter(adapter);
				}
			}
		}
		
		// 使用规则
		if(TextUtils.isEmpty(mData.getGroupBuyInfo().newUsedRule)){
			grouon_details_usedRule_listview.setVisibility(View.GONE);
			grouon_details_usedRule.setVisibility(View.VISIBLE);
			
			grouon_details_usedRule.setFocusable(false);
			grouon_details_usedRule.loadDataWithBaseURL(null, mData
					.getGroupBuyInfo().getUsedRule(), "text/html", "utf-8", null);
		}else{
			grouon_details_usedRule_listview.setVisibility(View.VISIBLE);
			grouon_details_usedRule.setVisibility(View.GONE);
			
			SwipeInjectAdapter<String> adapter = new SwipeInjectAdapter<String>(R.layout.grouon_details_text_item1);
			// 使用规则
			String[] rules = mData.getGroupBuyInfo().newUsedRule.split("[|]");
			adapter.addAll(Arrays.asList(rules));
			grouon_details_usedRule_listview.setAdapter(adapter);
		}
	}
	
	public BaseBusinessActivity context;
	
	/**
	 * 判断sign是否有效
	 * @param list
	 * @return
	 */
	private int checkSignId(List<SignRelation> list){
		// Only the first relation is consulted, and its sign id is returned when its type is not
		// -1. A null or empty list, or a type of -1, yields -1.
		if(list!=null&&list.size()>0){
			if(list.get(0).getType()!=-1){
				return list.get(0).getSignId();
			}
		}
		return -1;
	}
	
	/**
	 * 分店
	 * @param v
	 */
	void groupStoreClick(View v) {
		Obj data = new Obj();
		// Uses only the first group store, so an empty store list makes get(0) throw.
		data.setRestaurantId(((StoreBean) mData.getGroupStores().get(0)).getRestaurantId());
		Intent intent = new Intent(context, ShopDetailActivity.class);
		intent.putExtra("ObjData", data);
		context.startActivity(intent);
	}

	/**
	 * 查看更多
	 * 
	 * @param v
	 */
	void clickMore(View v) {
		Intent intent = new Intent(context, GrouponMoreActivity.class);
		intent.putExtra("data", mData);
		intent.putExtra("viewVisible", viewVisible);
		intent.putExtra("buyVisiable", buyVisiable);
		context.startActivity(intent);
	}
	
	/**
	 * 抢购门店
	 * 
	 * @param v
	 */
	void clickStore(View v) {
		Obj data = new Obj();
		data.setRestaurantId(((StoreBean) mData.getGroupStores().get(0)).getRestaurantId());
		// Unlike groupStoreClick, this also passes the store's business area id as the business
		// type id.
		data.setBusinessTypeId(((StoreBean) mData.getGroupStores().get(0)).getBusinessAreaId());
		Intent intent = new Intent(context, ShopDetailActivity.class);
		intent.putExtra("ObjData", data);
		context.startActivity(intent);
	}
	
	/**
	 * 预定电话
	 * 
	 * @param v
	 */
	void clickTelBooking(View v) {
		try {
			String tel = ((StoreBean) mData.getGroupStores().get(0)).getBookTel();
			if (!TextUtils.isEmpty(tel)) {
				// Numbers that detectInputType does not classify as a phone are adjusted. Up to 8
				// characters get the selected city's area code in front, and longer ones are cut
				// at a separator.
				if (StringUtils.detectInputType(tel) != InputType.PHONE) {
					if (tel.length() <= 8) {
						String area = UserSession.getSelectedCity().getAreaCode();
						if (TextUtils.isEmpty(area))
							area = "";
						tel = area + tel;
					} else {
						// For example, "010-1234;5678" has ';' at index 8, so "010-1234" is
						// dialled. A separator at index 0 counts as none, and the text is kept
						// whole.
						if (hasExtra(tel) > 0)
							tel = tel.substring(0, hasExtra(tel));
					}
				}
				Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
						+ tel));
				context.startActivity(intent);
			} else {
				String area = UserSession.getSelectedCity().getAreaCode();
				if (TextUtils.isEmpty(area))
					area = "";
				// Without a booking number, the dialer gets the city area code followed by a fixed
				// service number.
				Intent intent = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:"+area+"118114"));
				context.startActivity(intent);
			}
		} catch (Exception e) {
			// Any exception, such as from an empty store list, is printed and swallowed, so the
			// tap does nothing.
			e.printStackTrace();
		}
	}
	
	/**
	 * 地址
	 * @param v
	 */
	void clickStoreAddress(View v){
		Intent intent = new Intent(context, ShopDetailAddressActivity.class);
		intent.putExtra("store bean", (Serializable) mData.getGroupStores().get(0));
		context.startActivity(intent);
	}

	// 返回电话号码中第一个分隔符的位置，没有则返回0
	private int hasExtra(String tel) {
		// Separators are tried in a fixed order, so the index returned belongs to the first kind
		// found, not to the earliest separator. For example, "1|2;3" returns 3, the ';' position.
		if (tel.contains(";")) {
			return tel.indexOf(";");
		} else if (tel.contains("；")) {
			return tel.indexOf("；");
		} else if (tel.contains("|")) {
			return tel.indexOf("|");
		} else if (tel.contains("/")) {
			return tel.indexOf("/");
		} else if (tel.contains("\\")) {
			return tel.indexOf("\\");
		}
		return 0;
	}
	
	public void clickRightNow(String tag){
		if (UserSession.isLogin()){
			// A pending-payment tag skips the grab and opens payment for the order that already
			// exists.
			if("待支付".equals(tag)){
				String orderId = mData.getGroupBuyInfo().getOrderId();
				Intent intent = new Intent(context,PayOrderActivity.class);
				intent.putExtra("orderId", orderId);
				context.startActivity(intent);
			}else{
				// The loading message shows only when a valid sign id exists, but the check
				// request is sent either way, with -1 when there is none.
				if (checkSignId(mData.getGroupBuyInfo().getSignRelations())!=-1)
				    context.showLoading("正在排队抢购，请稍后...");
				ActionHelper.taskGroupCheck(context, mData.getStoreInfo().getRestaurantId(),
						mData.getGroupBuyInfo().getGbId(),checkSignId(mData.getGroupBuyInfo().getSignRelations()),  new GrabResultCallback(this, null));
				
			}
		}else{

			Intent intent = new Intent(context,LoginActivity.class);
			// Login opens for a result with this request code, which the activity's result
			// handling has to match.
			context.startActivityForResult(intent, 33776);

		}
	}
	
	/**
	 * 重新生成页面中的webview
	 */
	public void reInit() {
		// Each WebView is replaced in its parent by a new XWebView with the same layout params and
		// id, so later lookups by id reach the new view. Nothing is loaded into the new views
		// here.
		grouon_details_note = reInitWebView(grouon_details_note, R.id.grouon_details_note);
		grouon_details_usedRule = reInitWebView(grouon_details_usedRule, R.id.grouon_details_usedRule);
	}
	/**
	 * 重新生成webview
	 * 
	 * @param view
	 * @param id
	 * @return
	 */
	private WebView reInitWebView(WebView view, int id) {
		ViewGroup group = (ViewGroup) view.getParent();
		WebView wv = new XWebView(context);
		wv.setLayoutParams(view.getLayoutParams());
		
		group.removeView(view);
		group.addView(wv);
		wv.setId(id);
		return wv;
	}
	
	/**
	 * 查看通用商户
	 * @param v
	 */
	void clickAllApplyShop(View v){
		Intent intent = new Intent(context,ApplyShopListActivity.class);
		// The whole store list is passed, cast to Serializable, so at run time it must be a
		// serializable list type.
		intent.putExtra("data", (Serializable) mData.getGroupStores());
		context.startActivity(intent);
	}
}
