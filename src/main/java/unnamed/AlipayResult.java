package unnamed;

import android.text.TextUtils;

/**
 * 支付宝返回结果: reads a result string of the form
 * "resultStatus={code};memo={text};result={...}". The fields are read when the object is made;
 * parse() decides success, which only the status 9000 (支付成功) gives.
 */
public final class AlipayResult {
	private static final String STATUS_PAID = "9000";

	private final String raw;
	private final String resultStatus;
	private final String memo;
	private final String result;
	private boolean parsed;

	/** true only after parse() found the status 9000 */
	public boolean success;

	public AlipayResult(String raw) {
		this.raw = raw == null ? "" : raw;
		resultStatus = field("resultStatus");
		memo = field("memo");
		result = field("result");
	}

	public void parse() {
		success = STATUS_PAID.equals(resultStatus);
		parsed = true;
	}

	public String getMemo() {
		return memo == null ? "" : memo;
	}

	public String getResult() {
		return result == null ? "" : result;
	}

	/** The text for the status code, e.g. 6001 gives 用户中途取消支付操作. */
	public String getResultDesc() {
		String code = resultStatus == null ? "" : resultStatus;
		if ("9000".equals(code)) {
			return "支付成功";
		} else if ("4000".equals(code)) {
			return "系统异常";
		} else if ("4001".equals(code)) {
			return "数据格式不正确";
		} else if ("4003".equals(code)) {
			return "该用户绑定的支付宝账户被冻结或不允许支付";
		} else if ("4004".equals(code)) {
			return "该用户已解除绑定";
		} else if ("4005".equals(code)) {
			return "绑定失败或没有绑定";
		} else if ("4006".equals(code)) {
			return "订单支付失败";
		} else if ("4010".equals(code)) {
			return "重新绑定账户";
		} else if ("6000".equals(code)) {
			return "支付服务正在进行升级操作";
		} else if ("6001".equals(code)) {
			return "用户中途取消支付操作";
		} else if ("7001".equals(code)) {
			return "网页支付失败";
		}
		return "支付失败";
	}

	/** Before parse() the raw result string, after it the status text and the memo. */
	public String getMessage() {
		if (!parsed) {
			return raw;
		}
		String desc = getResultDesc();
		return TextUtils.isEmpty(memo) || desc.equals(memo) ? desc : desc + "：" + memo;
	}

	private String field(String name) {
		String start = name + "={";
		int from = raw.indexOf(start);
		if (from < 0) {
			return null;
		}
		from += start.length();
		int to = raw.indexOf('}', from);
		return to < 0 ? raw.substring(from) : raw.substring(from, to);
	}
}
