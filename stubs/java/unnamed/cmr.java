// Stands in for rx.android.schedulers.AndroidSchedulers (RxAndroid 1) under its obfuscated name cmr (a = mainThread); hands on to the served RxAndroid 1.2.1.
package unnamed;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

public class cmr {
    /** mainThread */
    public static Scheduler a() {
        return AndroidSchedulers.mainThread();
    }
}
