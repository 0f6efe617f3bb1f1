/*
 * Turns any list of objects into spinner rows by reading one named field from each object through
 * reflection and showing its string value. An optional leading prompt row shifts every data row
 * down by one in getCount, getItem and getView. update rebuilds the names with the same field name
 * and refreshes the spinner.
 */
package com.sc.ewash.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sc.ewash.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Spinner的反射显示适配器
 * 
 */
public class ReflectSpinnerAdapter extends BaseAdapter {

    private Context context;
    private List<String> names;
    private String fieldName;
    /**
     * True by default. The four-argument constructor sets it after delegating, which is harmless
     * because reading the fields does not use it.
     */
    private boolean isAddSelect = true;

    public ReflectSpinnerAdapter(Context context, List<?> list, String fieldName) {
    	if (list!=null) {
    		this.context = context;
			names = new ArrayList<String>();
			this.fieldName = fieldName;
			if (list.size()>0) {
	    		Field field;
	    		for (Object object : list) {
					try {
						// getDeclaredField finds only fields declared on the object's own class,
						// not inherited ones. An object that lacks the field, or whose read fails,
						// is skipped with a printed trace, so names can be shorter than the list.
						// A null field value becomes the text "null".
						field = object.getClass().getDeclaredField(fieldName);
						field.setAccessible(true);
						names.add(String.valueOf(field.get(object)));
					} catch (Exception e) {
						e.printStackTrace();
					} 
				}
	    	}
		}
    }

    public ReflectSpinnerAdapter(Context context, List<?> list,
			String fieldName, boolean isAddSelect) {
    	this(context, list, fieldName);
    	this.isAddSelect = isAddSelect;
	}

	@Override
    public int getCount() {
    	// Example: three names with the prompt give four rows, and position 2 shows the name at
    	// index 1. With no names the count is one, and that row shows the no-data text.
    	if (isAddSelect) {
    		return names.size()+1;
    	} else {
    		return names.size();
    	}
        
    }

    /**
     * The name shown in the row; with the prompt row on, row 0 (the prompt) has none.
     */
    @Override
    public Object getItem(int position) {
        if (isAddSelect) {
            return position == 0 ? null : names.get(position - 1);
        }
        return names.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SpinnerViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_spinner_reflect, null);
            holder = new SpinnerViewHolder();
            holder.tv = (TextView) convertView.findViewById(R.id.item_spinner_reflect_tv);
            convertView.setTag(holder);
        } else {
            holder = (SpinnerViewHolder) convertView.getTag();
        }
        StringBuffer sb = new StringBuffer();
    	if (isAddSelect) {
    		if (names.size()==0) {
            	sb.append("暂无数据");
    		} else {
    			if (position==0) {
            		sb.append("请选择");
            	} else {
            		sb.append(names.get(position-1));
            	}
    		}
    	} else {
    		sb.append(names.get(position));
    	}
        holder.tv.setText(sb.toString());
        return convertView;
    }
    /**
     * A null list keeps the old names and skips the refresh, while an empty list clears them.
     */
    public void update (List<?> list) {
    	if (list!=null) {
    		names = new ArrayList<String>();
    		if (list.size()>0) {
        		Field field;
        		for (Object object : list) {
    				try {
    					field = object.getClass().getDeclaredField(fieldName);
    					field.setAccessible(true);
						names.add(String.valueOf(field.get(object)));
					} catch (Exception e) {
						e.printStackTrace();
					} 
    			}
        	}
		    this.notifyDataSetChanged();
		}
    }

    private static class SpinnerViewHolder {
        TextView tv;
    }

}
