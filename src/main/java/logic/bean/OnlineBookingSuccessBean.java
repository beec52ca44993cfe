/*
 * Holds the reply to a successful online booking: the booking ID and a server timestamp. It can be
 * serialized and offers only plain getters and setters.
 */
package logic.bean;

import java.io.Serializable;

public class OnlineBookingSuccessBean implements Serializable{

	private static final long serialVersionUID = 6049399775704804353L;
	private long serverTime;
	private long bookingId;
	
	public long getBookingId() {
		return bookingId;
	}
	public long getServerTime() {
		return serverTime;
	}
	public void setBookingId(long bookingId) {
		this.bookingId = bookingId;
	}
	public void setServerTime(long serverTime) {
		this.serverTime = serverTime;
	}
	
	
	
	
}
