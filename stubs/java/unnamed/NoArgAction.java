// Stands in for rx.functions.Action0 (RxJava 1) under the renamed name NoArgAction; the same thing as Action.
package unnamed;

public interface NoArgAction extends Action {
}
