/*
 * Turns each server request of the app into a task: every public static method wraps its
 * arguments, along with the Context and callback, in an action object and queues it on one of two
 * shared executors, so the caller's thread only builds the object and submits it. The two search
 * methods use a single-thread executor, so searches run one at a time in the order they are
 * submitted. Every other request method except taskWaZuan uses a fixed pool of five threads.
 * taskGroupActive and taskStoreList first look up the device position, preferring the session's
 * last AMapLocation over the stored LocationBean, and pass longitude and latitude into their
 * action. taskWaZuan instead builds a key-sorted, MD5-signed parameter map on the calling thread
 * and sends it through XTask.
 */
package com.food.httpsdk.face;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.amap.api.location.AMapLocation;

import java.io.Serializable;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import logic.bean.AddImage;
import logic.bean.AlbumBean;
import logic.bean.AppBean;
import logic.bean.ApplyRefundBean;
import logic.bean.BannerBean;
import logic.bean.BannerInfo;
import logic.bean.BookBean;
import logic.bean.BusinessAreaBean;
import logic.bean.BusinessTypeBean;
import logic.bean.CityBean;
import logic.bean.ClassifyBean;
import logic.bean.ClassifyTypeBean;
import logic.bean.CollectionBean;
import logic.bean.CollectionCardBean;
import logic.bean.CommentBean;
import logic.bean.CouponsDetailBean;
import logic.bean.DistrictBean;
import logic.bean.EatCommentBean;
import logic.bean.EtcNumsBean;
import logic.bean.ExampleBean;
import logic.bean.ExampleDetailBean;
import logic.bean.GroupCheckBean;
import logic.bean.GroupDetailInfo;
import logic.bean.GroupInfo;
import logic.bean.IndexBean;
import logic.bean.LocationBean;
import logic.bean.MessageBean;
import logic.bean.MyAlbumBean;
import logic.bean.OnlineBookingSuccessBean;
import logic.bean.OrderBean;
import logic.bean.PartnerBean;
import logic.bean.PayOrderResultBean;
import logic.bean.ProvinceBean;
import logic.bean.RecommendBean;
import logic.bean.RecommendTypeBean;
import logic.bean.RecommendTypeTagBean;
import logic.bean.RushToBuyBean;
import logic.bean.ScoreBean;
import logic.bean.ScoreRuleBean;
import logic.bean.SearchBean;
import logic.bean.SearchGroupBuyBean;
import logic.bean.ShopsAdresBean;
import logic.bean.StoreBean;
import logic.bean.StoreInfoBean;
import logic.bean.UserBean;
import logic.bean.VipCardBean;
import logic.bean.VoucherBean;

import luki.x.XTask;
import luki.x.task.TaskParams;

import unnamed.DebugLog;
import unnamed.GpsConstants;
import unnamed.HttpAction;
import unnamed.LocationStore;
import unnamed.LogTaskCallBack;
import unnamed.ResponseCallback;
import unnamed.StringComparator;
import unnamed.ToastCallback;
import unnamed.EmptyTaskStatusListener;
import unnamed.UserSession;

/**
 * desc :服务器请求统一入口方法
 *
 */
public class ActionHelper implements GpsConstants {
	/**
	 * Five worker threads shared by almost every request method, so at most five requests run at
	 * once. Executors.newFixedThreadPool queues extra tasks in an unbounded queue, so submitting
	 * never blocks or rejects while the pool is running. No method here shuts it down, and its
	 * threads are not daemon threads.
	 */
	private static ExecutorService sPool = Executors.newFixedThreadPool(5);
	/**
	 * Runs one task at a time, in submission order. A later search therefore waits until every
	 * earlier search or group-buy search has finished, and results come back in the same order as
	 * the calls.
	 */
	private static ExecutorService sSinglePool = Executors
			.newSingleThreadExecutor();
	/**
	 * Private and assigned nowhere in this class, so it holds null unless set here. taskGetCity
	 * passes it to GetCityAction in the slot between area_name and name_en, which has no matching
	 * method parameter.
	 */
	private static String firstPy;

	/**
	 * 兑换代金
	 *
	 * @param context
	 * @param voucherNo
	 * @param callback
	 */
	public static void exchangeVoucher(Context context,
			String voucherNo, ResponseCallback<Boolean> callback) {
		// Like the other task methods, this returns as soon as the action is queued. Any outcome
		// is up to ExchangeVoucherAction and the callback handed to it, and nothing is returned to
		// the caller.
		sPool.execute(new ExchangeVoucherAction(context, voucherNo, callback));
	}

	/**
	 * 获取商家详细地址
	 *
	 * @param context
	 * @param storeId
	 * @param callback
	 */
	public static void getAdress(Context context,
			long storeId, ResponseCallback<ShopsAdresBean> callback) {
		// Queued on the shared pool with storeId as given. The callback is typed to
		// ShopsAdresBean, even though the action class is named for GPS.
		sPool.execute(new FindStoreGPSAction(context, storeId, callback));
	}

	/**
	 * 对明文加密获取MD5加密结果
	 *
	 * @param text
	 *            明文
	 * @return
	 * @throws Exception
	 */
	private static String md5(String text) throws Exception {

		// Starting with an empty array keeps the variable definitely assigned. If getInstance
		// fails, the catch rethrows, so the hex loop below never runs on this empty array.
		byte[] md5digest = new byte[0];
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			// Hashes the UTF-8 bytes of the text. A null text throws NullPointerException, and an
			// UnsupportedEncodingException is not a GeneralSecurityException, so either one leaves
			// the method directly through its throws clause without being wrapped.
			md5digest = md.digest(text.toString().getBytes("UTF-8"));
		} catch (GeneralSecurityException e) {
			// Wraps the security failure so that callers only deal with the plain Exception
			// declared in the signature. taskWaZuan catches it and goes on with an empty
			// signature.
			throw new Exception(e);
		}
		StringBuilder hexString = new StringBuilder();
		for (int i = 0; i < md5digest.length; i++) {
			// The mask turns the signed byte into 0..255 before formatting. The byte -1 becomes
			// 255 and gives "ff"; without the mask, Integer.toHexString(-1) would give "ffffffff".
			String tmp = Integer.toHexString(md5digest[i] & 0xff);
			// Bytes 0 to 15 format as a single digit, for example 10 gives "a", so a leading "0"
			// is added to make "0a". This keeps the result at exactly 32 lowercase hex characters
			// for the 16-byte digest, so callers can rely on a fixed width.
			if (tmp.length() == 1) {
				hexString.append("0");
			}
			hexString.append(tmp);
		}
		return hexString.toString();
	}

	/**
	 * Forwards the activity type unchanged to RecommendActivitiesAction on the shared pool.
	 */
	public static void taskActivitiesList(Context context, int type,
			ResponseCallback<List<RecommendBean>> callback) {
		sPool.execute(new RecommendActivitiesAction(context, type, callback));
	}

	/**
	 * Sends -1 in the last id slot. taskAddEatCollection does the opposite: it fixes type to 3,
	 * puts -1 for targetId and typeId, and passes its id last. One AddCollectionAction class
	 * therefore serves both kinds of collection.
	 */
	public static void taskAddCollection(Context context,
			int type, long targetId, long typeId,
			ResponseCallback<Long> callback) {
		sPool.execute(new AddCollectionAction(context, type, targetId,
				typeId, -1, callback));
	}

	/**
	 * 添加评论
	 *
	 * @param context
	 * @param storeId
	 *            商家ID(必填)
	 * @param score
	 *            分数(必填)
	 * @param score1
	 *            口味打分(可不填：0)
	 * @param score2
	 *            环境打分(可不填：0)
	 * @param score3
	 *            服务打分(可不填：0)
	 * @param content
	 *            评论内容(选填)
	 * @param images
	 *            图片(图片和内容2选1必填)
	 * @param cost
	 *            人均消费(选填)
	 * @param tags
	 *            标签(选填:标签ID数组，如[1,5]，多个以逗号分隔)
	 * @param callback
	 *            返回评论ID
	 */
	public static void taskAddComment(Context context,
			long storeId, double score, double score1,
			double score2, double score3, String content, Long[] images,
			double cost, String tags, ResponseCallback<Long> callback) {
		// Every argument is forwarded as given. This method does not check the required-field
		// rules described in the Javadoc above, for example that content or images must be
		// present.
		sPool.execute(new AddCommentAction(context, storeId, score, score1,
				score2, score3, content, images, cost, tags, callback));
	}

	public static void taskAddComplain(Context context,
			long respId, int type, int item, String reason,
			String images, ResponseCallback<String> callback) {
		// Images arrive here as a single String, while taskAddComment takes a Long array. Each
		// action class receives whatever shape its entry method accepts.
		sPool.execute(new AddComplainAction(context, respId, type, item,
				reason, images, callback));
	}

	public static void taskAddEatCollection(Context context,
			long id, ResponseCallback<Long> callback) {
		// Type 3 with targetId and typeId set to -1, and the eat id in the last position.
		// taskCheckEatCollection uses the same pattern to query the collection state of an eat
		// entry.
		sPool.execute(new AddCollectionAction(context, 3, -1, -1,
				id, callback));
	}

	public static void taskAddEatComment(Context context,
			long id, String content, long fromId,
			ResponseCallback<Long> callback) {
		sPool.execute(new AddEatCommentAction(context, id, content, fromId,
				callback));
	}

	public static void taskAddImg(Context context,
			List<AddImage> images, ResponseCallback<Boolean> callback) {
		// The list is passed by reference, so changing it after this call can race with the worker
		// thread that is reading it.
		sPool.execute(new AddImgAction(context, images, callback));
	}

	public static void taskAddRecommendType(Context context,
			Long[] ids, ResponseCallback<Boolean> callback) {
		sPool.execute(new AddRecommendTypeAction(context, ids, callback));
	}

	public static void taskAddRecommendTypeTag(Context context,
			long typeId, String content, ResponseCallback<Long> callback) {
		// typeId and content go straight to the action. The callback's Long result has the same
		// type as the one taskAddComment uses for its new comment id.
		sPool.execute(new AddRecommendTypeTagAction(context, typeId, content,
				callback));
	}

	public static void taskAddvipCard(Context context,
			long storeId, String cardNo, int status, String images,
			ResponseCallback<Long> callback) {
		sPool.execute(new AddVipCardAction(context, storeId, cardNo, status,
				images, callback));
	}

	public static void taskAdvice(Context context,
			String content, String contact, ResponseCallback<Boolean> callback) {
		sPool.execute(new AdviceAction(context, content, contact, callback));
	}

	public static void taskApplyRefund(Context context,
			ApplyRefundBean requestBean, ResponseCallback<String> callback) {
		// The request bean is passed by reference to a pool thread. Changing it after this call
		// races with the action reading it.
		sPool.execute(new ApplyRefundAction(context, requestBean, callback));
	}

	public static void taskBookingDetail(Context context,
			long storeId, ResponseCallback<BookBean> callback) {
		sPool.execute(new BookingDetailAction(context, storeId, callback));
	}

	public static void taskBookingListAction(Context context,
			int type, int page, ResponseCallback<List<BookBean>> callback) {
		// The short overload keeps type and page, and fills storeId and status with -1. It sends
		// the same request as calling the five-argument form with those two values.
		taskBookingListAction(context, type, -1, -1, page, callback);
	}

	public static void taskBookingListAction(Context context,
			int type, long storeId, int status, int page,
			ResponseCallback<List<BookBean>> callback) {
		// This is the single real implementation that the other two overloads delegate to.
		sPool.execute(new BookingListAction(context, type, storeId, status,
				page, callback));
	}

	public static void taskBookingListAction(Context context,
			int page, ResponseCallback<List<BookBean>> callback) {
		// This overload fixes type to 1 and storeId and status to -1. It differs from the
		// (context, type, page) overload only in its argument count, so callers pick one by how
		// many ints they pass.
		taskBookingListAction(context, 1, -1, -1, page, callback);
	}

	public static void taskBusinessAreaList(Context context,
			int type, Integer id, ResponseCallback<List<BusinessAreaBean>> callback) {
		// The id is boxed, so a null Integer is forwarded to the action without being unboxed
		// here.
		sPool.execute(new BusinessAreaListAction(context, type, id, callback));
	}

	public static void taskBusinessTypeList(Context context,
			ResponseCallback<List<BusinessTypeBean>> callback) {
		sPool.execute(new BusinessTypeListAction(context, callback));
	}

	public static void taskCancelEat(Context context, long id,
			ResponseCallback<Boolean> callback) {
		sPool.execute(new CancelEatAction(context, id, callback));
	}

	public static void taskCancelOrder(Context context,
			String tradeNo, ResponseCallback<Boolean> callback) {
		sPool.execute(new CancelOrderAction(context, tradeNo, callback));
	}

	public static void taskCancelbooking(Context context, long id,
			ResponseCallback<Boolean> callback) {
		sPool.execute(new CancelBookingAction(context, id, callback));
	}

	public static void taskChangeEatStore(Context context,
			long id, long storeId, ResponseCallback<Boolean> callback) {
		sPool.execute(new ChangeEatStoreAction(context, id, storeId, callback));
	}

	public static void taskChangePhone(Context context,
			String oldPhone, String newPhone, String code, int type,
			ResponseCallback<Boolean> callback) {
		sPool.execute(new ChangePhoneAction(context, oldPhone, newPhone, code,
				type, callback));
	}

	public static void taskCheckBooking(Context context,
			long storeId, ResponseCallback<Boolean> callback) {
		sPool.execute(new CheckBookingAction(context, storeId, callback));
	}

	public static void taskCheckCode(Context context, String code,
			int type, String phone, ToastCallback<Boolean> callback) {
		// This is the only request method here that takes a ToastCallback instead of a
		// ResponseCallback.
		sPool.execute(new CheckCodeAction(context, code, type, phone, callback));
	}

	public static void taskCheckCollectionCard(Context context,
			int type, long id, long typeId,
			ResponseCallback<CollectionCardBean> callback) {
		// Like taskAddCollection, this puts -1 in the last slot. It is the check that pairs with
		// that add call for the same type, id and typeId.
		sPool.execute(new CheckCollectionCardAction(context, type, id,
				typeId, -1, callback));
	}

	public static void taskCheckEatCollection(Context context,
			long id, ResponseCallback<CollectionCardBean> callback) {
		sPool.execute(new CheckCollectionCardAction(context, 3, -1, -1,
				id, callback));
	}

	public static void taskCheckUpdate(Context context, int platform,
			ResponseCallback<AppBean> callback) {
		sPool.execute(new CheckUpdateAction(context, platform, callback));
	}

	public static void taskClassfityTypeList(Context context,
			int type, ResponseCallback<List<ClassifyTypeBean>> callback) {
		sPool.execute(new ClassifyTypeListAction(context, type, callback));
	}

	public static void taskClassifyList(Context context,
			long id, ResponseCallback<List<ClassifyBean>> callback) {
		sPool.execute(new ClassifyListAction(context, id, callback));
	}

	public static void taskCommentList(Context context,
			long storeId, int page, ResponseCallback<List<CommentBean>> callback) {
		sPool.execute(new CommentListAction(context, storeId, page, callback));
	}

	public static void taskCouponsDetail(Context context, Long id,
			ResponseCallback<CouponsDetailBean> callback) {
		// The Long id is forwarded as is, so null reaches the action without an unboxing error in
		// this method.
		sPool.execute(new CouponsDetailAction(context, id, callback));
	}

	public static void taskCreatebooking(Context context,
			long couponId, String name, int sex, String telephone,
			String time, int num, int timeFlag, String remark, int parking,
			String plate, int idCrad, String idNo, long storeId,
			ResponseCallback<OnlineBookingSuccessBean> callback) {
		DebugLog.debug("hss", idNo + "========remark");
		sPool.execute(new CreateBookingAction(context, couponId, name, sex,
				telephone, time, num, timeFlag, remark, parking, plate, idCrad,
				idNo, storeId, callback));
	}

	public static void taskDelBooking(Context context,
			long couponId, String loginName,
			ResponseCallback<Boolean> callback) {
		// The loginName is supplied by the caller; this method does not read it from the session.
		sPool.execute(new DelBooking(context, couponId, loginName, callback));
	}

	/**
	 * 取消收藏
	 *
	 * @param context
	 * @param items
	 *            收藏ID
	 * @param callback
	 */
	public static void taskDelCollection(Context context,
			long items, ResponseCallback<Boolean> callback) {
		sPool.execute(new DelCollectionAction(context, items, callback));
	}

	public static void taskDelComment(Context context, long id,
			ResponseCallback<Boolean> callback) {
		sPool.execute(new DelCommentAction(context, id, callback));
	}

	public static void taskDelEat(Context context, long id,
			int booking, ResponseCallback<Boolean> callback) {
		// A booking of 0 picks EatDelAction, the same as the three-argument taskDelEat. Any other
		// value, such as 1 or -1, picks EatJoinDelAction, the same as taskDelEatJoin.
		if (booking == 0)
			sPool.execute(new EatDelAction(context, id, callback));
		else
			sPool.execute(new EatJoinDelAction(context, id, callback));

	}

	public static void taskDelEat(Context context, long id,
			ResponseCallback<Boolean> callback) {
		sPool.execute(new EatDelAction(context, id, callback));
	}

	public static void taskDelEatJoin(Context context, long id,
			ResponseCallback<Boolean> callback) {
		sPool.execute(new EatJoinDelAction(context, id, callback));
	}

	public static void taskDelImg(Context context, long id,
			ResponseCallback<Boolean> callback) {
		sPool.execute(new DelImgAction(context, id, callback));
	}

	public static void taskDelvipCard(Context context,
			long storeId, ResponseCallback<String> callback) {
		sPool.execute(new DelVipCardAction(context, storeId, callback));
	}

	public static void taskDownCoupons(Context context,
			Long couponId, String loginName, ResponseCallback<Boolean> callback) {
		// The boxed couponId lets a null pass through to DownCouponsAction without a
		// NullPointerException here.
		sPool.execute(new DownCouponsAction(context, couponId, loginName,
				callback));
	}

	public static void taskEatActivity(Context context,
			int type, int page, ResponseCallback<List<PartnerBean>> callback) {
		sPool.execute(new EatActivityAction(context, type, page, callback));
	}

	public static void taskEatChooseJoin(Context context,
			long eatId, Long[] joins, ResponseCallback<PartnerBean> callback) {
		sPool.execute(new EatChooseJoinAction(context, eatId, joins, callback));
	}

	public static void taskEatCommentList(Context context,
			long detailId, int page, ResponseCallback<List<EatCommentBean>> callback) {
		sPool.execute(new EatCommentListAction(context, detailId, page,
				callback));
	}

	public static void taskEatCreate(Context context,
			long cityId, int type, int limitSize, int limitSex, String endTime_s,
			String activityTime_s, String title, String note, String activityAddress,
			long restaurantId, double gpsX, double gpsY,
			ResponseCallback<Long> callback) {
		// The time fields are already strings and the coordinates are raw doubles. Nothing is
		// formatted or converted here, so callers must supply them in the form the action expects.
		sPool.execute(new EatCreateAction(context, cityId, type, limitSize, limitSex,
				endTime_s, activityTime_s, title, note, activityAddress, restaurantId,
				gpsX, gpsY, callback));
	}

	public static void taskEatHotList(Context context,
			ResponseCallback<List<PartnerBean>> callback) {
		sPool.execute(new EatHotListAction(context, callback));
	}

	public static void taskEatInfo(Context context, long id,
			long detailId, ResponseCallback<PartnerBean> callback) {
		sPool.execute(new EatInfoAction(context, id, detailId, callback));
	}

	public static void taskEatJoinList(Context context,
			long detailId, int page, ResponseCallback<List<UserBean>> callback) {
		sPool.execute(new EatJoinListAction(context, detailId, page, callback));
	}

	public static EatListAction taskEatList(Context context, int type,
			int flag, int page, int sort,
			ResponseCallback<List<PartnerBean>> callback) {
		// The action is built before it is submitted so the same instance can be returned.
		EatListAction action = new EatListAction(context, type, flag, page,
				sort, callback);
		sPool.execute(action);
		// The returned action is already queued and may be running, or may have finished, by the
		// time the caller receives it.
		return action;
	}

	public static void taskExampleDetailList(Context context,
			long id, int page, ResponseCallback<List<ExampleDetailBean>> callback) {
		sPool.execute(new ExampleDetailListAction(context, id, page, callback));
	}

	public static void taskExampleList(Context context, long id,
			int page, ResponseCallback<List<ExampleBean>> callback) {
		sPool.execute(new ExampleListAction(context, id, page, callback));
	}

	public static void taskGetBanner(Context context, long cityId,
			ResponseCallback<List<BannerBean>> callback) {
		sPool.execute(new GetBannerAction(context, cityId, callback));
	}

	public static void taskGetCity(Context context, long province_id,
			String sort, Long parent_id, String name, String area_name,
			String name_en, String status,
			ResponseCallback<List<CityBean>> callback) {
		// The firstPy field is inserted here in place of a caller argument. All the other
		// parameters keep their order.
		sPool.execute(new GetCityAction(context, province_id, sort,
				parent_id, name, area_name, firstPy, name_en, status, callback));
	}

	public static void taskGetComment(Context context, long storeId,
			ResponseCallback<CommentBean> callback) {
		sPool.execute(new GetCommentAction(context, storeId, callback));
	}

	public static void taskGetDistrict(Context context, long cityId,
			ResponseCallback<List<DistrictBean>> callback) {
		sPool.execute(new GetDistrictAction(context, cityId, callback));
	}

	public static void taskGetOrder(Context context, String orderNo,
			int status, long items, ResponseCallback<OrderBean> callback) {
		sPool.execute(new GetOrderAction(context, orderNo, status, items,
				callback));
	}

	public static void taskGetProvince(Context context, Long register_id,
			String name, String status, ResponseCallback<List<ProvinceBean>> callback) {
		sPool.execute(new GetProvinceAction(context, register_id, name, status,
				callback));
	}

	public static void taskGroupActive(Context context,
			int cityid, int activityno, long storeid,
			ResponseCallback<List<RushToBuyBean>> callback) {
		// The in-memory session fix is preferred. The stored location is read only when the
		// session has none.
		AMapLocation l = UserSession.getLastLocation();
		double lng = 0, lat = 0;
		if (l == null) {
			LocationBean bean = LocationStore.getInstance(context)
					.getLastLocation();
			// If there is neither a session fix nor a stored bean, lng and lat stay 0, and the
			// request is sent with coordinates 0, 0 instead of failing.
			if (bean != null) {
				lng = bean.getLongitude();
				lat = bean.getLatitude();
			}
		} else {
			lng = l.getLongitude();
			lat = l.getLatitude();
		}
		// Coordinates are passed longitude first, then latitude, matching the order of the local
		// variables.
		sPool.execute(new GroupActiveAction(context, cityid, activityno,
				storeid, lng, lat, callback));
	}

	public static void taskGroupBanner(Context context, long cityId,
			ResponseCallback<BannerInfo> callback) {
		sPool.execute(new GroupBannerAction(context, cityId, callback));
	}

	public static void taskGroupBuyInfo(Context context,
			long groupId, long discountId, long groupnum,
			ResponseCallback<GroupInfo> callback) {
		sPool.execute(new GroupBuyInfoAction(context, groupId, discountId,
				groupnum, callback));
	}

	public static void taskGroupCheck(Context context, long userId,
			long groupId, int activetyNo, ResponseCallback<GroupCheckBean> callback) {
		sPool.execute(new GroupCheckAction(context, userId, groupId, activetyNo,
				callback));
	}

	public static void taskHotBusinessArea(Context context,
			int page, int locType,int type,
			ResponseCallback<List<BusinessAreaBean>> callback) {
		// page, locType and type are forwarded in that order. Mixing up the two int flags would
		// still compile.
		sPool.execute(new HotBusinessAreaListAction(context, page, locType,type,
				callback));
	}

	public static void taskHotCity(Context context, long proviceId,
			ResponseCallback<List<CityBean>> callback) {
		sPool.execute(new HotCityAction(context, proviceId, callback));
	}

	public static void taskIndexList(Context context, long cityId,
			ResponseCallback<List<IndexBean>> callback) {
		sPool.execute(new IndexListAction(context, cityId, callback));
	}

	public static void taskJoinEat(Context context, long id,
			ResponseCallback<Boolean> callback) {
		sPool.execute(new JoinEatAction(context, id, callback));
	}

	public static HttpAction taskLogin(Context context, String key,
			String value, int loginType, ResponseCallback<UserBean> callback) {
		// The action is built first so the same instance can be returned after it is submitted.
		LoginAction action = new LoginAction(context, key, value, loginType,
				callback);
		sPool.execute(action);
		// Returned as the HttpAction type, so callers get a handle to the login request that is
		// already queued.
		return action;
	}

	public static void taskMessage(Context context,
			ResponseCallback<List<MessageBean>> callback) {
		sPool.execute(new MessageAction(context, callback));
	}

	public static void taskModifyBooking(Context context,
			long couponId, long id, String name, int sex, String telephone,
			String time, int num, int timeFlag, String remark, int parking,
			String plate, int idCrad, String idNo,
			ResponseCallback<Boolean> callback) {
		// This takes the same fields as taskCreatebooking, plus a booking id and minus storeId,
		// and forwards them in the same order.
		sPool.execute(new ModifyBookingAction(context, couponId, id, name, sex,
				telephone, time, num, timeFlag, remark, parking, plate, idCrad,
				idNo, callback));
	}

	public static void taskModifyImg(Context context, AddImage addImage,
			ResponseCallback<Boolean> callback) {
		sPool.execute(new ModifyImgAction(context, addImage, callback));
	}

	public static void taskModifyUser(Context context, UserBean bean,
			ResponseCallback<Boolean> callback) {
		// The UserBean is shared with the pool thread by reference, not copied here.
		sPool.execute(new ModifyUserAction(context, bean, callback));
	}

	public static void taskMyCollection(Context context,
			int type, int page, ResponseCallback<List<CollectionBean>> callback) {
		sPool.execute(new MyCollectionAction(context, type, page, callback));
	}

	public static void taskMyComments(Context context, int page,
			ResponseCallback<List<CommentBean>> callback) {
		sPool.execute(new MyCommentsAction(context, page, callback));
	}

	public static void taskMyEtcNums(Context context,
			ResponseCallback<EtcNumsBean> callback) {
		sPool.execute(new MyEtcNumsAction(context, callback));
	}

	public static void taskMyOrderInfo(Context context,
			String orderNo, long couponId, long areaId,
			ResponseCallback<GroupDetailInfo> callback) {
		sPool.execute(new MyOrderInfoAction(context, orderNo, couponId, areaId,
				callback));
	}

	public static void taskMyOrderMsg(Context context, String orderNo,
			String msg, ResponseCallback<Boolean> callback) {
		sPool.execute(new MyOrderMsgAction(context, orderNo, msg, callback));
	}

	public static void taskMyOrders(Context context, int page,
			int type, ResponseCallback<List<OrderBean>> callback) {
		sPool.execute(new MyOrdersAction(context, page, type, callback));
	}

	public static void taskMyPhotoAlbum(Context context,
			long uid, int type, int page, int num,
			ResponseCallback<List<MyAlbumBean>> callback) {
		// uid lets a caller ask for another user's album. type, page and num are forwarded
		// unchanged.
		sPool.execute(new MyPhotoAlbumAction(context, uid, type, page, num,
				callback));
	}

	public static void taskMyScores(Context context, int page,
			ResponseCallback<List<ScoreBean>> callback) {
		sPool.execute(new MyScoresAction(context, page, callback));
	}

	/**
	 * 创建订单
	 *
	 * @param context
	 * @param orderNo
	 *            订单编号
	 * @param couponId
	 *            商家ID
	 * @param areaId
	 *            优惠ID
	 * @param payType
	 *            支付方式（0为平台是余额，其他为第三方）
	 * @param loginName
	 *            平台账号
	 * @param num
	 *            购买数量
	 * @param callback
	 */
	public static void taskOrder(Context context, String orderNo,
			long couponId, long areaId, int payType, String loginName, int num,
			ResponseCallback<OrderBean> callback) {
		// orderNo, couponId, areaId, payType, loginName and num are passed in the order declared
		// by the method.
		sPool.execute(new OrderAction(context, orderNo, couponId, areaId,
				payType, loginName, num, callback));
	}

	public static void taskOrderList(Context context, int page, int flag,
			ResponseCallback<List<OrderBean>> callback) {
		sPool.execute(new OrderListAction(context, page, flag, callback));
	}

	/**
	 * 回调支付
	 *
	 * @param context
	 * @param orderNo
	 *            订单编号
	 * @param outTradeNo
	 *            支付方订单编号
	 * @param type
	 *            1：支付成功，0：支付失败
	 * @param buyerEmail
	 *            支付方平台账号
	 * @param totalFee
	 *            支付金额
	 * @param flag
	 *            签名信息(MD5加密，加密前格式：orderNo=商户订单号&outTradeNo=支付宝交易号&type=状态码&totalFee=总金额)
	 * @param callback
	 */
	public static void taskPayOrder(Context context, String orderNo,
			String outTradeNo, int type, String buyerEmail, double totalFee,
			String flag, ResponseCallback<Boolean> callback) {
		// The signature in flag is built by the caller. The private md5 helper in this class is
		// used only by taskWaZuan and is not applied here.
		sPool.execute(new PayOrderAction(context, orderNo, outTradeNo, type,
				buyerEmail, totalFee, flag, callback));
	}

	public static void taskPayStatus(Context context, String orderNo,
			String outTradeNo, int status, ResponseCallback<Boolean> callback) {

		// Unlike taskPayOrder, this sends only the two order numbers and an int status, with no
		// amount or signature.
		sPool.execute(new PayStatusAction(context, orderNo, outTradeNo, status,
				callback));
	}

	public static void taskPhotoAlbum(Context context,
			Long couponId, Long tagId, Integer page, Integer pageSize,
			int status, ResponseCallback<List<AlbumBean>> callback) {
		// The boxed couponId, tagId, page and pageSize can be null and are forwarded as given.
		// Only status is a primitive.
		sPool.execute(new PhotoAlbumAction(context, couponId, tagId, page,
				pageSize, status, callback));
	}

	/**
	 * 预支付订单
	 *
	 * @param context
	 * @param orderNo
	 * @param storeId
	 * @param freeze
	 * @param isFreeze
	 * @param num
	 * @param serviceFee
	 * @param useBalance
	 * @param myDiscount
	 * @param isSelectCoupons
	 * @param couponsId
	 * @param callback
	 */
	public static void taskPrePayOrder(Context context, String orderNo,
			long storeId, String freeze, int isFreeze, int num,
			double serviceFee, long useBalance, double myDiscount,
			String isSelectCoupons, int couponsId,
			ResponseCallback<PayOrderResultBean> callback) {
		// Eleven arguments are forwarded positionally. freeze and isSelectCoupons are strings
		// while their neighbours are numbers, so swapping them would not compile, but swapping two
		// ints such as isFreeze and num would.
		sPool.execute(new PrePayOrderAction(context, orderNo, storeId, freeze,
				isFreeze, num, serviceFee, useBalance, myDiscount,
				isSelectCoupons, couponsId, callback));
	}

	public static void taskPushList(Context context, long pushId,
			int status, int flag, int flag1,
			ResponseCallback<List<MessageBean>> callback) {
		// flag and flag1 are two separate ints forwarded in order.
		sPool.execute(new PushListAction(context, pushId, status, flag, flag1,
				callback));
	}

	public static void taskRecommendList(Context context,
			int startId, ResponseCallback<List<RecommendBean>> callback) {
		sPool.execute(new RecommendListAction(context, startId, callback));
	}

	public static void taskRecommendTypeList(Context context,
			long type, int flag, ResponseCallback<List<RecommendTypeBean>> callback) {
		sPool.execute(new RecommendTypeListAction(context, type, flag, callback));
	}

	public static void taskRecommendTypeTagList(Context context,
			long typeId, ResponseCallback<List<RecommendTypeTagBean>> callback) {
		sPool.execute(new RecommendTypeTagListAction(context, typeId, callback));
	}

	public static void taskRegisterByPhone(Context context,
			String phone, String code, String password,
			ResponseCallback<UserBean> callback) {
		sPool.execute(new RegisterByPhoneAction(context, phone, code, password,
				callback));
	}

	public static void taskReset(Context context, String phone,
			String code, String password, ResponseCallback<Boolean> callback) {
		sPool.execute(new ResetAction(context, phone, code, password, callback));
	}

	public static void taskRestaurant(Context context,
			long storeId, ResponseCallback<StoreInfoBean> callback) {
		sPool.execute(new StoreDetailAction(context, storeId, callback));
	}

	/**
	 * 积分规则
	 *
	 * @param context
	 * @param callback
	 */
	public static void taskScoreRules(Context context,
			ResponseCallback<List<ScoreRuleBean>> callback) {
		sPool.execute(new ScoreRulesAction(context, callback));
	}

	public static void taskSearch(Context context, int page,
			String keyword, int flag, ResponseCallback<List<SearchBean>> callback) {
		// Runs on the single-thread executor. A fast second keyword cannot return before a slow
		// earlier one, because the second search only starts after the first finishes.
		sSinglePool.execute(new SearchAction(context, page, keyword, flag,
				callback));
	}

	public static void taskSearchGroupBuy(Context context, String keyword,
			int mode, ResponseCallback<List<SearchGroupBuyBean>> callback) {
		// Shares the single-thread executor with taskSearch, so both kinds of search wait on each
		// other.
		sSinglePool.execute(new SearchGroupBuyAction(context, keyword, mode,
				callback));
	}

	public static void taskShareScore(Context context, String loginName,
			ResponseCallback<Boolean> callback) {
		sPool.execute(new ShareScoreAction(context, loginName, callback));
	}

	public static void taskShortUrl(Context context, String loginName,
			String orderNo, String type, ResponseCallback<String> callback) {
		sPool.execute(new ShortUrlAction(context, loginName, orderNo, type,
				callback));
	}

	public static void taskSmsCode(Context context, String phone, int type,
			ResponseCallback<Boolean> callback) {
		sPool.execute(new SmsCodeAction(context, phone, type, callback));
	}

	public static void taskStoreInfo(Context context,
			long storeId, ResponseCallback<StoreBean> callback) {
		sPool.execute(new StoreInfoAction(context, storeId, callback));
	}

	public static void taskStoreList(Context context, StoreListAction.StoreListType type,
			long cityId, Integer venue, Integer subId, Integer groupType,
			Integer pid, Integer eqbuy, String areaId, Integer pageNo,
			String zl, Serializable obj, ResponseCallback<List<StoreBean>> callback) {
		// This is the same location fallback as in taskGroupActive. With no session fix and no
		// stored bean, the store list is requested for 0, 0.
		AMapLocation l = UserSession.getLastLocation();
		double lng = 0, lat = 0;
		if (l == null) {
			LocationBean bean = LocationStore.getInstance(context)
					.getLastLocation();
			if (bean != null) {
				lng = bean.getLongitude();
				lat = bean.getLatitude();
			}
		} else {
			lng = l.getLongitude();
			lat = l.getLatitude();
		}
		// The boxed filters, areaId, zl and obj are forwarded unchanged, with null allowed. lng
		// and lat are placed between pageNo and zl.
		sPool.execute(new StoreListAction(context, type, cityId, venue, subId,
				groupType, pid, eqbuy, areaId, pageNo, lng, lat, zl, obj,
				callback));
	}

	/**
	 * 修改评论
	 *
	 * @param context
	 * @param id
	 * @param lastId
	 * @param evaluate1
	 * @param evaluate2
	 * @param evaluate3
	 * @param evaluate4
	 * @param images
	 * @param tags
	 * @param cost
	 * @param callback
	 */
	public static void taskUpdateComment(Context context,
			long id, long lastId, double evaluate1, double evaluate2,
			double evaluate3, double evaluate4, String images, Long[] tags,
			double cost, ResponseCallback<String> callback) {
		// images here is a String and tags a Long array, the reverse of taskAddComment's shapes.
		sPool.execute(new UpdateCommentAction(context, id, lastId, evaluate1,
				evaluate2, evaluate3, evaluate4, images, tags, cost, callback));
	}

	/**
	 * 添加推送标识
	 *
	 * @param context
	 * @param registrationId
	 * @param alias
	 * @param callback
	 */
	public static void taskUploadPush(Context context,
			String registrationId, String alias, ResponseCallback<Boolean> callback) {
		// Both identifiers come from the caller; nothing here reads them from the device.
		sPool.execute(new UploadPushAction(context, registrationId, alias,
				callback));
	}

	public static void taskUserInfo(Context context, long id,
			ResponseCallback<UserBean> callback) {
		sPool.execute(new UserInfoAction(context, id, callback));
	}

	public static void taskVipCard(Context context, long storeId,
			ResponseCallback<VipCardBean> callback) {
		sPool.execute(new VipCardAction(context, storeId, callback));
	}

	public static void taskVipCardInfo(Context context,
			long vipCardId, ResponseCallback<VipCardBean> callback) {
		// Forwarded as a single id; taskVipCard, by contrast, queries by storeId.
		sPool.execute(new VipCardInfoAction(context, vipCardId, callback));
	}

	public static void taskVipCardList(Context context, int pageNo,
			ResponseCallback<List<VipCardBean>> callback) {
		sPool.execute(new VipCardListAction(context, pageNo, callback));
	}

	/**
	 * 获取代金卷
	 *
	 * @param context
	 * @param id
	 * @param num
	 * @param status
	 * @param callback
	 */
	public static void taskVouchersAction(Context context,
			int id, int num, int status,
			ResponseCallback<List<VoucherBean>> callback) {
		// id, num and status are plain ints forwarded in order.
		sPool.execute(new VouchersAction(context, id, num, status, callback));
	}

	/**
	 * Runs on the caller's thread up to the final execute call, including the hashing. It returns
	 * nothing and has no callback parameter.
	 */
	public static void taskWaZuan(Context context) {
		String appCh = "dc114";
		// getDeviceId and getSimSerialNumber below need the phone-state permission on Android.
		// Without it they throw SecurityException, and this method does not catch it.
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		Map<String, String> map = new HashMap<String, String>();
		map.put("appCh", appCh);
		map.put("packageName", context.getPackageName());
		// 手机机器码
		map.put("deviceId", tm.getDeviceId());
		// The key "mac" holds the current user's account value. If UserSession.getUser() returns
		// null, this line throws NullPointerException.
		map.put("mac", UserSession.getUser().getAccount());
		map.put("osId",
				Settings.Secure.getString(context.getContentResolver(),
						Settings.Secure.ANDROID_ID));
		// 获取唯一标识 手机卡序列号
		map.put("imsi", tm.getSimSerialNumber());
		map.put("chnum", "hb");
		// Formats the current time in the default locale and time zone, so the time field contains
		// a single space between the date and the time.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
				Locale.getDefault());
		String time = sdf.format(new Date());
		map.put("time", time);
		String key = "YOUR_SIGN_KEY";
		List<String> list = new ArrayList<String>();
		// Keys are copied and sorted with StringComparator, so the signed string does not depend
		// on the iteration order of the HashMap.
		list.addAll(map.keySet());
		Collections.sort(list, new StringComparator());
		StringBuffer sb = new StringBuffer();
		for (String k : list) {
			Log.e("xxx", k + "   ---  " + map.get(k));
			// Pairs are joined with no separator between them. Keys a=1 and b=2 give "a=1b=2", and
			// a null value, such as a missing SIM serial, is appended as the text "null".
			sb.append(k).append("=").append(map.get(k));
		}

		// The key is appended after the last pair and is hashed with the pairs, but it is never
		// added to the parameter map.
		sb.append(key);
		String sign = "";
		try {
			// If md5 throws, sign stays empty and the request is still sent. md5 already returns
			// lowercase hex, so toLowerCase does not change a successful result.
			sign = md5(sb.toString()).toLowerCase(Locale.getDefault());
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		Log.e("xxx- sign", sign);
		// The space is replaced only after signing. The sign therefore covers the raw time, while
		// the map that is sent carries the encoded form.
		map.put("time", time.replace(" ", "%20"));
		map.put("sign", sign);
		// Built from the same map, which now holds the encoded time and the sign. The response is
		// requested as a String with caching disabled.
		TaskParams params = new TaskParams.Builder<String>(
				"http://callback.example:8080/yyffserver/service/jiashiCallback")
				.parse(false).map(map).disAllowLoadCache().clazz(String.class)
				.listener(new LogTaskCallBack()).build();
		// Sent through a new XTask rather than either executor. Its status listener is an
		// EmptyTaskStatusListener, and the result goes to the LogTaskCallBack set above.
		new XTask<>(new EmptyTaskStatusListener()).execute(params);
	}
}
