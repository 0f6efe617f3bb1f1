/*
 * Payout detail screen. It labels the account row from the "type" extra sent by
 * BalanceProposedActivity, and shows a balance line and a bonus line with the amount drawn in red.
 * Each line formats a fixed 30.0 into a string resource, then finds that number in the result to
 * place the colour span. The back arrow swaps its drawable on press, back calls onDestroy, and the
 * network callbacks toast, finishing the screen on success.
 */
package com.sc.ewash.activity.recharge;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sc.ewash.R;
import com.sc.ewash.activity.base.BaseActivity;
import com.sc.ewash.listener.EGestureListener;
import com.sc.ewash.net.TaskHandler.OnNetSuccessListener;

@SuppressLint("InflateParams")
public class BalanceProposedDetailActivity extends BaseActivity implements
        OnClickListener, OnNetSuccessListener
{
    // 标题
    private TextView titleView;
    // 支付账号
    private TextView payAccountView;
    // 余额数字
    private TextView balanceView;
    // 赠送数字
    private TextView giveView;
    
    // 关闭
    private LinearLayout titleBackLayout;
    
    @Override
    public int initContentView()
    {
        return R.layout.activity_balance_proposed_detail;
    }
    
    @Override
    public void initDatas()
    {
        // A missing extra yields 0, which matches neither branch and leaves the layout's own text
        // in place.
        int type = getIntent().getIntExtra("type", 0);
        if (type == 1)
        {
            payAccountView.setText("支付宝账号");
        }
        else if (type == 2)
        {
            payAccountView.setText("微信账号");
        }
        titleView.setText("余额提现");
        String res = getResources().getString(R.string.balanceProposedBanlance);
        // The resource is a format string taking one argument, and String.format applies the
        // default locale.
        String strBalanceTemp = String.format(res, 30d);
        // 30d + "" is "30.0", so the formatted string must contain that exact text. For example,
        // if it sits at index 4, start is 4 and end is 8. If the text is absent, indexOf returns
        // -1 and setSpan throws.
        int startBalance = strBalanceTemp.indexOf(30d + "");
        int endBalance = startBalance + (30d + "").length();
        SpannableStringBuilder styleBalance = new SpannableStringBuilder(
                strBalanceTemp);
        // With SPAN_EXCLUSIVE_INCLUSIVE, text inserted right after the number also turns red, but
        // text inserted right before it does not.
        styleBalance.setSpan(
                new ForegroundColorSpan(Color.RED), startBalance, endBalance,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE); // 设置指定位置textview的颜色
        balanceView.setText(styleBalance);
        
        String res2 = getResources().getString(R.string.balanceProposedGive);
        // The bonus line repeats the same steps with its own resource and the same 30.0. It
        // therefore has the same requirement that the formatted text contain "30.0".
        String strBalanceTemp2 = String.format(res2, 30d);
        int startBalance2 = strBalanceTemp2.indexOf(30d + "");
        int endBalance2 = startBalance2 + (30d + "").length();
        SpannableStringBuilder styleBalance2 = new SpannableStringBuilder(
                strBalanceTemp2);
        styleBalance2.setSpan(
                new ForegroundColorSpan(Color.RED), startBalance2, endBalance2,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE); // 设置指定位置textview的颜色
        giveView.setText(styleBalance2);
    }
    
    private LinearLayout balanceProposedLayout;
    
    @Override
    public void initListener()
    {
        balanceProposedLayout.setLongClickable(true);
        balanceProposedLayout.setOnTouchListener(new EGestureListener(this));
        
        titleBackLayout.setOnClickListener(this);
        // Returning false keeps the event unconsumed, so the title's click listener still receives
        // the tap.
        titleBackLayout.setOnTouchListener(new OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                if (event.getActionMasked() == MotionEvent.ACTION_UP)
                {
                    backImage.setBackgroundResource(R.drawable.arrow_2_32);
                }
                else if (event.getActionMasked() == MotionEvent.ACTION_DOWN)
                {
                    backImage.setBackgroundResource(R.drawable.arrow_2_down_32);
                }
                return false;
            }
        });
    }
    
    @Override
    public void initView()
    {
        titleView = (TextView) findViewById(R.id.title);
        giveView = (TextView) findViewById(R.id.balanceProposedDetailGive);
        balanceView = (TextView) findViewById(R.id.banlace);
        payAccountView = (TextView) findViewById(R.id.payAccount);
        titleBackLayout = (LinearLayout) findViewById(R.id.title_back_layout);
        backImage = (ImageView) findViewById(R.id.icon_back);
        balanceProposedLayout = (LinearLayout) findViewById(R.id.balanceProposedDetailLayout);
    }
    
    ImageView backImage;
    
    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.title_back_layout:
                onDestroy();
                break;
            default:
                break;
        }
    }
    
    @Override
    public void isNetSuccess(Object obj)
    {
        Toast.makeText(this, getResources().getString(R.string.addSuccess),
                Toast.LENGTH_SHORT).show();
        finish();
    }
    
    @Override
    public void isErrorSuccess(Object errorObj)
    {
        Toast.makeText(this, "添加失败", Toast.LENGTH_SHORT).show();
    }
    
    /**
     * Runs onDestroy for a back-key press and returns false for every key.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (event.getAction() == KeyEvent.ACTION_DOWN
                && keyCode == KeyEvent.KEYCODE_BACK)
            onDestroy();
        return false;
    }
}
