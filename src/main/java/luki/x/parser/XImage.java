/*
 * Implemented by views that load an image; XAttachData passes the value's text as URL.
 */
package luki.x.parser;

public interface XImage {
	public void loadImageByURL(String url);
}
