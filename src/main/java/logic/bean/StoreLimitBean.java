/*
 * Four int limit settings on a BaseBean subclass, exposed both as public fields and through
 * getters and setters, so writes can bypass the setters.
 */
package logic.bean;

public class StoreLimitBean extends BaseBean{

	private static final long serialVersionUID = 6396715049946106443L;
	
	/**
	 * All four default to 0 until set.
	 */
	public int limitType,amountType,amount,rate;

	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	
	

	public int getAmount() {
		return amount;
	}



	public int getAmountType() {
		return amountType;
	}



	public int getLimitType() {
		return limitType;
	}



	public int getRate() {
		return rate;
	}



	public void setAmount(int amount) {
		this.amount = amount;
	}



	public void setAmountType(int amountType) {
		this.amountType = amountType;
	}



	public void setLimitType(int limitType) {
		this.limitType = limitType;
	}



	public void setRate(int rate) {
		this.rate = rate;
	}

}
