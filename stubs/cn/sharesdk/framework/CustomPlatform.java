/* Stand-in for the ShareSDK framework (not served by any registry): the base of app-defined
   share targets. None is registered in this build. */
package cn.sharesdk.framework;

public abstract class CustomPlatform extends Platform {
}
