/*
 * Holds one voucher's values and turns them into display text: amounts without trailing zero
 * decimals, a status from the balance and server time, validity text, and a background drawable
 * chosen by that status.
 */
package logic.bean;

import android.text.TextUtils;

import com.lanvadex.android.tastyfood.R;

import java.io.Serializable;

public class VoucherBean extends BaseBean implements Serializable {
    private static final long serialVersionUID = -8487351226739869544L;

    public double amount;
    // 服务器时间
    public long serverTime;
    // 开始时间
    public long startTime;
    // 结束时间
    public long endTime;
    // 名字
    public String name;
    //活动名称
    public String activeName="";
    //使用须知
    public String note;
    // 这个红包可以用了多少
    public double balance;
    //状态
    public String status;
    //唯一序列号
    public String vouchersPsd="";
    public int id;

    /**
     * 获取活动名称
     * @return
     */
    public String getActiveName() {
        return activeName;
    }

    /**
     * 实值保留两位小数点
     * @return
     */
	public String getAmount() {
		
		String newAmount;
		// A whole amount prints without decimals. Otherwise two decimals are kept and a trailing
		// zero is cut, so 12.5 becomes "12.50" and then "12.5", while 12.25 stays "12.25".
		if (amount%1==0) {
			newAmount = ((int) amount) + "";
		}else {
			newAmount = String.format("%.2f",amount);
			String last = newAmount.substring(newAmount.length()-1);
			if (last.equals("0")) {
				newAmount = String.format("%.1f",amount);
			}
		}
		
		return newAmount;
	}

    /**
     * 返回余额
     * @return
     */
    public String getBalance() {
    	String newBalance;
    	// Uses the same trimming as getAmount with a yuan sign in front. Only the fractional forms
    	// put a space after the sign: 3 gives "￥3" and 3.5 gives "￥ 3.5".
    	if (balance%1==0) {
    		newBalance="￥"+((int) balance);
    	}else {
    		newBalance = String.format("￥ %.2f",balance);
    		String last = newBalance.substring(newBalance.length() - 1);
    		if (last.equals("0")) {
    			newBalance = String.format("￥ %.1f",balance);
    		}
    	}
    	return newBalance;
    }

    public String getFullTime() {
        return new StringBuffer(formatTime(startTime)).append("至").append(
                formatTime(endTime)).append("有效").toString();
    }

    public String getName() { return name; }

    /**
     * 返回状态描述
     * @return
     */
    public String getStatus() {
        // A zero balance counts as used even after the end time. Expiry compares the serverTime
        // field with endTime.
        if (balance == 0 ) return "已使用";
        else if (serverTime > endTime) return "已过期";
        else return "未使用";
    }

    public String getTime() {
        return new StringBuffer("有效期至").append(formatTime(endTime)).toString();
    }

    public int getVoucherBg() {
    	
        // Only the unused status gets the active background; used and expired share one drawable.
        return getStatus().equals("未使用") ? R.drawable.voucher_not_used2
                : R.drawable.voucher_expired2;
    }

    /**唯一序列号**/
    public String getVouchersPsd(){
    return TextUtils.isEmpty(vouchersPsd)?"":"序列号："+vouchersPsd;
    }

}
