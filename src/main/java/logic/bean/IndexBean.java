/*
 * An entry stored through DbEntity and keyed by id, which can build its own clickable Android
 * view. genarateView builds either an image tile (type 1) or a coloured tile with a centred image
 * (type 2). It wraps the result in a padded FrameLayout and attaches listeners that receive this
 * bean. Equality, the primary key and the database selection all rely on id alone.
 */
package logic.bean;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lanvadex.andriud.ui.widget.XImageView;
import com.lanvadex.android.tastyfood.R;

import unnamed.DbEntity;
import unnamed.DbSelection;
import unnamed.IndexBeanClickListener;
import unnamed.ScaleTouchListener;
import unnamed.UiUtils;

public class IndexBean extends BaseBean implements DbEntity {
    private static final long serialVersionUID = 1654938305171176996L;

    private long id;

    /** 标签id **/
    private int tagId;

    /** CityId **/
    private int cityId;

    /** 类型 1 图片 2 文本 **/
    private int type;

    /** 宽 **/
    private int width;

    /** 高 **/
    private int height;

    /** 图片url **/
    private String imgUrl;

    /** json **/
    public String obj;

    /** 颜色 **/
    private String color;

    /** 状态 **/
    private int status = -1;
    /** 标签名称 **/
    public String tagName;

    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    /**
     * Two entries are equal only when they have the same concrete class and the same id; all other
     * fields are ignored.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        IndexBean other = (IndexBean) obj;
        if (id != other.id)
            return false;
        return true;
    }

    /**
     * px is the total gap around the tile: it is halved and applied as padding on every side, so
     * px 20 gives 10 pixels per side. view stays null for any type other than 1 or 2, so type must
     * be one of those before calling this method.
     */
    public View genarateView(Context context, int px) {
        View view = null;
        // Corner radius for both tile kinds: 2.5 dp converted to pixels for this context's
        // density.
        int px2 = UiUtils.dipToPx(context, 2.5f);

        if (type == 1) {
            XImageView xImageView = new XImageView(context);
            view = xImageView;
            xImageView.setRoundCorner(true, px2);
            // 默认占位图
            xImageView.setDefaultDrawable(R.drawable.index_default);
            xImageView.setImageURL(imgUrl);
            // FIT_XY stretches the image to fill the tile regardless of its aspect ratio.
            xImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.CENTER;
            xImageView.setLayoutParams(params);

        } else if (type == 2) {
            FrameLayout container = new FrameLayout(context);
            view = container;
            // color must hold six hex digits without a leading #: 3366CC becomes #FF3366CC, an
            // opaque colour. Any other form, including null, makes Color.parseColor throw
            // IllegalArgumentException.
            int colorInt = Color.parseColor("#FF" + color);
            // Three identical stops make the gradient a solid fill, and this drawable supplies the
            // rounded corners for the text tile.
            GradientDrawable dw = new GradientDrawable(GradientDrawable.Orientation.TL_BR,//
                    new int[] { colorInt, colorInt, colorInt });
            dw.setShape(GradientDrawable.RECTANGLE);
            dw.setCornerRadius(px2);

            container.setBackgroundDrawable(dw);

            XImageView xImageView = new XImageView(context);
            // 默认占位图
            xImageView.setDefaultDrawable(R.drawable.index_default);
            xImageView.setImageURL(imgUrl);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            xImageView.setLayoutParams(params);
            container.addView(xImageView);
        }
        FrameLayout container2 = new FrameLayout(context);
        px /= 2;
        container2.setPadding(px, px, px, px);
        container2.addView(view);
        // Both listeners are given this bean, so a click or touch can reach the entry's fields.
        container2.setOnClickListener(new IndexBeanClickListener(this));
        container2.setOnTouchListener(new ScaleTouchListener(this));
        return container2;
    }

    /** 城市id **/
    public int getCityId() {
        return cityId;
    }

    /** 颜色 **/
    public String getColor() {
        return color;
    }

    /** 高 **/
    public int getHeight() {
        return height;
    }

    public long getId() {
        return id;
    }

    /** 图片url **/
    @Override
    public String getImgUrl() {
        return imgUrl;
    }

    /** json串 **/
    public String getObj() {
        return obj;
    }

    @Override
    public String getPrimaryKeyName() {
        return "id";
    }

    @Override
    public int getPrimaryKeyValue() {
        // Narrows id to int; ids beyond the int range wrap to a different value.
        return (int) id;
    }

    @Override
    public DbSelection getSelection() {
        // Matches rows by id, with the id passed as a string argument in place of the ?.
        return new DbSelection("id=?", new String[] { "" + id });
    }

    /** 状态 **/
    public int getStatus() {
        return status;
    }

    /** 标签id **/
    public int getTagId() {
        return tagId;
    }

    /** 标签名称 **/
    public String getTagName() {
        return tagName;
    }

    /** 类型 **/
    public int getType() {
        return type;
    }

    /** 宽 **/
    public int getWidth() {
        return width;
    }

    /** 城市id **/
    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    /** 颜色 **/
    public void setColor(String color) {
        this.color = color;
    }

    /** 高 **/
    public void setHeight(int height) {
        this.height = height;
    }

    /** id **/
    public void setId(long id) {
        this.id = id;
    }

    /** 图片url **/
    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    /** json串 **/
    public void setObj(String obj) {
        this.obj = obj;
    }

    /** 状态 **/
    public void setStatus(int status) {
        this.status = status;
    }

    /** 标签id **/
    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    /** 标签名称 **/
    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    /** 类型 **/
    public void setType(int type) {
        this.type = type;
    }

    /** 宽 **/
    public void setWidth(int width) {
        this.width = width;
    }

}
