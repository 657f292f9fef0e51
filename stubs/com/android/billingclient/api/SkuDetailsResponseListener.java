// Stand-in for com.android.billingclient.api.SkuDetailsResponseListener (Play Billing 3.x), which no
// package registry serves here.
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList);
}
