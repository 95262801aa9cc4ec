// Stands in for rx.Subscriber (RxJava 1) under its obfuscated name cmn; the served RxJava 1.3.8 class does the work.
package unnamed;

public abstract class cmn<T> extends rx.Subscriber<T> {
}
