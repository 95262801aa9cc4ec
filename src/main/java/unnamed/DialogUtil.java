package unnamed;

import android.app.AlertDialog;
import android.content.Context;

/**
 * The notice shown to an account flagged "u" == 11 (no VIP) when it selects every picture for
 * download. It only informs: the selection goes on, and the download quota still applies.
 * UserStateChecker.check hands on to show.
 */
public class DialogUtil {

    public static void show(Context context) {
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage("您还不是VIP会员，非会员最多只能下载5张图片哦！")
                .setPositiveButton("知道了", null)
                .show();
    }
}
