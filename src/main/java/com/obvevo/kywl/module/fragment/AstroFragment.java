/*
 * Lets the user pick a female and a male star sign from a fixed list of twelve and opens
 * AstroDetailActivity for that pair. Tapping either sign label builds a picker whose listener
 * stores the chosen text and its index in fields and shows it in the label. The check button then
 * verifies the network and that both signs were picked before starting the activity with a title
 * and an id built from those fields. No data is loaded when the fragment starts.
 */
package com.obvevo.kywl.module.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvevo.kywl.R;
import com.obvevo.kywl.base.RxLazyFragment;
import com.obvevo.kywl.module.activity.AstroDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

import unnamed.NetworkUtil;
import unnamed.OptionPicker;
import unnamed.OptionPickerView;
import unnamed.ToastUtil;

public class AstroFragment extends RxLazyFragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_female_astro)
    TextView tvFemaleAstro;
    @BindView(R.id.tv_male_astro)
    TextView tvMaleAstro;
    @BindView(R.id.btn_check)
    Button btnCheck;

    private String tag = "AstroFragment";
    /**
     * Each entry is a three-character sign name, a space and a date range; the check button relies
     * on that layout when it takes substring(0, 3). An entry's position, 0 to 11, becomes its
     * index in the "id" extra.
     */
    private String astroSigns[] = {"白羊座 3.21-4.19", "金牛座 4.20-5.20", "双子座 5.21-6.21", "巨蟹座 6.22-7.22", "狮子座 7.23-8.22", "处女座 8.23-9.22",
            "天秤座 9.23-10.23", "天蝎座 10.24-11.22", "射手座 11.23-12.21", "摩羯座 12.22-1.19", "水瓶座 1.20-2.18", "双鱼座 2.19-3.20"};
    /**
     * Null until the matching picker reports a choice; the check button uses null to mean "not
     * picked".
     */
    private String femaleAstro;
    private String maleAstro;
    private int femaleIndex;
    private int maleIndex;

    /**
     * Left empty because everything happens in response to clicks.
     */
    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * A new picker is built on every tap, filled from astroSigns in array order so the selected
     * position equals the array index. Only the first column's position is used. Once a choice is
     * made, the label switches to a dark text colour.
     */
    private void showFemaleAstroPicker() {
        OptionPickerView pickerDataType = new OptionPickerView(getContext());
        ArrayList<String> options = new ArrayList<>();
        options.clear();
        for (int i = 0; i < astroSigns.length; i++) {
            options.add(astroSigns[i]);
        }
        pickerDataType.setPicker(options);
        pickerDataType.setTextSize(14.0F);
        pickerDataType.setOnOptionsSelectListener(new OptionPicker.OnSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int option3) {
                femaleAstro = options.get(options1);
                femaleIndex = options1;
                tvFemaleAstro.setText(femaleAstro);
                tvFemaleAstro.setTextColor(Color.parseColor("#FF333333"));
            }
        });
        pickerDataType.show();
    }

    /**
     * Mirrors the female picker but writes maleAstro, maleIndex and tvMaleAstro.
     */
    private void showMaleAstroPicker() {
        OptionPickerView pickerDataType = new OptionPickerView(getContext());
        ArrayList<String> options = new ArrayList<>();
        options.clear();
        for (int i = 0; i < astroSigns.length; i++) {
            options.add(astroSigns[i]);
        }
        pickerDataType.setPicker(options);
        pickerDataType.setTextSize(14.0F);
        pickerDataType.setOnOptionsSelectListener(new OptionPicker.OnSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int option3) {
                maleAstro = options.get(options1);
                maleIndex = options1;
                tvMaleAstro.setText(maleAstro);
                tvMaleAstro.setTextColor(Color.parseColor("#FF333333"));
            }
        });
        pickerDataType.show();
    }


    /**
     * One handler for all three bound clicks, dispatched by view id.
     */
    @OnClick({R.id.tv_female_astro, R.id.tv_male_astro, R.id.btn_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_female_astro:
                showFemaleAstroPicker();
                break;
            case R.id.tv_male_astro:
                showMaleAstroPicker();
                break;
            case R.id.btn_check:

                // Checks run in order: network, then female sign, then male sign; the first
                // failure shows its toast and stops, so at most one message appears per tap.
                if (!NetworkUtil.isNetworkAvailable(getContext())) {
                    ToastUtil.showToast("网络连接失败，请检查网络再试");
                    return;
                }

                if (femaleAstro == null) {
                    ToastUtil.showToast("请选择女生星座");
                    return;
                }

                if (maleAstro == null) {
                    ToastUtil.showToast("请选择男生星座");
                    return;
                }

                // For example, female 白羊座 (index 0) and male 金牛座 (index 1) give the title
                // "白羊座和金牛座" and the id "0-1".
                startActivity(new Intent(getContext(), AstroDetailActivity.class)
                        .putExtra("title", femaleAstro.substring(0, 3) + "和" + maleAstro.substring(0, 3))
                        .putExtra("id", femaleIndex + "-" + maleIndex));

                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * The layout resource whose ids the bound fields and click handlers refer to.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_astro;
    }
}
