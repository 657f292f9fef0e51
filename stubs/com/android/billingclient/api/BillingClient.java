// Stand-in for com.android.billingclient.api.BillingClient (Play Billing 3.x), which no package
// registry serves here, and billing is not rebuilt. It answers as an unpaid user's Play would: setup
// succeeds, no purchases are owned, the asked SKUs are found, and every purchase flow ends with
// USER_CANCELED. Only a test may change that, through the static setTest* hooks below.
// Callbacks arrive on the main thread after the call returns, as with Play.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class BillingClient {

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {
        }
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private SkuType() {
        }
    }

    // What tests give the stand-in; empty by default (an unpaid user).
    private static final Map<String, List<Purchase>> ownedPurchases = new HashMap<>();
    private static int flowResponseCode = BillingResponseCode.USER_CANCELED;
    private static List<Purchase> flowPurchases;

    private final PurchasesUpdatedListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /**
     * The context is ignored here; Play Billing uses it to bind to the Play Store billing service.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /** Test hook: the purchases queryPurchases(skuType) reports as owned. */
    public static void setTestOwnedPurchases(String skuType, List<Purchase> purchases) {
        ownedPurchases.put(skuType, new ArrayList<>(purchases));
    }

    /** Test hook: how the next purchase flows end (response code and purchases). */
    public static void setTestFlowResult(int responseCode, List<Purchase> purchases) {
        flowResponseCode = responseCode;
        flowPurchases = purchases;
    }

    /** Test hook: back to an unpaid user. */
    public static void resetTestState() {
        ownedPurchases.clear();
        flowResponseCode = BillingResponseCode.USER_CANCELED;
        flowPurchases = null;
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(final BillingClientStateListener stateListener) {
        // The client is ready at once, before the setup callback, whereas Play's isReady turns
        // true only after the service connects.
        ready = true;
        handler.post(() -> stateListener.onBillingSetupFinished(result(BillingResponseCode.OK)));
    }

    public void endConnection() {
        ready = false;
        handler.removeCallbacksAndMessages(null);
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        List<Purchase> owned = ownedPurchases.get(skuType);
        return new Purchase.PurchasesResult(result(BillingResponseCode.OK),
                owned == null ? new ArrayList<Purchase>() : new ArrayList<>(owned));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, final SkuDetailsResponseListener responseListener) {
        final List<SkuDetails> found = new ArrayList<>();
        for (String sku : params.getSkusList()) {
            // Details are made for any SKU asked for, whereas Play returns only products defined
            // for the app.
            found.add(new SkuDetails(sku, params.getSkuType()));
        }
        handler.post(() -> responseListener.onSkuDetailsResponse(result(BillingResponseCode.OK), found));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        final int code = flowResponseCode;
        final List<Purchase> purchases = flowPurchases;
        // Activity and params are ignored and no purchase screen opens, unlike Play.
        handler.post(() -> listener.onPurchasesUpdated(result(code), purchases));
        return result(BillingResponseCode.OK);
    }

    // Only a purchase the stand-in knows (owned or from the last flow) can be acknowledged.
    public void acknowledgePurchase(AcknowledgePurchaseParams params, final AcknowledgePurchaseResponseListener responseListener) {
        final int code = isKnownToken(params.getPurchaseToken())
                ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED;
        handler.post(() -> responseListener.onAcknowledgePurchaseResponse(result(code)));
    }

    private static boolean isKnownToken(String token) {
        List<Purchase> all = new ArrayList<>();
        for (List<Purchase> list : ownedPurchases.values()) {
            all.addAll(list);
        }
        if (flowPurchases != null) {
            all.addAll(flowPurchases);
        }
        for (Purchase purchase : all) {
            if (purchase.getPurchaseToken().equals(token)) {
                return true;
            }
        }
        return false;
    }

    private static BillingResult result(int code) {
        return new BillingResult(code, code == BillingResponseCode.OK ? "" : "Response code " + code);
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        /**
         * Does nothing, and build does not require it, unlike Play Billing, whose build throws
         * IllegalArgumentException unless pending purchases are enabled.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(listener);
        }
    }
}
