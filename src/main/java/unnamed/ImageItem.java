/*
 * One picture, described by id, thumbnail path and full path, with a selection flag that starts
 * false; PhotoGroupAdapter shows the first item's thumbnail for each album.
 */
package unnamed;

import java.io.Serializable;

/**
 * 图片项
 */
public final class ImageItem implements Serializable {
    /** 图片ID */
    public String imageId;
    /** 缩略路径 */
	public String thumbnailPath;
    /** 图片路径 */
    public String imagePath;
    /** 选中标识 */
    public boolean selected = false;

    @Override
	public final String toString() {
		return "ImageItem [imageId=" + imageId + ", thumbnailPath="
				+ thumbnailPath + ", imagePath=" + imagePath + ", isSelected="
				+ selected + "]";
	}
}
