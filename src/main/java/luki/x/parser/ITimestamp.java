/*
 * Serializable type that reports a timestamp as a string.
 */
package luki.x.parser;

import java.io.Serializable;

public interface ITimestamp extends Serializable {
	public String getTimestamp();
}
