// Stand-in for com.android.billingclient.api.PurchasesUpdatedListener (Play Billing 3.x), which no
// package registry serves here: the callback that ends a purchase flow.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
