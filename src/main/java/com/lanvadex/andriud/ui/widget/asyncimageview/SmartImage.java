/*
 * Defines a contract for producing a Bitmap from a given Context.
 */
package com.lanvadex.andriud.ui.widget.asyncimageview;

import android.content.Context;
import android.graphics.Bitmap;

public interface SmartImage
{

   public abstract Bitmap getBitmap(Context context);

}
