/*
 * Robolectric tests of PremiumMemberActivity covering plan selection, the auto-scrolling looping
 * pager, and how billing outcomes change PurchasePrefs, toasts and dialogs. Before each test the
 * Facebook init provider is created so the SDK is ready, and BillingClient's test state is reset
 * so each test starts with no flow result and no owned purchases. Tests then set a flow result or
 * owned purchases through BillingClient's test hooks, tap the submit view, and idle the main
 * looper so the callbacks run before assertions. start() idles too, so the work the activity does
 * at startup, such as resetting stored flags, has finished.
 */
package com.obravia.libstoryviewer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentProviderClient;
import android.graphics.drawable.LevelListDrawable;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.facebook.FacebookSdk;
import com.obravia.loopingviewpager.LoopingViewPager;
import com.rd.PageIndicatorView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.time.Duration;
import java.util.Collections;
import java.util.List;

import app.dialog.DismissDialog;
import app.shared.billing.util.PurchasePrefs;
import editor.prophoto.piclayer.R;

@RunWith(RobolectricTestRunner.class)
public class PremiumMemberActivityTest {
    /**
     * The product id written into every purchase JSON built here.
     */
    private static final String SKU_7DAY = "com.photo.photoartpiclayer5.iab.subs_7day";
    /**
     * The order matches the submit texts in the first test, and the first entry is the plan
     * selected at launch.
     */
    private static final int[] PLANS = {R.id.fv, R.id.fu, R.id.gy, R.id.fw, R.id.g5};

    @Before
    public void startFacebookAndUnpaidPlay() {
        // Android creates the manifest's content providers (FacebookInitProvider initialises the
        // Facebook SDK) when the process starts; Robolectric creates them on first use only.
        try (ContentProviderClient client = RuntimeEnvironment.getApplication().getContentResolver()
                .acquireContentProviderClient("editor.prophoto.piclayer.FacebookInitProvider")) {
            assertTrue(FacebookSdk.isInitialized());
        }
        BillingClient.resetTestState();
    }

    private static PremiumMemberActivity start() {
        PremiumMemberActivity activity = Robolectric.buildActivity(PremiumMemberActivity.class).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int level(PremiumMemberActivity activity, int id) {
        // A selected plan shows level 1 of its LevelListDrawable background and every other plan
        // shows level 0.
        return ((LevelListDrawable) activity.findViewById(id).getBackground()).getLevel();
    }

    private static String text(PremiumMemberActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static List<Purchase> purchase(int state, String signature) throws Exception {
        // purchaseState follows Play Billing's numbering: 0 unspecified, 1 purchased, 2 pending.
        // The token includes the state so each built purchase differs.
        String json = "{\"productId\":\"" + SKU_7DAY + "\",\"purchaseState\":" + state
                + ",\"purchaseToken\":\"token-" + state + "\",\"acknowledged\":false}";
        return Collections.singletonList(new Purchase(json, signature));
    }

    // Submits the selected (7-day) plan; the billing stand-in ends the flow with the given answer.
    private static void buy(PremiumMemberActivity activity, int responseCode, List<Purchase> purchases) {
        BillingClient.setTestFlowResult(responseCode, purchases);
        // Each tap starts a new flow, which ends with whatever result was set just before.
        activity.findViewById(R.id.gq).performClick();
        idle();
    }

    @Test
    public void planTapSelectsOnlyThatPlanAndSetsSubmitText() {
        PremiumMemberActivity activity = start();
        int[] texts = {R.string.zu, R.string.zt, R.string.a02, R.string.zy, R.string.a01};
        assertEquals(1, level(activity, R.id.fv));
        assertEquals(activity.getString(R.string.zu), text(activity, R.id.gq));

        // Going from last to first makes the very first tap move the selection away from the
        // default plan.
        for (int i = PLANS.length - 1; i >= 0; i--) {
            activity.findViewById(PLANS[i]).performClick();
            for (int plan : PLANS) {
                assertEquals(plan == PLANS[i] ? 1 : 0, level(activity, plan));
            }
            assertEquals(activity.getString(texts[i]), ((Button) activity.findViewById(R.id.gq)).getText().toString());
        }

        // This view closes the screen.
        activity.findViewById(R.id.a3q).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pagerLoopsItsTenPagesWithIndicatorAndTexts() {
        ActivityController<PremiumMemberActivity> controller =
                Robolectric.buildActivity(PremiumMemberActivity.class).setup();
        PremiumMemberActivity activity = controller.get();
        LoopingViewPager pager = activity.findViewById(R.id.ahn);
        PageIndicatorView indicator = activity.findViewById(R.id.ts);
        assertEquals(10, indicator.getCount());
        // The adapter holds 12 positions for 10 real pages, one extra at each end for looping, so
        // adapter position 2 is real page 1.
        assertEquals(12, pager.getAdapter().getCount());
        assertEquals(activity.getString(R.string.a2d), text(activity, R.id.w3));

        // After 5 s the pager advances one page on its own, and the texts follow the new page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(2, pager.getCurrentItem());
        assertEquals(1, indicator.getSelection());
        assertEquals(activity.getString(R.string.a1c), text(activity, R.id.w3));
        assertEquals(activity.getString(R.string.a0e), text(activity, R.id.w2));

        // Position 10 is the last real page, index 9 on the indicator.
        pager.setCurrentItem(10, false);
        assertEquals(activity.getString(R.string.a3o), text(activity, R.id.w3));
        assertEquals(9, indicator.getSelection());
        // After the last page comes the first again, and the pager goes on from the real first page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(0, indicator.getSelection());
        assertEquals(activity.getString(R.string.a2d), text(activity, R.id.w3));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(2, pager.getCurrentItem());
        assertEquals(activity.getString(R.string.a1c), text(activity, R.id.w3));

        // No scrolling while the screen is paused.
        controller.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void cancelledFlowAndNoOwnedPurchaseLeaveTheUserUnpaid() {
        // Flags set beforehand are cleared at startup when Play reports no owned purchase, and the
        // remove-ads row stays visible.
        PurchasePrefs.setPremium(true);
        PurchasePrefs.setRemoveAd(true);
        PremiumMemberActivity activity = start();
        assertFalse(PurchasePrefs.isPremium());
        assertFalse(PurchasePrefs.isRemoveAd());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.g5).getVisibility());
        assertNull(ShadowDialog.getLatestDialog());

        // With no flow result set after the reset, the flow ends as cancelled and the flags stay
        // unpaid.
        activity.findViewById(R.id.gq).performClick();
        idle();
        assertEquals("Purchase Canceled", ShadowToast.getTextOfLatestToast());
        assertFalse(PurchasePrefs.isPremium());
    }

    @Test
    public void purchasesWithRefusedSignaturesGrantNothing() throws Exception {
        // A well-formed signature made with a key that is not the app's is refused like garbage.
        KeyPair other = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        String json = "{\"productId\":\"" + SKU_7DAY + "\",\"purchaseState\":1,\"purchaseToken\":\"t\",\"acknowledged\":true}";
        // Play purchase signatures are SHA1withRSA over the JSON, so this signature is well formed
        // but made with an unrelated key.
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(other.getPrivate());
        signer.update(json.getBytes(StandardCharsets.UTF_8));
        String signature = Base64.encodeToString(signer.sign(), Base64.NO_WRAP);

        PremiumMemberActivity activity = start();
        buy(activity, BillingClient.BillingResponseCode.OK,
                Collections.singletonList(new Purchase(json, signature)));
        assertEquals("Error : Invalid Purchase", ShadowToast.getTextOfLatestToast());
        // A second purchase carries an arbitrary signature string, and it is refused with the same
        // toast.
        buy(activity, BillingClient.BillingResponseCode.OK, purchase(1, "bm90IGEgc2lnbmF0dXJl"));
        assertEquals("Error : Invalid Purchase", ShadowToast.getTextOfLatestToast());
        assertFalse(PurchasePrefs.isPremium());
        assertFalse(PurchasePrefs.isRemoveAd());
        assertNull(ShadowDialog.getLatestDialog());

        // "Already owned": the owned purchase goes through processPurchases and is refused too.
        BillingClient.setTestOwnedPurchases(BillingClient.SkuType.SUBS, purchase(1, signature));
        // Resetting toasts ensures the message asserted next comes from this step and not the
        // earlier ones.
        ShadowToast.reset();
        buy(activity, BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED, null);
        assertEquals("Error : Invalid Purchase", ShadowToast.getTextOfLatestToast());
        assertFalse(PurchasePrefs.isPremium());
    }

    @Test
    public void pendingPurchaseWaitsAndUnspecifiedClearsBothFlags() throws Exception {
        PremiumMemberActivity activity = start();
        // A pending purchase (state 2) only shows a toast and grants nothing.
        buy(activity, BillingClient.BillingResponseCode.OK, purchase(2, "sig"));
        assertEquals("Purchase is Pending. Please complete Transaction", ShadowToast.getTextOfLatestToast());
        assertFalse(PurchasePrefs.isPremium());

        PurchasePrefs.setPremium(true);
        PurchasePrefs.setRemoveAd(true);
        // An unspecified state (0) clears both flags even when they were set before.
        buy(activity, BillingClient.BillingResponseCode.OK, purchase(0, "sig"));
        assertEquals("Purchase Status Unknown", ShadowToast.getTextOfLatestToast());
        assertFalse(PurchasePrefs.isPremium());
        assertFalse(PurchasePrefs.isRemoveAd());
    }

    @Test
    public void ownersSeeThePremiumDialogAndNoRemoveAdsRow() throws Exception {
        // What a user whose flags are stored sees when Play's owned purchase cannot be re-verified.
        PurchasePrefs.setPremium(true);
        PurchasePrefs.setRemoveAd(true);
        // The INAPP purchase's signature can't be verified, so the stored flags alone decide what
        // the screen shows.
        BillingClient.setTestOwnedPurchases(BillingClient.SkuType.INAPP, purchase(1, "sig"));
        PremiumMemberActivity activity = start();

        // With the flags kept, the remove-ads row is hidden and the premium DismissDialog shows at
        // startup.
        assertEquals(View.GONE, activity.findViewById(R.id.g5).getVisibility());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DismissDialog);
        assertTrue(dialog.isShowing());
        // This view of the dialog dismisses it.
        dialog.findViewById(R.id.fq).performClick();
        assertFalse(dialog.isShowing());
    }
}
