/*
 * Holds a group name, a list of ImageItem and a separate count field.
 */
package logic.photoalbum;

import java.util.List;

import unnamed.ImageItem;

public class ImageGroup {
	public int count = 0;

	public String groupName;

	public List<ImageItem> imageList;
}
