/*
 * Stand-in for MobSDK (com.mob), served only from its vendor's own repository, not by the registry:
 * told how an SDK operation ended.
 */
package com.mob;

public interface OperationCallback<T> {
    void onComplete(T result);

    void onFailure(Throwable t);
}
