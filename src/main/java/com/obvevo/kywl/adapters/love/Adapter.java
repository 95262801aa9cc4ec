/*
 * Shows a repeating list of the twelve zodiac signs; each row has a Glide-loaded icon, a name in a
 * custom font and a date range. getItemCount reports Integer.MAX_VALUE, and each bind maps the
 * position onto the three parallel arrays with position modulo 12, so the sequence repeats. A tap
 * passes the listener given at construction the raw adapter position, not the sign index, so
 * position % 12 is needed to find the sign.
 */
package com.obvevo.kywl.adapters.love;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvevo.kywl.R;

import com.bumptech.glide.Glide;

public class Adapter extends RecyclerView.Adapter {
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindZodiac((ZodiacViewHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent,viewType);
    }

    // 图标资源列表（为12星座添加图标）
    private int[] iconResIds = {
            R.drawable.icon_shuiping, R.drawable.icon_shuangyu, R.drawable.icon_baiyang,
            R.drawable.icon_jinniu, R.drawable.icon_shuangzi, R.drawable.icon_juxie,
            R.drawable.icon_shizi, R.drawable.icon_chunv, R.drawable.icon_tiancheng,
            R.drawable.icon_tianxie, R.drawable.icon_seshou, R.drawable.icon_moxie
    };

    // 星座名称数组
    private String[] zodiacNames = {
            "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座",
            "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"
    };

    // 日期范围数组
    private String[] zodiacDates = {
            "(01/20-02/18)", "(02/19-3/20)", "(03/21-04/19)", "(04/20-05/20)",
            "(05/21-06/21)", "(06/22-07/22)", "(07/23-08/22)", "(08/23-09/22)",
            "(09/23-10/23)", "(10/24-11/22)", "(11/23-12/21)", "(12/22-01/19)"
    };

    // 点击事件接口
    public interface OnZodiacClickListener {
        void onItemClick(int position);
    }

    private OnZodiacClickListener listener;
    private Context context;
    private Typeface typeface;

    /**
     * The font is loaded from assets once per adapter and shared by every row;
     * Typeface.createFromAsset throws if fonts/astro.ttf is not in the assets.
     */
    public Adapter(Context context, OnZodiacClickListener listener) {
        this.context = context;
        this.listener = listener;
        // 初始化自定义字体
        this.typeface = Typeface.createFromAsset(context.getAssets(), "fonts/astro.ttf");
    }

    public ZodiacViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the constructor's context rather than the parent's.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item, parent, false);
        return new ZodiacViewHolder(view);
    }


    /**
     * Example: position 14 gives 14 % 12 = 2, the third entry of each array. The name and date
     * lookups also use iconResIds.length as the modulus, which works because all three arrays have
     * 12 entries.
     */
    public void bindZodiac(ZodiacViewHolder holder, int position) {
        // 绑定图标
        Glide.with(context)
                .load(Integer.valueOf(iconResIds[position % iconResIds.length]))
                .into(holder.icon);

        // 设置文本
        holder.name.setText(zodiacNames[position % iconResIds.length]);
        holder.name.setTypeface(typeface); // 设置自定义字体
        holder.date.setText(zodiacDates[position % iconResIds.length]);

        // 设置点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // Reports the raw position, which can be far above 11.
                    listener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Integer.MAX_VALUE lets the list keep scrolling without reaching an end; bindZodiac wraps
        // the positions onto the 12 signs.
        return Integer.MAX_VALUE; // 无限大的伪数量
    }

    // ViewHolder定义
    class ZodiacViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView name, date;

        public ZodiacViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.img);
            name = itemView.findViewById(R.id.tv_name);
            date = itemView.findViewById(R.id.tv_date);
        }
    }

}
