/*
 * One photo album: its name, its images and a count that is set separately from the size of
 * images.
 */
package unnamed;

import java.util.List;

public final class PhotoGroup {
	/** 相册名称 */
	public String name;
	/** 图片列表 */
	public List<ImageItem> images;
	/** 图片数量 */
	public int count = 0;
}
