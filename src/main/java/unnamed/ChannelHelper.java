package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * The check HomeFragment runs when the app's label is not the official "美好恋爱" (a repackaged
 * copy): it tells the user once per process and offers the store page of the official app.
 * UpdateManager is the same check under another name.
 */
public class ChannelHelper {
    private static ChannelHelper instance;
    private boolean shown;

    public static ChannelHelper getInstance() {
        if (instance == null) {
            instance = new ChannelHelper();
        }
        return instance;
    }

    public void check(final Context context) {
        if (shown) {
            return;
        }
        shown = true;
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage("当前应用不是官方版本，请到应用市场下载官方版本")
                .setPositiveButton("去下载", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SystemUtils.openMarket(context, AppUtils.getPackageName(context), "");
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
