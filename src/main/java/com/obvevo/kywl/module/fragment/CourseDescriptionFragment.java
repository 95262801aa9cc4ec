/*
 * Fills three text views from the curriculum model given to the constructor, and does nothing when
 * none was given. ButterKnife binds the views in onCreateView against the view the base class
 * returns, and onDestroyView releases that binding.
 */
package com.obvevo.kywl.module.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvevo.kywl.R;
import com.obvevo.kywl.base.RxLazyFragment;
import com.obvevo.kywl.bean.music.KeChengInfoBean;

/**
 * Data comes only through the constructor. When the framework recreates this fragment on
 * restore through the no-arg constructor, it has no data and leaves the text views unset.
 */
@SuppressLint("ValidFragment")
public class CourseDescriptionFragment extends RxLazyFragment {
    @BindView(R.id.tv_zhuanti)
    TextView tvZhuanti;
    @BindView(R.id.tv_renqun)
    TextView tvRenqun;
    @BindView(R.id.tv_tese)
    TextView tvTese;
    /**
     * Holds the binding made in onCreateView; onDestroyView releases it.
     */
    Unbinder unbinder3;
    private final KeChengInfoBean.DataBeanX.DataBean.CurriculumModelBean curriculum;

    public CourseDescriptionFragment() {
        this.curriculum = null;
    }

    @SuppressLint("ValidFragment")
    public CourseDescriptionFragment(KeChengInfoBean.DataBeanX.DataBean.CurriculumModelBean curriculum) {
        this.curriculum = curriculum;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (curriculum == null) {
            return;
        }
        // Concatenating with "" turns any getter result into text, and a null result shows as the
        // word null instead of reaching setText as null.
        tvZhuanti.setText("" + curriculum.getCurriculumIntroduce());
        tvRenqun.setText("" + curriculum.getCurriculumShiyirenqun());
        tvTese.setText("" + curriculum.getCurriculumTeshe());
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_description;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view returned by the base class is the one bound, so the @BindView fields refer to
        // views inside it.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder3 = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Clears the bound text views after the base class has done its own teardown.
        super.onDestroyView();
        unbinder3.unbind();
    }


}
