/*
 * Shows a message list where each row gets a title, a send time, an icon and a text color picked
 * from two inputs: the message type (1 or anything else) and whether isRead equals
 * Constants.UN_READ. The four combinations map to four icons, and each combination uses either a
 * type-specific highlight color or one shared read color for both text views.
 */
package com.sc.ewash.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.sc.ewash.R;
import com.sc.ewash.adapter.base.CommonAdapter;
import com.sc.ewash.adapter.base.ViewHolder;
import com.sc.ewash.bean.MessageInfo;
import com.sc.ewash.utils.Constants;

import java.util.List;

/**
 * 消息适配器
 */
public class MessageInfoAdapter extends CommonAdapter<MessageInfo> {

	/**
	 * 上下文
	 */
	private Context mContext;

	private boolean bool = false;

	/**
	 * Keeps the given context in this class's own mContext so convert can look up colors.
	 */
	public MessageInfoAdapter(Context context, List<MessageInfo> mDatas, int itemLayoutId) {
		super(context, mDatas, itemLayoutId);
		this.mContext = context;
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public void convert(ViewHolder helper, MessageInfo item, int position) {
		TextView title = helper.getView(R.id.item_message_line_title);
		TextView position_txt = helper.getView(R.id.item_message_line_des);
		title.setText(item.getTitle());
		position_txt.setText(item.getSendTime());

		// Type 1 uses the read_2/read_1 icons and the day color; every other type value uses
		// read_4/read_5 and the month color.
		if (item.getType() == 1) {
			// Any isRead value other than Constants.UN_READ is treated as read.
			if (item.getIsRead() == Constants.UN_READ) {
				// 未读 1
				helper.setImageResource(R.id.robtview_message_info, R.drawable.icon_message_read_2);
				// Both text colors are set in every branch, so a recycled row never keeps the
				// previous message's highlight.
				title.setTextColor(mContext.getResources().getColor(R.color.book_day_color));
				position_txt.setTextColor(mContext.getResources().getColor(R.color.book_day_color));
			} else {
				// 已读 1
				helper.setImageResource(R.id.robtview_message_info, R.drawable.icon_message_read_1);
				title.setTextColor(mContext.getResources().getColor(R.color.messgae_list_text));
				position_txt.setTextColor(mContext.getResources().getColor(R.color.messgae_list_text));

			}

		} else {
			if (item.getIsRead() == Constants.UN_READ) {
				// 未读 2
				helper.setImageResource(R.id.robtview_message_info, R.drawable.icon_message_read_4);
				title.setTextColor(mContext.getResources().getColor(R.color.book_month_color));
				position_txt.setTextColor(mContext.getResources().getColor(R.color.book_month_color));
			} else {
				// 已读 2
				helper.setImageResource(R.id.robtview_message_info, R.drawable.icon_message_read_5);
				title.setTextColor(mContext.getResources().getColor(R.color.messgae_list_text));
				position_txt.setTextColor(mContext.getResources().getColor(R.color.messgae_list_text));
			}

		}
		

	}

	public boolean getRefresh() {
		return bool;
	}

	public void setRefresh(boolean bool) {
		this.bool = bool;
	}

}
