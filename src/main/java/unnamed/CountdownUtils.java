package unnamed;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import java.util.concurrent.TimeUnit;

public class CountdownUtils {
    public static Observable<Integer> countdown(int start) {
        // A negative start is clamped to 0.
        final int timeCount = start < 0 ? 0 : start;
        return Observable.interval(0L, 1L, TimeUnit.SECONDS)//0 延迟多少时间发射，1 时间间隔，最后为时间的类型
                .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<Long, Integer>() {
                    @Override
                    public Integer call(Long aLong) {
                        // Tick n maps to timeCount - n, e.g. a start of 3 gives 3, 2, 1, 0.
                        return timeCount - aLong.intValue();
                    }
                }).take(timeCount + 1);
    }
}
