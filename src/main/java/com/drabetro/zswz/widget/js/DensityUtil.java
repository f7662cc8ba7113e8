/*
 * Builds HTML strings for a web view: getHtmlData wraps a body fragment in a full page whose head
 * fixes the viewport to device width, disables zoom and caps image width. getShareHtml returns a
 * fixed share block with three buttons, and each button calls appShare on the page's WebViewJS
 * object with the code 3, 2 or 1.
 */
package com.drabetro.zswz.widget.js;

public class DensityUtil {

    /**
     * 获取webview的html内容
     *
     * @param contentLoad 需要加载的html内容
     */
    public static String getHtmlData(String contentLoad) {
        // The viewport meta locks scale at 1.0 and blocks user zoom, and max-width 100% keeps
        // images from widening the page past the screen.
        String head = "<head><meta name=\"viewport\" content=\"width=device-width,  initial-scale=1.0, maximum-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%;}</style></head>";
        // contentLoad is inserted as is, so it must already be markup; a null argument becomes the
        // text null.
        return "<html>" + head + "<body>" + contentLoad + "</body></html>";
    }

    //获取分享View
    public static String getShareHtml() {
        // Each onclick passes a fixed integer to appShare, which posts it as an APP_SHARE event.
        return "<div><div style='width:100%; text-align:center'><hr style='width:40%; display:inline-block' color='#cccccc' size=1px/>  <font size='3' color='#b1b1b1'>分享</font>  <hr style='width:40%; display:inline-block' color='#cccccc' size=1px/></div><br><div style='width:100%; text-align:center'><div onclick='WebViewJS.appShare(3)' style='display:inline-block'><img src='http://static.example/share/share_wx.png' style='margin-bottom:10px'  width=50 height=50><br><Label ><font size='2' color='#b1b1b1'>微信好友</font></label></div><div onclick='WebViewJS.appShare(2)' style='display:inline-block;margin-left:40px;margin-right:40px'  ><img src='http://static.example/share/share_wx_circle.png' style='margin-bottom:10px'  width=50 height=50><br><Label><font size='2' color='#b1b1b1'>微信朋友圈</font></Label></div><div style='display:inline-block' onclick='WebViewJS.appShare(1)'><img src='http://static.example/share/share_qq_.png' style='margin-bottom:10px'  width=50 height=50><br><Label><font size='2' color='#b1b1b1'>QQ好友</font></Label></div></div><br></div>";
    }
}
