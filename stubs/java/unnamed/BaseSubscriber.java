// Stands in for rx.Subscriber (RxJava 1) under the renamed name BaseSubscriber; the same thing as cmn.
package unnamed;

public abstract class BaseSubscriber<T> extends cmn<T> {
}
