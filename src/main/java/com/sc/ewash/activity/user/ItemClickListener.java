/*
 * Dispatches taps on the profile list of UserDataActivity by row position: 1 opens a nickname
 * popup, 2 a birth-date dialog, 3 a sex chooser, 4 a school name popup and 5 the area picker
 * activity, while row 0 and other positions do nothing. Each editor is wired to a small listener
 * that updates the shared user model and calls updateUserData, whose reply lands in
 * UserDataActivity.isNetSuccess. The tapped position is stored on the activity first, because that
 * callback uses it to know which row to refresh.
 */
package com.sc.ewash.activity.user;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.sc.ewash.R;
import com.sc.ewash.utils.DateUtils;
import com.sc.ewash.utils.EUtils;
import com.sc.ewash.view.CleanableEditText;
import com.sc.ewash.view.EPopupWindow;

import java.util.Calendar;

class ItemClickListener implements OnItemClickListener {
  final UserDataActivity activity;

  ItemClickListener(final UserDataActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    this.activity.index = position;
    final PopupWindow popup;
    switch (position) {
      case 1:
        // The nickname and school name editors share one layout and its nick_save and
        // nick_name_edit views; only the prefilled text and the save listener differ.
        final EPopupWindow ne = new EPopupWindow(activity, R.layout.user_data_nick_name_popup, 9D, 2D);
        popup = ne.createPopupWindow();
        final View view2 = popup.getContentView();
        Button btnNickNameSave = (Button) view2.findViewById(R.id.nick_save);
        // 弹出输入框关键代码
        final CleanableEditText text = (CleanableEditText) view2.findViewById(R.id.nick_name_edit);
        text.setText(activity.user.getNikeName());
        btnNickNameSave.setOnClickListener(new NickNameSaveListener(this, text, popup));
        break;
      case 2:
        // The dialog is built once and kept on the activity, so later taps reopen it on the last
        // date picked instead of re-reading the model.
        if (activity.datePickerDialog != null) {
          activity.datePickerDialog.show();
        } else {
          // 获取Calendar对象，用于获取当前时间
          Calendar calendar = Calendar.getInstance();
          // The picker starts from today unless EUtils.checkNull accepts the stored birth date, in
          // which case it opens on that date.
          if (EUtils.checkNull(activity.user.getDateOfBirth())) {
            calendar.setTime(DateUtils.formatStrToDate(activity.user.getDateOfBirth(), "yyyy-MM-dd"));
          }
          activity.year = calendar.get(Calendar.YEAR);
          // Calendar months are zero-based like the picker's, so this value goes straight into the
          // dialog.
          activity.month = calendar.get(Calendar.MONTH);
          activity.day = calendar.get(Calendar.DAY_OF_MONTH);
          activity.datePickerDialog = new DatePickerDialog(activity, null, activity.year, activity.month, activity.day);
          // The dialog is created with no date-set callback, so saving goes through this button's
          // listener.
          activity.datePickerDialog.setButton("确定", new DateConfirmListener(this));
          activity.datePickerDialog.show();
        }
        break;
      case 3:
        EPopupWindow es = new EPopupWindow(activity, R.layout.user_data_male_select, 9D, 2D);
        popup = es.createPopupWindow();
        final View view3 = popup.getContentView();
        RelativeLayout male_select_radio = (RelativeLayout) view3.findViewById(R.id.male_select_radio);
        RelativeLayout female_select_radio = (RelativeLayout) view3.findViewById(R.id.female_select_radio);
        final ImageView boy_check = (ImageView) view3.findViewById(R.id.boy_check);
        final ImageView girl_check = (ImageView) view3.findViewById(R.id.girl_check);
        // Any sex other than "男", including none, shows the female check mark.
        if ("男".equals(activity.user.getSex())) {
          boy_check.setVisibility(View.VISIBLE);
          girl_check.setVisibility(View.GONE);
        } else {
          boy_check.setVisibility(View.GONE);
          girl_check.setVisibility(View.VISIBLE);
        }
        male_select_radio.setOnClickListener(new MaleSelectListener(this, popup));
        female_select_radio.setOnClickListener(new FemaleSelectListener(this, popup));
        break;
      case 4:
        EPopupWindow emp = new EPopupWindow(activity, R.layout.user_data_nick_name_popup, 9D, 2D);
        popup = emp.createPopupWindow();
        final View view4 = popup.getContentView();
        Button btnSchoolNameSave = (Button) view4.findViewById(R.id.nick_save);
        // 弹出输入框关键代码
        final CleanableEditText text3 = (CleanableEditText) view4.findViewById(R.id.nick_name_edit);
        text3.setText(activity.user.getSchoolName());
        btnSchoolNameSave.setOnClickListener(new SchoolNameSaveListener(this, text3, popup));
        break;
      case 5:
        Intent intent1 = new Intent(activity, AreaActivity.class);
        // Request code 1 is the one onActivityResult handles to apply and send the chosen area.
        activity.startActivityForResult(intent1, 1);
        break;
    }
  }
}
