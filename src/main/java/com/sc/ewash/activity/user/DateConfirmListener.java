/*
 * Handles the confirm button of the birth-date dialog: it reads the picked date and writes it into
 * the user model as a year-month-day string. It then sends only that field, as DATE_OF_BIRTH,
 * through UserDataActivity.updateUserData.
 */
package com.sc.ewash.activity.user;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.widget.DatePicker;

import java.util.HashMap;
import java.util.Map;

class DateConfirmListener implements DialogInterface.OnClickListener {
  final ItemClickListener itemListener;

  DateConfirmListener(final ItemClickListener itemListener) {
    this.itemListener = itemListener;
  }

  @SuppressLint("NewApi")
  @Override
  public void onClick(DialogInterface dialog, int which) {
    DatePicker dp = itemListener.activity.datePickerDialog.getDatePicker();
    itemListener.activity.year = dp.getYear();
    // DatePicker months start at 0, so one is added; picking March 7, 1995 stores "1995-3-7", with
    // no zero padding.
    itemListener.activity.month = dp.getMonth() + 1;
    itemListener.activity.day = dp.getDayOfMonth();
    // 设置到该model
    itemListener.activity.user.setDateOfBirth(itemListener.activity.year + "-" + itemListener.activity.month + "-" + itemListener.activity.day);
    Map<String, Object> params = new HashMap<String, Object>();
    params.put("DATE_OF_BIRTH", itemListener.activity.user.getDateOfBirth());
    itemListener.activity.updateUserData(params);
  }
}
