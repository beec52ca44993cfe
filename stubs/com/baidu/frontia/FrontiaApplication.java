/* Stand-in for the Baidu Frontia SDK (not served by any registry): the Application base class
   the app extends. The SDK needs no set-up here, so it adds nothing to android.app.Application. */
package com.baidu.frontia;

import android.app.Application;

public class FrontiaApplication extends Application {
}
