package unnamed;

import android.content.Context;

/**
 * The official-copy check under another name; hands on to ChannelHelper.
 */
public class UpdateManager {
    private static UpdateManager instance;

    public static UpdateManager getInstance() {
        if (instance == null) {
            instance = new UpdateManager();
        }
        return instance;
    }

    public void check(Context context) {
        ChannelHelper.getInstance().check(context);
    }
}
