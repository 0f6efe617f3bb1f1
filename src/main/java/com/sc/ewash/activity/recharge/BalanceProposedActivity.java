/*
 * Screen offering two payout channels. Tapping the Alipay or WeChat row opens
 * BalanceProposedDetailActivity with an int extra "type" of 1 or 2, which that screen uses to
 * label its account row. initView must fill the view fields first, because initListener and
 * initDatas dereference them. The title back button and the hardware back key both call onDestroy
 * directly. The network callbacks only show a toast, and the success path also finishes the
 * screen.
 */
package com.sc.ewash.activity.recharge;

import android.annotation.SuppressLint;
import android.content.Intent;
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
public class BalanceProposedActivity extends BaseActivity implements
        OnClickListener, OnNetSuccessListener
{
    // 标题
    private TextView titleView;
    
    // 支付宝
    private LinearLayout zhifubao;
    // 微信
    private LinearLayout weixin;
    
    // 关闭
    private LinearLayout titleBackLayout;
    
    @Override
    public int initContentView()
    {
        return R.layout.activity_balance_proposed;
    }
    
    @Override
    public void initDatas()
    {
        titleView.setText("账户充值");
    }
    
    private LinearLayout balanceProposedLayout;
    
    @Override
    public void initListener()
    {
        // The whole layout is made long-clickable and given EGestureListener as its touch
        // listener.
        balanceProposedLayout.setLongClickable(true);
        balanceProposedLayout.setOnTouchListener(new EGestureListener(this));
        
        titleBackLayout.setOnClickListener(this);
        // Switches the back arrow to its pressed drawable on ACTION_DOWN and back again on
        // ACTION_UP. Returning false leaves the event unconsumed, so the click listener still
        // fires.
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
        zhifubao.setOnClickListener(this);
        weixin.setOnClickListener(this);
    }
    
    @Override
    public void initView()
    {
        titleView = (TextView) findViewById(R.id.title);
        zhifubao = (LinearLayout) findViewById(R.id.balanceProposedPayWay_zhifubao_layout);
        weixin = (LinearLayout) findViewById(R.id.balanceProposedPayWay_weixin_layout);
        titleBackLayout = (LinearLayout) findViewById(R.id.title_back_layout);
        balanceProposedLayout = (LinearLayout) findViewById(R.id.balanceProposedLayout);
        backImage = (ImageView) findViewById(R.id.icon_back);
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
            case R.id.balanceProposedPayWay_zhifubao_layout:
                Intent intent = new Intent(this,
                        BalanceProposedDetailActivity.class);
                // Type 1 makes the detail screen use the Alipay label, and type 2 below selects
                // the WeChat label.
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.balanceProposedPayWay_weixin_layout:
                Intent intent2 = new Intent(this,
                        BalanceProposedDetailActivity.class);
                intent2.putExtra("type", 2);
                startActivity(intent2);
                break;
            default:
                break;
        }
    }
    
    @Override
    public void isNetSuccess(Object obj)
    {
        // The success text comes from R.string.addSuccess, and finish closes this screen once the
        // toast is queued.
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
     * Only a back-key press runs onDestroy, and every key, back included, returns false.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (event.getAction() == KeyEvent.ACTION_DOWN
                && keyCode == KeyEvent.KEYCODE_BACK)
            onDestroy();
        return false;
    }
}
