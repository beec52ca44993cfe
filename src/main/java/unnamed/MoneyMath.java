package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额计算: prices, counts and points are multiplied and divided as decimals so that sums of
 * money do not pick up binary rounding (0.1 * 3 gives 0.3, not 0.30000000000000004).
 */
public final class MoneyMath {

	private MoneyMath() {
	}

	public static BigDecimal toDecimal(double value) {
		return new BigDecimal(Double.toString(value));
	}

	public static BigDecimal toBigDecimal(double value) {
		return toDecimal(value);
	}

	public static double multiply(double a, double b) {
		return toDecimal(a).multiply(toDecimal(b)).doubleValue();
	}

	/** 总价 = 数量 x 单价 */
	public static double calculateTotal(int num, double price) {
		return multiply(num, price);
	}

	/** Money the points are worth when rate points make one yuan, to the fen (cent), rounded down. */
	public static double scoreToMoney(double score, double rate) {
		return toDecimal(score).divide(toDecimal(rate), 2, RoundingMode.DOWN).doubleValue();
	}
}
