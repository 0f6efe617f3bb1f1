/*
 * Shows the locally stored messages in a pull-up paged list loaded from MessageManager; nothing
 * here fetches messages from the network, since the net callbacks and onRefresh are empty. mDatas
 * is the adapter's backing list, so every load, read-mark or clear edits it in place and then
 * calls notifyDataSetChanged. Tapping an unread message marks it read in storage and lowers
 * EApplication.unReadMsgCount. Clearing deletes all messages and sets that count to 0. Leaving
 * through the title back button or the back key sends the "com.message.state" broadcast first.
 */
package com.sc.ewash.activity.user;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sc.ewash.R;
import com.sc.ewash.activity.base.BaseActivity;
import com.sc.ewash.adapter.MessageInfoAdapter;
import com.sc.ewash.application.EApplication;
import com.sc.ewash.bean.MessageInfo;
import com.sc.ewash.listener.EGestureListener;
import com.sc.ewash.manager.MessageManager;
import com.sc.ewash.net.TaskHandler.OnNetSuccessListener;
import com.sc.ewash.utils.Constants;
import com.sc.ewash.utils.DateUtils;
import com.sc.ewash.view.EPopupWindow;
import com.sc.ewash.view.EwashDialog;
import com.sc.ewash.view.PullToRefreshLayout;
import com.sc.ewash.view.PullToRefreshLayout.OnRefreshListener;
import com.sc.ewash.view.base.PullableListView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("InflateParams")
public class MessageConterActivity extends BaseActivity implements OnClickListener, OnNetSuccessListener, OnRefreshListener {

    private LinearLayout clearLayout;
    private PullableListView msgListView;
    public TextView titleView, emptyView;
    private LinearLayout titleBackLayout;
    ImageView backImage;
    /**
     * The same list object is given to MessageInfoAdapter, so it must be changed in place, never
     * reassigned, or the adapter would keep showing the old list.
     */
    List<MessageInfo> mDatas;
    MessageInfoAdapter msgInfoAdapter;
    /**
     * The page requested from MessageManager, starting at 1; only onLoadMore raises it, one page
     * per pull-up.
     */
    private int pageIndex = 1;
    private PullToRefreshLayout pullToRefreshLayout;
    MessageManager msgManager = null;

    @Override
    public int initContentView() {
        return R.layout.activity_message_conter;
    }

    /**
     * The adapter is built over mDatas before getMessageInfo fills it, so the first page appears
     * through notifyDataSetChanged without setting the adapter again.
     */
    @Override
    public void initDatas() {
        msgListView.setOnTouchListener(new EGestureListener(MessageConterActivity.this));
        msgListView.setRefresh(false);
        titleView.setText("消息中心");
        emptyView.setText("清空");
        msgManager = new MessageManager(MessageConterActivity.this);
        mDatas = new ArrayList<MessageInfo>();
        msgInfoAdapter = new MessageInfoAdapter(MessageConterActivity.this, mDatas, R.layout.activity_message_item);
        msgListView.setAdapter(msgInfoAdapter);
        getMessageInfo();
    }

    @Override
    public void initListener() {
        pullToRefreshLayout.setOnRefreshListener(this);
        titleBackLayout.setOnClickListener(this);
        // Both touch listeners only swap the pressed and released look and return false, so the
        // event still reaches the click listener set just before.
        titleBackLayout.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    backImage.setBackgroundResource(R.drawable.ewash_common_back);
                } else if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    backImage.setBackgroundResource(R.drawable.ewash_common_back_pressed);
                }
                return false;
            }
        });
        clearLayout.setOnClickListener(this);
        clearLayout.setOnTouchListener(new OnTouchListener() {

            @TargetApi(Build.VERSION_CODES.HONEYCOMB)
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    emptyView.setAlpha(1);
                    emptyView.setTextColor(getResources().getColor(R.color.ewash_common_orange));
                } else if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    emptyView.setTextColor(getResources().getColor(R.color.ewash_common_orange_pressed));
                    emptyView.setAlpha(0.5f);
                }
                return false;
            }
        });
        msgListView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Guards against a tap on a position past the loaded messages, such as a header or
                // footer row of the pullable list.
                if (position < mDatas.size() && mDatas.size() != 0) {
                    MessageInfo messageInfo = mDatas.get(position);
                    // Messages of type MESSAGE_UPDATE_VERSION open no popup; every other type
                    // shows its title and content in a notice_dialog popup.
                    if (messageInfo.getType() != Constants.MESSAGE_UPDATE_VERSION) {
                        EPopupWindow popupWindowView = new EPopupWindow(MessageConterActivity.this, R.layout.notice_dialog, 9D, 3D);
                        View messageWindow = popupWindowView.createPopupWindow().getContentView();
                        TextView msgTitleView = (TextView) messageWindow.findViewById(R.id.notice_dialog_title);
                        msgTitleView.setText(messageInfo.getTitle());
                        TextView msgContentView = (TextView) messageWindow.findViewById(R.id.notice_dialog_content);
                        msgContentView.setText(messageInfo.getContent());
                    }
                    NotificationManager manager = (NotificationManager) getApplicationContext().getSystemService(
                            Context.NOTIFICATION_SERVICE);
                    // A login-type message also cancels notification id 2, the same id
                    // LoginActivity's offline dialog cancels.
                    if (messageInfo.getType() == Constants.MESSAGE_LOGIN) {
                        manager.cancel(2);
                    }
                    // The unread count never drops below 0: 3 becomes 2, and 0 stays 0. The
                    // message is removed and appended again after its read fields are stored, so a
                    // newly read message moves to the end of the shown list.
                    if (messageInfo.getIsRead() != Constants.READ) {
                        EApplication.unReadMsgCount = EApplication.unReadMsgCount == 0 ? 0 : EApplication.unReadMsgCount - 1;
                        mDatas.remove(messageInfo);
                        messageInfo.setReadTime(DateUtils.getCurrentTime());
                        messageInfo.setIsRead(Constants.READ);
                        msgManager.update(messageInfo);
                        mDatas.add(messageInfo);
                        msgInfoAdapter.setRefresh(false);
                        msgInfoAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Override
    public void initView() {
        pullToRefreshLayout = (PullToRefreshLayout)findViewById(R.id.ewash_pull_parent);
        msgListView = (PullableListView) findViewById(R.id.ewash_message_conter_list_view);
        titleView = (TextView) findViewById(R.id.notice_dialog_title);
        emptyView = (TextView) findViewById(R.id.ewash_common_title_empty_name);
        titleBackLayout = (LinearLayout) findViewById(R.id.ewash_common_title_back_layout);
        clearLayout = (LinearLayout) findViewById(R.id.ewash_common_title_empty_layout);
        backImage = (ImageView) findViewById(R.id.ewash_common_back);
    }

    @Override
    public void isErrorSuccess(Object object) {

    }

    @Override
    public void isNetSuccess(Object object) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        // Sends the "com.message.state" broadcast before leaving, the same as the back-key path in
        // onKeyDown.
        case R.id.ewash_common_title_back_layout:
            Intent intent = new Intent();
            intent.setAction("com.message.state");
            sendBroadcast(intent);
            onDestroy();
            break;
        case R.id.ewash_common_title_empty_layout:
            createClearDialog("清空消息", R.string.clear_all_message);
            break;
        default:
            break;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reacts only to the key-down of the back key; false is returned for every key, including
        // the handled back press.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.setAction("com.message.state");
            sendBroadcast(intent);
            onDestroy();
        }
        return false;
    }

    /**
     * Replaces the whole list with page pageIndex and tells the list view how many rows came back,
     * which is what the pullable list uses when loading more.
     */
    public void getMessageInfo() {
        mDatas.clear();
        List<MessageInfo> msgs = msgManager.selectMsgByPage(Constants.PAGESIZE, pageIndex, false);
        mDatas.addAll(msgs);
        msgListView.setResultSize(msgs.size());
        msgInfoAdapter.notifyDataSetChanged();
    }

    /**
     * Appends page pageIndex after the rows already shown and ends the load-more gesture with
     * SUCCEED. For example, after the first load at page 1, one pull-up asks for page 2 and adds
     * up to PAGESIZE more rows.
     */
    public void getMessageInfos() {
        List<MessageInfo> msgs = msgManager.selectMsgByPage(Constants.PAGESIZE, pageIndex, false);
        mDatas.addAll(msgs);
        msgListView.setResultSize(msgs.size());
        pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
        msgInfoAdapter.notifyDataSetChanged();
    }

    public void insertMessage(List<MessageInfo> mDatas) {
    }

    /**
     * Fills the custom dialog's user_center_dialog_tv with the string resource given as body.
     * Cancel only closes the dialog. Confirm deletes every message and resets the global unread
     * count to 0.
     */
    public void createClearDialog(String title, int body) {
        EwashDialog.Builder builder = new EwashDialog.Builder(this, R.layout.ewash_dialog);
        builder.setTitle(title).setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                deleteMsg();
                EApplication.unReadMsgCount = 0;
            }
        });
        EwashDialog dialog = builder.create();
        TextView clearMessage = (TextView) dialog.findViewById(R.id.user_center_dialog_tv);
        clearMessage.setText(getResources().getString(body));
        dialog.show();
    }

    /**
     * Does nothing while the list is empty; otherwise confirming has the same effect as
     * createClearDialog.
     */
    public void showEmptyMsgAlert() {
        if (mDatas.size() != 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(MessageConterActivity.this);
            builder.setTitle(getResources().getString(R.string.clear_all_message));
            builder.setMessage(getResources().getString(R.string.clear_cart_one));
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    deleteMsg();
                    EApplication.unReadMsgCount = 0;
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    }

    /**
     * Deletes the stored messages, runs updateMessageStatus, then empties the shown list and
     * reports a result size of 0 so the list view treats it as having no rows.
     */
    protected void deleteMsg() {
        msgManager.deleteMsg();
        msgManager.updateMessageStatus();
        mDatas.clear();
        msgListView.setResultSize(0);
        msgInfoAdapter.setRefresh(false);
        msgInfoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh(PullToRefreshLayout parentView) {
    }

    @Override
    public void onLoadMore(PullToRefreshLayout parentView) {
        pageIndex += 1;
        getMessageInfos();
    }
}
