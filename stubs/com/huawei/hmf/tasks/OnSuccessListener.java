/*
 * Stand-in for Huawei's HMF task listener, which no package registry serves here: the pic layer
 * editor hears a finished segmentation through it.
 */
package com.huawei.hmf.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
