/*
 * Lets the user type a shop or group-buy search, pick a past query from the history list, or pick
 * an entry from resultList, and then hands the chosen key to SearchResultShopActivity. onCreate
 * reads the search type from the intent, loads this type's history rows from SearchResultStore,
 * wires listeners and then fills the views; this order matters because setListeners creates
 * mAdapter, which initViews fills. The static isHistory flag decides whether a list tap indexes
 * historyList or resultList. search saves the key as history, starts the result screen and
 * finishes this one.
 */
package com.lanvadex.android.tastyfood;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.food.httpsdk.face.ActionHelper;

import java.util.ArrayList;
import java.util.List;

import logic.bean.CityBean;
import logic.bean.Obj;
import logic.bean.SearchBean;
import logic.bean.SearchResultBean;

import unnamed.FileUtils2;
import unnamed.LocationStore;
import unnamed.SearchDelayRunnable;
import unnamed.SearchEditorActionListener2;
import unnamed.SearchHistoryAdapter;
import unnamed.SearchResultCallback;
import unnamed.SearchResultStore;
import unnamed.SearchTextWatcher;
import unnamed.UserSession;

public class SearchEtActivity extends BaseBusinessActivity implements
		OnClickListener, OnItemClickListener {

	public ImageView ivClear;
	public EditText etSearch;
	TextView tvCancel, tvClear;
	View vDivider;
	public View vFooter;
	String content;
	CityBean cityBean;
	public FrameLayout flStore;
	public TextView tvNoNotes;
	public ListView lvNotes;
	public TextView tvNoResult;

	/**
	 * Points at the shared SearchResultStore instance created lazily in onCreate.
	 */
	SearchResultStore resultDao;
	public List<SearchResultBean> historyList;
	public List<SearchBean> resultList = new ArrayList<SearchBean>();
	public SearchHistoryAdapter mAdapter;
	public Runnable action = new SearchDelayRunnable(this);
	private int type;
	/**
	 * Static, so its value is shared by every instance of this activity; initViews sets it on each
	 * launch.
	 */
	public static boolean isHistory = true;
	LinearLayout llHistory;
	LocationStore locationDao;
	InputMethodManager mInputMethodManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_et);
		// Type 0 is the store search (SearchResultShopActivity requests the store list for 0) and
		// any other value is the group-buy search; the same value picks which history rows load
		// and is stored with new ones.
		type = getIntent().getIntExtra("type", 0);
		mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		locationDao = LocationStore.getInstance(this);
		cityBean = UserSession.getSelectedCity();

		findViews();
		// The store is created on first use and kept in the static field, so later launches reuse
		// the same instance.
		if (SearchResultStore.instance == null) {
			SearchResultStore.instance = new SearchResultStore(this);
		}
		resultDao = SearchResultStore.instance;
		historyList = resultDao.queryByType(type);
		setListeners();
		initViews();
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
	}

	/**
	 * Moves ivClear and etSearch into the RelativeLayout rl. The edit text's old parent is emptied
	 * and rl is cleared first, because Android throws when addView gets a view that still has a
	 * parent; adding etSearch last draws it above ivClear.
	 */
	private void getFocus() {
		RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.rl);
		ViewGroup container = (ViewGroup) etSearch.getParent();
		container.removeAllViews();
		relativeLayout.removeAllViews();
		relativeLayout.addView(ivClear);
		relativeLayout.addView(etSearch);
	}

	void findViews() {
		ivClear = (ImageView) findViewById(R.id.iv_header_search_clear);
		etSearch = (EditText) findViewById(R.id.et_header_search);
		if (type == 0) {
			etSearch.setHint("输入店家名、地点");
		} else {
			etSearch.setHint("输入团购名");
		}
		// The footer holds the clear-history button. It is added after the list items, so its
		// position equals the number of history entries.
		vFooter = LayoutInflater.from(this).inflate(R.layout.search_footer,
				null);
		tvClear = (TextView) vFooter.findViewById(R.id.tv_search_footer_clear);
		vDivider = vFooter.findViewById(R.id.v_search_footer_divider);
		tvCancel = (TextView) findViewById(R.id.tv_header_cancel_et);
		llHistory = (LinearLayout) findViewById(R.id.ll_search_header_select_type);
		flStore = (FrameLayout) findViewById(R.id.fl_search_et_hide_store);
		tvNoNotes = (TextView) findViewById(R.id.tv_no_notes);
		tvNoResult = (TextView) findViewById(R.id.tv_search_et_no_result);
		lvNotes = (ListView) findViewById(R.id.lv_search_et_hide_notes);
		lvNotes.addFooterView(vFooter);
	}

	void setListeners() {
		ivClear.setOnClickListener(this);
		tvCancel.setOnClickListener(this);
		tvClear.setOnClickListener(this);
		etSearch.addTextChangedListener(new SearchTextWatcher(this));
		etSearch.setOnEditorActionListener(new SearchEditorActionListener2(this));
		lvNotes.setOnItemClickListener(this);
		// The adapter starts with null data; initViews assigns the history only when it is
		// non-empty.
		mAdapter = new SearchHistoryAdapter(this, null);
		lvNotes.setAdapter(mAdapter);
	}

	void initViews() {
		if (historyList.size() > 0) {
			SearchHistoryAdapter.assignHistory(mAdapter, historyList);
			tvNoNotes.setVisibility(View.GONE);
		} else {
			tvNoNotes.setVisibility(View.VISIBLE);
			// With no history the clear footer is removed, leaving only the empty-notes text.
			lvNotes.removeFooterView(vFooter);
		}
		// A prefilled query from SearchResultShopActivity.clickEtSearch makes list taps read
		// resultList (isHistory false); a plain launch reads the history.
		if (getIntent().hasExtra("contentData")) {
			Bundle bundle = getIntent().getExtras();
			content = bundle.getString("contentData");
			etSearch.setText(content);
			isHistory = false;
		} else {
			isHistory = true;
		}
		getFocus();
		// Focus is requested before showSoftInput because the input method only opens for a
		// focused view.
		if (!etSearch.hasFocus()) {
			etSearch.requestFocus();
		}
		mInputMethodManager.showSoftInput(etSearch, 0);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_header_search_clear:
			etSearch.setText("");
			ivClear.setVisibility(View.GONE);
			break;
		case R.id.tv_header_cancel_et:
			FileUtils2.hideKeyboard(mInputMethodManager, etSearch);
			finish();
			break;
		case R.id.tv_search_footer_clear:
			// Deletes only this type's history rows, with the int turned into the selection
			// argument (type 1 becomes "1"). The in-memory list is then cleared and the adapter
			// notified so the screen matches the store.
			resultDao.deleteRows(resultDao.searchUri, "type=?",
					new String[] { type + "" });
			historyList.clear();
			mAdapter.notifyDataSetChanged();
			lvNotes.removeFooterView(vFooter);
			tvNoNotes.setVisibility(View.VISIBLE);
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Taps on the footer do nothing here; its clear button has its own click handler in
		// onClick.
		if (view == vFooter) {
			return;
		}
		FileUtils2.hideKeyboard(mInputMethodManager, etSearch);
		String key;
		if (isHistory) {
			key = historyList.get(position).getKey();
		} else {
			SearchBean searchBean = resultList.get(position);
			key = searchBean.getName();
		}
		search(key);
	}

	/**
	 * Records key as history for the current type, then builds an Obj with district and business
	 * area -1 and business type 0, which SearchResultShopActivity.initData turns into -1. This
	 * activity finishes after starting the result screen.
	 */
	public void search(String key) {
		List<SearchResultBean> results = new ArrayList<SearchResultBean>();
		results.add(new SearchResultBean(key, type));
		resultDao.saveResults(results, type);
		Obj obj = new Obj();
		obj.setCityId((int) cityBean.getCityId());
		obj.setContent(key);
		obj.setDistrictId(-1);
		obj.setBusinessAreaId(-1);
		obj.setBusinessTypeId(0);
		// 跳转Activity
		Intent intent = new Intent(this, SearchResultShopActivity.class);
		intent.putExtra(SearchResultShopActivity.AREA_NAME, "全部商区");
		intent.putExtra("districtId_position", 0);
		intent.putExtra("type", type);
		Bundle bundle = new Bundle();
		bundle.putSerializable("ObjData", obj);
		intent.putExtras(bundle);
		startActivity(intent);
		finish();
	}

	/**
	 * Sends a search request for the typed text in the selected city; the result goes to a
	 * SearchResultCallback that holds this activity.
	 */
	public final void doSearch(String input) {
		ActionHelper.taskSearch(this, (int)cityBean.getCityId(), input.toString(),
				type,
				new SearchResultCallback(this));
	}
}
