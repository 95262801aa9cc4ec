/*
 * Collects the settings for a transfer preview and opens WechatZhuanZhangActivity with them. The
 * settings are a direction tab, a status chosen from three labels, two times, an amount and, for
 * the send direction, the other party's nickname. Clicks update shared fields (transferDirection,
 * transferType, startTime, endTime) that the preview button reads when it builds the intent. Both
 * time rows share one picker routine, and pickingTimeSlot tells its callback which of the two
 * times to write.
 */
package com.obvevo.kywl.module.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvevo.kywl.R;
import com.obvevo.kywl.base.RxBaseActivity;
import com.obvevo.kywl.module.dialog.TypeDialog;

import java.util.ArrayList;
import java.util.List;

import unnamed.DateTimeWheelPicker;
import unnamed.PickerConfig;
import unnamed.ToastUtil;

public class WxZhuanZhangInputActivity extends RxBaseActivity {
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.rl_type)
    RelativeLayout rlType;
    @BindView(R.id.rl_time1)
    RelativeLayout rlTime1;
    @BindView(R.id.rl_time2)
    RelativeLayout rlTime2;
    @BindView(R.id.brn_yulan)
    Button brnYulan;
    @BindView(R.id.tv_nicheng)
    TextView tvNicheng;
    @BindView(R.id.edt_nickname)
    EditText edtNickname;
    @BindView(R.id.rl_nickname)
    RelativeLayout rlNickname;
    @BindView(R.id.tv_shouqian)
    TextView tvShouqian;
    @BindView(R.id.tv_zhuanchu)
    TextView tvZhuanchu;
    @BindView(R.id.tv_zhuanzhang_money)
    TextView tvZhuanzhangMoney;
    @BindView(R.id.edt_money)
    EditText edtMoney;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_time1)
    TextView tvTime1;
    @BindView(R.id.tv_time2)
    TextView tvTime2;
    /**
     * Labels in the order of the status codes; the list position plus one is the code sent as
     * type.
     */
    List<String> typeList = new ArrayList<>();
    private String typeName = "已收钱";
    /**
     * 1 sends the next picked value to startTime and 2 sends it to endTime; the callback reads it
     * only when a pick is delivered.
     */
    private int pickingTimeSlot;
    private int transferType = 1;//转账类型 1 已收钱 2、待收款 3、已退款
    /**
     * Defaults sent when a time is never picked; they have a single space between date and time,
     * while picked values have two.
     */
    private String startTime = "2019-04-08 11:12";
    private String endTime = "2019-04-08 11:15";
    /**
     * 1 is the receive tab, which hides the nickname row, and 2 is the send tab, which shows it;
     * it starts at 1.
     */
    private int transferDirection = 1;//转账方向

    @Override
    public int getLayoutId() {
        return R.layout.activity_wx_zhuanzhang;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        typeList.add("已收钱");
        typeList.add("待收款");
        typeList.add("已退款");

    }

    @Override
    public void initViews() {

    }

    @OnClick({R.id.back_btn, R.id.rl_type, R.id.brn_yulan, R.id.rl_time1, R.id.rl_time2, R.id.tv_shouqian, R.id.tv_zhuanchu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.brn_yulan:
                // The amount is required after trimming; the nickname is required only while its
                // row is shown, which the receive tab hides.
                if (edtMoney.getText().toString().trim().length() < 1) {
                    ToastUtil.show("请输入金额！");
                    return;
                }

                if (rlNickname.getVisibility() == View.VISIBLE && edtNickname.getText().toString().trim().length() < 1) {
                    ToastUtil.show("请输入对方昵称！");
                    return;
                }

                // Amount and nickname are sent trimmed; times, type and direction are sent as
                // currently held, defaults included.
                startActivity(new Intent(this, WechatZhuanZhangActivity.class)
                        .putExtra("wayId", transferDirection)
                        .putExtra("type", transferType)
                        .putExtra("time1", startTime)
                        .putExtra("time2", endTime)
                        .putExtra("name", edtNickname.getText().toString().trim())
                        .putExtra("money", String.valueOf(edtMoney.getText().toString().trim())));
                break;
            case R.id.rl_type:
                // Choosing an entry updates both the label and the code; for example, picking the
                // third entry (position 2) sets transferType to 3.
                TypeDialog typeDialog = new TypeDialog(this, typeList, new TypeDialog.ItemSelectListener() {
                    @Override
                    public void onItemSelected(View view, int position) {
                        tvType.setText("" + typeList.get(position));
                        typeName = typeList.get(position);
                        transferType = position + 1;
                    }
                });
                typeDialog.show();
                break;
            case R.id.rl_time1:
                // For the second row the slot is assigned only after the picker is opened, so that
                // row relies on the pick being delivered after show returns.
                pickingTimeSlot = 1;
                showDateTimePicker();
                break;
            case R.id.rl_time2:
                showDateTimePicker();
                pickingTimeSlot = 2;
                break;
            case R.id.tv_shouqian:
                transferDirection = 1;
                // Tab styling is swapped by hand: the selected tab gets the filled red shape and
                // white text, and the other tab loses its background and shows red text.
                tvShouqian.setBackgroundResource(R.drawable.shape_radiu5_red_left);
                tvShouqian.setTextColor(Color.parseColor("#ffffff"));
                tvZhuanchu.setTextColor(Color.parseColor("#FFFF5959"));
                tvZhuanchu.setBackground(null);
                rlNickname.setVisibility(View.GONE);

                break;
            case R.id.tv_zhuanchu:
                transferDirection = 2;
                tvZhuanchu.setBackgroundResource(R.drawable.shape_radiu5_red_right);
                tvZhuanchu.setTextColor(Color.parseColor("#ffffff"));
                tvShouqian.setTextColor(Color.parseColor("#FFFF5959"));
                tvShouqian.setBackground(null);
                rlNickname.setVisibility(View.VISIBLE);
                break;
        }
    }

    public void showDateTimePicker() {
        // A new picker is built on each opening with the same bounds and default, so it never
        // starts at a previously picked value.
        DateTimeWheelPicker picker = new DateTimeWheelPicker(this, 3);
        picker.setCyclic(true);
        picker.setMinDate(2014, 1, 1);
        picker.setMaxDate(2025, 11, 11);
        picker.setDefaultDate(2019, 4, 8, 11, 23);
        picker.setMinTime(9, 0);
        picker.setMaxTime(20, 30);
        picker.setShowSecond(false);
        picker.setTitle("请选择");
        picker.setShowDivider(true);
        picker.setCancelable(true);

        PickerConfig config = new PickerConfig();
        config.setColor(Color.BLUE);
        config.setSize(120);
        config.setBold(true);
        picker.setStyle(config);

        picker.setLabels(null, null,
                null, null, null);
        picker.setOnDateTimePickListener(new DateTimeWheelPicker.DateTimePickListener() {
            @Override
            public void onDateTimePick(String year, String month, String day, String hour, String minute) {
                if (pickingTimeSlot == 1) {
                    startTime = year + "-" + month + "-" + day + "  " + hour + ":" + minute;
                    tvTime1.setText(year + "-" + month + "-" + day + "  " + hour + ":" + minute);
                } else if (pickingTimeSlot == 2) {
                    endTime = year + "-" + month + "-" + day + "  " + hour + ":" + minute;
                    tvTime2.setText(year + "-" + month + "-" + day + "  " + hour + ":" + minute);
                }
            }

        });
        picker.show();
    }
}
