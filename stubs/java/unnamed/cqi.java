// Stands in for rx.schedulers.Schedulers (RxJava 1) under its obfuscated name cqi (b = io); hands on to the served RxJava 1.3.8.
package unnamed;

import rx.Scheduler;
import rx.schedulers.Schedulers;

public class cqi {
    /** io */
    public static Scheduler b() {
        return Schedulers.io();
    }
}
