// Stands in for rx.functions.Action0 (RxJava 1) under the renamed name Action.
package unnamed;

public interface Action extends rx.functions.Action0 {
}
