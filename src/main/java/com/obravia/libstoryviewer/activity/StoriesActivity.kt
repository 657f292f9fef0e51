/*
 * Runs the main story screen: a two-page pager switched by two bottom tabs, a side drawer whose
 * menu items log an analytics event and then open screens, share text, send feedback or show a
 * rating dialog, and an add button that starts an image picker for one photo. initViews fills the
 * lateinit view fields, so it has to have run before onClick, onBackPressed or the page callback
 * touch them. Opening the activity cancels a pending broadcast to PushReceiver, and finishing or
 * destroying it schedules one two days ahead with a random message. Both sides build the same
 * broadcast PendingIntent, so the cancel matches what was scheduled. Back presses unwind the
 * screen state one step at a time before leaving.
 */
package com.obravia.libstoryviewer.activity

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.util.SparseIntArray
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import androidx.core.view.GravityCompat
import androidx.viewpager.widget.ViewPager

import com.google.android.material.navigation.NavigationView
import com.google.firebase.analytics.FirebaseAnalytics
import com.obravia.libappglobal.base.activity.BaseActivity
import com.obravia.libstoryviewer.customview.FixedViewPager
import com.obravia.libstoryviewer.data.StoryUser
import com.obravia.libstoryviewer.receiver.PushReceiver
import com.infideap.drawerbehavior.AdvanceDrawerLayout

import editor.prophoto.piclayer.R

import ui.widget.menu.drawable.MenuIconDrawable
import lib.launch.app.global.helper.AppHelper
import lib.launch.app.global.helper.BackPressHelper
import lib.story.main.adapter.StoryMainPagerAdapter
import app.story.StoryData
import lib.story.util.feedback.Effect
import lib.story.picker.base.ui.builder.image.ImagePicker
import lib.rating.dialog.builder.RatingDialogBuilder
import lib.rating.dialog.listener.RatingDialogListener

import java.util.Random

//StoriesActivity class extends BaseActivity
class StoriesActivity : BaseActivity(), View.OnClickListener, NavigationView.OnNavigationItemSelectedListener, RatingDialogListener {
    lateinit var ivHome : ImageView
    /**
     * The only view field that is nullable rather than lateinit, so every use goes through ?. or
     * an explicit null check.
     */
    var viewPager: ViewPager? = null
    lateinit var ivAdd: ImageView
    lateinit var ivTopic : ImageView
    lateinit var drawerLayout: AdvanceDrawerLayout
    /**
     * Filled from StoryData in initViews; this class only logs it.
     */
    lateinit var storyUserList: ArrayList<StoryUser>
    lateinit var storyMainPagerAdapter: StoryMainPagerAdapter
    lateinit var ivMenu : ImageView
    lateinit var btnPremium : ImageView
    lateinit var btnHome : LinearLayout
    lateinit var btnTopic : LinearLayout

    //when finish activity, schedule alarm
    override fun finish() {
        // finish and onDestroy both schedule on a normal exit. Each call builds an equal
        // PendingIntent, and AlarmManager replaces an existing alarm for an equal PendingIntent,
        // so one alarm remains, carrying the later time and message.
        scheduleAlarm()
        super.finish()
    }

    //when destroy activity, schedule alarm
    override fun onDestroy() {
        // Also runs when the activity is destroyed without finish being called, so a reminder is
        // still scheduled in that case.
        scheduleAlarm()
        super.onDestroy()
    }

    //when back pressed, check if drawer layout is open, if open, close it
    override fun onBackPressed() {
        //if view pager shows the second page, go back to the first one
        if (viewPager != null && viewPager!!.currentItem == 1) {
            // Index 1 is the topic page. Changing to 0 fires onPageSelected, which puts the home
            // icon back to selected.
            viewPager!!.setCurrentItem(0, true);

        }else if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            // The same view as viewPager, looked up again by id. After hideViewPager sets it GONE,
            // a further back press falls through to the exit handling below.
            val pager: ViewGroup = findViewById<FixedViewPager>(R.id.viewPager)
            if (pager.visibility != View.GONE) {
                hideViewPager()
            } else {
                // BackPressHelper is prepared in onCreate. While it reports ready, it is shown
                // instead of leaving. Only otherwise does default back handling finish the
                // activity.
                if (BackPressHelper.isReady()) {
                    BackPressHelper.show(this)
                } else {
                    super.onBackPressed()
                }
            }
        }
    }


    //when click on menu item in navigation view
    @SuppressLint("InvalidAnalyticsName", "Range")
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // The drawer closes for every item, including ids that no branch matches. The method
        // returns true for all of them, so the item always counts as handled.
        drawerLayout.closeDrawer(GravityCompat.START)
        when (item.itemId) {
            R.id.bottom_nav_home -> {
                // Each branch gets the analytics instance and logs a fixed event name with no
                // parameters before doing its own work.
                val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
                mFirebaseAnalytics!!.logEvent("BTN_HOME_ITEM_MENU_CLICK_EVENT", null)
                // Home, edit and pick-layer only log; they do not navigate anywhere.
                Log.i("TAG", "onNavigationItemSelected: bottom_nav_home")
            }
            R.id.bottom_nav_edit -> {
                val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
                mFirebaseAnalytics!!.logEvent("BTN_EDIT_ITEM_MENU_CLICK_EVENT", null)
                Log.i("TAG", "onNavigationItemSelected: bottom_nav_edit")
            }
            R.id.bottom_nav_pick_layer -> {
                val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
                mFirebaseAnalytics!!.logEvent("BTN_PICK_LAYER_ITEM_MENU_CLICK_EVENT", null)
                Log.i("TAG", "onNavigationItemSelected: bottom_nav_pick_layer")

            }
            R.id.bottom_nav_about -> {
                val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
                mFirebaseAnalytics!!.logEvent("BTN_ABOUT_ITEM_MENU_CLICK_EVENT", null)
                //go to about page activity
                startActivity(Intent(this, AboutActivity::class.java))
            }
            R.id.bottom_nav_share -> {
                val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
                mFirebaseAnalytics!!.logEvent("BTN_SHARE_ITEM_MENU_CLICK_EVENT", null)
                //share app to other apps with Intent.ACTION_SEND
                val text = getString(R.string.txt_share_app_link) + packageName
                // The shared text is the share string with the app's package name appended
                // directly to it.
                shareText(text)
            }
            R.id.bottom_nav_setting -> {
                val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
                mFirebaseAnalytics!!.logEvent("BTN_SETTING_ITEM_MENU_CLICK_EVENT", null)
                //go to setting page activity
                openSettings()
            }
            R.id.bottom_nav_policy -> {
                val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
                mFirebaseAnalytics!!.logEvent("BTN_POLICY_ITEM_MENU_CLICK_EVENT", null)
                // Policy and terms both load a page bundled in the app's assets through
                // openWebView, with the same first argument.
                openWebView("LOAD_WEB_SERVICE", "file:///android_asset/pol.html")
            }
            R.id.bottom_nav_feedback -> {
                val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
                mFirebaseAnalytics!!.logEvent("BTN_FEEDBACK_ITEM_MENU_CLICK_EVENT", null)
                // Passes the feedback address, the app name and a prefilled message, in that
                // order.
                Effect.sendFeedback(
                    this,
                    getString(R.string.feedback_email),
                    getString(com.karumi.dexter.R.string.app_name),
                    getString(R.string.txt_feedback_message)
                )
            }
            R.id.bottom_nav_rate_app -> {
                val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
                mFirebaseAnalytics!!.logEvent("BTN_RATE_APP_ITEM_MENU_CLICK_EVENT", null)
                //show rating dialog
                showRatingDialog()
            }
            R.id.bottom_nav_term_of_service -> {
                val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
                mFirebaseAnalytics!!.logEvent("BTN_TERM_OF_SERVICE_ITEM_MENU_CLICK_EVENT", null)
                openWebView("LOAD_WEB_SERVICE", "file:///android_asset/tos.html")
            }
        }
        return true
    }


    // onCreate()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BackPressHelper.prepare(this)

        // cancelAlarm then clears any reminder left by an earlier finish or onDestroy, so it
        // cannot fire while this activity is alive.
        AppHelper.getInstance().register(this)

        //cancel alarm when app is opened
        cancelAlarm()

    }


    //showRatingDialog()
    fun showRatingDialog() {
        // Every option is set on the builder first; the dialog is created and shown only at the
        // end.
        val ratingDialogBuilder = RatingDialogBuilder()
        ratingDialogBuilder.setCancelable(false)

        ratingDialogBuilder.setCanceledOnTouchOutside(false)

        //put submit text
        var submitText = getString(R.string.txt_submit)
        ratingDialogBuilder.setSubmitText(submitText)

        //put cancel text
        var cancelText = getString(R.string.txt_cancel)
        ratingDialogBuilder.setCancelText(cancelText)

        //put later text
        var neverText = getString(R.string.txt_latter)
        ratingDialogBuilder.setLaterText(neverText)

        //put rating list
        val feedbackList = listOf(
            getString(R.string.txt_rating_note_1),
            getString(R.string.txt_rating_note_2),
            getString(R.string.txt_rating_note_3),
            getString(R.string.txt_rating_note_4),
            getString(R.string.txt_rating_note_5)
        )
        // Five note strings, handed over in list order.
        ratingDialogBuilder.setNoteDescriptions(feedbackList)

        // Default rating and threshold are both 4. onRatingSelected uses the same cutoff of 4 for
        // sending the user to the store.
        ratingDialogBuilder.setDefaultRating(4)
        ratingDialogBuilder.setThreshold(4)

        //put title
        var titleText = getString(R.string.txt_title_dialog_rating)
        ratingDialogBuilder.setTitle(titleText)

        //put description
        var descriptionText = getString(R.string.txt_des_dialog_rating)
        ratingDialogBuilder.setDescription(descriptionText)

        //put title color
        ratingDialogBuilder.setTitleTextColor(R.color.color_dialog_text)

        //put description color
        ratingDialogBuilder.setDescriptionTextColor(R.color.color_dialog_text)

        //put later text color
        ratingDialogBuilder.setLaterTextColor(R.color.color_later_text)

        //put cancel text color
        ratingDialogBuilder.setCancelTextColor(R.color.color_cancel_text)

        //put submit text color
        ratingDialogBuilder.setSubmitTextColor(R.color.color_submit_text)

        ratingDialogBuilder.setStarColor(R.color.color_star)

        ratingDialogBuilder.setNoteDescriptionTextColor(R.color.color_note_text)

        ratingDialogBuilder.setWindowAnimation(R.style.DialogAnimation)

        //put text feedback hint
        var feedbackHintText = getString(R.string.txt_hint_dialog_rating)
        ratingDialogBuilder.setHint(feedbackHintText)

        //put text hint color
        ratingDialogBuilder.setHintTextColor(R.color.color_hint_text)

        ratingDialogBuilder.setCancelable(false)

        ratingDialogBuilder.setCanceledOnTouchOutside(false)

        //build dialog
        ratingDialogBuilder.create(this).show()
    }

    /**
     * Wrapping ACTION_SEND in a chooser titled "Share" makes the user pick a target each time.
     */
    fun shareText(text: String) {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, text)
        startActivity(Intent.createChooser(intent, "Share"))
    }

    /**
     * An explicit intent naming SettingActivity, so no other app can take it.
     */
    fun openSettings() {
        val intent = Intent()
        intent.setClass(this, SettingActivity::class.java)
        startActivity(intent)
    }


    //initViews()
    override fun initViews() {
        // Every view these ids point to must exist in the layout from getLayoutId; a missing one
        // fails later on lateinit access or a null view.
        btnPremium = findViewById<ImageView>(R.id.btn_premium)
        viewPager = findViewById(R.id.viewPager)
        ivHome = findViewById(R.id.img_home)
        ivAdd = findViewById(R.id.btn_tab_add)
        ivTopic = findViewById(R.id.img_topic)
        btnHome = findViewById(R.id.btn_tab_home)
        btnTopic = findViewById(R.id.btn_tab_topic)

        ivAdd.setOnClickListener(this)
        btnHome.setOnClickListener(this)
        btnTopic.setOnClickListener(this)
        // The starting icons assume page 0 is showing, which is the pager's first page.
        ivHome.setImageResource(R.drawable.ic_home_selected)
        ivTopic.setImageResource(R.drawable.ic_topic_unselected)
        //add click listener for btn premium
        btnPremium.setOnClickListener(this)
        //init drawerlayout
        drawerLayout = findViewById(R.id.drawer_layout)
        // When the start drawer opens, the main view shrinks to 90% of its size and is raised by
        // 20 elevation.
        drawerLayout.setViewScale(GravityCompat.START, 0.9f); //set scale for main view
        drawerLayout.setViewElevation(
            GravityCompat.START,
            20f
        ); //set main view elevation when drawer open

        drawerLayout.useCustomBehavior(Gravity.END)

        // Drawer item clicks go to onNavigationItemSelected.
        val navigationView: NavigationView = findViewById(R.id.nav_view)
        navigationView.setNavigationItemSelectedListener(this)


        ivMenu = findViewById(R.id.btn_menu)
        storyUserList = StoryData.instance.getStories()
        Log.d("TAG", "initView: $storyUserList")
        val supportActionBar = supportActionBar
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // A white menu drawable replaces the up arrow. onOptionsItemSelected takes no action for
        // it, and ivMenu is what toggles the drawer in this class.
        var menuIcon = MenuIconDrawable(this)
        menuIcon.setColor(Color.WHITE)
        supportActionBar?.setHomeAsUpIndicator(menuIcon)
        ivMenu.setOnClickListener(this)

        //setup viewPager
        storyMainPagerAdapter = StoryMainPagerAdapter(supportFragmentManager)

        // The page callback below and the code elsewhere in this class only use positions 0 and 1.
        viewPager?.adapter = storyMainPagerAdapter
        //add page change listener for viewPager check if viewPager is first page or second page then change icon
        viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Any position other than 0 marks the topic tab: position 1 gives topic selected and
            // home unselected.
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    ivHome.setImageResource(R.drawable.ic_home_selected)
                    ivTopic.setImageResource(R.drawable.ic_topic_unselected)
                } else {
                    ivTopic.setImageResource(R.drawable.ic_topic_selected)
                    ivHome.setImageResource(R.drawable.ic_home_unselected)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
    }

    @SuppressLint("RtlHardcoded")
    override fun onClick(view: View) {
        //check if view is menu
        if (view.id == R.id.btn_menu) {
            // The menu button toggles the start drawer: it closes it when open and opens it
            // otherwise.
            if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                drawerLayout.closeDrawer(GravityCompat.START)
            } else {
                drawerLayout.openDrawer(GravityCompat.START)
            }
            //check if view is btn_premium then open premium page
        } else if (view.id == R.id.btn_premium) {
            Log.i("TAG", "onClick: btn_premium")
            val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
            // Logs its fixed event name before opening PremiumMemberActivity.
            mFirebaseAnalytics!!.logEvent("SPLASH_PREMIUM_EVENT", null)
            val intent = Intent()
            intent.setClass(this, PremiumMemberActivity::class.java)
            startActivity(intent)
        } else if (view.id == R.id.btn_tab_home) {
            // The icons are set here as well as in onPageSelected. When the target page is already
            // showing, setCurrentItem fires no callback, so without these lines the icons could
            // lag.
            ivHome.setImageResource(R.drawable.ic_home_selected)
            ivTopic.setImageResource(R.drawable.ic_topic_unselected)
            viewPager?.setCurrentItem(0, true)
        } else if (view.id == R.id.btn_tab_add) {
            // The picker allows one image only, hides the camera option and excludes videos, then
            // starts from this activity.
            val imagePicker = ImagePicker.create()
            imagePicker.limit(1)
            imagePicker.showCamera(false)
            imagePicker.includeVideo(false)
            //start image picker
            imagePicker.start(this)
        } else if (view.id == R.id.btn_tab_topic) {
            ivTopic.setImageResource(R.drawable.ic_topic_selected)
            ivHome.setImageResource(R.drawable.ic_home_unselected)
            viewPager?.setCurrentItem(1, true)
        }
    }

    /**
     * Every options item, including the home indicator, is consumed with no action.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return true
    }

    //layout id()
    override fun getLayoutId(): Int {
        // The layout that every findViewById id in this class must come from.
        return R.layout.activity_stories
    }


    fun hideViewPager() {
        val pager: ViewGroup = findViewById<FixedViewPager>(R.id.viewPager)
        // GONE takes the pager out of the layout. onBackPressed checks for this state to decide
        // whether to hide it or move on to exit handling.
        pager.visibility = View.GONE
    }

    /**
     * splashImages is created empty and shared by all instances of the class.
     */
    companion object {
        //sparse int array main activity
        val splashImages =
            SparseIntArray()

    }


    /**
     * Any exception is printed and swallowed, so finish and onDestroy still reach their super
     * calls.
     */
    fun scheduleAlarm() {
        try {
            //get random message
            val messages: Array<String?> = arrayOf(
                getString(R.string.notification_message_1),
                getString(R.string.notification_message_2),
                getString(R.string.notification_message_3),
                getString(R.string.notification_message_4),
                getString(R.string.notification_message_5)
            )
            // nextInt(5) returns 0 to 4, so each of the five messages is equally likely.
            val message = messages[Random().nextInt(messages.size)]
            //create pending intent
            val intent = Intent(this, PushReceiver::class.java)

            //intent extra
            intent.putExtra("alarm_message", message)
            // Request code 12345 and the PushReceiver target must match cancelAlarm exactly.
            // FLAG_UPDATE_CURRENT makes an existing PendingIntent take this call's new message
            // extra.
            val pendingIntent = PendingIntent.getBroadcast(
                this,
                12345,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
            // setExact is available from KITKAT on; older versions use plain set. Both use the
            // same wake-up type and trigger time.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // The trigger time is INTERVAL_DAY * 2 = 172,800,000 ms after now on the
                // elapsed-since-boot clock. For example, elapsedRealtime 1,000,000 gives
                // 173,800,000, and the WAKEUP type wakes the device at that time.
                val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
                //set alarm in 2 days
                alarmManager.setExact(
                    AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    AlarmManager.INTERVAL_DAY * 2 + SystemClock.elapsedRealtime(),
                    pendingIntent
                )

            } else {
                val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
                //set alarm in 2 days
                alarmManager[AlarmManager.ELAPSED_REALTIME_WAKEUP, AlarmManager.INTERVAL_DAY * 2 + SystemClock.elapsedRealtime()] = pendingIntent
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun cancelAlarm() {
        try {
            //try to cancel alarm
            val alarmManager =
                getSystemService(ALARM_SERVICE) as AlarmManager
            // Has no message extra. PendingIntent matching ignores extras, so this still finds the
            // alarm scheduled with the same component and request code.
            val intent = Intent(
                this,
                PushReceiver::class.java
            )
            val pendingIntent = PendingIntent.getBroadcast(
                this,
                12345,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
            // Cancelling when no alarm is pending does nothing. Exceptions are printed so that
            // onCreate can continue.
            alarmManager.cancel(pendingIntent)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The cutoff is 4, matching the dialog threshold: a 4 or 5 opens the store listing, and 1 to 3
     * shows a thank-you toast.
     */
    override fun onRatingSelected(rating: Int) {
        if (rating>=4) {
            openStoreListing()
        } else {
            Toast.makeText(this, "Thanks for your rating", Toast.LENGTH_LONG).show()
        }
    }


    /**
     * Only shows a fixed toast; the neutral and negative buttons take no other action.
     */
    override fun onNeutralButtonClicked() {
        Toast.makeText(this, "Neutral button clicked", Toast.LENGTH_LONG).show()
    }

    override fun onNegativeButtonClicked() {
        Toast.makeText(this, "Negative button clicked", Toast.LENGTH_LONG).show()
    }

    override fun openStoreListing() {
        val uri = Uri.parse("market://details?id=" + packageName)
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        // NO_HISTORY keeps the store screen out of the back stack. MULTIPLE_TASK together with
        // NEW_DOCUMENT opens it as a separate task.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
        try {
            // If no app handles the market scheme, ActivityNotFoundException falls back to opening
            // the store's web page for the same package in a browser.
            startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)
                )
            )
        }
    }



}
