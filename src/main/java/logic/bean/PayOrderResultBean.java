/*
 * Holds the outcome of a pay-order call: an order id, a timeout string and a validResult flag that
 * is public as well as behind its accessors. toString prints only validResult and timeout and
 * leaves orderId out.
 */
package logic.bean;

import java.io.Serializable;

public class PayOrderResultBean implements Serializable {
	private static final long serialVersionUID = -8757856639469052834L;

	private String orderId;

	private String timeout;

	public boolean validResult;

	public boolean isValidResult() {
		return validResult;
	}

	public void setValidResult(boolean validResult) {
		this.validResult = validResult;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getTimeout() {
		return timeout;
	}

	public void setTimeout(String timeout) {
		this.timeout = timeout;
	}

	@Override
	public String toString() {
		return "PayOrderResultBean [validResult=" + validResult + ", timeout="
				+ timeout + "]";
	}

}
