/*
 * Holds a voucher code with its status and timestamps and turns them into display text: a status
 * label and the code split into groups of four digits.
 */
package logic.bean;

import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SeqBean extends BaseBean implements Serializable {

	private static final long serialVersionUID = 1684759299664856019L;
	private String code;
	private int status;
	private long expireTime;
	private long endTime;
	private long useTime;
	private long serverTime;

	String prex = "/^\\d{4}[ ]\\d{4}[ ]$/";

	public String getCode() {
		return code;
	}

	@Override
	public long getEndTime() {
		return endTime;
	}

	public String getEndTimeOver() {
		String info = "";
		// Status 0 compares serverTime with expireTime: earlier gives the expiry-date label, later
		// gives the expired label. Equal times match no branch and leave ""; statuses 1 to 4 each
		// have a fixed label, and any other status gives "".
		if (status == 0 && serverTime < expireTime) {
			info = formatTime(expireTime) + "到期";
		} else if (status == 0 && serverTime > expireTime) {
			info = "已过期";
		} else if (status == 1) {
			info = formatTime(useTime) + "已使用";
		}else if(status ==3){
			info = "已退款";
		} else if (status == 2)
		{
			info="退款中";
		}
		else if(status == 4){
			info="退款失败";} 
		return info;
	}

	public long getExpireTime() {
		return expireTime;
	}

	public String getFormatCode() {
		String reCode = String.valueOf(code);
		// Each pass puts a space after the fourth digit of the first five-digit run until none
		// remains. "123456789012" becomes "1234 56789012", then "1234 5678 9012".
		while (true) {
			Pattern pattern = Pattern.compile("\\d{5}");
			Matcher matcher = pattern.matcher(reCode);
			if (matcher.find())
				reCode = reCode.substring(0, matcher.start() + 4) + " " + reCode.substring(matcher.start() + 4);
			else
				break;
		}
		return reCode;
	}

	/**
	 * @return the serverTime
	 */
	public long getServerTime() {
		return serverTime;
	}

	public int getStatus() {
		return status;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public void setExpireTime(long expireTime) {
		this.expireTime = expireTime;
	}

	/**
	 * @param serverTime
	 *            the serverTime to set
	 */
	public void setServerTime(long serverTime) {
		this.serverTime = serverTime;
	}

	public void setStatus(int status) {
		this.status = status;
	}

}
