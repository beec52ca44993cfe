/*
 * Activity that fills a grid with one clickable entry per declared method whose name starts with
 * "test". Tapping an entry invokes that method by reflection, and the method sends one
 * ActionHelper request with fixed sample arguments and a SimpleActionListener. Each label is green
 * if the method carries @Passed and red otherwise. Every test method reads the static context
 * field, which onCreate sets to the activity and onDestroy clears.
 */
package com.food.httpsdk.test;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.food.httpsdk.base.callback.SimpleActionListener;
import com.food.httpsdk.face.ActionHelper;
import com.food.httpsdk.face.annotations.Passed;

import java.lang.reflect.Method;

/**
 * 单元测试Activity
 * 
 */
public class Test extends Activity {
	/**
	 * Sample phone number shared by testChangePhone and testOrder.
	 */
	private static final String phone = "13800000000";
	/**
	 * Number of entries init has filled; it is also the adapter's item count, so only the first
	 * count slots of views are ever shown.
	 */
	protected int count;
	/**
	 * Sized to all declared methods, so it has room for every entry; slots from count upward stay
	 * null and are never requested.
	 */
	protected TextView[] views;
	/**
	 * Static so the static test methods can reach the activity.
	 */
	private static Context context;
	private static long restaurantId = 2876488;
	private static long gbId = 123123123;
	/**
	 * Left at the default 0; testDelvipCard and testVipCardInfo send that value.
	 */
	private static long cardId;

	// 在线信息
	protected static void testMessage() {
		ActionHelper.taskMessage(context, new SimpleActionListener<>());
	}

	// 会员卡
	@Passed
	protected static void testVipCard() {
		ActionHelper.taskVipCard(context, restaurantId,
				new SimpleActionListener<>());
	}

	// 删除会员
	protected static void testDelvipCard() {
		ActionHelper.taskDelvipCard(context, cardId,
				new SimpleActionListener<>());
	}

	// 添加会员
	@Passed
	protected static void testAddvipCard() {
		ActionHelper.taskAddvipCard(context, restaurantId, "TestUser", 1, "05-18",
				new SimpleActionListener<>());
	}

	// 会员信息
	protected static void testVipCardInfo() {
		ActionHelper.taskVipCardInfo(context,cardId,
				new SimpleActionListener<>());
	}

	// 会员信息列表
	@Passed
	protected static void testVipCardList() {
		ActionHelper.taskVipCardList(context, 1,
				new SimpleActionListener<>());
	}

	// 修改手机号码
	protected static void testChangePhone() {
		ActionHelper.taskChangePhone(context, "", phone, "222333", 1,
				new SimpleActionListener<>());
	}

	// 检查更新
	protected static void testCheckUpdate() {
		ActionHelper.taskCheckUpdate(context, 1,
				new SimpleActionListener<>());
	}

	// 我的评论
	@Passed
	protected static void testMyComments() {
		ActionHelper.taskMyComments(context, 1,
				new SimpleActionListener<>());
	}

	// 订单列表
	protected static void testOrderList() {
		ActionHelper.taskOrderList(context, 0, 1,
				new SimpleActionListener<>());
	}

	// 上传PUSH
	@Passed
	protected static void testUploadPush() {
		ActionHelper.taskUploadPush(context, "baiduUserId", "baiduChannelId",
				new SimpleActionListener<>());
	}

	// 相册操作
	@Passed
	protected static void testPhotoAlbum() {
		ActionHelper.taskPhotoAlbum(context, restaurantId, null, null, -1,
				1, new SimpleActionListener<>());
	}

	// 下单
	@Passed
	static void testOrder() {
		ActionHelper.taskOrder(context, "", restaurantId, gbId, 1, phone,
				1, new SimpleActionListener<>());
	}

	// 测试推荐分类列表
	@Passed
	static void testRecommendTypeList() {

		ActionHelper.taskRecommendTypeList(context, restaurantId, 1,
				new SimpleActionListener<>());
	}

	// 增加推荐分列
	@Passed
	static void testAddRecommendType() {
		ActionHelper.taskAddRecommendType(context, new Long[] { 3L },
				new SimpleActionListener<>());
	}

	// 餐厅评论列表
	@Passed
	static void testCommentList() {
		ActionHelper.taskCommentList(context, restaurantId,
				1, new SimpleActionListener<>());

	}

	// 添加评论
	@Passed
	static void testAddComment() {
		ActionHelper.taskAddComment(context, restaurantId,
				3.5D, 4D, 4D, 4D, "很不错哟，超好吃！！！", null, (double) 38, null,
				new SimpleActionListener<>());
	}

	@Passed
	static void testBookingList() {
		ActionHelper.taskBookingListAction(context, 1, new SimpleActionListener());
	}

	@Passed
	static void testAddRecommendTypeTag() {
		ActionHelper.taskAddRecommendTypeTag(context, restaurantId, "大盘鸡",
				new SimpleActionListener<>());
	}

	@Passed
	static void testRecommendTypeTagList() {
		ActionHelper.taskRecommendTypeTagList(context, restaurantId,
				new SimpleActionListener<>(
						"RecommendTypeListAction"));
	}

	@Passed
	static void testCreatebooking() {
		ActionHelper.taskCreatebooking(context, restaurantId, "张三", 1,
				"13800000000", "2014-06-24 19:44", 2, 0, "", 0, "", 0,
				"哈哈哈哈", -1L, new SimpleActionListener<>(
						"CreatebookingAction"));
	}

	@Passed
	static void testAddCollection() {
		ActionHelper.taskAddCollection(context, 1, restaurantId, -1L,
				new SimpleActionListener<>("AddCollectionAction"));

	}

	@Passed
	static void testMyCollection() {
		ActionHelper.taskMyCollection(context, -1, 1,
				new SimpleActionListener<>("MyCollectionAction"));
	}

	/**
	 * The name begins with "text", not "test", so init creates no entry for it and it runs only if
	 * called directly.
	 */
	static void textUploadPath() {
		ActionHelper.taskUploadPush(context, "11111", "12222222",
				new SimpleActionListener<>());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before any entry can be tapped, since every test method passes this context to
		// ActionHelper.
		context = this;
		GridView gv = new GridView(this);
		setContentView(gv);
		// Runs before setAdapter so that views and count are filled when the grid first asks for
		// getCount.
		init();
		BaseAdapter adapter = new BaseAdapter() {

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// Positions run from 0 to count - 1, and init filled each of these slots.
				return views[position];
			}

			@Override
			public long getItemId(int position) {
				// Items have no ids or data objects; the grid only needs the prebuilt views.
				return 0;
			}

			@Override
			public Object getItem(int position) {
				return null;
			}

			@Override
			public int getCount() {
				return count;
			}
		};
		gv.setAdapter(adapter);
	}

	// 为每个以test开头的方法生成一个可点击的条目，并标明是否已测试通过
	private void init() {
		// Returns every method declared here in no fixed order, including onCreate, init and
		// onDestroy, which the prefix check below drops.
		final Method[] methods = this.getClass().getDeclaredMethods();
		views = new TextView[methods.length];
		for (Method m : methods) {
			final Method um = m;
			um.setAccessible(true);
			String name = m.getName();
			if (name.startsWith("test")) {
				views[count] = new TextView(this);
				final Passed p = um.getAnnotation(Passed.class);
				if (p != null) {
					// Html.fromHtml renders the FONT tag, so for example testVipCard shows as
					// "testVipCard(测试通过)" with the suffix in green.
					name += "(<FONT COLOR=GREEN>测试通过</FONT>)";
				} else {
					name += "(<FONT COLOR=RED>未通过</FONT>)";
				}
				views[count].setText(Html.fromHtml(name));
				views[count].setPadding(2, 2, 2, 2);
				views[count].setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						try {
							// The methods are static, so the instance argument is ignored; any
							// failure, including one wrapped in InvocationTargetException, is only
							// printed.
							um.invoke(Test.this);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
				// Advances only for listed methods, so entries are packed from index 0 with no
				// gaps.
				count++;
			}
		}
	}

	@Override
	protected void onDestroy() {
		// Clears only if the field still points at this instance, so a newer Test activity created
		// before this one is destroyed keeps its reference.
		if (context == this) {
			context = null;
		}
		super.onDestroy();
	}
}
