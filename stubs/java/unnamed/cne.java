// Stands in for rx.functions.Func1 (RxJava 1) under its obfuscated name cne, whose method call is named a.
package unnamed;

import rx.functions.Func1;

public interface cne<T, R> extends Func1<T, R> {
    R a(T t);

    @Override
    default R call(T t) {
        return a(t);
    }
}
