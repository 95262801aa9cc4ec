package unnamed;

import android.app.Application;
import android.text.TextUtils;

import com.obvevo.kywl.R;

/**
 * Start-up settings, run from BaseApplicaton.onCreate after SpUtil.init. Every API call reads
 * its base URL from SpUtil "real_host"; when nothing has set it yet, it is taken from the
 * string resource real_host. A value already stored (e.g. a test's server) is kept.
 */
public class AppInitializer {

    public static void init(Application application) {
        if (TextUtils.isEmpty(SpUtil.getString("real_host", ""))) {
            SpUtil.putString("real_host", application.getString(R.string.real_host));
        }
    }
}
