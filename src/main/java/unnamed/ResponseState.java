/*
 * Contract for a response holder that exposes a status code, ready, failed and ok checks, keyed
 * values with a size, an error, setters, reset and load.
 */
package unnamed;

import java.util.Map;

public interface ResponseState extends Disposable {
	int getCode();
	
	boolean isReady();
	
	boolean isFailed();
	
	boolean isOk();
	
	Object getValue(String key);
	
	int getSize();
	
	Exception getError();
	
	
	void setStatus(int code);
	
	void setError(Exception e);
	
	void put(String key, Object value);
	
	void setAll(Map<String, Object> map);
	
	void reset();
	
	
	void load();
}
