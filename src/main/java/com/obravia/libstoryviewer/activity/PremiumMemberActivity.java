/*
 * Runs the premium purchase screen: a looping image carousel with per-page title and description
 * text, a set of selectable plan cards, and a Google Play Billing client that buys and restores
 * entitlements. initViews binds the views, preselects the seven-day plan, builds the carousel and
 * connects billing; once connected, stored purchases are replayed through processPurchases and
 * checkPurchaseStatus updates the UI. Tapping a plan card only changes selectedProductId and the
 * card highlights, while the submit button goes through startPurchaseFlow and launchBillingFlow.
 * Play then reports results to onPurchasesUpdated, which verifies, acknowledges and records
 * entitlements in PurchasePrefs, the state all these paths share.
 */
package com.obravia.libstoryviewer.activity;

import android.app.Dialog;
import android.graphics.drawable.LevelListDrawable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.obravia.libappglobal.base.activity.BaseActivity;
import com.obravia.loopingviewpager.LoopingViewPager;
import com.rd.PageIndicatorView;

import editor.prophoto.piclayer.R;

import app.shared.billing.util.PurchasePrefs;
import app.shared.billing.util.Security;
import photoeditor.adapter.ImagePagerAdapter;
import app.dialog.DismissDialog;
import app.dialog.RemoveAdsDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Acts as its own PurchasesUpdatedListener: both places that build a BillingClient register this
 * activity, so purchase results from either client arrive in onPurchasesUpdated.
 */
public class PremiumMemberActivity extends BaseActivity implements PurchasesUpdatedListener {
    /**
     * One-time product that only sets the remove-ads flag; its id does not begin with
     * subsProductPrefix, so launchBillingFlow queries it as INAPP.
     */
    private static String productID1 = "com.photo.photoartpiclayer5.iab.product.remove_ads";
    /**
     * One-time product that grants premium like a subscription: processPurchases and
     * handlePurchases test for it next to the subscription prefix.
     */
    private static String productID2 = "com.photo.photoartpiclayer5.iab.product.forever";
    /**
     * Subscription ids; each begins with subsProductPrefix, which is how launchBillingFlow and the
     * purchase handlers tell them apart from one-time products.
     */
    private static String subsProductID1 = "com.photo.photoartpiclayer5.iab.subs_7day";
    private static String subsProductID2 = "com.photo.photoartpiclayer5.iab.subs_1month";
    private static String subsProductID3 = "com.photo.photoartpiclayer5.iab.subs_1year";
    /**
     * Prefix test shared by launchBillingFlow (SUBS versus INAPP) and the purchase handlers (grant
     * premium); a new subscription id must start with it to be treated as a subscription.
     */
    public static String subsProductPrefix = "com.photo.photoartpiclayer5.iab.subs";


    /**
     * startPurchaseFlow replaces this client when it is not ready, so callbacks read the field at
     * call time instead of keeping their own reference.
     */
    public BillingClient billingClient;
    /**
     * Static, so the choice is shared by every instance of this screen in the process. initViews
     * overwrites this default with the seven-day id, and handlePurchases and purchaseListener both
     * use it to decide which purchase and which flag apply.
     */
    public static String selectedProductId = "com.photo.photoartpiclayer5.iab.subs_1year";
    public PageIndicatorView pageIndicator;
    public ImagePagerAdapter pagerAdapter;
    public LinearLayout monthlyPlanLayout;
    public LinearLayout sevenDayPlanLayout;
    public LinearLayout yearlyPlanLayout;
    public LinearLayout foreverPlanLayout;
    public LinearLayout removeAdsLayout;
    /**
     * Only used by initViews to mark the default selection; onClick reads the card backgrounds
     * afresh into locals.
     */
    public LevelListDrawable sevenDayBackground;
    public Button submitButton;
    public TextView titleText;
    public TextView descriptionText;
    public LoopingViewPager viewPager;
    /**
     * Runs after acknowledgePurchase replies. It receives no Purchase, so it picks the flag from
     * selectedProductId: productID1 sets remove-ads, any other id sets premium. selectedProductId
     * therefore has to still name the acknowledged product when the reply arrives.
     */
    public AcknowledgePurchaseResponseListener purchaseListener = new AcknowledgePurchaseResponseListener() {
            @Override
            public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    AppEventsLogger.newLogger(PremiumMemberActivity.this).logEvent("PURCHASES_ACKNOWLEDGED_EVENT");
                    FirebaseAnalytics.getInstance(PremiumMemberActivity.this).logEvent("PURCHASES_ACKNOWLEDGED_EVENT", null);
                    if (selectedProductId.equals(productID1)) {
                        // Checking the flag first keeps the dialog from showing again when the
                        // entitlement is already recorded.
                        if (!PurchasePrefs.isRemoveAd()) {
                            PurchasePrefs.setRemoveAd(true);
                            showRemoveAdsDialog();
                        }

                    } else {
                        if (!PurchasePrefs.isPremium()) {
                            PurchasePrefs.setPremium(true);
                            showPremiumDialog();
                        }
                    }
                    Toast.makeText(getApplicationContext(), "Item Purchased", Toast.LENGTH_SHORT).show();
                }
            }
        };

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Each card background must be a LevelListDrawable or the cast throws; level 1 draws the
        // chosen card and level 0 the others.
        LevelListDrawable yearlyBackground = (LevelListDrawable) yearlyPlanLayout.getBackground();
        LevelListDrawable sevenDayBackground = (LevelListDrawable) sevenDayPlanLayout.getBackground();
        LevelListDrawable monthlyBackground = (LevelListDrawable) monthlyPlanLayout.getBackground();
        LevelListDrawable foreverBackground = (LevelListDrawable) foreverPlanLayout.getBackground();
        LevelListDrawable ramoveAdsBackground = (LevelListDrawable) removeAdsLayout.getBackground();

        // R.id.a3q closes the screen; each card id stores its product id, highlights its card,
        // relabels submitButton and logs a click event to both analytics services. Only R.id.gq
        // starts a purchase.
        if (v.getId() == R.id.a3q) {
            finish();
        } else if (v.getId() == R.id.g5) {
            selectedProductId = productID1;
            // The remove-ads card is raised to level 1 only while remove-ads is not yet owned;
            // checkPurchaseStatus hides that card once it is.
            if (!PurchasePrefs.isRemoveAd()) {
                ramoveAdsBackground.setLevel(1);
            }
            yearlyBackground.setLevel(0);
            sevenDayBackground.setLevel(0);
            monthlyBackground.setLevel(0);
            foreverBackground.setLevel(0);

            submitButton.setText(R.string.a01);
            AppEventsLogger.newLogger(PremiumMemberActivity.this).logEvent("SUBSCRIPTION_REMOVE_ADS_CLICK_EVENT");
            FirebaseAnalytics.getInstance(PremiumMemberActivity.this).logEvent("SUBSCRIPTION_REMOVE_ADS_CLICK_EVENT", null);


        } else if (v.getId() == R.id.fv) {
            // Every card branch resets the other four backgrounds to level 0, so only one card is
            // highlighted at a time.
            selectedProductId = subsProductID1;
            ramoveAdsBackground.setLevel(0);
            yearlyBackground.setLevel(0);
            sevenDayBackground.setLevel(1);
            monthlyBackground.setLevel(0);
            foreverBackground.setLevel(0);
            if (!PurchasePrefs.isRemoveAd()) {
                ramoveAdsBackground.setLevel(0);
            }
            submitButton.setText(R.string.zu);
            AppEventsLogger.newLogger(PremiumMemberActivity.this).logEvent("SUBSCRIPTION_7DAY_CLICK_EVENT");
            FirebaseAnalytics.getInstance(PremiumMemberActivity.this).logEvent("SUBSCRIPTION_7DAY_CLICK_EVENT", null);

        } else if (v.getId() == R.id.gy) {
            selectedProductId = subsProductID3;
            ramoveAdsBackground.setLevel(0);
            yearlyBackground.setLevel(1);
            sevenDayBackground.setLevel(0);
            monthlyBackground.setLevel(0);
            foreverBackground.setLevel(0);
            if (!PurchasePrefs.isRemoveAd()) {
                ramoveAdsBackground.setLevel(0);
            }
            submitButton.setText(R.string.a02);
            AppEventsLogger.newLogger(PremiumMemberActivity.this).logEvent("SUBSCRIPTION_1YEAR_CLICK_EVENT");
            FirebaseAnalytics.getInstance(PremiumMemberActivity.this).logEvent("SUBSCRIPTION_1YEAR_CLICK_EVENT", null);
        } else if (v.getId() == R.id.fu) {
            selectedProductId = subsProductID2;
            ramoveAdsBackground.setLevel(0);
            yearlyBackground.setLevel(0);
            sevenDayBackground.setLevel(0);
            monthlyBackground.setLevel(1);
            foreverBackground.setLevel(0);
            if (!PurchasePrefs.isRemoveAd()) {
                ramoveAdsBackground.setLevel(0);
            }
            submitButton.setText(R.string.zt);
            AppEventsLogger.newLogger(PremiumMemberActivity.this).logEvent("SUBSCRIPTION_1MONTH_CLICK_EVENT");
            FirebaseAnalytics.getInstance(PremiumMemberActivity.this).logEvent("SUBSCRIPTION_1MONTH_CLICK_EVENT", null);

        } else if (v.getId() == R.id.fw) {
            selectedProductId = productID2;
            ramoveAdsBackground.setLevel(0);
            yearlyBackground.setLevel(0);
            sevenDayBackground.setLevel(0);
            monthlyBackground.setLevel(0);
            foreverBackground.setLevel(1);
            if (!PurchasePrefs.isRemoveAd()) {
                ramoveAdsBackground.setLevel(0);
            }
            submitButton.setText(R.string.zy);

            AppEventsLogger.newLogger(PremiumMemberActivity.this).logEvent("PRODUCT_FOREVER_CLICK_EVENT");
            FirebaseAnalytics.getInstance(PremiumMemberActivity.this).logEvent("PRODUCT_FOREVER_CLICK_EVENT", null);


        } else if (v.getId() == R.id.gq) {
            AppEventsLogger.newLogger(PremiumMemberActivity.this).logEvent("BTN_SUBMIT_PREMIUM_CLICK_EVENT");
            FirebaseAnalytics.getInstance(PremiumMemberActivity.this).logEvent("BTN_SUBMIT_PREMIUM_CLICK_EVENT", null);
            // Buys whatever selectedProductId holds now; with no card tapped that is the seven-day
            // id set by initViews.
            startPurchaseFlow();
        }
    }

    /**
     * Reuses the client when it is connected; otherwise builds a new one with the same settings as
     * initViews and launches the flow only after that connection reports OK. A failed setup is
     * only logged, so the tap has no visible result.
     */
    private void startPurchaseFlow() {
        if (billingClient.isReady()) {
            launchBillingFlow();
        } else {
            BillingClient.Builder builder = BillingClient.newBuilder(this);
            // Pending purchases are enabled before build(), which is why handlePurchases can see
            // state 2 and show its pending toast.
            builder.enablePendingPurchases();
            builder.setListener(this);
            billingClient = builder.build();
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        launchBillingFlow();
                    } else {
                        Log.e("TAG", "onPurchasesUpdated: Error " + billingResult.getDebugMessage());
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {

                }
            });
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guards the case where initViews never assigned the client.
        if (billingClient != null) {
            billingClient.endConnection();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Auto-scroll stops while the screen is hidden and restarts in onResume.
        viewPager.pauseAutoScroll();
    }

    @Override
    public void onResume() {
        super.onResume();
        viewPager.resumeAutoScroll();
    }

    @Override
    public void initViews() {

        viewPager = findViewById(R.id.ahn);
        pageIndicator = findViewById(R.id.ts);
        titleText = findViewById(R.id.w3);
        descriptionText = findViewById(R.id.w2);

        bindClick(R.id.a3q, this);
        yearlyPlanLayout = (LinearLayout) bindClick(R.id.gy, this);
        monthlyPlanLayout = (LinearLayout) bindClick(R.id.fu, this);
        foreverPlanLayout = (LinearLayout) bindClick(R.id.fw, this);
        removeAdsLayout = (LinearLayout) bindClick(R.id.g5, this);
        sevenDayPlanLayout = (LinearLayout) bindClick(R.id.fv, this);
        submitButton = (Button) bindClick(R.id.gq, this);


        // Marks the seven-day card as chosen, matching the selectedProductId set next, so the
        // screen opens with a valid selection.
        sevenDayBackground = (LevelListDrawable) sevenDayPlanLayout.getBackground();

        sevenDayBackground.setLevel(1);
        selectedProductId = subsProductID1;


        // The carousel is built before billing connects, so it shows regardless of how the
        // connection turns out.
        setupPager();

        BillingClient.Builder builder = BillingClient.newBuilder(this);
        builder.enablePendingPurchases();
        builder.setListener(this);
        billingClient = builder.build();
        // The connection is asynchronous; this callback restores entitlements from the purchases
        // Play has stored for the account.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // queryPurchases answers synchronously inside the callback, so both lists are
                    // ready before the branch below.
                    List<Purchase> result_subs = billingClient.queryPurchases(BillingClient.SkuType.SUBS).getPurchasesList();
                    List<Purchase> result_product = billingClient.queryPurchases(BillingClient.SkuType.INAPP).getPurchasesList();

                    // Subscriptions take priority: when any is stored, the one-time list is not
                    // processed in this pass. When both lists are empty, both flags are cleared,
                    // so an entitlement Play no longer reports is dropped the next time this
                    // screen connects.
                    if (result_subs != null && result_subs.size() > 0) {
                        Log.d("TAGG", "onBillingSetupFinished: query 1");
                        processPurchases(result_subs);
                    } else if (result_product != null && result_product.size() > 0) {
                        Log.d("TAGG", "onBillingSetupFinished: query 2");
                        processPurchases(result_product);

                    } else {
                        Log.d("TAGG", "onBillingSetupFinished: not item");
                        PurchasePrefs.setRemoveAd(false);
                        PurchasePrefs.setPremium(false);
                    }
                    // Runs only after a successful setup; if setup fails, the remove-ads card
                    // keeps its layout visibility.
                    checkPurchaseStatus();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });

    }

    /**
     * Mirrors PurchasePrefs in the UI: the remove-ads card is hidden once owned, and a premium
     * owner sees the premium dialog each time billing setup succeeds on this screen.
     */
    public void checkPurchaseStatus() {
        Log.d("TAGG", "checkPurchase: ");
        if (PurchasePrefs.isRemoveAd()) {
            Log.d("TAGG", "checkPurchase: getIsRemoveAd");
            removeAdsLayout.setVisibility(View.GONE);
        } else {
            removeAdsLayout.setVisibility(View.VISIBLE);
        }
        if (PurchasePrefs.isPremium()) {
            Log.d("TAGG", "checkPurchase: getIsPremium");
            showPremiumDialog();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ei;
    }

    /**
     * Ten page indices, 0 to 9, one for each case in onPageSelected; adding a page means adding an
     * index here and a case there.
     */
    public final ArrayList<Integer> createPageIndices() {
        ArrayList<Integer> array = new ArrayList<>();
        array.add(0, 0);
        array.add(1, 1);
        array.add(2, 2);
        array.add(3, 3);
        array.add(4, 4);
        array.add(5, 5);
        array.add(6, 6);
        array.add(7, 7);
        array.add(8, 8);
        array.add(9, 9);
        return array;
    }

    public final void setupPager() {
        pagerAdapter = new ImagePagerAdapter(this, createPageIndices(), true);
        viewPager.setAdapter(pagerAdapter);
        // The indicator is sized from the pager's getIndicatorCount() rather than from the list
        // size.
        pageIndicator.setCount(viewPager.getIndicatorCount());

        // LoopingViewPager already reports these callbacks in indicator positions, so they are
        // passed to pageIndicator unchanged.
        viewPager.setIndicatorPageChangeListener(new LoopingViewPager.IndicatorPageChangeListener() {
            @Override
            public void onIndicatorProgress(int progress, float offset) {
                pageIndicator.setProgress(progress, offset);
            }

            @Override
            public void onIndicatorPageChange(int newIndicatorPosition) {
                pageIndicator.setSelection(newIndicatorPosition);
            }
        });

        // Only onPageSelected acts, so the texts change when a page settles, not during a drag.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

                // The pager position counts the loop's edge copies; the title follows the page's data position.
                switch (pagerAdapter.toRealPosition(position)) {
                    case 0:
                        titleText.setText(getString(R.string.a2d));
                        descriptionText.setText(getString(R.string.a0j));
                        break;
                    case 1:
                        titleText.setText(getString(R.string.a1c));
                        descriptionText.setText(getString(R.string.a0e));
                        break;
                    case 2:
                        titleText.setText(getString(R.string.a10));
                        descriptionText.setText(getString(R.string.a0h));
                        break;
                    case 3:
                        titleText.setText(getString(R.string.a3i));
                        descriptionText.setText(getString(R.string.a0l));
                        break;
                    case 4:
                        titleText.setText(getString(R.string.a2x));
                        descriptionText.setText(getString(R.string.a0k));
                        break;
                    case 5:
                        titleText.setText(getString(R.string.a0w));
                        descriptionText.setText(getString(R.string.a0g));
                        break;
                    case 6:
                        titleText.setText(getString(R.string.a25));
                        descriptionText.setText(getString(R.string.a0i));
                        break;
                    case 7:
                        titleText.setText(getString(R.string.a3l));
                        descriptionText.setText(getString(R.string.a0m));
                        break;
                    case 8:
                        titleText.setText(getString(R.string.zp));
                        descriptionText.setText(getString(R.string.a0f));
                        break;
                    case 9:
                        titleText.setText(getString(R.string.a3o));
                        descriptionText.setText(getString(R.string.a0n));
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Looks up details for the one selected product and opens Play's purchase sheet with the first
     * result. Example: subsProductID3 starts with subsProductPrefix and is queried as SUBS;
     * productID2 does not and is queried as INAPP. An empty result shows a not-found toast; a
     * failed query is only logged.
     */
    public final void launchBillingFlow() {
        List<String> skuList = new ArrayList<>();
        skuList.add(selectedProductId);
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        if (selectedProductId.startsWith(subsProductPrefix)) {
            params.setSkusList(skuList);
            params.setType(BillingClient.SkuType.SUBS);
        } else {
            params.setSkusList(skuList);
            params.setType(BillingClient.SkuType.INAPP);
        }
        billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    if (skuDetailsList != null && skuDetailsList.size() > 0) {
                        BillingFlowParams.Builder flowParams = BillingFlowParams.newBuilder();
                        flowParams.setSkuDetails(skuDetailsList.get(0));
                        // The purchase outcome is not returned here; Play delivers it later to
                        // onPurchasesUpdated.
                        billingClient.launchBillingFlow(PremiumMemberActivity.this, flowParams.build());
                    } else {
                        Toast.makeText(getApplicationContext(), "Purchase Item not Found", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Log.e("TAG", "onPurchasesUpdated: Error " + billingResult.getDebugMessage());
                }
            }
        });

    }

    public final void showPremiumDialog() {
        Dialog dialog = new DismissDialog(this);
        // requireNonNull fails fast if the dialog has no window; the window is stretched to full
        // screen with a transparent background so only the dialog's own layout shows.
        Objects.requireNonNull(dialog.getWindow()).setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }

    public final void showRemoveAdsDialog() {
        // Same full-screen, transparent-window setup as showPremiumDialog, used for the remove-ads
        // confirmation.
        Dialog dialog = new RemoveAdsDialog(this);
        Objects.requireNonNull(dialog.getWindow()).setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            Log.e("TAGG", "onPurchasesUpdated: 1 ");
            handlePurchases(purchases);
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            Log.e("TAGG", "onPurchasesUpdated: 2 ");
            List<Purchase> result_subs = billingClient.queryPurchases(BillingClient.SkuType.SUBS).getPurchasesList();
            List<Purchase> result_product = billingClient.queryPurchases(BillingClient.SkuType.INAPP).getPurchasesList();

            if (result_subs != null && result_subs.size() > 0) {
                Log.d("TAGG", "onPurchasesUpdated: query 1");
                processPurchases(result_subs);
            } else if (result_product != null && result_product.size() > 0) {
                Log.d("TAGG", "onPurchasesUpdated: query 2");
                processPurchases(result_product);
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            FirebaseAnalytics.getInstance(PremiumMemberActivity.this).logEvent("PURCHASES_CANCLE_EVENT", null);
            Log.d("TAGG", "onPurchasesUpdated: Purchase Canceled");
            AppEventsLogger.newLogger(PremiumMemberActivity.this).logEvent("PURCHASES_CANCLE_EVENT");
            Toast.makeText(getApplicationContext(), "Purchase Canceled", Toast.LENGTH_SHORT).show();
        } else {
            Log.e("TAGG", "onPurchasesUpdated: Error " + billingResult.getDebugMessage());
        }

    }

    /**
     * Grants entitlements from stored purchases without acknowledging them and without checking
     * selectedProductId. Only state 1 (Purchase.PurchaseState.PURCHASED) counts. The first
     * purchase that fails verification ends the loop, so items after it in the list are not
     * granted in that pass.
     */
    public final void processPurchases(List<Purchase> purchaseList) {
        Log.d("TAGG", "handlePurchases:");

        for (Purchase purchase : purchaseList) {
            if (purchase.getPurchaseState() == 1) {
                if (!verifyPurchase(purchase.getOriginalJson(), purchase.getSignature())) {
                    AppEventsLogger.newLogger(PremiumMemberActivity.this).logEvent("HANDLE_PURCHASES_INVALID_EVENT");
                    FirebaseAnalytics.getInstance(PremiumMemberActivity.this).logEvent("HANDLE_PURCHASES_INVALID_EVENT", null);
                    Toast.makeText(getApplicationContext(), "Error : Invalid Purchase", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    AppEventsLogger.newLogger(PremiumMemberActivity.this).logEvent("HANDLE_PURCHASES_VALID_EVENT");
                    FirebaseAnalytics.getInstance(PremiumMemberActivity.this).logEvent("HANDLE_PURCHASES_VALID_EVENT", null);
                }
                Log.d("TAGG", "handlePurchases: isAcknowledged");


                // Subscriptions and productID2 both map to premium, productID1 maps to remove-ads,
                // and any other sku sets nothing.
                if (purchase.getSku().startsWith(subsProductPrefix) || purchase.getSku().equals(productID2)) {
                    Log.d("TAGG", "handlePurchases: getIsPremium" + PurchasePrefs.isPremium());
                    if (!PurchasePrefs.isPremium()) {
                        PurchasePrefs.setPremium(true);
                        showPremiumDialog();
                    }
                }

                if (purchase.getSku().equals(productID1)) {
                    Log.d("TAGG", "handlePurchases: getIsRemoveAd" + PurchasePrefs.isRemoveAd());
                    if (!PurchasePrefs.isRemoveAd()) {
                        PurchasePrefs.setRemoveAd(true);
                        showRemoveAdsDialog();
                    }
                }
            }
        }
    }

    /**
     * Acts only on purchases whose sku equals selectedProductId, so the list Play returns after a
     * purchase is narrowed to the product the user chose. States follow Purchase.PurchaseState: 1
     * purchased, 2 pending, 0 unspecified.
     */
    public final void handlePurchases(List<Purchase> purchases) {
        Log.d("TAGG", "handlePurchases:");

        for (Purchase purchase : purchases) {
            if (selectedProductId.equals(purchase.getSku()) && purchase.getPurchaseState() == 1) {
                if (!verifyPurchase(purchase.getOriginalJson(), purchase.getSignature())) {
                    AppEventsLogger.newLogger(PremiumMemberActivity.this).logEvent("HANDLE_PURCHASES_INVALID_EVENT");
                    FirebaseAnalytics.getInstance(PremiumMemberActivity.this).logEvent("HANDLE_PURCHASES_INVALID_EVENT", null);
                    Toast.makeText(getApplicationContext(), "Error : Invalid Purchase", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    AppEventsLogger.newLogger(PremiumMemberActivity.this).logEvent("HANDLE_PURCHASES_VALID_EVENT");
                    FirebaseAnalytics.getInstance(PremiumMemberActivity.this).logEvent("HANDLE_PURCHASES_VALID_EVENT", null);
                }

                // An unacknowledged purchase is acknowledged first and its flag is set later in
                // purchaseListener; an already acknowledged one is granted here directly by its
                // sku.
                if (!purchase.isAcknowledged()) {
                    Log.d("TAGG", "handlePurchases: !isAcknowledged");

                    AcknowledgePurchaseParams.Builder builder = AcknowledgePurchaseParams.newBuilder();
                    builder.setPurchaseToken(purchase.getPurchaseToken());
                    AcknowledgePurchaseParams acknowledgePurchaseParams = builder.build();
                    billingClient.acknowledgePurchase(acknowledgePurchaseParams, purchaseListener);
                } else {
                    AppEventsLogger.newLogger(PremiumMemberActivity.this).logEvent("PURCHASES_ISACKNOWLEDGED_EVENT");

                    Log.d("TAGG", "handlePurchases: isAcknowledged");

                    if (purchase.getSku().startsWith(subsProductPrefix) || purchase.getSku().equals(productID2)) {
                        Log.d("TAGG", "handlePurchases: getIsPremium" + PurchasePrefs.isPremium());
                        if (!PurchasePrefs.isPremium()) {
                            PurchasePrefs.setPremium(true);
                            showPremiumDialog();
                        }
                    }

                    if (purchase.getSku().equals(productID1)) {
                        Log.d("TAGG", "handlePurchases: getIsRemoveAd" + PurchasePrefs.isRemoveAd());
                        if (!PurchasePrefs.isRemoveAd()) {
                            PurchasePrefs.setRemoveAd(true);
                            showRemoveAdsDialog();
                        }
                    }
                }

            } else if (selectedProductId.equals(purchase.getSku()) && purchase.getPurchaseState() == 2) {
                Toast.makeText(getApplicationContext(), "Purchase is Pending. Please complete Transaction", Toast.LENGTH_SHORT).show();
            } else if (selectedProductId.equals(purchase.getSku()) && purchase.getPurchaseState() == 0) {
                // An unspecified state clears both flags, including a flag earned through a
                // different product.
                PurchasePrefs.setPremium(false);
                PurchasePrefs.setRemoveAd(false);
                Toast.makeText(getApplicationContext(), "Purchase Status Unknown", Toast.LENGTH_SHORT).show();
            }

        }
    }

    // Checks the purchase signature against the app's license public key.
    public final boolean verifyPurchase(String signedData, String signature) {
        try {
            String base64Key = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
            return Security.verifyPurchase(base64Key, signedData, signature);
        } catch (IOException e2) {
            // If Security.verifyPurchase throws IOException, the purchase counts as unverified and
            // the caller rejects it with the invalid-purchase toast.
            return false;
        }
    }

}
