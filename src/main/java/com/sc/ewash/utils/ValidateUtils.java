/*
 * Checks form fields in order and stops at the first that is empty or too short, showing one Toast
 * built from that field's hint and a message resource.
 */
package com.sc.ewash.utils;

import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import com.sc.ewash.R;

public class ValidateUtils {
	/**
	 * 提示为空和提示长度
	 * @param context
	 * @param duration
	 * @param validateDlls
	 * @param views
	 * @return
	 */
	public static boolean viewValidate(Context context,int duration,int [] validateDlls,TextView ... views){
		String nullHint = context.getResources().getString(R.string.valid_null);
		String lengthHint = context.getResources().getString(R.string.valid_length);
		StringBuffer hintBuff = new StringBuffer();
		for (int i = 0; i < views.length; i++) {
			TextView textView = views[i];
			String value = EUtils.getStr(textView.getText());
			String hint = EUtils.getStr(textView.getHint());
			if (!EUtils.checkNull(value)) {
				hintBuff.append(hint).append(nullHint);
				Toast.makeText(context, hintBuff.toString(), duration).show();
				hintBuff.setLength(0);
				return false;
			} else {
				// validateDlls[i] is the minimum length for views[i], so the array must be at
				// least as long as views; the length counts the trimmed text.
				if (value.length() < validateDlls[i]) {
					hintBuff.append(hint).append(lengthHint).append(validateDlls[i]);
					Toast.makeText(context, hintBuff.toString(), duration).show();
					hintBuff.setLength(0);
					return false;
				}
			}
		}
		// No views, or every view passing, gives true.
		return true;
	}
	
}
