/*
 * Starts an Alipay payment for an order the server has already prepared. pay builds a quoted
 * key=value order string from the RechargeRsp.Body fields, appends the server's URL-encoded
 * signature and the RSA sign type, and passes the result to PayTask on a new worker thread. The
 * result string comes back as a message to mHandler, a PayAliHandler that reads this object's
 * option, activity and body to choose the success callback. mHandler binds when the object is
 * built, so PayAli must be constructed on a thread that has a Looper, and results are handled on
 * that thread.
 */
package com.sc.ewash.activity.pay.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.sc.ewash.bean.RechargeRsp;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class PayAli
{
    // 商户PID
    public static final String PARTNER = "YOUR_ALIPAY_PARTNER_ID";
    // 商户收款账号
    public static final String SELLER = "seller@mail.example";
    /**
     * Server response that supplies the trade number, notify and return URLs, timeout, subject,
     * amount and signature.
     */
    RechargeRsp.Body body;
    Activity activity;
    // 是支付1，还是充值2
    int option;
    
    /**
     * option is an Integer that unboxes here, so a null value throws NullPointerException.
     * PayAliHandler acts only on 1 (ConfirmpaymentActivity) and 2 (ImmediateRechargeActivity).
     */
    public PayAli(Activity activity, RechargeRsp.Body body, Integer option)
    {
        this.activity = activity;
        this.body = body;
        this.option = option;
    }
    
    /**
     * get the sdk version. 获取SDK版本号
     * 
     */
    public void getSDKVersion()
    {
        PayTask payTask = new PayTask(activity);
        payTask.a();
    }
    
    /**
     * create the order info. 创建订单信息
     * 
     */
    public String getOrderInfo(String subject, String body, String price)
    {
        // 签约合作者身份ID
        String orderInfo = "partner=" + "\"" + PARTNER + "\"";
        // 签约卖家支付宝账号
        orderInfo += "&seller_id=" + "\"" + SELLER + "\"";
        // 商户网站唯一订单号
        orderInfo += "&out_trade_no=" + "\"" + this.body.getOutTradeNo()
                + "\"";
        // 商品名称
        orderInfo += "&subject=" + "\"" + subject + "\"";
        // 商品详情
        orderInfo += "&body=" + "\"" + body + "\"";
        // 商品金额
        orderInfo += "&total_fee=" + "\"" + price + "\"";
        // 服务器异步通知页面路径
        orderInfo += "&notify_url=" + "\"" + this.body.getNotifyUrl() + "\"";
        // 接口名称， 固定值
        orderInfo += "&service=\"mobile.securitypay.pay\"";
        // 支付类型， 固定值
        orderInfo += "&payment_type=\"1\"";
        // 参数编码， 固定值
        orderInfo += "&_input_charset=\"utf-8\"";
        // 设置未付款交易的超时时间
        orderInfo += "&it_b_pay=\"" + this.body.getItBPay() + "\"";
        // 支付宝处理完请求后，当前页面跳转到商户指定页面的路径
        orderInfo += "&return_url=" + "\"" + this.body.getReturnUrl() + "\"";
        // Every value is wrapped in double quotes and joined with & in this fixed order. The trade
        // number and URLs are read through this.body because the body parameter shadows the field.
        return orderInfo;
    }
    
    /**
     * get the out_trade_no for an order. 生成商户订单号
     * 
     */
    public String getOutTradeNo()
    {
        // The key is ten timestamp digits, for example 0315142530, followed by the random int's
        // decimal text, which may start with a minus sign. substring then keeps the first 15
        // characters.
        SimpleDateFormat format = new SimpleDateFormat("MMddHHmmss",
                java.util.Locale.getDefault());
        Date date = new Date();
        String key = format.format(date);
        Random r = new Random();
        key = key + r.nextInt();
        key = key.substring(0, 15);
        return key;
    }
    
    /**
     * get the sign type we use. 获取签名方式
     * 
     */
    public String getSignType()
    {
        return "sign_type=\"RSA\"";
    }
    
    private static final int SDK_PAY_FLAG = 1;
    
    /**
     * PayAliHandler calls Handler's no-argument constructor, so it binds to the Looper of the
     * thread that constructs PayAli.
     */
    Handler mHandler = new PayAliHandler(this);
    
    /**
     * call alipay sdk pay. 调用SDK支付
     * 
     */
    public void pay(View v)
    {
        // 订单
        String orderInfo = getOrderInfo(this.body.getSubject(),
                this.body.getBody(), this.body.getTotalFee());
        // 服务端返回的签名
        String sign = this.body.getSign();
        // Only the signature is URL-encoded. If encoding throws, the raw signature is appended
        // instead.
        try
        {
            // 仅需对sign 做URL编码
            sign = URLEncoder.encode(sign, "UTF-8");
        }
        catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        // 把订单、签名和签名类型拼接起来
        final String payInfo = orderInfo + "&sign=" + "\"" + sign + "\"" + "&"
                + getSignType();
        Runnable payRunnable = new Runnable()
        {
            @Override
            public void run()
            {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(activity);
                // 调用支付接口，获取支付结果
                if (null != payInfo && !"".equals(payInfo))
                {
                    // This runs off the constructing thread, and the result string travels back
                    // through mHandler. msg.what must equal the literal 1 that PayAliHandler
                    // checks.
                    String result = alipay.a(payInfo);
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            }
        };
        // 在子线程中调用支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
    
}
