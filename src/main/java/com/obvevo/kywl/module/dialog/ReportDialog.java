/*
 * Bottom-sheet menu for a content item with report, delete and cancel actions. The constructor
 * captures the item's targetId and its list position, and onCreate binds the views and docks the
 * window. Report needs a logged-in user and posts to the quarterlyDynamic endpoint. Delete first
 * broadcasts the position so a receiver can drop the row locally, then calls deleteDynamic. Both
 * requests read host and token from SpUtil, run on an IO thread, and toast the server's message on
 * the main thread.
 */
package com.obvevo.kywl.module.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obvevo.kywl.R;
import com.obvevo.kywl.bean.ResultBean;
import com.obvevo.kywl.module.activity.LoginActivity2;

import unnamed.ApiClient;
import unnamed.DebugLog;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import unnamed.SpUtil;
import unnamed.ToastUtil;

public class ReportDialog extends Dialog {
    @BindView(R.id.tv_report)
    TextView tvReport;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    private Context context;
    /**
     * Id sent to the server by both report and delete.
     */
    private int targetId;
    private int reportType;
    /**
     * List index carried in the delete broadcast under the pos extra.
     */
    private int position;

    /**
     * Holds the last response payload and is replaced on each completed request.
     */
    private ResultBean.DataBean reportData;


    public ReportDialog(Context context, int targetId, int reportType, int position) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
        this.targetId = targetId;
        this.reportType = reportType;
        this.position = position;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_report);
        ButterKnife.bind(this);
        setupWindow();
    }

    @OnClick({R.id.tv_report, R.id.tv_delete, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_report:
                // Logged-out users are sent to the login screen, and this dialog stays open.
                if (!SpUtil.isLogin()) {
                    getContext().startActivity(new Intent(getContext(), LoginActivity2.class));
                } else {
                    dismiss();
                    reportContentWithReason();
                }
                break;
            case R.id.tv_delete:
                dismiss();
                // Sent before the server call and whatever its outcome, so receivers update at
                // once even if the deletion later fails.
                Intent broadcast = new Intent("com.obvevo.kywl.module.module.dialog.ReportDialog:aa");
                broadcast.putExtra("pos", position);
                getContext().sendBroadcast(broadcast);
                reportContent();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;

            default:
                break;
        }
    }


    private void reportContent() {
        // Host and token are read from SpUtil at call time, so values changed by a login apply to
        // the next request.
        ApiClient.getService(SpUtil.getString("real_host", "")).deleteDynamic(SpUtil.getString("userToken", ""), "",
                "", targetId)
                .map(bean -> bean.getData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    reportData = data;
                    // Both branches show the same server text, so success and failure differ only
                    // in that message.
                    if (reportData.getCode() == 1) {
                        ToastUtil.show("" + reportData.getContext());
                    } else {
                        ToastUtil.show("" + reportData.getContext());
                    }
                }, throwable -> {
                    // Failures are only logged, and the user sees no toast.
                    DebugLog.log(throwable.getMessage());
                });
    }


    private void reportContentWithReason() {
        // Same pipeline as reportContent but against quarterlyDynamic, which takes an extra string
        // argument after targetId.
        ApiClient.getService(SpUtil.getString("real_host", "")).quarterlyDynamic(SpUtil.getString("userToken", ""), "",
                "", targetId, "")
                .map(bean -> bean.getData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    reportData = data;
                    if (reportData.getCode() == 1) {
                        ToastUtil.show("" + reportData.getContext());
                    } else {
                        ToastUtil.show("" + reportData.getContext());
                    }
                }, throwable -> {
                    DebugLog.log(throwable.getMessage());
                });
    }


    /**
     * Docks the sheet to the bottom at full width and content height, as PayWayDialog does.
     */
    private void setupWindow() {
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(-1, -2);

    }
}
