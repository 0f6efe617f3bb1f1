/*
 * Saves the nickname typed in the popup: the text goes into the user model and, as NICK_NAME, to
 * the server, and the popup is dismissed.
 */
package com.sc.ewash.activity.user;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.PopupWindow;

import com.sc.ewash.view.CleanableEditText;

import java.util.HashMap;
import java.util.Map;

class NickNameSaveListener implements OnClickListener {
  final ItemClickListener itemListener;
  private final CleanableEditText text;
  private final PopupWindow window;

  NickNameSaveListener(final ItemClickListener itemListener, final CleanableEditText text, final PopupWindow window) {
    this.itemListener = itemListener;
    this.text = text;
    this.window = window;
  }

  @Override
  public void onClick(View v) {
    // Appending "" turns the Editable into a String; unlike the school name, no emptiness check is
    // made, so an empty nickname is sent as is.
    itemListener.activity.user.setNikeName(text.getText()+"");
    Map<String, Object> params = new HashMap<String, Object>();
    params.put("NICK_NAME", text.getText()+"");
    itemListener.activity.updateUserData(params);
    window.dismiss();
  }
}
