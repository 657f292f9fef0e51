// Stand-in for com.android.billingclient.api.AcknowledgePurchaseResponseListener (Play Billing 3.x),
// which no package registry serves here.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
