/*
 * Composes a message to be delivered to someone at a chosen time. The form takes the text, the
 * other party's name and phone, a delivery time and the sender's own name, and can be prefilled
 * from a serialized draft whose content is decrypted through AesCipher. Publish and save run the
 * same validation and both call submitContent, which sends the form through ApiClient and hands
 * the parsed reply to handleSubmitResult. The shared submitType field decides what success does:
 * on publish the JieSuanActivity_cs checkout opens with the server's copy of the message, then the
 * screen finishes. The contacts row and onActivityResult work as a pair under request code 2 to
 * fill the name and phone.
 */
package com.obvevo.kywl.module.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvevo.kywl.R;
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.bean.love.CaogaoAndLiuyanBean;
import com.obvevo.kywl.bean.love.CaogaoBean;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import unnamed.AesCipher;
import unnamed.ApiClient;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import unnamed.DialogUtils;
import unnamed.LogUtil;
import unnamed.NetworkUtil;
import unnamed.SecurityConstants;
import unnamed.SpUtil;
import unnamed.TimeSelectPicker;
import unnamed.ToastUtil;

public class WritingActivity extends RxBaseActivity implements TextWatcher {
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_cungao)
    TextView tvCungao;
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.edt_dec)
    EditText edtDec;
    @BindView(R.id.tv_word_num)
    TextView tvWordNum;
    @BindView(R.id.edt_other_name)
    EditText edtOtherName;
    @BindView(R.id.edit_phone_number)
    EditText editPhoneNumber;
    @BindView(R.id.rl_tongxunlu)
    RelativeLayout rlTongxunlu;
    @BindView(R.id.edit_time)
    TextView editTime;
    @BindView(R.id.edit_mine_name)
    EditText editMineName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.rl_tips)
    RelativeLayout rlTips;
    /**
     * Delivery time as sent to the server; the empty string means none has been chosen yet, and
     * both submit paths reject it. It is filled either from a draft's convey time or from the
     * picker as yyyy-MM-dd HH:mm:00.
     */
    private String selectedTime = "";
    /**
     * Draft passed in under the data extra; it is null when composing from scratch, and then the
     * form starts empty.
     */
    private CaogaoAndLiuyanBean.DataBeanX.DataBean.SoundListBean soundBean;

    /**
     * Read by the result handler to choose the success action. It is assigned just after
     * submitContent starts the request, and that still comes before the reply, because results are
     * delivered later on the main thread.
     */
    private String submitType;
    /**
     * yuer, vipMoney and moneyId are passed from the launching intent straight to the checkout
     * screen; moneyId falls back to -1 when its extra is absent.
     */
    private String yuer;
    private String vipMoney;
    private int moneyId;

    //定义需要权限的数组
    private static final String[] permissions=new String[]{Manifest.permission.READ_CONTACTS};
    @Override
    public int getLayoutId() {
        return R.layout.activity_writing;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        yuer = getIntent().getStringExtra("yuer");
        vipMoney = getIntent().getStringExtra("vipMoney");
        moneyId = getIntent().getIntExtra("moneyId", -1);
        // The draft must arrive as this Serializable bean for the cast to succeed. Its fields then
        // prefill every input and selectedTime, so a draft that has a time passes the time check
        // without reopening the picker.
        soundBean = (CaogaoAndLiuyanBean.DataBeanX.DataBean.SoundListBean) getIntent().getSerializableExtra("data");
        if (soundBean != null) {
            // If decryption fails, the exception is logged and the content stays empty, but the
            // other fields still load.
            try {
                edtDec.setText(AesCipher.decryptAes(soundBean.getContent(), SecurityConstants.aesIv));
            } catch (Exception e) {
                LogUtil.logException(e);
            }
            edtOtherName.setText(soundBean.getAdverseCall());
            editPhoneNumber.setText(soundBean.getPhone());
            editTime.setText(soundBean.getConveyTime());
            editMineName.setText(soundBean.getYourCall());
            selectedTime = soundBean.getConveyTime();
        }

        tvContent.setText("温馨提示：此功能仅可用于祝福、表白等用途。如发现语言攻击等恶意行为，留言将不会被发送，蜜钻亦不退还！情节严重将做封号处理。\n" +
                "服务时间：仅限工作日");
        // The listener is registered after prefilling, so setting the draft text does not trigger
        // the counter or the limit dialog.
        edtDec.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The limit test uses the trimmed length, while the counter shows the raw length including
        // spaces. For example, 498 letters plus two trailing spaces show 500/500 with no dialog.
        // Once the trimmed text reaches 500, the dialog opens on every further change.
        if (edtDec.getText().toString().trim().length() < 500) {
            tvWordNum.setText(s.length() + "/500");
        } else {
            tvWordNum.setText(s.length() + "/500");
            DialogUtils.show(this, "已到达文字上限");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @OnClick({R.id.back_btn, R.id.tv_publish, R.id.tv_cungao, R.id.rl_tongxunlu, R.id.edit_time, R.id.img_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.tv_publish:
                // Fields are checked in the order content, name, phone, time, and only the first
                // missing one is reported. The checks are not trimmed, so whitespace alone passes.
                if (edtDec.getText().toString().isEmpty()) {
                    ToastUtil.show("内容不能为空");
                    return;
                }
                if (edtOtherName.getText().toString().isEmpty()) {
                    ToastUtil.show("请输入对方称呼");
                    return;
                }
                if (editPhoneNumber.getText().toString().isEmpty()) {
                    ToastUtil.show("请输入手机号");
                    return;
                }

                if ("".equals(selectedTime)) {
                    ToastUtil.show("请输入时间");
                    return;
                }

                // Disabled before sending to block a second publish; every outcome of
                // submitContent (proxy refusal, completion, error) turns it back on.
                tvPublish.setClickable(false);
                submitContent();
                submitType = "fabu";
                break;
            case R.id.img_close:
                rlTips.setVisibility(View.GONE);
                break;
            case R.id.tv_cungao:
                // Same checks as publish, but the publish button is not disabled on this path.
                if (edtDec.getText().toString().isEmpty()) {
                    ToastUtil.show("内容不能为空");
                    return;
                }
                if (edtOtherName.getText().toString().isEmpty()) {
                    ToastUtil.show("请输入对方称呼");
                    return;
                }
                if (editPhoneNumber.getText().toString().isEmpty()) {
                    ToastUtil.show("请输入手机号");
                    return;
                }

                if ("".equals(selectedTime)) {
                    ToastUtil.show("请输入时间");
                    return;
                }
                submitContent();
                submitType = "svae";
                break;
            // With the contacts permission the row opens the contact picker, whose name and phone
            // come back through onActivityResult (request 2); without it, the permission is asked
            // for and the toast stays.
            case R.id.rl_tongxunlu:
                if (ContextCompat.checkSelfPermission(this, permissions[0]) == PackageManager.PERMISSION_GRANTED) {
                    startActivityForResult(new Intent(this, TongXunLuActivity.class), 2);
                } else {
                    ActivityCompat.requestPermissions(this, permissions, 2);
                    ToastUtil.show("暂未支持读取通讯录");
                }
                break;
            case R.id.edit_time:
                // A new picker is built on each tap, so every opening starts from the fixed
                // default below rather than from the last pick.
                TimeSelectPicker timePicker = new TimeSelectPicker(this, TimeSelectPicker.Type.ALL);

                // 设置时间标题
                timePicker.setTitle("");

                timePicker.setTitleSize(14f);

                timePicker.setButtonTextSize(14f);

                timePicker.setContentTextSize(14f);

                timePicker.setDividerColor(Color.parseColor("#FFF1F0F5"));

                timePicker.setLineSpacing(4f);

                Calendar selectedDate = Calendar.getInstance();
                // Fixed timestamp used only as the picker's preselected value.
                Date date = new Date(1569862861000L);

                // 设置默认选中的时间
                timePicker.setTime(date);
                timePicker.setOnTimeSelectListener(new TimeSelectPicker.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        // The pattern drops seconds, so :00 is appended and the stored and shown
                        // value always has zero seconds.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

                        Calendar calendar1 = Calendar.getInstance();

                        calendar1.setTimeInMillis(System.currentTimeMillis());
                        int minYear = calendar1.get(1);

                        Calendar calendar2 = Calendar.getInstance();
                        calendar2.setTime(date);

                        int spinnerYear = calendar2.get(1);
                        int spinnerMonth = calendar2.get(2);
                        int spinnerDay = calendar2.get(5);

                        int spinnerHour = calendar2.get(10);
                        int spinnerMinute = calendar2.get(12);
                        String format = simpleDateFormat.format(date) + ":00";
                        selectedTime = format;
                        editTime.setText(selectedTime);
                        Log.d("WritingActivity", "onTimeSelect: ---" + System.currentTimeMillis());
                    }
                });
                timePicker.show();

                break;
        }
    }

    private void submitContent() {
        // Sending is refused while NetworkUtil.isWapOrProxy returns true. The publish button is
        // re-enabled here because no callback will run on this path.
        if (NetworkUtil.isWapOrProxy(this)) {
            ToastUtil.show("请到设置中将移动网络接入点设置为“cmnet”或者关闭代理");
            tvPublish.setClickable(true);
            return;
        }
        // Host and user token come from stored preferences, with empty strings when missing. The
        // call sends the raw, untrimmed editor text together with selectedTime.
        ApiClient.getApi(SpUtil.getString("real_host", ""))
                .issueSound(SpUtil.getString("userToken", ""), "9iwoq0q0siw", "", edtDec.getText().toString(), edtOtherName.getText().toString(), editPhoneNumber.getText().toString(), selectedTime, editMineName.getText().toString())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        tvPublish.setClickable(true);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        tvPublish.setClickable(true);
                        ToastUtil.show("程序猿小哥正在更新数据，不要着急哦~");
                    }

                    @Override
                    public void onNext(Object o) {
                        handleSubmitResult((CaogaoBean) o);
                    }

                    public void handleSubmitResult(CaogaoBean caogaoBean) {
                        // Code 1 means success: the server's message is shown and, for publish,
                        // the checkout screen receives the saved message's id, time, content and
                        // both names as the server returned them. For any other submitType,
                        // success only finishes the screen. Other codes show the message and keep
                        // the form open.
                        if (caogaoBean.getData().getCode() == 1) {
                            ToastUtil.show("" + caogaoBean.getData().getContext());
                            if ("save".equals(submitType)) {

                            } else if ("fabu".equals(submitType)) {
                                startActivity(new Intent(WritingActivity.this, JieSuanActivity_cs.class)
                                        .putExtra("type", "caogao")
                                        .putExtra("yuer", yuer)
                                        .putExtra("vipMoney", vipMoney)
                                        .putExtra("moneyId", moneyId)
                                        .putExtra("soundId", caogaoBean.getData().getData().getId())
                                        .putExtra("time", caogaoBean.getData().getData().getConveyTime())
                                        .putExtra("content", caogaoBean.getData().getData().getContent())
                                        .putExtra("otherName", caogaoBean.getData().getData().getAdverseCall())
                                        .putExtra("mineName", caogaoBean.getData().getData().getYourCall()));
                            }
                            finish();
                        } else {
                            ToastUtil.show("" + caogaoBean.getData().getContext());
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the picker started under request 2 is used; a cancelled
        // pick leaves the fields as they were.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            edtOtherName.setText(data.getStringExtra("name"));
            editPhoneNumber.setText(data.getStringExtra("phone"));
        }
    }
}
