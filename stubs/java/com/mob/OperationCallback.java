// Stands in for MobSDK's OperationCallback (the result callback of submitPolicyGrantResult).
package com.mob;

public abstract class OperationCallback<T> {
    public abstract void onComplete(T result);
}
