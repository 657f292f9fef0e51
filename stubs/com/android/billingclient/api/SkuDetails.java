// Stand-in for com.android.billingclient.api.SkuDetails (Play Billing 3.x), which no package registry
// serves here: the app only passes it on, so it keeps just the SKU and its type.
package com.android.billingclient.api;

public final class SkuDetails {
    private final String sku;
    private final String type;

    /**
     * The library's public constructor parses a JSON string that also carries price and
     * description. This one takes only the SKU and type, and it is package-private.
     */
    SkuDetails(String sku, String type) {
        this.sku = sku;
        this.type = type;
    }

    public String getSku() {
        return sku;
    }

    public String getType() {
        return type;
    }
}
