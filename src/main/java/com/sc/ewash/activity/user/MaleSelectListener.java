/*
 * Mirror of the female handler for the male row: it sets the model's sex to "男", sends SEX code 1
 * through updateUserData, then dismisses the popup it was given.
 */
package com.sc.ewash.activity.user;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.PopupWindow;

import java.util.HashMap;
import java.util.Map;

class MaleSelectListener implements OnClickListener {

  final ItemClickListener itemListener;

  MaleSelectListener(final ItemClickListener itemListener, final PopupWindow window) {
    this.itemListener = itemListener;
    this.window = window;
  }

  private final PopupWindow window;

  @Override
  public void onClick(View v) {
    itemListener.activity.user.setSex("男");
    Map<String, Object> m = new HashMap<String, Object>();
    m.put("SEX", 1);
    itemListener.activity.updateUserData(m);
    window.dismiss();
  }
}
