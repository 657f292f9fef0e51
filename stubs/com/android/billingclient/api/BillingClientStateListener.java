// Stand-in for com.android.billingclient.api.BillingClientStateListener (Play Billing 3.x), which no
// package registry serves here: the two callbacks the app implements.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
