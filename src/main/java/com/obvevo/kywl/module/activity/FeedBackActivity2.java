/*
 * Reuses the whole feedback submission flow of FeedBackActivity and only swaps in its own layout.
 */
package com.obvevo.kywl.module.activity;

import com.obvevo.kywl.R;

/**
 * 问题反馈：与意见建议同一个提交流程，只是标题和提示语不同。
 */
public class FeedBackActivity2 extends FeedBackActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback2;
    }
}
