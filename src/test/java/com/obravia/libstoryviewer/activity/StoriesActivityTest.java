/*
 * Exercises the home screen with its drawer, bottom tabs and view pager: tab clicks and swipes,
 * navigation-drawer items, the rating dialog, the reminder alarm scheduled on leaving, the
 * back-press sequence, the image picker launch, the premium button and the bundled story list.
 * Most tests act on a view, idle the main looper, then read the next started intent from the
 * activity's shadow. start() drains the intents the pages launch by themselves, so each later
 * getNextStartedActivity returns the intent caused by the test's own action. settle() steps the
 * drawer animation, since the drawer only changes state as its scroll is computed.
 */
package com.obravia.libstoryviewer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.obravia.libstoryviewer.data.Story;
import com.obravia.libstoryviewer.data.StoryUser;
import com.obravia.libstoryviewer.receiver.PushReceiver;
import com.obravia.photoeditor.collage.editor.fotoprocess.puzzle.photopicker.activity.PickImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import app.bratavel.ui.BrataVelTopicFragment;
import editor.prophoto.piclayer.R;
import lib.story.picker.base.ui.builder.image.ImagePicker;
import photoeditor.home.HomeFragment;

@RunWith(RobolectricTestRunner.class)
public class StoriesActivityTest {

    private StoriesActivity start() {
        StoriesActivity activity = Robolectric.buildActivity(StoriesActivity.class).setup().get();
        // Idling lets the pages attach and run their posted start-up work before the intents they
        // cause are drained.
        shadowOf(Looper.getMainLooper()).idle();
        // Drop what the pages start on their own (the topic page's storage permission request).
        while (shadowOf(activity).getNextStartedActivity() != null) ;
        return activity;
    }

    /**
     * Compares icons by the drawable resource they were created from, because drawable objects
     * have no useful equality to assert on.
     */
    private static int iconOf(StoriesActivity activity, int id) {
        ImageView view = activity.findViewById(id);
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    // Runs the drawer animation until the drawer is fully open or fully shut.
    private static void settle(StoriesActivity activity, boolean open) {
        // Both open and visible must match: mid-animation the drawer can already be visible but
        // not yet open, or still visible while closing. 500 rounds cap the wait, so a drawer that
        // never settles fails the following assertion instead of hanging.
        for (int i = 0; i < 500 && (open != activity.drawerLayout.isDrawerOpen(GravityCompat.START)
                || open != activity.drawerLayout.isDrawerVisible(GravityCompat.START)); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Advances the drawer's drag animation by one step; the short sleep lets animation
            // time pass between steps.
            activity.drawerLayout.computeScroll();
            SystemClock.sleep(2);
        }
    }

    private static void select(StoriesActivity activity, int itemId) {
        NavigationView nav = activity.findViewById(R.id.nav_view);
        // performIdentifierAction returns false when no item has this id or nothing handled it, so
        // a removed menu item fails here; a true result means the navigation listener ran as on a
        // tap.
        assertTrue(nav.getMenu().performIdentifierAction(itemId, 0));
    }

    private static Dialog openRatingDialog(StoriesActivity activity) {
        select(activity, R.id.bottom_nav_rate_app);
        // getLatestDialog returns the most recently created dialog, so the rating dialog must be
        // the last one the menu item created.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void tabsAndSwipesSwitchPagesAndIcons() {
        StoriesActivity activity = start();
        ViewPager pager = activity.findViewById(R.id.viewPager);

        activity.findViewById(R.id.btn_tab_topic).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Page 1 is the topic page and page 0 is home, as the asserted icons show.
        assertEquals(1, pager.getCurrentItem());
        assertEquals(R.drawable.ic_topic_selected, iconOf(activity, R.id.img_topic));
        assertEquals(R.drawable.ic_home_unselected, iconOf(activity, R.id.img_home));
        boolean topicShown = false;
        // Any BrataVelTopicFragment among the attached fragments proves the topic page was
        // created, wherever it sits in the list.
        for (Object f : activity.getSupportFragmentManager().getFragments()) {
            topicShown |= f instanceof BrataVelTopicFragment;
        }
        assertTrue(topicShown);

        activity.findViewById(R.id.btn_tab_home).performClick();
        assertEquals(0, pager.getCurrentItem());
        assertEquals(R.drawable.ic_home_selected, iconOf(activity, R.id.img_home));

        // A swipe changes the page without a tab click: the page listener swaps the icons.
        pager.setCurrentItem(1, false);
        assertEquals(R.drawable.ic_topic_selected, iconOf(activity, R.id.img_topic));
        pager.setCurrentItem(0, false);
        assertEquals(R.drawable.ic_topic_unselected, iconOf(activity, R.id.img_topic));
    }

    @Test
    public void menuButtonTogglesDrawer() {
        StoriesActivity activity = start();
        View menu = activity.findViewById(R.id.btn_menu);
        menu.performClick();
        settle(activity, true);
        assertTrue(activity.drawerLayout.isDrawerOpen(GravityCompat.START));
        menu.performClick();
        settle(activity, false);
        assertFalse(activity.drawerLayout.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void drawerItemsOpenTheirScreens() {
        StoriesActivity activity = start();
        // Opened without animation, so every item below acts on a drawer that is already open.
        activity.drawerLayout.openDrawer(GravityCompat.START, false);

        select(activity, R.id.bottom_nav_about);
        Intent about = shadowOf(activity).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
        // Analytics calls appear in the Robolectric log under this tag, which is how the test sees
        // the event name.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").toString().contains("BTN_ABOUT_ITEM_MENU_CLICK_EVENT"));
        AboutActivity aboutScreen = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
        assertEquals("Pic Layer", ((TextView) aboutScreen.findViewById(R.id.about_app_name)).getText().toString());
        assertEquals("Version 1.0", ((TextView) aboutScreen.findViewById(R.id.about_version)).getText().toString());

        select(activity, R.id.bottom_nav_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share text is the link string resource followed directly by the package name, with
        // no separator added.
        assertEquals(activity.getString(R.string.txt_share_app_link) + "editor.prophoto.piclayer",
                share.getStringExtra(Intent.EXTRA_TEXT));

        select(activity, R.id.bottom_nav_setting);
        assertEquals(SettingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        select(activity, R.id.bottom_nav_policy);
        Intent policy = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), policy.getComponent().getClassName());
        assertEquals("file:///android_asset/pol.html", policy.getStringExtra("LOAD_WEB_SERVICE"));
        select(activity, R.id.bottom_nav_term_of_service);
        assertEquals("file:///android_asset/tos.html",
                shadowOf(activity).getNextStartedActivity().getStringExtra("LOAD_WEB_SERVICE"));

        select(activity, R.id.bottom_nav_feedback);
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // Feedback uses ACTION_SENDTO with a mailto URI built from the feedback_email resource and
        // a body from txt_feedback_message.
        assertEquals(Uri.parse("mailto:" + activity.getString(R.string.feedback_email)), mail.getData());
        assertEquals(activity.getString(R.string.txt_feedback_message), mail.getStringExtra(Intent.EXTRA_TEXT));

        // Every item closes the drawer.
        settle(activity, false);
        assertFalse(activity.drawerLayout.isDrawerVisible(GravityCompat.START));
    }

    @Test
    public void ratingDialogStartsAtDefaultAndAsksCommentBelowThreshold() {
        StoriesActivity activity = start();
        Dialog dialog = openRatingDialog(activity);
        // The dialog cannot be cancelled: back leaves it showing, so the user must choose one of
        // its buttons.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());

        RatingBar stars = dialog.findViewById(R.id.rating_bar);
        TextView note = dialog.findViewById(R.id.rating_note);
        View comment = dialog.findViewById(R.id.rating_comment);
        Button submit = dialog.findViewById(R.id.rating_submit);
        assertEquals("Enjoying Pic Layer?", ((TextView) dialog.findViewById(R.id.rating_title)).getText().toString());
        assertEquals(5, stars.getNumStars());
        // Starts at 4 of 5 stars with the matching label and no comment field.
        assertEquals(4f, stars.getRating(), 0f);
        assertEquals("Very good", note.getText().toString());
        assertEquals(View.GONE, comment.getVisibility());

        // Two stars count as low: the label changes and the comment field appears; since 4 hides
        // it and 2 shows it, the cut lies between them.
        stars.setRating(2);
        assertEquals("Not good", note.getText().toString());
        assertEquals(View.VISIBLE, comment.getVisibility());
        // Zero stars disables submit; the rating is put back to 2 before submitting.
        stars.setRating(0);
        assertFalse(submit.isEnabled());
        stars.setRating(2);

        submit.performClick();
        assertFalse(dialog.isShowing());
        assertEquals("Thanks for your rating", ShadowToast.getTextOfLatestToast());
        // A low rating only thanks the user: nothing is started, unlike the high-rating path in
        // the next test.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void highRatingOpensStoreElseWebLink() {
        StoriesActivity activity = start();
        Dialog dialog = openRatingDialog(activity);
        ((RatingBar) dialog.findViewById(R.id.rating_bar)).setRating(5);
        dialog.findViewById(R.id.rating_submit).performClick();
        // By default Robolectric records any started intent without resolving it, so the market
        // URI is accepted on the first attempt.
        assertEquals(Uri.parse("market://details?id=editor.prophoto.piclayer"),
                shadowOf(activity).getNextStartedActivity().getData());

        // No store app installed: the web link is opened instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With checkActivities(true), startActivity throws when nothing resolves an intent; only
        // this web link gets a resolver, so the market intent fails and the activity falls back to
        // the web URL.
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=editor.prophoto.piclayer"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "com.example.browser.Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, browser);
        // A new dialog is opened because submit dismissed the first; left at its default 4 stars
        // it still takes the store path, so 4 counts as a high rating.
        openRatingDialog(activity).findViewById(R.id.rating_submit).performClick();
        assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void laterAndCancelReportToTheScreen() {
        StoriesActivity activity = start();
        openRatingDialog(activity).findViewById(R.id.rating_later).performClick();
        // Later and cancel only report back through a toast; cancel also dismisses the dialog.
        assertEquals("Neutral button clicked", ShadowToast.getTextOfLatestToast());
        Dialog dialog = openRatingDialog(activity);
        dialog.findViewById(R.id.rating_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("Negative button clicked", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leavingSchedulesReminderThatNotifiesAndOpeningCancelsIt() {
        Context context = RuntimeEnvironment.getApplication();
        // The shadow records alarms instead of scheduling them, so the test can read their type,
        // time and PendingIntent.
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        StoriesActivity activity = start();
        // Nothing is scheduled while the screen stays open.
        assertNull(alarms.getNextScheduledAlarm());

        // Calling finish() alone is enough to schedule the reminder; no lifecycle step past it is
        // driven.
        activity.finish();
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm.getType());
        // Example: INTERVAL_DAY is 86,400,000 ms, so the trigger lies 172,800,000 ms past the
        // current elapsed time; exact equality holds because Robolectric's clock does not move
        // between scheduling and this read.
        assertEquals(SystemClock.elapsedRealtime() + 2 * AlarmManager.INTERVAL_DAY, alarm.getTriggerAtMs());
        // getSavedIntent reads the intent wrapped in the PendingIntent without firing it.
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(PushReceiver.class.getName(), fired.getComponent().getClassName());
        String message = fired.getStringExtra("alarm_message");
        // The message is picked from five string resources, so any one of them passes.
        List<String> messages = Arrays.asList(context.getString(R.string.notification_message_1),
                context.getString(R.string.notification_message_2), context.getString(R.string.notification_message_3),
                context.getString(R.string.notification_message_4), context.getString(R.string.notification_message_5));
        assertTrue(messages.contains(message));

        // When the alarm fires, the receiver shows the message; a tap opens the app's launcher screen.
        new PushReceiver().onReceive(context, fired);
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The receiver registers exactly one notification channel before posting.
        assertEquals(1, shadowOf(nm).getNotificationChannels().size());
        Notification notification = shadowOf(nm).getAllNotifications().get(0);
        assertEquals(message, notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(SplashActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

        // Opening the screen again cancels the pending reminder.
        start();
        assertNull(alarms.getNextScheduledAlarm());
    }

    @Test
    public void backGoesToFirstPageThenClosesDrawerThenHidesPagerThenAsksToExit() {
        StoriesActivity activity = start();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        pager.setCurrentItem(1, false);
        activity.drawerLayout.openDrawer(GravityCompat.START, false);

        // The first press only returns the pager to page 0; the drawer stays open.
        activity.onBackPressed();
        assertEquals(0, pager.getCurrentItem());
        assertTrue(activity.drawerLayout.isDrawerOpen(GravityCompat.START));
        // The second press closes the drawer with animation, so settle waits for it.
        activity.onBackPressed();
        settle(activity, false);
        assertFalse(activity.drawerLayout.isDrawerVisible(GravityCompat.START));
        assertEquals(View.VISIBLE, pager.getVisibility());
        // The third press hides the pager without showing any dialog.
        activity.onBackPressed();
        assertEquals(View.GONE, pager.getVisibility());
        assertNull(ShadowDialog.getLatestDialog());

        // The fourth press asks before exiting; the activity keeps running while the dialog is up.
        activity.onBackPressed();
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        assertFalse(activity.isFinishing());
        // The negative button dismisses the dialog and keeps the screen; idling runs the dismissal
        // work the click posted.
        exit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(exit.isShowing());
        assertFalse(activity.isFinishing());
        // Back asks again because the pager is still hidden; this time the positive button
        // finishes the activity.
        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void addButtonOpensPickerForOneImage() {
        StoriesActivity activity = start();
        activity.findViewById(R.id.btn_tab_add).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult started =
                shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PickImageActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(ImagePicker.REQUEST_CODE, started.requestCode);
        // Each extra is read with a default opposite to the expected value, so a missing extra
        // fails the assertion.
        assertEquals(1, started.intent.getIntExtra("KEY_LIMIT_MAX_IMAGE", 0));
        assertEquals(1, started.intent.getIntExtra("KEY_LIMIT_MIN_IMAGE", 0));
        assertFalse(started.intent.getBooleanExtra("KEY_SHOW_CAMERA", true));
        assertFalse(started.intent.getBooleanExtra("KEY_SHOW_GIF", true));
    }

    @Test
    public void premiumButtonOpensPremiumScreen() {
        StoriesActivity activity = start();
        activity.findViewById(R.id.btn_premium).performClick();
        assertEquals(PremiumMemberActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The premium click logs this analytics event name.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").toString().contains("SPLASH_PREMIUM_EVENT"));
    }

    @Test
    public void storiesAreSixEffectsOfThreeBundledPictures() throws Exception {
        StoriesActivity activity = start();
        // Six users, one per effect, each holding three stories.
        assertEquals(6, activity.storyUserList.size());
        String[] names = {"Filter", "Drip", "Sticker", "Sky", "Mirror", "Splash"};
        for (int i = 0; i < 6; i++) {
            StoryUser user = activity.storyUserList.get(i);
            assertEquals(names[i], user.username);
            assertEquals(3, user.stories.size());
            // The asset-URL prefix is stripped to get the asset path; open throws if the picture
            // is not bundled, so opening and closing is enough to check it.
            activity.getAssets().open(user.profilePicUrl.substring("file:///android_asset/".length())).close();
            for (Story story : user.stories) {
                activity.getAssets().open(story.url.substring("file:///android_asset/".length())).close();
            }
        }
    }
}
