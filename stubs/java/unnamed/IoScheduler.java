// Stands in for rx.schedulers.Schedulers under the renamed name IoScheduler; the same thing as cqi.
package unnamed;

import rx.Scheduler;

public class IoScheduler extends cqi {
    public static Scheduler io() {
        return b();
    }

    public static Scheduler get() {
        return b();
    }

    public static Scheduler create() {
        return b();
    }
}
