/*
 * Builds and runs a form for starting a new group activity: it inflates the layout, fills in
 * defaults from the logged-in user and from tomorrow's date, and wires pickers and buttons to
 * listener and callback objects that each receive this page. Chosen values live in public fields
 * such as limitSize, limitSex, type, activityTime_s, endTime_s and the address and GPS fields,
 * where those helper objects can reach them. Picking a restaurant opens a search screen under
 * request code 1014, and its result starts an address lookup. clickSubmit sends title, note and
 * activityAddress as last copied by validate, so validate has to run before it.
 */
package com.lanvadex.andriud.ui.page;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.food.httpsdk.face.ActionHelper;
import com.lanvadex.andriud.ui.customview.ArrayAlertDialog;
import com.lanvadex.andriud.ui.widget.PartnerNumberDialog;
import com.lanvadex.andriud.ui.widget.PartnerTimeDialog;
import com.lanvadex.android.tastyfood.BaseBusinessActivity;
import com.lanvadex.android.tastyfood.R;
import com.lanvadex.android.tastyfood.SearchResultShopActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import logic.bean.Obj;
import logic.bean.StoreBean;
import logic.bean.UserBean;

import unnamed.PartnerAddressCallback;
import unnamed.PartnerCreateCallback;
import unnamed.PartnerCreateClickListener;
import unnamed.PartnerCreateEndTimeCallback;
import unnamed.PartnerCreateStartTimeCallback;
import unnamed.PartnerNumberSelectListener;
import unnamed.PartnerSexItemClickListener;
import unnamed.PartnerTypeItemClickListener;
import unnamed.UserSession;

/**
 * 组局发起页面
 */
public class PartnerCreatePage extends AbstractUIPage<BaseBusinessActivity> {
    private EditText vTitleEdit,vNoteEdit;
    public TextView vLimitSize, vLimitSex, vType, vActivityTime, vEndTime;
    public EditText vMeetAresEdit;
    private Button vButton;
    private TextView vShop;
    /**
     * limitSex equals an index into sexs (1 = "男性", 2 = "女性"), while type is one more than its
     * index in types (1 = "我买单", 3 = "求请客"); limitSize starts at 1 to match the "1" put into
     * vLimitSize.
     */
    public int limitSize = 1, limitSex, type;
    private PartnerNumberDialog partnerNumberDialog;
    private PartnerTimeDialog partnerTimeDialog, partnerTimeDialog2;
    public final String[] sexs = new String[]{"不限", "男性", "女性"};
    public final String[] types = new String[]{"我买单", "AA制", "求请客"};
    public ArrayAlertDialog mSexDialog, mTypeDialog;
    /**
     * Hold the times sent in the request, formatted with SIMPLE_DATE_FORMAT1 (with seconds), while
     * the labels show the same instants in SIMPLE_DATE_FORMAT (minutes only).
     */
    public String activityTime_s, endTime_s;
    /**
     * Both patterns use fixed-width fields, so strings from the same pattern sort in time order
     * when compared as text, which validate relies on.
     */
    public static final SimpleDateFormat SIMPLE_DATE_FORMAT1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    public static final SimpleDateFormat SIMPLE_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
    public double gpsX, gpsY;
    public String activityAddress, RtAdress;
    /**
     * bean and cityId are read from the session once, when the page object is constructed, so a
     * later city change does not reach cityId; clickShop reads the selected city again instead.
     */
    private UserBean bean = UserSession.getUser();
    private String title, note;
    private long restaurantId;
    private StoreBean storeBean;
    private long cityId = UserSession.getSelectedCity().getCityId();
    private Calendar calendar;
    /**
     * minDate is one hour after findViews ran; maxDate is one hour before the default activity
     * time, or stays null if that time could not be parsed.
     */
    public Date maxDate;
    public Date minDate;

    public PartnerCreatePage(BaseBusinessActivity parent) {
        super(parent);
    }

    @Override
    public <E extends Activity> View createView(E parent, int index) {
        // Later calls return the cached view, so views, dialogs and defaults are built once per
        // page; findViews must come before setListeners because the listeners attach to the views
        // and the number dialog it creates.
        if (curMyView != null) {
            return curMyView;
        }
        findViews();
        setListeners();
        return curMyView;
    }

    private void findViews() {
        curMyView = LayoutInflater.from(context).inflate(R.layout.layout_partner_create, null);

        vTitleEdit = (EditText) curMyView.findViewById(R.id.edittext_title);
        vMeetAresEdit = (EditText) curMyView.findViewById(R.id.tv_meet_ares);
        vLimitSize = (TextView) curMyView.findViewById(R.id.tv_partner_number);
        vLimitSex = (TextView) curMyView.findViewById(R.id.tv_sex);
        vType = (TextView) curMyView.findViewById(R.id.tv_type);
        vActivityTime = (TextView) curMyView.findViewById(R.id.tv_activity_time);
        vShop = (TextView) curMyView.findViewById(R.id.et_share_shop);
        vEndTime = (TextView) curMyView.findViewById(R.id.tv_endtime);
        vNoteEdit = (EditText) curMyView.findViewById(R.id.et_meet_info);
        vButton = (Button) curMyView.findViewById(R.id.btn_partner_create);

        partnerNumberDialog = new PartnerNumberDialog(bActivity);
        partnerTimeDialog = new PartnerTimeDialog(bActivity);
        partnerTimeDialog2 = new PartnerTimeDialog(bActivity);
        partnerTimeDialog.setCallBack(new PartnerCreateStartTimeCallback(this));
        partnerTimeDialog2 = new PartnerTimeDialog(bActivity);
        partnerTimeDialog2.setCallBack(new PartnerCreateEndTimeCallback(this));

        vLimitSize.setText("1");
        // A user whose sex code is 1 gets limitSex 2 ("女性") and type 1 ("我买单"); any other code
        // gets limitSex 1 ("男性") and type 3 ("求请客"), keeping labels and stored codes in step.
        vLimitSex.setText(bean.getSex() == 1 ? "女性" : "男性");
        limitSex = bean.getSex() == 1 ? 2 : 1;
        vType.setText(bean.getSex() == 1 ? "我买单" : "求请客");
        type = bean.getSex() == 1 ? 1 : 3;
        // 默认活动时间为明天 18:00，报名截止时间提前 6 小时
        Calendar defaultTime = Calendar.getInstance();
        defaultTime.add(Calendar.DAY_OF_YEAR, 1);
        defaultTime.set(Calendar.HOUR_OF_DAY, 18);
        defaultTime.set(Calendar.MINUTE, 0);
        defaultTime.set(Calendar.SECOND, 0);

        // activityTime_s keeps seconds for the request, while the label shows only hours and
        // minutes.
        activityTime_s = SIMPLE_DATE_FORMAT1.format(defaultTime.getTime());
        vActivityTime.setText(SIMPLE_DATE_FORMAT.format(defaultTime.getTime()));


        // Reuses the same Calendar, so the deadline is the default activity time minus 6 hours,
        // e.g. tomorrow 18:00 becomes tomorrow 12:00.
        defaultTime.add(Calendar.HOUR_OF_DAY,-6);
        endTime_s = SIMPLE_DATE_FORMAT1.format(defaultTime.getTime());
        vEndTime.setText(SIMPLE_DATE_FORMAT.format(defaultTime.getTime()));


        mSexDialog = new ArrayAlertDialog(context, Gravity.CENTER, sexs);
        mTypeDialog = new ArrayAlertDialog(context, Gravity.CENTER, types);

        // Each list dialog's item listener is given this page.
        mTypeDialog.setOnItemClickListener(new PartnerTypeItemClickListener(this));
        mSexDialog.setOnItemClickListener(new PartnerSexItemClickListener(this));

        // The start-time picker cannot go earlier than six hours from now; temp is reset from
        // calendar before each offset so the +6 and +1 hours do not stack.
        calendar = Calendar.getInstance();
        Calendar temp = Calendar.getInstance();
        temp.setTimeInMillis(calendar.getTimeInMillis());
        temp.add(Calendar.HOUR, 6);
        partnerTimeDialog.setMinDate(temp.getTime());

        temp.setTimeInMillis(calendar.getTimeInMillis());
        temp.add(Calendar.HOUR, 1);

        minDate = temp.getTime();

        try {
            // Parses the label back with the minutes-only format; on failure the exception is
            // printed and maxDate stays null.
            temp.setTime(SIMPLE_DATE_FORMAT.parse(vActivityTime.getText().toString()));
            temp.add(Calendar.HOUR, -1);
            maxDate = temp.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setListeners() {
        // One shared listener, given this page, handles every tappable label and row plus the
        // submit button; number picks go to a separate listener.
        PartnerCreateClickListener clickListener = new PartnerCreateClickListener(this,null);
        vLimitSize.setOnClickListener(clickListener);
        vLimitSex.setOnClickListener(clickListener);
        vType.setOnClickListener(clickListener);
        vActivityTime.setOnClickListener(clickListener);
        vEndTime.setOnClickListener(clickListener);
        vButton.setOnClickListener(clickListener);
        findViewById(R.id.rl_conferencearea).setOnClickListener(clickListener);
        findViewById(R.id.rl_number).setOnClickListener(clickListener);
        findViewById(R.id.rl_sex).setOnClickListener(clickListener);
        findViewById(R.id.rl_type).setOnClickListener(clickListener);
        findViewById(R.id.activityname_song).setOnClickListener(clickListener);
        findViewById(R.id.ll_meet_info).setOnClickListener(clickListener);
        partnerNumberDialog.setListener(new PartnerNumberSelectListener(this,null));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK with request 1014, the code clickShop uses, is handled; the chosen
        // StoreBean arrives as the "data" extra and supplies restaurantId and the shop label
        // before the address lookup.
        if (resultCode == android.app.Activity.RESULT_OK) {
            switch (requestCode) {
                case 1014:
                    //获取选择的餐厅
                    storeBean = (StoreBean) data.getSerializableExtra("data");
                    restaurantId = storeBean.getRestaurantId();
                    vShop.setText(storeBean.getName());
                    getAddres();
                    break;
            }
        }
    }

    public void getAddres() {
        // Shows the loading indicator before the address request for restaurantId; the reply goes
        // to PartnerAddressCallback, which holds this page.
        bActivity.showLoading();
        ActionHelper.getAdress(context, restaurantId, new PartnerAddressCallback(this));
    }

    public void clickActivityTime() {
        // Opens the picker at the time currently shown; if the label cannot be parsed, the picker
        // opens without a preset time.
        try {
            partnerTimeDialog.show(SIMPLE_DATE_FORMAT.parse(vActivityTime.getText().toString()));
        } catch (Exception e) {
            partnerTimeDialog.show();
        }
    }

    public void clickEndTime() {
        // Same as clickActivityTime, but for the deadline label and the second picker.
        try {
            partnerTimeDialog2.show(SIMPLE_DATE_FORMAT.parse(vEndTime.getText().toString()));
        } catch (Exception e) {
            partnerTimeDialog2.show();
        }
    }


    public void clickNumber() {
        String value;
        // An empty label is treated as 0 so Integer.parseInt gets a number; otherwise the shown
        // count, e.g. "1", presets the dialog.
        value = vLimitSize.getText().toString().trim();
        partnerNumberDialog.setValue(Integer.parseInt("".equals(value) ? "0" : value));
        partnerNumberDialog.show();
    }

    public void clickSex() {
        mSexDialog.show();
    }

    public void clickSubmit() {
        // Sends the fields as they stand: title, note and activityAddress come from the last
        // validate call, restaurantId is 0 until a shop is picked, and gpsX/gpsY keep their
        // default 0 until assigned.
        bActivity.showLoading();
        ActionHelper.taskEatCreate(context, cityId, type, limitSize, limitSex, endTime_s, activityTime_s, title, note, activityAddress, restaurantId
                , gpsX, gpsY, new PartnerCreateCallback(this));
    }

    public void clickType() {
        mTypeDialog.show();
    }

    public boolean validate() {
        // The trimmed inputs are copied into fields before any check, so they are set even when a
        // check fails; checks run in order and only the first failing one shows a toast.
        title = vTitleEdit.getText().toString().trim();
        note = vNoteEdit.getText().toString().trim();
        activityAddress = vMeetAresEdit.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            showToast("请输入活动主题");
        } else if (TextUtils.isEmpty(activityAddress)) {
            showToast("请输入见面地址");
        } else if (endTime_s.compareTo(activityTime_s) > 0) {
            showToast("报名截止时间要在活动结束时间之前");
        } else {
            return true;
        }
        return false;
    }


    public void clickShop(){
        // Builds a search filter for the selected city with no keyword, district and business area
        // -1 and type 0, and opens the search screen in selection mode; the pick returns to
        // onActivityResult under 1014.
        Obj obj = new Obj();
        obj.setCityId((int) UserSession.getSelectedCity().getCityId());
        obj.setContent("");
        obj.setDistrictId(-1);
        obj.setBusinessAreaId(-1);
        obj.setBusinessTypeId(0);
        Intent intent = new Intent(context, SearchResultShopActivity.class);
        intent.putExtra("area_name", "全部商圈");
        intent.putExtra("districtId_position", 0);
        intent.putExtra("type", 0);
        intent.putExtra("ObjData", obj);
        intent.putExtra("extra_isSelect", true);
        bActivity.startActivityForResult(intent, 1014);
    }
}
