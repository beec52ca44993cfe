/*
 * Bean of public value, price and coordinate fields, with the coordinates also returned by
 * BaseBean's overridden getters.
 */
package logic.bean;

public class Extra extends BaseBean {

	private static final long serialVersionUID = 7432845854418400829L;
	public double value;
    public double price;
	public double gpsX;
	public double gpsY;

	@Override
	public double getGpsX() {
		return gpsX;
	}

	@Override
	public double getGpsY() {
		return gpsY;
	}
   
}
