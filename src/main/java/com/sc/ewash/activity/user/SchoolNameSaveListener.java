package com.sc.ewash.activity.user;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.sc.ewash.utils.EUtils;
import com.sc.ewash.view.CleanableEditText;

import java.util.HashMap;
import java.util.Map;

/**
 * Saves the school name typed into the popup opened for row 4.
 */
class SchoolNameSaveListener implements OnClickListener {
  final ItemClickListener itemListener;
  private final CleanableEditText text;
  private final PopupWindow window;

  SchoolNameSaveListener(final ItemClickListener itemListener, final CleanableEditText text, final PopupWindow window) {
    this.itemListener = itemListener;
    this.text = text;
    this.window = window;
  }

  @Override
  public void onClick(View v) {
    // When EUtils.checkNull rejects the name, only a toast is shown, no request is sent, the user
    // model keeps its name and the popup stays open for another try.
    if(!EUtils.checkNull(text.getText()+"")){
      Toast.makeText(itemListener.activity, "学校名称不能为空", Toast.LENGTH_SHORT).show();
    }else{
      itemListener.activity.user.setSchoolName(text.getText()+"");
      Map<String, Object> params = new HashMap<String, Object>();
      params.put("SCHOOL_NAME", itemListener.activity.user.getSchoolName());
      itemListener.activity.updateUserData(params);
      // The popup closes only after a request has been queued.
      window.dismiss();
    }
  }
}
