/*
 * Swaps the title bar's back icon to its pressed drawable while a finger is down on the back
 * layout of UserDataActivity, and back to the normal one when it lifts.
 */
package com.sc.ewash.activity.user;

import android.view.MotionEvent;
import android.view.View;

import com.sc.ewash.R;

class BackTouchListener implements View.OnTouchListener {
  final UserDataActivity activity;

  BackTouchListener(final UserDataActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {

    if(event.getActionMasked()==MotionEvent.ACTION_UP){
      activity.backImage.setBackgroundResource(R.drawable.back);        
    }else if (event.getActionMasked()==MotionEvent.ACTION_DOWN) {
      activity.backImage.setBackgroundResource(R.drawable.back_press);
    }
    
    // Returning false leaves the event unconsumed, so the layout's own click listener still fires
    // and finishes the activity.
    return false;
  }
}
