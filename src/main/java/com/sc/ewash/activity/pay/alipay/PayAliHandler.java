/*
 * Turns the Alipay result string posted by PayAli into a callback on the screen that started the
 * payment. Status 9000 calls the success callback chosen by PayAli.option, while 8000 and every
 * other status end without any call.
 */
package com.sc.ewash.activity.pay.alipay;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.sc.ewash.activity.pay.ConfirmpaymentActivity;
import com.sc.ewash.activity.recharge.ImmediateRechargeActivity;

class PayAliHandler extends Handler
{
    /**
     * Reads option, activity and body directly from PayAli, which works because both classes share
     * a package.
     */
    final PayAli payAli;
    
    PayAliHandler(PayAli payAli)
    {
        this.payAli = payAli;
    }
    
    @Override
    public void handleMessage(Message msg)
    {
        // The case literal 1 must match PayAli.SDK_PAY_FLAG, which is private there.
        switch (msg.what)
        {
            // SDK_PAY_FLAG
            case 1:
            {
                PayResult payResult = new PayResult((String) msg.obj);
                // 支付宝返回此次支付结果及加签
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // resultStatus 为“9000”代表支付成功
                if (TextUtils.equals(resultStatus, "9000"))
                {
                    // Option 2 requires the PayAli activity to be an ImmediateRechargeActivity,
                    // otherwise the cast below throws ClassCastException.
                    if (payAli.option == 2)
                    {
                        // 充值成功的回调
                        ImmediateRechargeActivity activity = (ImmediateRechargeActivity) payAli.activity;
                        activity.rechargeSuccessCallback(payAli.body.getDetailsId(), 1);
                        return;
                    }
                    // Option 1 likewise requires a ConfirmpaymentActivity. Any other option value
                    // ends with no callback.
                    if (payAli.option == 1)
                    {
                        // 支付成功的回调
                        ConfirmpaymentActivity confirmpaymentActivity = (ConfirmpaymentActivity) payAli.activity;
                        confirmpaymentActivity.paySuccessCallback(
                                payAli.body.getDetailsId(), 1);
                        return;
                    }
                }
                else if (TextUtils.equals(resultStatus, "8000"))
                {
                    // 支付结果确认中，不做处理
                    return;
                }
                
                break;
            }
            default:
                break;
        }
    }
}
