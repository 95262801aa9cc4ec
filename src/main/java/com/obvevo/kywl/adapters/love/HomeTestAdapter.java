/*
 * Shows a list of tests in a RecyclerView, each row with a title, a tested-count line, a logo
 * image, a background shape and a start button. onCreateViewHolder stores the Context and inflates
 * the row. onBindViewHolder forwards to bindItemClick, which fills the row, picks its background
 * and logo, wires the button and then lets the base class add its own click binding. Pressing the
 * button checks login state through SpUtil and opens either the login screen or the question
 * screen for that test.
 */
package com.obvevo.kywl.adapters.love;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obvevo.kywl.R;
import com.obvevo.kywl.adapters.helper.AbsRecyclerViewAdapter;
import com.obvevo.kywl.bean.love.TestListBean;
import com.obvevo.kywl.module.activity.LoginActivity2;
import com.obvevo.kywl.module.activity.TestQuestionActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.Random;

import unnamed.SpUtil;

public class HomeTestAdapter extends AbsRecyclerViewAdapter {
    private HomeTestAdapter.OnItemClickListener itemClickListener;

    private final List<TestListBean.DataBeanX.DataBean> tests;
    /**
     * There are five background shapes, so indexes 0 to 4 match the range of the random pick in
     * bindItemClick.
     */
    private final int[] backgroundDrawables = new int[]{
            R.drawable.shape_radiu10_ds_bg,
            R.drawable.shape_radiu10_la_bg,
            R.drawable.shape_radiu10_sl_bg,
            R.drawable.shape_radiu10_hh_bg,
            R.drawable.shape_radiu10_zq_bg
    };

    public HomeTestAdapter(RecyclerView recyclerView, List<TestListBean.DataBeanX.DataBean> tests) {
        super(recyclerView);
        this.tests = tests;
    }

    @Override
    public void bindItemClick(ClickableViewHolder holder, int pos) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder tempHolder = (ItemViewHolder) holder;
            tempHolder.tvTitle.setText(""+tests.get(pos).getTitle());
            tempHolder.tvNum.setText(tests.get(pos).getTestNum()+"人已测试");

            // A new Random is drawn on each bind, so a row's background can change every time it
            // is rebound, for example after scrolling back to it.
            Random r = new Random();
            int i = r.nextInt(5);
            tempHolder.rlItem.setBackground(getContext().getResources().getDrawable(backgroundDrawables[i]));

            // Logos cycle every eight rows: positions 0, 8 and 16 get qimg1, position 9 gets
            // qimg2, and so on. Rows where pos % 8 is 0 also replace the random background with
            // the first shape.
            int k = pos % 8;
            if (k == 0){
                tempHolder.imgLogo.setImageResource(R.drawable.qimg1);
                tempHolder.imgLogo.setAlpha(0.9f);
                tempHolder.rlItem.setBackground(getContext().getResources().getDrawable(backgroundDrawables[0]));
            }else if (k == 1){
                tempHolder.imgLogo.setImageResource(R.drawable.qimg2);
                tempHolder.imgLogo.setAlpha(0.9f);
            }else if (k == 2){
                tempHolder.imgLogo.setImageResource(R.drawable.qimg3);
                tempHolder.imgLogo.setAlpha(0.9f);
            }else if (k == 3){
                tempHolder.imgLogo.setImageResource(R.drawable.qimg4);
                tempHolder.imgLogo.setAlpha(0.9f);
            }else if (k == 4){
                tempHolder.imgLogo.setImageResource(R.drawable.qimg5);
                tempHolder.imgLogo.setAlpha(0.9f);
            }else if (k == 5){
                tempHolder.imgLogo.setImageResource(R.drawable.qimg6);
                tempHolder.imgLogo.setAlpha(0.9f);
            }else if (k == 6){
                tempHolder.imgLogo.setImageResource(R.drawable.qimg7);
                tempHolder.imgLogo.setAlpha(0.9f);
            }else if (k == 7){
                tempHolder.imgLogo.setImageResource(R.drawable.qimg8);
                tempHolder.imgLogo.setAlpha(0.9f);
            }else {
                tempHolder.imgLogo.setImageResource(R.drawable.qimg1);
                tempHolder.imgLogo.setAlpha(0.9f);
            }

            // A new listener is set on each bind, replacing the one left from the holder's
            // previous position. The captured pos is the position at bind time.
            tempHolder.btnTest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Not logged in: go to the login screen first
                    if (!SpUtil.isLogin()){
                        getContext().startActivity(new Intent(getContext(), LoginActivity2.class));
                        return;
                    }
                    // The value of getTestTitleId and the title are passed to the question screen
                    // as the extras "id" and "title".
                    getContext().startActivity(new Intent(getContext(), TestQuestionActivity.class)
                    .putExtra("id",tests.get(pos).getTestTitleId())
                    .putExtra("title",tests.get(pos).getTitle()));
                }
            });
        }
        super.bindItemClick(holder, pos);
    }


    public ClickableViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // The Context is stored so the bind code and the button listener can reach resources and
        // start activities.
        setContext(parent.getContext());
        return new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_test_home, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createItemViewHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindItemClick((ClickableViewHolder) viewHolder, i);
    }

    public void setMyOnItemClickListener(HomeTestAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        if (tests != null) {
            return tests.size();
        }
        return 0;
    }

    public class ItemViewHolder extends ClickableViewHolder {
        @BindView(R.id.img_logo)
        CircleImageView imgLogo = (CircleImageView) findView(R.id.img_logo);
        @BindView(R.id.tv_title)
        TextView tvTitle = (TextView) findView(R.id.tv_title);
        @BindView(R.id.tv_num)
        TextView tvNum = (TextView) findView(R.id.tv_num);
        @BindView(R.id.rl_item)
        RelativeLayout rlItem = (RelativeLayout) findView(R.id.rl_item);
        @BindView(R.id.btn_test)
        Button btnTest = (Button) findView(R.id.btn_test);

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
