/*
 * Shows albums full screen: onCreate takes the list in the "data" extra and makes a HackyViewPager
 * the whole content view, paged by an AlbumPagerAdapter2 built with this activity.
 */
package com.lanvadex.android.tastyfood;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import java.util.ArrayList;
import java.util.List;

import logic.bean.AlbumBean;

import uk.co.senab.photoview.HackyViewPager;

import unnamed.AlbumPagerAdapter2;

public class AlbumShowActivity extends BaseBusinessActivity {

	private ViewPager mViewPager;
	public List<AlbumBean> mData = new ArrayList<AlbumBean>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Replaces the initial empty list, and becomes null if the extra is absent.
		mData = (List<AlbumBean>) getIntent().getSerializableExtra("data");

		mViewPager = new HackyViewPager(this);
		setContentView(mViewPager);
		mViewPager.setAdapter(new AlbumPagerAdapter2(this));
	}
}
