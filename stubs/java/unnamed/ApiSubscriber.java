// Stands in for rx.Subscriber (RxJava 1) under the renamed name ApiSubscriber; the same thing as cmn.
package unnamed;

public abstract class ApiSubscriber<T> extends cmn<T> {
}
