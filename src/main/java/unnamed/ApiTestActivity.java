/*
 * Shows one grid cell for each private static method whose name starts with "test", and each of
 * those methods sends a single ActionHelper request with fixed sample arguments and a
 * ToastCallback. onCreate stores the activity in the static context before building the cells,
 * because the static test methods read it when they are tapped. Each cell is labelled green or red
 * by the Passed annotation, and a tap runs its method by reflection through MethodClickListener.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.widget.GridView;
import android.widget.TextView;

import com.food.httpsdk.face.ActionHelper;
import com.food.httpsdk.face.annotations.Passed;

import java.lang.reflect.Method;

/**
 * API测试demo
 *
 */
public final class ApiTestActivity extends Activity {

	/**
	 * Static so the static test methods can reach the running activity; onDestroy clears it only
	 * if it still points at this instance, so a newer instance's value is kept.
	 */
	private static Context context;

	/**
	 * Sample store identifier shared by the store-related test requests below.
	 */
	private static long testStoreId = 2876488L;
	private static long testCardId;
	private static long testOrderId = 123123123L;
	private static final String TEST_PHONE = "13800000000";

	/**
	 * Number of filled slots in testViews; ApiTestAdapter reports it as its item count, so empty
	 * slots are never asked for.
	 */
	protected int testCount;
	/**
	 * Sized to every declared method so there is room for one label per test method; only the
	 * first testCount entries are set.
	 */
	protected TextView[] testViews;

	/** 测试消息通知 */
	private static void testMessage() {
		ActionHelper.taskMessage(context, new ToastCallback<>());
	}

	/** 测试会员卡 */
	@Passed
	private static void testVipCard() {
		ActionHelper.taskVipCard(context, testStoreId, new ToastCallback<>());
	}

	/** 测试删除会员卡 */
	private static void testDelVipCard() {
		ActionHelper.taskDelvipCard(context, testCardId, new ToastCallback<>());
	}

	/** 测试添加会员卡 */
	@Passed
	private static void testAddVipCard() {
		ActionHelper.taskAddvipCard(context, testStoreId, "Alice", 1, "05-18", new ToastCallback<>());
	}

	/** 测试会员卡详情 */
	private static void testVipCardInfo() {
		ActionHelper.taskVipCardInfo(context, testCardId, new ToastCallback<>());
	}

	/** 测试会员卡列表 */
	@Passed
	private static void testVipCardList() {
		ActionHelper.taskVipCardList(context, 1, new ToastCallback<>());
	}

	/** 测试修改手机号码 */
	private static void testChangePhone() {
		ActionHelper.taskChangePhone(context, "", "13800000000", "222333", 1, new ToastCallback<>());
	}

	/** 测试检查更新 */
	private static void testCheckUpdate() {
		ActionHelper.taskCheckUpdate(context, 1, new ToastCallback<>());
	}

	/** 开始我的点评 */
	@Passed
	private static void testMyComments() {
		ActionHelper.taskMyComments(context, 1, new ToastCallback<>());
	}

	/** 测试订位列表 */
	private static void testOrderList() {
		ActionHelper.taskOrderList(context, 0, 1, new ToastCallback<>());
	}

	/** 测试推送 */
	@Passed
	private static void testUploadPush() {
		ActionHelper.taskUploadPush(context, "baiduUserId", "baiduChannelId", new ToastCallback<>());
	}

	/** 测试相册 */
	@Passed
	private static void testPhotoAlbum() {
		ActionHelper.taskPhotoAlbum(context, testStoreId, null, -1, -1, 1, new ToastCallback<>());
	}

	/**
	 * Passed marks the method as verified, which turns its grid label green.
	 */
	@Passed
	private static void testOrder() {
		ActionHelper.taskOrder(context, "", testStoreId, testOrderId, 1, TEST_PHONE, 1, new ToastCallback<>());
	}

	@Passed
	private static void testRecommendTypeList() {
		ActionHelper.taskRecommendTypeList(context, testStoreId, 1, new ToastCallback<>());
	}

	@Passed
	private static void testAddRecommendType() {
		ActionHelper.taskAddRecommendType(context, new Long[] { 3L }, new ToastCallback<>());
	}

	@Passed
	private static void testCommentList() {
		ActionHelper.taskCommentList(context, testStoreId, 1, new ToastCallback<>());
	}

	@Passed
	private static void testAddComment() {
		ActionHelper.taskAddComment(context, testStoreId, 3.5, 4d, 4d, 4d, "很不错哟，超好吃！！！", null, 38d, null, new ToastCallback<>());
	}

	/** 预定列表 */
	@Passed
	private static void testBookingList() {
		ActionHelper.taskBookingListAction(context, 1, new ToastCallback());
	}

	@Passed
	private static void testAddRecommendTypeTag() {
		ActionHelper.taskAddRecommendTypeTag(context, testStoreId, "大盘鸡", new ToastCallback<>());
	}

	@Passed
	private static void testRecommendTypeTagList() {
		ActionHelper.taskRecommendTypeTagList(context, testStoreId, new ToastCallback<>("RecommendTypeListAction"));
	}

	/** 预订 */
	@Passed
	private static void testCreateBooking() {
		ActionHelper.taskCreatebooking(context, testStoreId, "张三", 1, TEST_PHONE, "2014-06-24 19:44", 2, 0, "", 0, "", 0, "哈哈哈哈", -1L,
				new ToastCallback<>("CreatebookingAction"));
	}

	@Passed
	private static void testAddCollection() {
		ActionHelper.taskAddCollection(context, 1, testStoreId, -1L, new ToastCallback<>("AddCollectionAction"));
	}

	@Passed
	private static void testMyCollection() {
		ActionHelper.taskMyCollection(context, -1, 1, new ToastCallback<>("MyCollectionAction"));
	}

	/**
	 * 自动生成测试按钮
	 */
	private void buildTestButtons() {
		// getDeclaredMethods returns methods in no specified order, so the grid order need not
		// follow the source order.
		Method[] methods = getClass().getDeclaredMethods();
		testViews = new TextView[methods.length];

		for (Method method : methods) {
			// Needed because the test methods are private; without it invoke would throw
			// IllegalAccessException.
			method.setAccessible(true);
			String methodName = method.getName();

			// Only methods with the test prefix get a cell, so buildTestButtons, onCreate and
			// onDestroy are skipped.
			if (methodName.startsWith("test")) {
				testViews[testCount] = new TextView(this);

				// The status suffix is HTML FONT markup, which Html.fromHtml below renders as
				// green or red text.
				if (method.getAnnotation(Passed.class) != null) {
					methodName += "(<FONT COLOR=GREEN>测试通过</FONT>)";
				} else {
					methodName += "(<FONT COLOR=RED>未通过</FONT>)";
				}

				testViews[testCount].setText(Html.fromHtml(methodName));
				testViews[testCount].setPadding(2, 2, 2, 2);
				testViews[testCount].setOnClickListener(new MethodClickListener(this, method));
				testCount++;
			}
		}
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must be set before any cell is tapped, because every test method passes this static
		// context to ActionHelper.
		context = this;

		GridView rootLayout = new GridView(this);
		setContentView(rootLayout);

		// The cells are built before the adapter is attached, so getCount already sees the final
		// testCount.
		buildTestButtons();
		rootLayout.setAdapter(new ApiTestAdapter(this));
	}

	@Override
	protected void onDestroy() {
		if (context == this) {
			context = null;
		}
		super.onDestroy();
	}
}
