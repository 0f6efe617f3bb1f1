package com.sc.ewash.activity;

import android.view.View;

public class MyOnClick implements View.OnClickListener {
	final EHomeActivity homeActivity;

	public MyOnClick(EHomeActivity homeActivity) {
		this.homeActivity = homeActivity;
	}

	@Override
	public void onClick(View v) {
		homeActivity.iconChange(v.getId());
	}
}
