/*
 * Shows a full-screen guide image whose drawable resource id comes in the "guideImage" intent
 * extra, and closes the screen on a tap of the image or any other touch; initView must run before
 * initListener, since the listener is set on the view it finds.
 */
package com.sc.ewash.activity;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.sc.ewash.R;
import com.sc.ewash.activity.base.BaseActivity;

/**
 * 引导页
 */
public class GuideActivity extends BaseActivity implements View.OnClickListener {
    private ImageView imageView;
    @Override
    public int initContentView() {
        return R.layout.guide_popuwindow;
    }

    @Override
    public void initView() {
        imageView = (ImageView) findViewById(R.id.guide_layout);
    }

    @Override
    public void initListener() {
        imageView.setOnClickListener(this);
    }

    @SuppressLint("NewApi")
    @Override
    public void initDatas() {
        int res = this.getIntent().getIntExtra("guideImage",0);
        // View.setBackground needs API 16, which the NewApi suppression above covers.
        imageView.setBackground(getResources().getDrawable(res));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.guide_layout:
                finish();
                break;
            default:
                break;
        }
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches the image view does not consume reach here, so any touch dismisses; returning
        // true consumes the event.
        finish();
        return true;
    }
}
