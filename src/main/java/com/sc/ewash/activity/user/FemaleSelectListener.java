/*
 * Handles the female row of the sex popup: the user model gets the text "女", the server gets code
 * 2 under SEX, and the popup closes.
 */
package com.sc.ewash.activity.user;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.PopupWindow;

import java.util.HashMap;
import java.util.Map;

class FemaleSelectListener implements OnClickListener {
  final ItemClickListener itemListener;
  private final PopupWindow window;
  

  FemaleSelectListener(final ItemClickListener itemListener, final PopupWindow window) {
    this.itemListener = itemListener;
    this.window = window;
  }

  @Override
  public void onClick(View v) {
    itemListener.activity.user.setSex("女");
    Map<String, Object> m = new HashMap<String, Object>();
    // The server field takes a number while the model keeps the display text; MaleSelectListener
    // uses 1 for the other choice.
    m.put("SEX", 2);
    itemListener.activity.updateUserData(m);
    window.dismiss();
  }
}
