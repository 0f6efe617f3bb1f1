/*
 * Paged list of the user's consumption records. initDatas binds an adapter to wDatas and requests
 * page 1. Pulling up runs onLoadMore, which raises pageIndex and requests the next page, while
 * pull-down refresh is switched off. Replies arrive in isNetSuccess, which replaces the rows for
 * page 1 and appends them for later pages. A failure on a later page rolls pageIndex back, so the
 * same page is requested again.
 */
package com.sc.ewash.activity.recharge;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sc.ewash.R;
import com.sc.ewash.activity.base.BaseActivity;
import com.sc.ewash.adapter.ConsumptionRecordAdapter;
import com.sc.ewash.application.EApplication;
import com.sc.ewash.bean.ConsumptionRecord;
import com.sc.ewash.bean.ConsumptionRecordRsp;
import com.sc.ewash.bean.Reqhead;
import com.sc.ewash.listener.EGestureListener;
import com.sc.ewash.net.TaskHandler.OnNetSuccessListener;
import com.sc.ewash.net.handler.ConsumptionRecordTaskHandler;
import com.sc.ewash.utils.CmdType;
import com.sc.ewash.utils.Constants;
import com.sc.ewash.utils.GsonUtils;
import com.sc.ewash.utils.MenuType;
import com.sc.ewash.view.PullToRefreshLayout;
import com.sc.ewash.view.PullToRefreshLayout.OnRefreshListener;
import com.sc.ewash.view.base.PullableListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 消费记录
public class ConsumptionRecordActivity extends BaseActivity implements
        OnClickListener, OnNetSuccessListener,
        OnRefreshListener
{
    private PullToRefreshLayout pullToRefreshLayout;
    private PullableListView listView;
    /**
     * The adapter shares this list, so it is only ever cleared and appended to, never reassigned
     * after initDatas.
     */
    private List<ConsumptionRecord> wDatas;
    /**
     * Page number of the latest request. It starts at 1 and is raised before each load-more
     * request.
     */
    private int pageIndex = 1;
    private ConsumptionRecordAdapter wAdapter;
    
    @Override
    public int initContentView()
    {
        return R.layout.activity_consumption_record;
    }
    
    @Override
    @SuppressLint("NewApi")
    public void initDatas()
    {
        title.setText("消费记录");
        
        wDatas = new ArrayList<ConsumptionRecord>();
        wAdapter = new ConsumptionRecordAdapter(this, wDatas,
                R.layout.adapter_consumption_record);
        listView.setAdapter(wAdapter);
        
        getConsumptionRecordData();
    }
    
    private void getConsumptionRecordData()
    {
        Map<String, Object> mapP = new HashMap<String, Object>();
        // EApplication.userInfo must already be set, or this line throws NullPointerException.
        mapP.put("ACCOUNT_ID", EApplication.userInfo.getAccountId());
        mapP.put("PAGE_NO",  pageIndex);
        
        Reqhead reqHead = new Reqhead(MenuType.CONSUMPTION, CmdType.QUERY_DATA_LIST);
        Map<String, Object> reqBody = new HashMap<String, Object>();
        // The request JSON holds a body map with ACCOUNT_ID and PAGE_NO, plus a reqhead naming the
        // consumption menu and the list query command.
        reqBody.put("body", mapP);
        reqBody.put("reqhead", reqHead);
        
        String jsonParam = "";
        try
        {
            jsonParam = GsonUtils.objectToJson(reqBody);
        }
        catch (Exception e)
        {
            // If serialisation throws, jsonParam stays the empty string and the request is still
            // sent.
            e.printStackTrace();
        }
        ConsumptionRecordTaskHandler taskHandler = new ConsumptionRecordTaskHandler(
                ConsumptionRecordActivity.this);
        taskHandler.setMethod("post");
        taskHandler.setJsonParams(jsonParam);
        taskHandler.setUrl("https://service.example/ewash/mi/mainController/main");
        taskHandler.setListener(this);
        // The task goes to BaseActivity.requestData with PROGRESS_CIRCLE and the loading text.
        // Replies return through the listener set above to isNetSuccess or isErrorSuccess.
        requestData(Constants.PROGRESS_CIRCLE, getResources().getString(R.string.loading), taskHandler);
    }
    
    @Override
    public void initListener()
    {
        listView.setLongClickable(true);
        listView.setOnTouchListener(new EGestureListener(this));
        pullToRefreshLayout.setOnRefreshListener(this);
        
        titleBackLayout.setOnClickListener(this);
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
        // Switches off pull-down refresh, which is why onRefresh does nothing.
        listView.setRefresh(false);
    }
    
    @Override
    public void initView()
    {
        titleBackLayout = (LinearLayout) findViewById(R.id.title_back_layout);
        backImage = (ImageView) findViewById(R.id.icon_back);
        title = (TextView) findViewById(R.id.title);
        
        pullToRefreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_view);
        listView = (PullableListView) findViewById(R.id.listView);
    }
    
    @Override
    public void isNetSuccess(Object obj)
    {
        if (null != obj)
        {
           
            if (pageIndex == 1)
            {
                // Page 1 replaces the earlier rows. Later pages first end the load-more state with
                // SUCCEED and then append.
                wDatas.clear();
            }
            else
            {
                pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
            }
            ConsumptionRecordRsp consumptionRecordRsp = (ConsumptionRecordRsp) obj;
            
            if (null != consumptionRecordRsp.getBody().getConsumptionList())
            {
                // For example, 10 rows on page 1 and then 8 on page 2 give a result size of 18. A
                // null list appends nothing and leaves the size unchanged.
                wDatas.addAll(consumptionRecordRsp.getBody().getConsumptionList());
                listView.setResultSize(wDatas.size());
                wAdapter.notifyDataSetChanged();
            }
        }
    }
    
    @Override
    public void isErrorSuccess(Object errorObj)
    {
        // 加载下一页失败：页码退回，下次上拉重新加载
        if (pageIndex > 1)
        {
            // For example, a failure while loading page 3 sets pageIndex back to 2, so the next
            // pull-up asks for page 3 again. A failure on page 1 changes nothing.
            pageIndex--;
            pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.FAIL);
        }
    }
    
    LinearLayout titleBackLayout;
    ImageView backImage;
    TextView title;
    
    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.title_back_layout:
                onDestroy();
                break;
        }
    }
    
    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout)
    {
        // 下拉刷新已禁用，无操作
    }
    
    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout)
    {
        // 加载下一页
        pageIndex++;
        // pageIndex was raised just above, so this requests the new page, and isErrorSuccess
        // undoes the raise if the request fails.
        getConsumptionRecordData();
    }
    
}
