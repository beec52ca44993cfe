/*
 * Two-page draft box, with a ViewPager for comment drafts and image drafts and a sliding tab
 * indicator under two header buttons. Header clicks move the pager. DraftPageChangeListener and
 * DraftPagerAdapter receive this activity and can reach its public arrays and pageSelected. Each
 * array has two slots, indexed by TAG_COMMENT_DRAFT and TAG_IMAGE_DRAFT.
 */
package com.lanvadex.android.tastyfood;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import unnamed.DraftPageChangeListener;
import unnamed.DraftPagerAdapter;
import unnamed.ScreenMetrics;

/**
 * 草稿箱
 */
public class MyDraftActivity extends BaseBusinessActivity {
	public View vCommentDraft, vImageDraft, vTab;
	private ViewPager vpPager;
	public int pageSelected;
	public static final int TAG_COMMENT_DRAFT = 0, TAG_IMAGE_DRAFT = 1;
	private DraftPagerAdapter adapterPager;

	public View[] views;
	public ListView[] lvLists;
	public ListAdapter[] listAdapters;

	private void findViews() {
		setContentView(R.layout.my_draft);
		vCommentDraft = findViewById(R.id.my_draft_comment);
		vImageDraft = findViewById(R.id.my_draft_image);
		vTab = findViewById(R.id.my_draft_tab);

		ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) vTab.getLayoutParams();
		// Centres the indicator inside half the screen: a screen 1080 wide with an indicator 200
		// wide gives (540 - 200) / 2 = 170.
		lp.leftMargin = (int) ((ScreenMetrics.screenWidth * 1f / 2 - lp.width) / 2f);

		vpPager = (ViewPager) findViewById(R.id.my_draft_pager);
	}

	private void setListeners() {
		vpPager.setOnPageChangeListener(new DraftPageChangeListener(this));
	}

	void clickDraftComment() {
		// Skips setCurrentItem when the recorded page is already the target. This class never
		// writes pageSelected, so it stays 0 unless another holder of the activity sets it.
		if (pageSelected != TAG_COMMENT_DRAFT) {
			vpPager.setCurrentItem(TAG_COMMENT_DRAFT);
		}
	}

	void clickDraftImage() {
		if (pageSelected != TAG_IMAGE_DRAFT) {
			vpPager.setCurrentItem(TAG_IMAGE_DRAFT);
		}
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		findViews();
		setListeners();

		// The arrays are created before the pager adapter is attached, so the adapter finds them
		// allocated, though their entries are still null.
		views = new View[2];
		lvLists = new ListView[2];
		listAdapters = new ListAdapter[2];

		// viewpager设置
		adapterPager = new DraftPagerAdapter(this);
		vpPager.setAdapter(adapterPager);
		vCommentDraft.setSelected(true);
	}

	@Override
	public Handler getUIHandler() {
		return null;
	}

	/**
	 * 点击触发 按钮事件
	 */
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.my_draft_title_back:
			finish();
			break;
		case R.id.my_draft_comment:
			clickDraftComment();
			break;
		case R.id.my_draft_image:
			clickDraftImage();
			break;
		}
	}
}
