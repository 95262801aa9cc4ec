// Stands in for rx.android.schedulers.AndroidSchedulers under the renamed name MainThreadScheduler; the same thing as cmr.
package unnamed;

import rx.Scheduler;

public class MainThreadScheduler extends cmr {
    public static Scheduler mainThread() {
        return a();
    }

    public static Scheduler get() {
        return a();
    }

    public static Scheduler main() {
        return a();
    }

    public static Scheduler create() {
        return a();
    }
}
