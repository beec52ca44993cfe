/* Stand-in for the ShareSDK one-key share kit (not served by any registry): the state of the
   share edit screen that the app's helpers read and fill: the hosting activity, the attached
   image and the platforms offered. */
package cn.sharesdk.onekeyshare;

import android.app.Activity;
import android.graphics.Bitmap;

import cn.sharesdk.framework.Platform;

public class EditPage {

    public Activity activity;
    public Bitmap image;
    public Platform[] platformList;
}
