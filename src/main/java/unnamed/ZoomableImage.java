package unnamed;

import android.graphics.RectF;
import android.view.View;
import android.widget.ImageView;

/**
 * The interface that is used to access the zooming functionality
 */
public interface ZoomableImage {

	/**
	 * Switches the zooming behaviour of the attached image on or off.
	 */
	public boolean isZoomable();

	public void setZoomable(boolean zoomable);

	/**
	 * Current bounds of the displayed image as a float rectangle.
	 */
	public RectF getDisplayRect();

	/**
	 * The minimum, mid and maximum scale limits; as the setters below state, what these values
	 * mean depends on the current ScaleType.
	 */
	public float getMinScale();

	public float getMidScale();

	public float getMaxScale();

	/**
	 * Controls whether a parent view may take over touch events once the image reaches an edge.
	 */
	public void setAllowParentInterceptOnEdge(boolean allowParentIntercept);

    /**
     * set listener fire when image matrix changes
     * @param newOnMatrixChangeListener
     */
    public void setOnMatrixChangeListener(MatrixChangeListener newOnMatrixChangeListener);

    /**
     * set listener fire when you tap the photo
     * @param newOnPhotoTapListener
     */
    public void setOnPhotoTapListener(PhotoTapListener newOnPhotoTapListener);

    /**
     * set listener fire when you tap the view
     * @param newOnViewTapListener
     */
    public void setOnViewTapListener(ViewTapListener newOnViewTapListener);
	
	/**
	 * Gets the current scale level of the photo.
	 *
	 * @return the current scale level
	 */
	public float getScale();
	
	/**
	 * Gets the current scale type
	 *
	 * @return the current scale type
	 */
	public ImageView.ScaleType getScaleType();

	/**
	 * Sets the minimum scale level. What this value represents depends on the current {@link android.widget.ImageView.ScaleType}.
	 *
	 * @param minScale the mimimum supported scale value
	 */
	public void setMinScale(float minScale);

	/**
	 * Sets the mid scale level. What this value represents depends on the current {@link android.widget.ImageView.ScaleType}.
	 *
	 * @param midScale the mid supported scale value
	 */
	public void setMidScale(float midScale);

	/**
	 * Sets the maximum scale level. What this value represents depends on the current {@link android.widget.ImageView.ScaleType}.
	 *
	 * @param maxScale the maximum supported scale value
	 */
	public void setMaxScale(float maxScale);

	/**
	 * Sets the current {@link android.widget.ImageView.ScaleType} that is used as the Scaling method for the attached
	 * ImageView.
	 *
	 * @param scaleType the new ScaleType
	 */
	public void setScaleType(ImageView.ScaleType scaleType);

	/**
	 * Allows you to set the OnLongClickListener which will be called when the attached ImageView is long-pressed.
	 *
	 * @param listener the OnLongClickListener to set
	 */
	public void setOnLongClickListener(View.OnLongClickListener listener);

	/**
	 * Change the scale of the Photo to a specific value.
	 *
	 * @param scaleValue  the scale value to set the image to.
	 * @param focalX the x coordinate of the zoom focus
	 * @param focalY the y coordinate of the zoom focus
	 */
	public void zoomTo(float scaleValue, float focalX, float focalY);
	
}
