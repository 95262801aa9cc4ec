package com.obvevo.kywl.module.activity;

/**
 * 发布悬赏问题，从“我发布的问题”进入。It is the reward-question form of AskQuestionActivity under
 * the name MyPubkishActivity uses; the views bind through AskQuestionActivity_ViewBinding.
 */
public class GoPublishActivity extends AskQuestionActivity {
}
