/* Stand-in for the ShareSDK Yixin tools (not served by any registry): a message from Yixin; the
   app reads none of its content. */
package cn.sharesdk.yixin.utils;

public class YXMessage {
}
