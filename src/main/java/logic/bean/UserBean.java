/*
 * Serializable, cloneable user profile holding account, identity, contact and count fields, plus a
 * few derived views. age parses the yyyy-MM-dd birthday and falls back to 18; getConstellation
 * computes a sign from the birthday when none is stored; getSex reports 0 as 1; statusString and
 * getD_status both interpret the integer d_status. Package-private helpers pick a drawable
 * resource by sex and turn a null signature into an empty string.
 */
package logic.bean;

import android.text.TextUtils;

import com.lanvadex.android.tastyfood.R;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import unnamed.DateFormatUtil;

public class UserBean implements Serializable, Cloneable {

	private static final long serialVersionUID = -3927240997879942530L;
	public boolean isContainer; 
	private long custId;
	private long d_custId;
	private String account;
	private String password;
	private int type;
	private int d_status;
	private String username;
	private String imgUrl,signature;
	private int sex;
	private String phone,weixin,qq,birthday,addressCity,constellation;
	private int scoreNum;
	private int commentNum,draftNum,imgsNum;
	private long createtime;
	private String key;
	private boolean showFlag;
	
	
	/**
	 * 得到当前的年龄，生日无法解析时返回18
	 */
	public int age(){
		Calendar now = Calendar.getInstance(); 
		Calendar birth_day = Calendar.getInstance(); 
		int res = 18;
		// A null birthday returns 18 before any parsing; on a parse failure the stack trace is
		// printed and res keeps 18, because the assignment below runs only after a successful
		// parse.
		if (birthday == null) {
			return res;
		}
		try {
			birth_day.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(birthday));
		    res = now.get(Calendar.YEAR)-birth_day.get(Calendar.YEAR);  
		    // Subtract one year when this year's birthday has not come yet. For example, a year
		    // difference of 24 with a birth month and day later than today's give 23.
		    if(now.get(Calendar.MONTH) < birth_day.get(Calendar.MONTH) || (now.get(Calendar.MONTH) == birth_day.get(Calendar.MONTH) && now.get(Calendar.DAY_OF_MONTH) < birth_day.get(Calendar.DAY_OF_MONTH))){
		    	res--;
		    }
		} catch (ParseException e) {
			e.printStackTrace();
		} 
		return res;
	} 
	
	/**
	 * Shallow copy through Object.clone; because every field is a primitive or an immutable
	 * String, the copy shares no mutable state. The class implements Cloneable, so in practice the
	 * catch branch that returns null is not reached.
	 */
	@Override
	public UserBean clone() {
		UserBean res = null;
		try {
			res = (UserBean)super.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		return res;
	}
	
	public String getAccount() {
		return account;
	}
	public String getAddressCity() {
		return addressCity;
	}
	public String getBirthday() {
		return birthday;
	}
	public int getCommentNum() {
		return commentNum;
	}
	/**
	 * A null or empty stored constellation is replaced by
	 * DateFormatUtil.getConstellation(birthday), so this value can change when only the birthday
	 * is updated.
	 */
	public String getConstellation() {
		return TextUtils.isEmpty(constellation) ? DateFormatUtil.getConstellation(birthday) : constellation;
	}
	
	public long getCreatetime() {
		return createtime;
	}
	
	public long getCustId() {
		return custId;
	}

	public long getD_custId() {
		return d_custId;
	}
	
	/**
	 * Converts the raw int through PartnerBean.D_Status.valueof; statusString reads the same int
	 * directly.
	 */
	public PartnerBean.D_Status getD_status() {
		return PartnerBean.D_Status.valueof(d_status);
	}

	public int getDraftNum() {
		return draftNum;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public int getImgsNum() {
		return imgsNum;
	}
	
	public String getKey() {
		return key;
	}

	public String getPassword() {
		return password;
	}

	public String getPhone() {
		return phone;
	}

	public String getQq() {
		return qq;
	}

	public int getScoreNum() {
		return scoreNum;
	}

	/**
	 * An unset sex of 0 is reported as 1 and other values pass through, e.g. 0 gives 1 and 2 gives
	 * 2.
	 */
	public int getSex() { 
		return sex == 0 ? 1 : sex;
	}

	public String getSignature() {
		return signature;
	}

	public int getType() {
		return type;
	}

	
	public String getUsername() {
		return username;
	}
	
	public String getWeixin() {
		return weixin;
	}

	public boolean isShowFlag() {
		return showFlag;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public void setAddressCity(String addressCity) {
		this.addressCity = addressCity;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public void setCommentNum(int commentNum) {
		this.commentNum = commentNum;
	}

	public void setCreatetime(long createtime) {
		this.createtime = createtime;
	}

	public void setCustId(long custId) {
		this.custId = custId;
	}
	
	public void setD_status(int d_status) {
		this.d_status = d_status;
	}

	public void setDraftNum(int draftNum) {
		this.draftNum = draftNum;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public void setImgsNum(int imgsNum) {
		this.imgsNum = imgsNum;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}
	public void setQq(String qq) {
		this.qq = qq;
	}
	public void setScoreNum(int scoreNum) {
		this.scoreNum = scoreNum;
	}
	public void setSex(int sex) {
		this.sex = sex;
	}
	public void setSignature(String signature) {
		this.signature = signature;
	}
	public void setType(int type) {
		this.type = type;
	}
	
	public void setUsername(String username) {
		this.username = username;
	}
	
	public void setWeixin(String weixin) {
		this.weixin = weixin;
	}

	/**
	 * Reads the raw field, so only 1 picks boy_bg0 and every other value, including 0, picks
	 * girl_bg0.
	 */
	int sexRes(){
		return sex == 1 ? R.drawable.boy_bg0 : R.drawable.girl_bg0;
	}
	
	String signatureString() {
		return TextUtils.isEmpty(this.signature) ? "" : this.signature;
	}
	
	/**
	 * Maps d_status values -1, 0, 1 and 2 to fixed Chinese labels; any other value leaves the
	 * empty string.
	 */
	public String statusString(){
		String status = "";
		switch (d_status) {
		case -1:
			status = "未知";
			break;
		case 0:
			status = "待选";
			break;
		case 1:
			status = "已选";
			break;
		case 2:
			status = "未选";
			break;
		}
		return status;
	}
	
	/**
	 * Leaves out password, d_status, d_custId, signature, weixin, qq, birthday, constellation,
	 * showFlag and isContainer, and prints sex raw rather than through getSex.
	 */
	@Override
	public String toString() {
		return "UserBean [custId=" + custId + ", account=" + account
				+ ", type=" + type + ", username="
				+ username + ", imgUrl=" + imgUrl + ", sex=" + sex + ", phone="
				+ phone + ", addressCity=" + addressCity + ", scoreNum="
				+ scoreNum + ",commentNum=" + commentNum + ", draftNum=" + draftNum + ", imgsNum="
				+ imgsNum + ", createtime=" + createtime + ", key=" + key + "]";
	}

}
