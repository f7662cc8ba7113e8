/*
 * Starts Alipay and WeChat payments and turns each SDK's outcome into one of three shared result
 * codes handed to a caller-supplied callback. AliPay runs the Alipay call on a new thread and
 * posts the result map to the static handler, which maps it and calls the stored Alipay callback.
 * WXPay only sends the request to WeChat, and the handler's MSG_WXPAY case expects the later
 * response as a BaseResp in msg.obj. Callbacks live in static fields, so only the most recent
 * caller of each method is notified.
 */
package com.drabetro.newfile.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * @ClassName: PayUtils
 * @Description: 三方支付
 */


public class PayUtils {

    // aliPay
    public static final int MSG_ALIPAY = 0;
    /**
     * These values are shared by both payment types, so one callback implementation can treat them
     * alike.
     */
    public static final int  PAY_RESULT_SUCCESS = 0;
    public static final int  PAY_RESULT_FAILURE = 1;
    public static final int  PAY_RESULT_CANCEL = 2;
    /**
     * Set by AliPay and read by the handler; a second AliPay call before the first result arrives
     * replaces it, so both results go to the newer callback.
     */
    public static AliPayUtilsDelagete aliPayUtilsDelagete;
    // wxPay
    public static String WX_APPID = "";
    public static final int MSG_WXPAY = 1;
    public static WXPayUtilsDelagete wxPayUtilsDelagete;

    /**
     * @Description 接收结果
     */

    public static Handler handler = new Handler() {

        // The Handler is built without an explicit looper, so it binds to the thread that first
        // initializes PayUtils, and handleMessage runs there rather than on the payment worker
        // thread.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_ALIPAY: {
                    // Only the resultStatus entry of the payV2 map is read: "9000" gives
                    // PAY_RESULT_SUCCESS, "6001" gives PAY_RESULT_CANCEL and any other status
                    // gives PAY_RESULT_FAILURE.
                    Map<String, String> resultMap = (Map<String, String>) msg.obj;
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */

                    if (resultMap.get("resultStatus").equals("9000")) {
                        // 支付成功
                        aliPayUtilsDelagete.aliPayResult(PAY_RESULT_SUCCESS);

                    } else if (resultMap.get("resultStatus").equals("6001")) {
                        // 用户取消支付
                        aliPayUtilsDelagete.aliPayResult(PAY_RESULT_CANCEL);
                    } else {
                        // 支付失败
                        aliPayUtilsDelagete.aliPayResult(PAY_RESULT_FAILURE);
                    }
                    break;
                }
                case MSG_WXPAY:{
                    BaseResp resp = (BaseResp) msg.obj;
                    // errCode 0, -1 and -2 map to success, failure and cancel; any other code
                    // calls no callback at all.
                    if (resp.errCode == 0) {
                        wxPayUtilsDelagete.wxPayResult(PAY_RESULT_SUCCESS);
                    } else if(resp.errCode == -1) {
                        wxPayUtilsDelagete.wxPayResult(PAY_RESULT_FAILURE);
                    } else if(resp.errCode == -2) {
                        wxPayUtilsDelagete.wxPayResult(PAY_RESULT_CANCEL);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * context must be an Activity, because the worker thread casts it for PayTask; orderInfoStr is
     * passed unchanged to payV2.
     */
    public static void AliPay(Context context,String orderInfoStr,AliPayUtilsDelagete delagete){

        aliPayUtilsDelagete = delagete;
        // The result map is only available once payV2 returns, so the call runs on its own thread
        // and the result travels back through the handler.
        Thread payThread =  new Thread() {
            @Override
            public void run() {
                super.run();
                //支付并获取支付结果
                PayTask alipay = new PayTask((Activity) context);
                //参数：订单信息 | 是否显示加载框
                Map<String, String> result = alipay.payV2(orderInfoStr, true);
                //通知 handler 支付结果
                Message msg = new Message();
                // MSG_ALIPAY tells the handler to read msg.obj as the String-to-String result map.
                msg.what = MSG_ALIPAY;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
        payThread.start();
    }

    public static void WXPay(Context context
            , String appid
            , String partnerId
            , String prepayId
            , String packageValue
            , String nonceStr
            , int timeStamp
            , String sign
            , WXPayUtilsDelagete delagete){

        // The app id is stored once and reused for creating the API, registering it and filling
        // the request, so all three agree.
        WX_APPID = appid;
        wxPayUtilsDelagete =delagete;
        //发起微信支付
        final IWXAPI api = WXAPIFactory.createWXAPI(context, WX_APPID, true);
        //将应用的appId注册到微信
        api.registerApp(WX_APPID);
        //创建支付请求对象
        PayReq request = new PayReq();

        request.appId = WX_APPID;
        request.partnerId = partnerId;
        request.prepayId = prepayId;
        request.packageValue = packageValue;
        request.nonceStr = nonceStr;
        // PayReq carries the timestamp as text, so the int becomes its decimal string, e.g. 12345
        // becomes "12345".
        request.timeStamp = ""+timeStamp;
        request.sign = sign;

        // No result comes back from this call; the delegate is only invoked later from the
        // handler's MSG_WXPAY case.
        api.sendReq(request);
    }


    /**
     * Receives PAY_RESULT_SUCCESS, PAY_RESULT_FAILURE or PAY_RESULT_CANCEL on the handler's
     * thread.
     */
    public interface WXPayUtilsDelagete{
        void wxPayResult(int result);
    }

    public interface AliPayUtilsDelagete{
        void aliPayResult(int result);
    }
}
