package unnamed;

import java.util.concurrent.TimeUnit;

public class CountdownUtils {
    public static cmh<Integer> countdown(int start) {
        // A negative start is clamped to 0.
        final int timeCount = start < 0 ? 0 : start;
        return cmh.a(0L, 1L, TimeUnit.SECONDS)//0 延迟多少时间发射，1 时间间隔，最后为时间的类型
                .b(cmr.a()).a(cmr.a())
                .b(new cne<Long, Integer>() {
                    @Override
                    public Integer a(Long aLong) {
                        // Tick n maps to timeCount - n, e.g. a start of 3 gives 3, 2, 1, 0.
                        return timeCount - aLong.intValue();
                    }
                }).b(timeCount + 1);
    }
}
