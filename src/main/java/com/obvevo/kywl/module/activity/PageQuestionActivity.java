/*
 * Shows a static screen from its layout, with a toolbar whose back button closes the screen; the
 * data and view setup hooks are left empty.
 */
package com.obvevo.kywl.module.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obvevo.kywl.R;
import com.obvevo.kywl.base.RxBaseActivity;

public class PageQuestionActivity extends RxBaseActivity {


	@BindView(R.id.back_btn)
	ImageView backBtn;
	@BindView(R.id.title)
	TextView title;
	@BindView(R.id.tool_bar)
	RelativeLayout toolBar;

	@Override
	public void initData(Bundle savedInstanceState) {

	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_page_question;
	}

	@Override
	public void initViews() {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Binding needs the annotated views to be present in the activity's content when it runs,
		// and any missing id throws here.
		ButterKnife.bind(this);
	}

	@OnClick(R.id.back_btn)
	public void onViewClicked() {
		// Closes only this screen and returns to the one below it.
		finish();
	}
}
