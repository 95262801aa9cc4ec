/*
 * Supplies danmu item views to the XAdapter base class. getView builds a type-0 entity's view from
 * item_danmu the first time and keeps a ViewHolder as the view's tag, so a reused contentView is
 * rebound without new lookups. Binding sets the entity's content text and loads its img into the
 * avatar with Glide. getItemHeight reports the natural height of a freshly inflated copy of the
 * same layout.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obvevo.kywl.R;
import com.obvevo.kywl.bean.love.ChuanShengTongBean;
import com.obvevo.kywl.bean.love.DanmuEntity;
import com.orzangleli.xdanmuku.XAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.Random;

public class DanmuAdapter extends XAdapter<DanmuEntity> {
    private final List<ChuanShengTongBean.DataBeanX.DataBean.SoundListBean> soundList;
    private Context context;

    final int[] defaultIcons = {R.drawable.icon_default};
    Random random;

    public DanmuAdapter(Context context, List<ChuanShengTongBean.DataBeanX.DataBean.SoundListBean> soundList) {
        this.context = context;
        random = new Random();
        this.soundList = soundList;
    }

    @Override
    public int[] getViewTypes() {
        // Two type ids are declared, 0 and 1, but each switch in getView has a case only for type
        // 0.
        return new int[]{0, 1};
    }

    @Override
    public View getView(DanmuEntity item, View contentView) {
        ViewHolder viewHolder = null;
        //只有第一次需要创建contentView
        if (contentView == null) {
            switch (item.getType()) {
                case 0: {
                    // Inflating with a null parent means the layout's root layout_* attributes get
                    // no parent to apply to.
                    contentView = LayoutInflater.from(context).inflate(R.layout.item_danmu, null);
                    viewHolder = new ViewHolder();
                    viewHolder.contentView = (TextView) contentView.findViewById(R.id.content);
                    // The avatar id comes from the com.eicky R class, not the app's R, so
                    // item_danmu must hold a view with that id or the cast view is null.
                    viewHolder.avatarView = (CircleImageView) contentView.findViewById(com.eicky.R.id.image);
                    contentView.setTag(viewHolder);
                    break;
                }
            }
        } else {
            switch (item.getType()) {
                case 0: {
                    // A reused view still carries the holder set when it was first inflated, so
                    // the bind below needs no findViewById.
                    viewHolder = (ViewHolder) contentView.getTag();
                    break;
                }
            }
        }

        switch (item.getType()) {
            case 0: {
                // Placeholder and error are the same drawable, so the avatar shows icon_default
                // while loading and also when img cannot be loaded.
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.icon_default)
                        .error(R.drawable.icon_default);

                Glide.with(context).load(item.img).apply(options).into(viewHolder.avatarView);
                viewHolder.contentView.setText(item.content);
                break;
            }
        }
        return contentView;
    }

    class ViewHolder {
        public ImageView avatarView;
        public TextView contentView;
    }

    //高度情况复杂的可以再ViewHolder 里面测量
    @Override
    public int getItemHeight() {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_danmu, null);
        // A spec of 0 is MeasureSpec.UNSPECIFIED with size 0, so the measured height is the
        // layout's unconstrained natural height; a new view is inflated on every call.
        inflate.measure(0, 0);
        int measuredHeight = inflate.getMeasuredHeight();
        return measuredHeight;
    }
}
