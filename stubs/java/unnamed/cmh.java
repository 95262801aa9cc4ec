// Stands in for rx.Observable (RxJava 1) under its obfuscated name cmh, with the obfuscated member names the app calls; hands on to the served RxJava 1.3.8.
package unnamed;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

public class cmh<T> extends Observable<T> {

    protected cmh(OnSubscribe<T> f) {
        super(f);
    }

    /** The given Observable as a cmh: subscribing to the result subscribes to it. */
    @SuppressWarnings("unchecked")
    public static <T> cmh<T> wrap(final Observable<T> source) {
        if (source instanceof cmh) {
            return (cmh<T>) source;
        }
        return new cmh<T>(new OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> subscriber) {
                source.unsafeSubscribe(subscriber);
            }
        });
    }

    /** interval */
    public static cmh<Long> a(long initialDelay, long period, TimeUnit unit) {
        return wrap(Observable.interval(initialDelay, period, unit));
    }

    /** compose */
    public final <R> cmh<R> a(Transformer<? super T, ? extends R> transformer) {
        return wrap(this.<R>compose(transformer));
    }

    /** map */
    public final <R> cmh<R> b(Func1<? super T, ? extends R> func) {
        return wrap(this.<R>map(func));
    }

    /** subscribeOn */
    public final cmh<T> b(Scheduler scheduler) {
        return wrap(subscribeOn(scheduler));
    }

    /** unsubscribeOn */
    public final cmh<T> c(Scheduler scheduler) {
        return wrap(unsubscribeOn(scheduler));
    }

    /** observeOn */
    public final cmh<T> a(Scheduler scheduler) {
        return wrap(observeOn(scheduler));
    }

    /** take */
    public final cmh<T> b(int count) {
        return wrap(take(count));
    }

    /** subscribe(onNext) */
    public final Subscription a(Action1<? super T> onNext) {
        return subscribe(onNext);
    }

    /** subscribe(onNext, onError) */
    public final Subscription a(Action1<? super T> onNext, Action1<Throwable> onError) {
        return subscribe(onNext, onError);
    }

    /** subscribe(subscriber) */
    public final Subscription b(Subscriber<? super T> subscriber) {
        return subscribe(subscriber);
    }
}
