/*
 * Shows and edits the signed-in user's profile, or shows someone else's profile read-only.
 * onCreate picks the mode: a UserBean passed in the "data" extra turns on isShowDetail and is
 * displayed as is; otherwise a clone of the session user is edited. findViews and setListener
 * build the screen, and onResume refills every field through initData. Each edit row opens a
 * dialog or a child activity. onActivityResult or the listener classes write the new value into
 * the clone, update its text view, and send it with updateUser. Requests are sent only in edit
 * mode.
 */
package com.lanvadex.android.tastyfood;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.food.httpsdk.face.ActionHelper;
import com.lanvadex.andriud.ui.customview.ArrayAlertDialog;
import com.lanvadex.andriud.ui.widget.DateTimePickerDialog;
import com.lanvadex.andriud.ui.widget.XImageView;

import java.text.SimpleDateFormat;
import java.util.Locale;

import logic.bean.UserBean;

import logic.util.logutil.LogUtil;

import unnamed.AvatarPickListener;
import unnamed.AvatarUploadTask;
import unnamed.BirthdayPickCallback;
import unnamed.GenderPickListener;
import unnamed.OpenPersonCallback;
import unnamed.SignatureEditorListener;
import unnamed.StringUtils;
import unnamed.UpdateUserCallback;
import unnamed.UserDao;
import unnamed.UserSession;
import unnamed.UserUpdateHandler;
import unnamed.FileUtils2;

/**
 * 用户中心页面
 * */
public class PersonActivity extends BaseBusinessActivity implements
		View.OnClickListener {
	private ImageView backImg;
	private LinearLayout portraitLayout, nickLayout, genderLayout, adddressLayout,
			phoneLayout, brithdayLayout, signLayout, vWeiXinLayout, vQQLayout;
	private Button exitBtn;
	public XImageView portraitImg;
	private TextView tvNick, tvAddress, tvPhone;
	public TextView tvGender, tvSign, tvBirthday;
	private TextView tvWeiXin,tvQQ;
	
	/** 用户信息 */
	public UserBean user;
	public UserDao userDao;
	/**
	 * Bound to this activity and handed to the base class through getUIHandler.
	 */
	public Handler handler = new UserUpdateHandler(this);
	
	/**
	 * Read when the camera result returns, so it must hold the capture target before the camera
	 * request is started.
	 */
	public Uri imageUri;             //拍照保存图片Uri
	private static final int IMAGE_REQUEST_CODE = 0;
	private static final int CAMERA_REQUEST_CODE = 1;
	private static final int RESIZE_REQUEST_CODE = 2;
	private static final int SETNICK_REQUEST_CODE = 3;
	private static final int SETPHONE_REQUEST_CODE = 5;
	private static final int LOGIN_REQUEST_CODE = 6;
	private static final int SIGN_REQUEST_CODE = 7;
	private static final int QQ_REQUEST_CODE = 8;
	private static final int WEIXIN_REQUEST_CODE = 9;
	
	/**
	 * True only when another user's profile came in through the intent; it switches every part of
	 * the screen to view-only.
	 */
	private boolean isShowDetail;
	/**
	 * Shared by onClick, which parses the stored birthday with it; for example, "1990-05-12"
	 * parses to that date.
	 */
	public SimpleDateFormat SDF = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
	
	private DateTimePickerDialog timePickerDialog;
	public static String image_file_name;
	/** 获取控件 */
	private void findViews() {
		setContentView(R.layout.activity_person);
		
		tvNick = (TextView) findViewById(R.id.tv_nick);
		tvAddress = (TextView) findViewById(R.id.adddress_text);
		tvPhone = (TextView) findViewById(R.id.tv_phone);
		tvGender = (TextView)findViewById(R.id.gender_text);
		portraitImg = (XImageView) findViewById(R.id.iv_protrait);
		backImg = (ImageView) findViewById(R.id.person_back_img);
		exitBtn = (Button) findViewById(R.id.personal_exit_btn);
		
		portraitLayout = (LinearLayout) findViewById(R.id.layout_portrait);
		nickLayout = (LinearLayout) findViewById(R.id.layout_nick);
		genderLayout = (LinearLayout) findViewById(R.id.gender_layout);
		adddressLayout = (LinearLayout) findViewById(R.id.adddress_layout);
		phoneLayout = (LinearLayout) findViewById(R.id.phone_layout);
		brithdayLayout = (LinearLayout)findViewById(R.id.birthday_layout);
		tvSign = (TextView)findViewById(R.id.tv_sign);
		signLayout = (LinearLayout)findViewById(R.id.sign_layout);
		tvBirthday = (TextView)findViewById(R.id.brinthday_text);
		tvQQ = (TextView)findViewById(R.id.tv_qq);
		vQQLayout = (LinearLayout)findViewById(R.id.vqq_layout);
		tvWeiXin = (TextView)findViewById(R.id.tv_weixin);
		vWeiXinLayout = (LinearLayout)findViewById(R.id.vweixin_layout);
		
		// isShowDetail is already set when onCreate calls this, so the read-only title is applied
		// before the screen is shown.
		if(isShowDetail) {
			TextView tvTitle = (TextView) findViewById(R.id.person_tiltle_text);
			tvTitle.setText("用户信息");
		}
	}
	
	/** 初始化数据 */
	private void initData() {
		// Runs again on every onResume, so the text views follow the current state of the user
		// object after returning from a child screen.
		userDao = UserDao.getInstance(this);
		//显示头像
		if (null != user) {
			LogUtil.debug("QY", user.toString());
			portraitImg.setLoadingDrawableRes(R.drawable.user_portrait_icon);
			String path=user.getImgUrl();
			portraitImg.setImageURL(path);
			//显示昵称
			tvNick.setText(TextUtils.isEmpty(user.getUsername()) ? "" : user
					.getUsername());
			//显示收获地址
			if (TextUtils.isEmpty(user.getAddressCity())) {
				// An empty city is filled from the session's selected city only in edit mode. That
				// value is saved at once, so on the next resume the city is no longer empty.
				if (!isShowDetail) {
					tvAddress.setText(UserSession.getSelectedCity().getCityName());
					user.setAddressCity(UserSession.getSelectedCity().getCityName());
					updateUser(user);
				}
			} else {
				tvAddress.setText(user.getAddressCity());
			}
			//显示电话号码
			if (TextUtils.isEmpty(user.getPhone())) {
				tvPhone.setText("未绑定手机");
			} else {
				// The full number shows only when the user's show flag is set; otherwise
				// StringUtils.maskPhoneNumber formats it.
				tvPhone.setText(user.isShowFlag() ? user.getPhone() : StringUtils.maskPhoneNumber(user.getPhone()));
			}
			//显示性别
			String ret="";
			// Sex 0 or 1 shows 男 and 2 shows 女; any other value leaves the label blank.
			switch (user.getSex()) {
			case 0:
			case 1:
				ret = "男";
				break;
			case 2:
				ret = "女";
				break;
			}
			tvGender.setText(ret);
			//显示个人签名
			tvSign.setText(user.getSignature());
			//显示生日
			String birthday = user.getBirthday();
			if(TextUtils.isEmpty(birthday)) {
				// The "请点击选择" prompt appears only in edit mode, because only there can the row be
				// tapped. A stored birthday instead shows on two lines, such as "1990-05-12" above
				// the constellation.
				birthday = isShowDetail ? "" : "请点击选择";
			}
			else {
				birthday = birthday + "\n" + user.getConstellation();
			}
			tvBirthday.setText(birthday);
			//显示qq
			tvQQ.setText(user.getQq());
			//显示微信
			tvWeiXin.setText(user.getWeixin());
		}
	}

	/**
	 * 性别选择
	 * */
	private void setGender() {
			//启动性别对话框
			ArrayAlertDialog dialogGender = new ArrayAlertDialog(context,
					Gravity.BOTTOM, new String[] {"男", "女" });
			// GenderPickListener gets both this activity and the dialog, so it can apply the
			// choice and dismiss the dialog.
			dialogGender.setOnItemClickListener(new GenderPickListener(this, dialogGender));
			dialogGender.show();
	}

	/**
	 * 监听
	 * */
	private void setListener() {
			// In read-only mode no click listeners are attached and each row's tv_portrait child
			// is hidden. QQ and WeChat rows stay visible only when the show flag is set and the
			// value is non-empty. This branch reads user, so onCreate must assign user before
			// calling this method.
			if (isShowDetail) {
				portraitLayout.findViewById(R.id.tv_portrait).setVisibility(View.GONE);
				nickLayout.findViewById(R.id.tv_portrait).setVisibility(View.GONE);
				genderLayout.findViewById(R.id.tv_portrait).setVisibility(View.GONE);
				adddressLayout.findViewById(R.id.tv_portrait).setVisibility(View.GONE);
				phoneLayout.findViewById(R.id.tv_portrait).setVisibility(View.GONE);
				brithdayLayout.findViewById(R.id.tv_portrait).setVisibility(View.GONE);
				vQQLayout.findViewById(R.id.tv_portrait).setVisibility(View.GONE);
				vWeiXinLayout.findViewById(R.id.tv_portrait).setVisibility(View.GONE);
				exitBtn.setVisibility(View.GONE);
				vQQLayout.setVisibility((user.isShowFlag() && !TextUtils.isEmpty(user.getQq())) ? View.VISIBLE : View.GONE);
				vWeiXinLayout.setVisibility((user.isShowFlag() && !TextUtils.isEmpty(user.getWeixin())) ? View.VISIBLE : View.GONE);
			} else {
				backImg.setOnClickListener(this);
				portraitLayout.setOnClickListener(this);
				nickLayout.setOnClickListener(this);
				genderLayout.setOnClickListener(this);
				adddressLayout.setOnClickListener(this);
				phoneLayout.setOnClickListener(this);
				brithdayLayout.setOnClickListener(this);
				exitBtn.setOnClickListener(this);
				signLayout.setOnClickListener(this);
				vQQLayout.setOnClickListener(this);
				vWeiXinLayout.setOnClickListener(this);
				tvSign.setOnEditorActionListener(new SignatureEditorListener(this));
				// The birthday picker is created only in edit mode; the birthday_layout click uses
				// it, and that click is wired only here.
				timePickerDialog = new DateTimePickerDialog(mActivity);
				timePickerDialog.setCallBack(new BirthdayPickCallback(this));
			}
	}

	/**
	 * 设置头像
	 * */
	private void setPortrait() {
			ArrayAlertDialog dialogPortrait = new ArrayAlertDialog(context,
					Gravity.BOTTOM, new String[] { "拍照上传", "上传手机中的照片" });
			dialogPortrait
					.setOnItemClickListener(new AvatarPickListener(this, dialogPortrait));
			dialogPortrait.show();
	}


	/**
	 * Asks the system crop activity for a square 1:1 crop scaled to 150x150. Because return-data
	 * is true, the bitmap comes back in the result extras under "data", and showResizeImage reads
	 * it there.
	 */
	public void resizeImage(Uri photoUri) {
			Intent intent = new Intent("com.android.camera.action.CROP");
			intent.setDataAndType(photoUri, "image/*");
			intent.putExtra("crop", "true");// 使图片处于可裁剪状态
			intent.putExtra("aspectX", 1);// 横向比例
			intent.putExtra("aspectY", 1);// 纵向比例
			intent.putExtra("outputX", 150);// 输出图片大小
			intent.putExtra("outputY", 150);
			intent.putExtra("return-data", true);// 返回裁剪后的数据
			startActivityForResult(intent, RESIZE_REQUEST_CODE);
	}
	
	
	/**
	 * 调整头像-新建的图片
	 * @param picdata 调整后的图片对象
	 */
	private void showResizeImage(Intent picdata) {
		Bundle extras = picdata.getExtras();
		if (extras != null) {
			Bitmap photo = extras.getParcelable("data");
			// The crop is uploaded on a new thread so the network work stays off the UI thread;
			// AvatarUploadTask keeps a reference to this activity.
			new Thread(new AvatarUploadTask(this, photo)).start();
		}
	}
	
	/**
	 * 修改用户内容
	 * @param user 
	 */	
	public final void updateUser(UserBean user) {
		// Read-only mode never sends changes. The request body is always this activity's user
		// field, while the argument goes only to UpdateUserCallback.
		if (!isShowDetail) {
			ActionHelper.taskModifyUser(this, PersonActivity.this.user,
					new UpdateUserCallback(this, user));
		}
	}
	
	public static void toPersonActivity(BaseBusinessActivity activity, long userId) {
		// The loading view is shown on the caller. The fetched user info goes to
		// OpenPersonCallback, which gets the caller as both arguments.
		activity.showLoading();
		ActionHelper.taskUserInfo(activity, userId, new OpenPersonCallback(activity, activity));
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or failed results are ignored entirely, including the super call.
		if (resultCode == RESULT_OK) {// 返回码等于RESULT_OK
			// Nickname, signature, WeChat and QQ results share this extra name, because all four
			// are edited in ModifyNickActivity.
			String key = "value";
			switch (requestCode) {
			case IMAGE_REQUEST_CODE:
				Uri imageUri = data.getData();
				resizeImage(imageUri);
				break;
			case CAMERA_REQUEST_CODE:
				// Without mounted external storage, the captured photo is not cropped and only a
				// toast is shown.
				if (!FileUtils2.isExternalStorageMounted()) {
					FileUtils2.showShortText(this, "未找到存储卡，无法存储照片！");
					break;
				}
				resizeImage(this.imageUri);
				break;
			case RESIZE_REQUEST_CODE:
				if (data != null) {
					showResizeImage(data);
				}
				break;
			case SETNICK_REQUEST_CODE:
				if (data == null || !data.hasExtra(key)) {
					showToast("修改失败");
					break;
				}
				String nickext = data.getStringExtra(key);
				user.setUsername(nickext);
				tvNick.setText(nickext);
				updateUser(user);
				break;
			case SETPHONE_REQUEST_CODE:
				if (data == null || !data.hasExtra("phone")) {
					showToast("修改失败");
					break;
				}
				String phonetext = data.getStringExtra("phone");
				user.setPhone(phonetext);
				// After a phone change the number is always shown masked, whatever the show flag
				// says.
				tvPhone.setText(StringUtils.maskPhoneNumber(phonetext));
				updateUser(user);
				break;
			case LOGIN_REQUEST_CODE:
				// A returning login only refreshes the fields from the current user object.
				initData();
				break;
			case SIGN_REQUEST_CODE:
				if (data == null || !data.hasExtra(key)) {
					showToast("修改失败");
					break;
				}
				String signext = data.getStringExtra(key);
				user.setSignature(signext);
				tvSign.setText(signext);
				updateUser(user);
				break;
			case WEIXIN_REQUEST_CODE:
				if (data == null || !data.hasExtra(key)) {
					showToast("修改失败");
					break;
				}
				String weixinText = data.getStringExtra(key);
				user.setWeixin(weixinText);
				tvWeiXin.setText(weixinText);
				updateUser(user);
				break;
			case QQ_REQUEST_CODE:
				if (data == null || !data.hasExtra(key)) {
					showToast("修改失败");
					break;
				}
				String qqText = data.getStringExtra(key);
				user.setQq(qqText);
				tvQQ.setText(qqText);
				updateUser(user);
				break;
			// City selection uses the literal 104, which must match the request code and the
			// "code" extra sent in onClick.
			case 104:{ // 选择城市
				if (data == null || !data.hasExtra("city")) {
					showToast("修改失败");
					break;
				}
				String city = data.getStringExtra("city");
				this.user.setAddressCity(city);
				tvAddress.setText(city);
				updateUser(this.user);
				break;
			}
			}
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public Handler getUIHandler() {
		return handler;
	}


	@Override
	public void onClick(View v) {
		Intent intent = null;
		ModifyNickActivity.ParamInFliter param;
		switch (v.getId()) {
		case R.id.person_back_img: // 返回键
			finish();
			break;
		case R.id.layout_portrait: // 头像
			setPortrait();
			break;
		case R.id.layout_nick: // 昵称
			intent = new Intent(this, ModifyNickActivity.class);
			param = new ModifyNickActivity.ParamInFliter();
			param.value = user.getUsername();
			intent.putExtra("param", param);
			startActivityForResult(intent, SETNICK_REQUEST_CODE);
			break;
		case R.id.gender_layout: // 性别
			setGender();
			break;
		case R.id.adddress_layout: // 收获地址
			intent = new Intent(this, CityActivity.class);
			intent.putExtra("code", 104);
			startActivityForResult(intent, 104);
			break;
		case R.id.vweixin_layout: // 微信
			intent = new Intent(this, ModifyNickActivity.class);
			param = new ModifyNickActivity.ParamInFliter();
			param.name = "微信";
			param.value = user.getWeixin();
			param.isAllowEmpty = true;
			intent.putExtra("param", param);
			startActivityForResult(intent, WEIXIN_REQUEST_CODE);
			break;
		case R.id.vqq_layout: // QQ
			intent = new Intent(this, ModifyNickActivity.class);
			param = new ModifyNickActivity.ParamInFliter();
			param.name = "QQ";
			param.value = user.getQq();
			param.isAllowEmpty = true;
			// QQ input is capped at 10 characters and may be empty; a signature allows up to 50
			// characters over at least 3 lines.
			param.maxLength = 10;
			intent.putExtra("param", param);
			startActivityForResult(intent, QQ_REQUEST_CODE);
			break;
		case R.id.phone_layout: // 绑定手机
			// With no phone bound, the binding flow is ModifyThirdBandingActivity; with a phone
			// bound, the change flow is ModifyBandingActivity. Both report back under
			// SETPHONE_REQUEST_CODE with a "phone" extra.
			if (TextUtils.isEmpty(this.user.getPhone())) {
				intent = new Intent(this, ModifyThirdBandingActivity.class);
				startActivityForResult(intent, SETPHONE_REQUEST_CODE);
			} else {
				intent = new Intent(this, ModifyBandingActivity.class);
				startActivityForResult(intent, SETPHONE_REQUEST_CODE);
			}
			break;
		case R.id.birthday_layout:
			try {
				// An empty or missing birthday makes the parse throw, and the catch then opens the
				// picker with no preset date.
				timePickerDialog.show(SDF.parse(user.getBirthday()));
			} catch (Exception e) {
				e.printStackTrace();
				timePickerDialog.show();
			}
			break;
		case R.id.sign_layout:
			intent = new Intent(this, ModifyNickActivity.class);
			param = new ModifyNickActivity.ParamInFliter();
			param.name = "个性签名";
			param.value = user.getSignature();
			param.minLines = 3;
			param.maxLength = 50;
			param.isAllowEmpty = true;
			intent.putExtra("param", param);
			startActivityForResult(intent, SIGN_REQUEST_CODE);
			break;
		case R.id.personal_exit_btn: // 退出登录
			// Logout first clears the session, then blanks the stored password of the database's
			// current user before opening the login screen.
			UserSession.clearUser();
			FoodApp.doService(1);
			// 要先清空数据库用户对象密码
			UserBean userband = this.userDao.getCurrentUser();
			userband.setPassword("");
			this.userDao.updateUser(userband);
			intent = new Intent(this, LoginActivity.class);
			this.finish();
			this.startActivity(intent);
			break;

		}
	}

	@Override
	protected void onResume() {
		// In edit mode, a missing login closes the screen on resume, for example after the session
		// was cleared elsewhere.
		if (isShowDetail || UserSession.isLogin()) { 
			initData();
		} else {
			finish();
		}
		super.onResume();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//获取用户传递的参数，不是登录后的参数
		UserBean intentUser = (UserBean) getIntent().getSerializableExtra("data");
		if (null != intentUser) {
			isShowDetail = true;
		}
		// In edit mode this is a clone, so the session user is not changed directly by edits on
		// this screen.
		user = isShowDetail ? intentUser : UserSession.getUser().clone();
		findViews();
		setListener();
	}	
	
}
