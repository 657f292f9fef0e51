/*
 * Runs a photo editor screen that picks one gallery photo, cuts the person out of it with Huawei
 * ML Kit image segmentation, and lays that cut-out over asset frames from 21 categories. Control
 * runs from the picker launch in onCreate to onActivityResult, then analyzePeople,
 * analyzePeopleImage and CutPeopleTask, whose success sets sourceBitmap and draws the first frame.
 * After that, tab, group and item callbacks rebuild parent_layout through changeBackground,
 * changeBackgroundFromGroup or applyCategoryBackground. Position 6 goes through the shared
 * DoubleView and shows the alpha seek bar, while other positions stack three image views. Saving
 * captures parent_layout as a bitmap, writes it in a background task and opens the share screen
 * with the file path.
 */
package com.obravia.bratavel.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.obravia.analyze.views.overlay.GraphicOverlay;
import com.obravia.photoeditor.collage.editor.fotoprocess.doubleModel.DoubleView;
import com.obravia.photoeditor.collage.main.activity.SaveAndShareActivity;
import com.obravia.bratavel.adapter.RecyclerBrataVelTabLayout;
import com.obravia.bratavel.customview.ImageTouchView;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.mlsdk.MLAnalyzerFactory;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting;

import app.bratavel.editor.common.picker.core.photo.api.ImagePicker;
import app.editor.common.ui.dialog.ActionDialog;
import app.ui.dialog.PortraitDialog;
import app.ui.dialog.SaveQualityDialog;
import app.editor.common.util.AppSession;
import app.editor.bratavel.R;
import app.bratavel.adapter.BrataVelAdapter;
import app.bratavel.adapter.TitleAdapter;
import app.bratavel.adapter.TopTabAdapter;
import app.bratavel.callback.IndexListener;
import app.bratavel.callback.ValueListener;
import app.bratavel.keys.PositionKeys;
import app.bratavel.model.FrameItem;
import app.bratavel.model.LabelPair;
import app.bratavel.type.BrataVelType;
import app.editor.studio.core.ui.picker.gallery.GalleryPicker;
import app.editor.studio.core.ui.picker.gallery.guard.SaveGuard;
import app.editor.studio.core.utils.SaveUtils;
import app.editor.studio.core.utils.SegmentUtils;
import app.editor.studio.data.asset.BrataVelData;
import app.editor.vision.processor.FrameProcessor;
import app.editor.vision.processor.SegmentationProcessor;

import java.io.File;
import java.util.ArrayList;

/**
 * The activity is the listener for its own adapters, the top tab adapter and the save quality
 * dialog. Those callbacks all land here and share the position fields and layer bitmaps declared
 * below.
 */
public class EditBrataVelMainActivity extends AppCompatActivity implements IndexListener, ValueListener, ActionDialog.ActionListener, TopTabAdapter.TabClickListener, SaveQualityDialog.SaveQualityListener {

    /**
     * Static, so it is shared by every instance. Each call to analyzePeopleImage replaces it with
     * a new analyzer built from the setting passed in.
     */
    public static MLImageSegmentationAnalyzer analyzer;

    /**
     * Holds the person cut-out that CutPeopleTask stores once a person is found. Every layer
     * builder draws this bitmap, so it stays null until that task succeeds, and the background
     * methods need it set before they run.
     */
    public Bitmap sourceBitmap;

    /**
     * After analyzePeople runs, segmenter and segmentHelper point at the same processor object, so
     * process is called through the FrameProcessor view of it.
     */
    public SegmentationProcessor segmenter;
    /**
     * Overlay view that analyzePeople hands to the processor's process call together with the
     * picked bitmap.
     */
    public GraphicOverlay previewOverlay;
    public FrameProcessor segmentHelper;

    /**
     * Set to this activity in onCreate and returned by getAppContext. Because it is static, each
     * new instance of the screen overwrites it.
     */
    public static Context appContext;
    /**
     * Rebuilt in analyzePeople with analyzer type 0, and passed on unchanged to analyzePeopleImage
     * through the result callback.
     */
    public MLImageSegmentationSetting segmentationSetting;

    /**
     * Filled by the first Glide load in setupBackgroundLayers. It is read by the runnable that
     * load posts 1000 ms after the second load completes.
     */
    public Bitmap overlayBitmap;
    /**
     * Stores the second bitmap that setupBackgroundLayers loads; the same bitmap is also passed
     * straight to doubleView.setDataForView.
     */
    public Bitmap maskBitmap;
    /**
     * The picked photo as Glide decoded it. It is stored right after analyzePeople has been
     * started with the same bitmap.
     */
    public Bitmap cutBitmap;
    /**
     * Filled from the display metrics in CutPeopleTask.onPostExecute and used as both sides of the
     * square layout and layer views. Until then it holds 0.
     */
    public int screenWidth;
    public int screenHeight;

    /**
     * Starts false and is only set true when an addImageLayers mask load finishes. It is never
     * reset, so after the first such load the background callbacks also hide the loading view.
     */
    public boolean isImageLoaded = false;

    /**
     * Image view handed to SegmentationProcessor when a photo is analysed.
     */
    public ImageView checkPeopleImage;

    /**
     * Top tab position that onTabSelected records. onIndex compares it with 6, and
     * changeBackgroundFromGroup uses it to pick the item list. It is 0 until the first tab
     * selection.
     */
    public int mPositionGroup;

    /**
     * Both start from intent extras in onCreate, defaulting to 0. CutPeopleTask uses them to open
     * the first category and item once the cut-out is ready.
     */
    public int mPositionTitle;
    public int mPositionContent;

    @SuppressLint("StaticFieldLeak")
    public RecyclerView recyclerViewGroup, recyclerViewContent;

    /**
     * Adapter for the bottom content list. It is bound to listItemContent, so loadCategoryItems
     * can refill that list and then notify this adapter.
     */
    public BrataVelAdapter contentAdapter;

    /**
     * Flipper switched to its next child once in onCreate and again on each onValue call, with the
     * animations set in initViews.
     */
    public ViewFlipper simpleViewFlipper;
    /**
     * Canvas of the editor. Every background method clears and refills it, CutPeopleTask sizes it
     * to a square, and the save task captures it.
     */
    public RelativeLayout parent_layout;

    /**
     * Both fields are overwritten by every pager page that instantiateItem builds, so they refer
     * to the page built most recently.
     */
    public LinearLayoutManager layoutManager;
    public RecyclerView mRecyclerView;
    public ImageView img_close_group, img_save_group;

    /**
     * Created once in onCreate and re-added to parent_layout by each setupBackgroundLayers call.
     * The removeAllViews call before that detaches it from its previous parent.
     */
    public DoubleView doubleView;

    /**
     * Drives the mask alpha of doubleView. It is only made visible when position 6 is selected.
     */
    public SeekBar sbAlpha;

    /**
     * Save button wired in setupSaveButton; initViews must have found it before that method runs.
     */
    public Button save;
    /**
     * Progress dialog shown while segmentation runs. Every success and failure branch of the
     * analysis dismisses it.
     */
    public PortraitDialog loadingDialog;

    /**
     * This list is final because contentAdapter keeps this exact reference, and loadCategoryItems
     * refills it in place.
     */
    public final ArrayList<FrameItem> listItemContent = new ArrayList<>();
    /**
     * Filled by initGroupItems with 21 label and icon pairs, one per category, and shown by the
     * TitleAdapter built in onCreate.
     */
    public final ArrayList<LabelPair> listItemGroup = new ArrayList<>();

    /**
     * Tab adapter built over mViewPager, so tab taps and page changes come back through
     * onTabSelected.
     */
    public TopTabAdapter topTabAdapter;
    public ViewPager mViewPager;

    /**
     * Full-screen loading view that showLoading toggles. It is hidden in initViews before any load
     * starts.
     */
    public RelativeLayout loadingView;

    /**
     * Builds the screen and launches the photo picker. Nothing is drawn until onActivityResult
     * delivers a photo and the segmentation chain finishes.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_bratavel);
        // Set first, because the adapters and loaders created below read appContext.
        appContext = this;
        // Requests a single photo with camera and preview turned off. The chosen path comes back
        // in onActivityResult under the SELECTED_PHOTOS_BRATAVEL extra.
        GalleryPicker.Builder galleryConfig = GalleryPicker.builder();
        galleryConfig.setCount(1);
        galleryConfig.setCameraEnabled(false);
        galleryConfig.setPreviewEnabled(false);
        galleryConfig.start(this, ImagePicker.REQUEST_CODE, 34);

        loadingDialog = new PortraitDialog(this);
        checkPeopleImage = findViewById(R.id.img_check_people);
        previewOverlay = findViewById(R.id.previewOverlay2);

        mViewPager = findViewById(R.id.viewpaper_pic_layer);

        // This single DoubleView is reused for every position-6 frame rather than recreated.
        doubleView = new DoubleView(this);

        findViewById(R.id.back_colage).setOnClickListener(v -> finish());

        // initViews has to run before setupSaveButton and the adapter setup below, because those
        // read the save button, recycler and flipper fields that it fills.
        initViews();
        setupSaveButton();

        // The group list is filled before TitleAdapter is created, so the adapter starts out with
        // all 21 entries.
        initGroupItems();
        TitleAdapter groupAdapter = new TitleAdapter(listItemGroup, appContext);
        recyclerViewGroup.setLayoutManager(new LinearLayoutManager(appContext, RecyclerView.HORIZONTAL, false));
        recyclerViewGroup.setAdapter(groupAdapter);
        groupAdapter.setClickListener(this);

        simpleViewFlipper.showNext();

        // contentAdapter is created here, before any path that calls loadCategoryItems can run,
        // because that method notifies it.
        contentAdapter = new BrataVelAdapter(listItemContent, appContext);

        recyclerViewContent.setLayoutManager(new LinearLayoutManager(appContext, RecyclerView.HORIZONTAL, false));

        recyclerViewContent.setAdapter(contentAdapter);
        contentAdapter.setClickListener(this);

        AppSession.start();

        // Read once here. Removing the extras later in instantiateItem does not change these two
        // fields.
        mPositionTitle = getIntent().getIntExtra(PositionKeys.TITLE_KEY, 0);
        mPositionContent = getIntent().getIntExtra(PositionKeys.CONTENT_KEY, 0);

        // One page per category. The page count of 21 matches the 21 entries initGroupItems adds
        // and the 21 cases in getItemsForCategory.
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // one page per pic layer category
                return 21;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Pages use their own root view as the key object, which is what instantiateItem
                // returns.
                return view.equals(object);
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Each page inflates a fresh layout holding a horizontal list of that position's
                // frames.
                View view = LayoutInflater.from(getBaseContext()).inflate(R.layout.bratavel_edit_items, null, false);
                mRecyclerView = view.findViewById(R.id.rv);
                mRecyclerView.setHasFixedSize(true);
                layoutManager = new LinearLayoutManager(EditBrataVelMainActivity.this, LinearLayoutManager.HORIZONTAL, false);
                mRecyclerView.setLayoutManager(layoutManager);
                // The list is scrolled to the requested item and the position extras are removed.
                // The scroll uses the field read in onCreate, so every page built afterwards also
                // scrolls to mPositionContent.
                if (getIntent() != null) {
                    mRecyclerView.scrollToPosition(mPositionContent);
                    getIntent().removeExtra(PositionKeys.TITLE_KEY);
                    getIntent().removeExtra(PositionKeys.CONTENT_KEY);
                }
                // Each page gets its own adapter over a fresh list from getItemsForCategory, with
                // this activity passed as the third argument.
                BrataVelAdapter brataVelItemAdapter = new BrataVelAdapter(getItemsForCategory(position), getAppContext(), EditBrataVelMainActivity.this);
                mRecyclerView.setAdapter(brataVelItemAdapter);
                // The page must be added to the container here, because destroyItem later removes
                // it by the same reference.
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull View container, int position, @NonNull Object object) {
                ((ViewPager) container).removeView((View) object);
            }
        });

        // The tab strip is bound to the pager through topTabAdapter. This activity receives tab
        // selections, and the strip is given a transparent background.
        RecyclerBrataVelTabLayout tabLayout = findViewById(R.id.recycler_tab_layout_live_sticker);
        topTabAdapter = new TopTabAdapter(mViewPager, getApplicationContext());
        tabLayout.setUpWithAdapter(topTabAdapter);
        topTabAdapter.setClickListener(EditBrataVelMainActivity.this);
        tabLayout.setPositionThreshold(0.5f);
        tabLayout.setBackgroundColor(getResources().getColor(R.color.transparent));

        // The seek bar lives in a layout resource from another module. It starts hidden and only
        // the position-6 paths show it.
        sbAlpha = findViewById(app.editor.studio.core.R.id.sb_alpha);
        sbAlpha.setVisibility(View.GONE);

        sbAlpha.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // The current progress is sent to doubleView as the mask alpha, and doubleView is
                // redrawn straight away. The range is whatever the layout gives the bar.
                doubleView.setAlphaForImageMask(seekBar.getProgress());
                doubleView.invalidate();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });


    }

    /**
     * Each tap disables the button for 300 ms, so taps during that window are ignored. After the
     * delay it re-enables the button and opens the quality dialog if SaveGuard allows saving.
     */
    public final void setupSaveButton() {
        save.setOnClickListener(v -> {
            v.setClickable(false);
            v.postDelayed(() -> {
                v.setClickable(true);
                if (SaveGuard.canSave(EditBrataVelMainActivity.this)) {
                    showSaveDialog();
                }
            }, 300);
        });
    }

    /**
     * Finds the views that the rest of onCreate uses, sets the flipper's in and out animations,
     * and hides the loading view until a load begins.
     */
    public final void initViews() {
        parent_layout = findViewById(R.id.parent_layout);
        recyclerViewGroup = findViewById(R.id.spiral_group);
        recyclerViewContent = findViewById(R.id.spiral_content);
        img_close_group = findViewById(R.id.img_close_group);

        img_save_group = findViewById(R.id.img_save_group);
        img_save_group.setImageResource(R.drawable.yes);

        save = findViewById(R.id.save);

        simpleViewFlipper = findViewById(R.id.view_flipper);
        simpleViewFlipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.in_from_button));
        simpleViewFlipper.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.out_from_bottom));

        loadingView = findViewById(R.id.loadingView);
        loadingView.setVisibility(View.GONE);
    }

    /**
     * Shown when no person is found in the picked photo. The dialog cannot be dismissed by tapping
     * outside it, and its OK button closes the whole activity.
     */
    public void showCheckPeopleDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(app.editor.base.R.layout.dialog_check_people);
        // A transparent window background lets the dialog layout's own shape show through.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setCanceledOnTouchOutside(false);
        TextView ok = dialog.findViewById(app.editor.base.R.id.tv_ok);
        ok.setOnClickListener(v -> {
            finish();
            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * The dialog reports the chosen format back through onSaveJpg or onSavePng.
     */
    public final void showSaveDialog() {
        new SaveQualityDialog(this, this).show(this.getSupportFragmentManager(), "TAG_SAVE");
    }

    public final void initGroupItems() {
        // Each THUMBS array needs at least two entries because element 1 is the group icon. The
        // order of this list must follow BrataVelType order, because the selected tab position is
        // later passed to getItemsForCategory as an enum index.
        listItemGroup.add(new LabelPair(BrataVelData.getIconPath(BrataVelData.ANIMAL_THUMBS[1]), "Animal"));
        listItemGroup.add(new LabelPair(BrataVelData.getIconPath(BrataVelData.BIG_CAR_THUMBS[1]), "Big Car"));
        listItemGroup.add(new LabelPair(BrataVelData.getIconPath(BrataVelData.BIG_MAN_THUMBS[1]), "Big Man"));
        listItemGroup.add(new LabelPair(BrataVelData.getIconPath(BrataVelData.BLING_THUMBS[1]), "Bling"));
        listItemGroup.add(new LabelPair(BrataVelData.getIconPath(BrataVelData.CARTOON_THUMBS[1]), "Cartoon"));
        listItemGroup.add(new LabelPair(BrataVelData.getIconPath(BrataVelData.CHRISTMAS_THUMBS[1]), "Christmas"));
        listItemGroup.add(new LabelPair(BrataVelData.getIconPath(BrataVelData.DOUBLE_THUMBS[1]), "Double"));
        listItemGroup.add(new LabelPair(BrataVelData.getIconPath(BrataVelData.DRIP_THUMBS[1]), "Drip"));
        listItemGroup.add(new LabelPair(BrataVelData.getIconPath(BrataVelData.FASHION_FRAME_THUMBS[1]), "Fashion Frame"));
        listItemGroup.add(new LabelPair(BrataVelData.getIconPath(BrataVelData.HALLOWEEN_THUMBS[1]), "Halloween"));
        listItemGroup.add(new LabelPair(BrataVelData.getIconPath(BrataVelData.LIGHTNING_THUMBS[1]), "Lightning"));
        listItemGroup.add(new LabelPair(BrataVelData.getIconPath(BrataVelData.MAGIC_THUMBS[1]), "Magic"));
        listItemGroup.add(new LabelPair(BrataVelData.getIconPath(BrataVelData.NEW_YEAR_THUMBS[1]), "NewYear"));
        listItemGroup.add(new LabelPair(BrataVelData.getIconPath(BrataVelData.ONE_STOCK_THUMBS[1]), "OneStock"));
        listItemGroup.add(new LabelPair(BrataVelData.getIconPath(BrataVelData.PLASTIC_THUMBS[1]), "Plastic"));
        listItemGroup.add(new LabelPair(BrataVelData.getIconPath(BrataVelData.SCIENCE_FICTION_THUMBS[1]), "Science Fiction"));
        listItemGroup.add(new LabelPair(BrataVelData.getIconPath(BrataVelData.SPIRAL_THUMBS[1]), "Spiral"));
        listItemGroup.add(new LabelPair(BrataVelData.getIconPath(BrataVelData.STEAM_THUMBS[1]), "Steam"));
        listItemGroup.add(new LabelPair(BrataVelData.getIconPath(BrataVelData.FIRE_THUMBS[1]), "The Fire"));
        listItemGroup.add(new LabelPair(BrataVelData.getIconPath(BrataVelData.TRUE_LOVE_THUMBS[1]), "True Love"));
        listItemGroup.add(new LabelPair(BrataVelData.getIconPath(BrataVelData.UPSIDE_DOWN_THUMBS[1]), "Upside Down"));

    }

    @Override
    public void onTabSelected(int pos) {
        // This records the top-tab position that onIndex and changeBackgroundFromGroup use to
        // choose the category. The content list follows the tab, so its taps look up the shown
        // items.
        if (pos != mPositionGroup) loadCategoryItems(pos);
        mPositionGroup = pos;
    }

    /**
     * First step of the segmentation chain, which needs a non-null bitmap. The processor's result
     * callback ignores the bitmap it receives and passes the original photo and setting to
     * analyzePeopleImage.
     */
    public final void analyzePeople(Bitmap bitmap) {
        loadingDialog.show();
        Log.e("statusCheckPeople", "checkPeople: bitmap " + bitmap);
        // A new setting is built for every photo, and the same object is captured by the callback
        // below.
        segmentationSetting = new MLImageSegmentationSetting.Factory().setAnalyzerType(0).create();
        MLImageSegmentationSetting setting = this.segmentationSetting;
        segmenter = new SegmentationProcessor(this, setting, bitmap, checkPeopleImage, 1);
        segmenter.setResultCallback(new SegmentationProcessor.ResultCallback() {
            @Override
            public void onResult(Bitmap bitmapResult) {
                analyzePeopleImage(bitmap, setting);
            }
        });

        // The processor is given a fully transparent mask color.
        segmenter.setMaskColor(Color.parseColor("#00000000"));

        segmentHelper = segmenter;

        segmentHelper.process(bitmap, previewOverlay);

    }


    /**
     * Checks the segmented foreground off the main thread. On the main thread it then either draws
     * the first frame or shows the no-person dialog.
     */
    public class CutPeopleTask extends AsyncTask<Void, Void, Boolean> {

        public Bitmap resultBitmap;
        public final Bitmap foregroundBitmap;
        public Bitmap backgroundBitmap;

        public CutPeopleTask(Bitmap foregroundBitmap, Bitmap backgroundBitmap) {
            this.foregroundBitmap = foregroundBitmap;
            this.backgroundBitmap = backgroundBitmap;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Boolean doInBackground(Void... voids) {
            // A null foreground counts as no person. Any exception inside the try also falls
            // through to false, so the result is never null when onPostExecute unboxes it.
            if (foregroundBitmap == null)
                return false;
            try {
                // The cropped bitmap is kept in resultBitmap, but the person check and the later
                // drawing both use the uncropped foreground.
                resultBitmap = SegmentUtils.cropBitmap(foregroundBitmap);
                return SegmentUtils.hasPerson(foregroundBitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }

        @Override
        public void onPostExecute(Boolean hasPerson) {
            super.onPostExecute(hasPerson);
            if (hasPerson && foregroundBitmap != null) {
                sourceBitmap = foregroundBitmap;
                loadingDialog.dismiss();
                if (sourceBitmap != null) {

                    // get screen height and width
                    DisplayMetrics displaymetrics = new DisplayMetrics();
                    // The canvas is made a centred square as wide as the screen. For example, a
                    // display 1080 px wide gives a 1080 by 1080 parent_layout.
                    getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                    screenHeight = displaymetrics.heightPixels;
                    screenWidth = displaymetrics.widthPixels;

                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(screenWidth, screenWidth);
                    lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                    parent_layout.setLayoutParams(lp);

                    Log.d("EditBrataVel", "onPostExecute: mPositionTitle " + mPositionTitle);
                    Log.d("EditBrataVel", "onPostExecute: mPositionContent " + mPositionContent);
                    // The content list is filled for the starting category before changeBackground
                    // reads listItemContent by index.
                    loadCategoryItems(mPositionTitle);
                    // Position 6 goes through applyCategoryBackground and the DoubleView and shows
                    // the alpha bar. Every other position stacks plain image layers through
                    // changeBackground.
                    if (mPositionTitle == 6) {
                        sbAlpha.setVisibility(View.VISIBLE);
                        applyCategoryBackground(mPositionContent);
                        // Turning the pager to the starting category makes the tab strip select
                        // it, so onTabSelected records it in mPositionGroup.
                        mViewPager.setCurrentItem(mPositionTitle, true);

                    } else {
                        sbAlpha.setVisibility(View.GONE);

                        changeBackground(mPositionContent);
                        mViewPager.setCurrentItem(mPositionTitle, true);

                    }
                } else {
                    Toast.makeText(getAppContext(), "Portrait photos cannot be separated", Toast.LENGTH_LONG).show();
                }

            } else {
                // Both no-person outcomes end here: the progress dialog closes and the dialog that
                // finishes the activity is shown.
                loadingDialog.dismiss();
                showCheckPeopleDialog();
            }
        }

    }

    /**
     * Builds a new list on each call without touching listItemContent. It is used for pager pages
     * and for lookups in changeBackgroundFromGroup and applyCategoryBackground.
     */
    public final ArrayList<FrameItem> getItemsForCategory(int position) {
        ArrayList<FrameItem> list = new ArrayList<>();
        int i;
        // The position is used directly as an index into BrataVelType.values(). A position at or
        // beyond the enum's length throws ArrayIndexOutOfBoundsException, and a constant with no
        // case here yields an empty list.
        switch (BrataVelType.values()[position]) {
            case PIC_LAYER_ANIMAL:
                // Each case zips three parallel arrays by index. With 10 thumbs, items 0 to 9 pair
                // thumbs[i] with backgrounds[i] and overlays[i], so the other two arrays need at
                // least as many entries as the thumbs array.
                for (i = 0; i < BrataVelData.ANIMAL_THUMBS.length; i++) {

                    list.add(new FrameItem(BrataVelData.ANIMAL_THUMBS[i], BrataVelData.ANIMAL_BACKGROUNDS[i], BrataVelData.ANIMAL_OVERLAYS[i]));
                }
                break;
            case PIC_LAYER_BIG_CAR:
                for (i = 0; i < BrataVelData.BIG_CAR_THUMBS.length; i++) {
                    list.add(new FrameItem(BrataVelData.BIG_CAR_THUMBS[i], BrataVelData.BIG_CAR_BACKGROUNDS[i], BrataVelData.BIG_CAR_OVERLAYS[i]));
                }
                break;
            case PIC_LAYER_BIG_MAN:
                for (i = 0; i < BrataVelData.BIG_MAN_THUMBS.length; i++) {
                    list.add(new FrameItem(BrataVelData.BIG_MAN_THUMBS[i], BrataVelData.BIG_MAN_BACKGROUNDS[i], BrataVelData.BIG_MAN_OVERLAYS[i]));
                }
                break;
            case PIC_LAYER_BLING:
                for (i = 0; i < BrataVelData.BLING_THUMBS.length; i++) {
                    list.add(new FrameItem(BrataVelData.BLING_THUMBS[i], BrataVelData.BLING_BACKGROUNDS[i], BrataVelData.BLING_OVERLAYS[i]));
                }
                break;
            case PIC_LAYER_CARTOON:
                for (i = 0; i < BrataVelData.CARTOON_THUMBS.length; i++) {
                    list.add(new FrameItem(BrataVelData.CARTOON_THUMBS[i], BrataVelData.CARTOON_BACKGROUNDS[i], BrataVelData.CARTOON_OVERLAYS[i]));
                }
                break;
            case PIC_LAYER_CHRISTMAS:
                for (i = 0; i < BrataVelData.CHRISTMAS_THUMBS.length; i++) {
                    list.add(new FrameItem(BrataVelData.CHRISTMAS_THUMBS[i], BrataVelData.CHRISTMAS_BACKGROUNDS[i], BrataVelData.CHRISTMAS_OVERLAYS[i]));
                }
                break;
            case PIC_LAYER_DOUBLE:
                for (i = 0; i < BrataVelData.DOUBLE_THUMBS.length; i++) {
                    list.add(new FrameItem(BrataVelData.DOUBLE_THUMBS[i], BrataVelData.DOUBLE_BACKGROUNDS[i], BrataVelData.DOUBLE_OVERLAYS[i]));
                }
                break;
            case PIC_LAYER_DRIP:
                for (i = 0; i < BrataVelData.DRIP_THUMBS.length; i++) {
                    list.add(new FrameItem(BrataVelData.DRIP_THUMBS[i], BrataVelData.DRIP_BACKGROUNDS[i], BrataVelData.DRIP_OVERLAYS[i]));
                }
                break;
            case PIC_LAYER_FASHION_FRAME:
                for (i = 0; i < BrataVelData.FASHION_FRAME_THUMBS.length; i++) {
                    list.add(new FrameItem(BrataVelData.FASHION_FRAME_THUMBS[i], BrataVelData.FASHION_FRAME_BACKGROUNDS[i], BrataVelData.FASHION_FRAME_OVERLAYS[i]));
                }
                break;
            case PIC_LAYER_HALLOWEEN:
                for (i = 0; i < BrataVelData.HALLOWEEN_THUMBS.length; i++) {
                    list.add(new FrameItem(BrataVelData.HALLOWEEN_THUMBS[i], BrataVelData.HALLOWEEN_BACKGROUNDS[i], BrataVelData.HALLOWEEN_OVERLAYS[i]));
                }
                break;
            case PIC_LAYER_LIGHTNING:
                for (i = 0; i < BrataVelData.LIGHTNING_THUMBS.length; i++) {
                    list.add(new FrameItem(BrataVelData.LIGHTNING_THUMBS[i], BrataVelData.LIGHTNING_BACKGROUNDS[i], BrataVelData.LIGHTNING_OVERLAYS[i]));
                }
                break;
            case PIC_LAYER_MAGIC:
                for (i = 0; i < BrataVelData.MAGIC_THUMBS.length; i++) {
                    list.add(new FrameItem(BrataVelData.MAGIC_THUMBS[i], BrataVelData.MAGIC_BACKGROUNDS[i], BrataVelData.MAGIC_OVERLAYS[i]));
                }
                break;
            case PIC_LAYER_NEW_YEAR:
                for (i = 0; i < BrataVelData.NEW_YEAR_THUMBS.length; i++) {
                    list.add(new FrameItem(BrataVelData.NEW_YEAR_THUMBS[i], BrataVelData.NEW_YEAR_BACKGROUNDS[i], BrataVelData.NEW_YEAR_OVERLAYS[i]));
                }
                break;
            case PIC_LAYER_ONE_STOCK:
                for (i = 0; i < BrataVelData.ONE_STOCK_THUMBS.length; i++) {
                    list.add(new FrameItem(BrataVelData.ONE_STOCK_THUMBS[i], BrataVelData.ONE_STOCK_BACKGROUNDS[i], BrataVelData.ONE_STOCK_OVERLAYS[i]));
                }
                break;
            case PIC_LAYER_PLASTIC:
                for (i = 0; i < BrataVelData.PLASTIC_THUMBS.length; i++) {
                    list.add(new FrameItem(BrataVelData.PLASTIC_THUMBS[i], BrataVelData.PLASTIC_BACKGROUNDS[i], BrataVelData.PLASTIC_OVERLAYS[i]));
                }
                break;
            case PIC_LAYER_SCIENCE_FICTION:
                for (i = 0; i < BrataVelData.SCIENCE_FICTION_THUMBS.length; i++) {
                    list.add(new FrameItem(BrataVelData.SCIENCE_FICTION_THUMBS[i], BrataVelData.SCIENCE_FICTION_BACKGROUNDS[i], BrataVelData.SCIENCE_FICTION_OVERLAYS[i]));
                }
                break;
            case PIC_LAYER_SPIRAL:
                for (i = 0; i < BrataVelData.SPIRAL_THUMBS.length; i++) {
                    list.add(new FrameItem(BrataVelData.SPIRAL_THUMBS[i], BrataVelData.SPIRAL_BACKGROUNDS[i], BrataVelData.SPIRAL_OVERLAYS[i]));
                }
                break;
            case PIC_LAYER_STEAM:
                for (i = 0; i < BrataVelData.STEAM_THUMBS.length; i++) {
                    list.add(new FrameItem(BrataVelData.STEAM_THUMBS[i], BrataVelData.STEAM_BACKGROUNDS[i], BrataVelData.STEAM_OVERLAYS[i]));
                }
                break;
            case PIC_LAYER_FIRE:
                for (i = 0; i < BrataVelData.FIRE_THUMBS.length; i++) {
                    list.add(new FrameItem(BrataVelData.FIRE_THUMBS[i], BrataVelData.FIRE_BACKGROUNDS[i], BrataVelData.FIRE_OVERLAYS[i]));

                }
                break;
            case PIC_LAYER_TRUE_LOVE:
                for (i = 0; i < BrataVelData.TRUE_LOVE_THUMBS.length; i++) {
                    list.add(new FrameItem(BrataVelData.TRUE_LOVE_THUMBS[i], BrataVelData.TRUE_LOVE_BACKGROUNDS[i], BrataVelData.TRUE_LOVE_OVERLAYS[i]));

                }
                break;
            case PIC_LAYER_UPSIDE_DOWN:
                for (i = 0; i < BrataVelData.UPSIDE_DOWN_THUMBS.length; i++) {
                    list.add(new FrameItem(BrataVelData.UPSIDE_DOWN_THUMBS[i], BrataVelData.UPSIDE_DOWN_BACKGROUNDS[i], BrataVelData.UPSIDE_DOWN_OVERLAYS[i]));

                }
                break;
            default:
                break;

        }


        return list;
    }

    /**
     * Builds the position-6 frame through doubleView. Two Glide loads run in parallel, and the
     * view receives the mask, the stored background and the foreground once the mask load has
     * finished.
     */
    public final void setupBackgroundLayers(String bgPath, Bitmap foregroundBitmap, String maskPath) {


        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

        // The loading view is shown here. Each target's onLoadStarted then hides it again, and the
        // delayed runnable hides it once more after it hands the bitmaps over.
        showLoading(true);
        Glide.with(appContext).asBitmap().load(BrataVelData.getAssetPath(bgPath)).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                overlayBitmap = resource;

            }

            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                super.onLoadStarted(placeholder);
                showLoading(false);
            }
        });

        Glide.with(appContext).asBitmap().load(BrataVelData.getAssetPath(maskPath)).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                maskBitmap = resource;

                // The runnable reads overlayBitmap only when it fires, 1000 ms after the mask
                // arrives, so it passes whatever the first load has stored by then. Both size
                // arguments are screenWidth, which keeps the view square.
                new Handler().postDelayed(() -> {
                    doubleView.setDataForView(resource, overlayBitmap, foregroundBitmap, screenWidth, screenWidth);
                    showLoading(false);
                }, 1000);
                // Only true after an addImageLayers mask load has finished at some earlier point,
                // because nothing in this method sets the flag.
                if (isImageLoaded) {
                    showLoading(false);
                }
            }

            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                super.onLoadStarted(placeholder);
                showLoading(false);
            }
        });


        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

        // The caller must have cleared parent_layout first. doubleView is the same instance every
        // time, and adding a view that still has a parent throws IllegalStateException.
        parent_layout.addView(doubleView, lp);
        parent_layout.invalidate();

    }

    /**
     * Builds the frame for every position other than 6 as three stacked views: the background, a
     * touch view holding the cut-out, and the mask on top.
     */
    public final void addImageLayers(String bgPath, Bitmap foregroundBitmap, String maskPath) {

        showLoading(true);
        ImageView imgBg = new ImageView(appContext);

        // The touch view is sized screenWidth by screenWidth, so it depends on CutPeopleTask
        // having already set that field.
        AppCompatImageView imageView = new ImageTouchView(appContext, screenWidth, screenWidth);

        ImageView imageGhost = new ImageView(appContext);

        // The background load hides the loading view only if a mask load has already set
        // isImageLoaded. The mask load below hides it in any case.
        Glide.with(appContext).asBitmap().load(BrataVelData.getAssetPath(bgPath)).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                imgBg.setImageBitmap(resource);

                if (isImageLoaded) {
                    showLoading(false);
                }
            }

            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                super.onLoadStarted(placeholder);
                showLoading(false);
            }
        });

        // The foreground is set at once, so the person appears before either asset finishes
        // loading.
        imageView.setImageBitmap(foregroundBitmap);
        Glide.with(appContext).asBitmap().load(BrataVelData.getAssetPath(maskPath)).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                imageGhost.setImageBitmap(resource);
                // Marks that a mask has loaded once. Later background loads in both builders rely
                // on this flag to hide the loading view.
                isImageLoaded = true;
                showLoading(false);

            }

            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                super.onLoadStarted(placeholder);
                showLoading(false);
            }
        });


        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

        // The order of addView sets the drawing order: the background at the bottom, the movable
        // cut-out in the middle and the mask on top.
        parent_layout.addView(imgBg, lp);
        parent_layout.addView(imageView, lp);
        parent_layout.addView(imageGhost, lp);
        parent_layout.invalidate();

    }

    /**
     * Same mapping from position to category as getItemsForCategory, but it fills the shared list
     * and refreshes the bottom adapter instead of returning a new list.
     */
    public final void loadCategoryItems(int position) {
        int ind;
        // The list is cleared and refilled in place because contentAdapter was built on this same
        // listItemContent reference. A position with no case leaves the list unchanged.
        switch (BrataVelType.values()[position]) {
            case PIC_LAYER_ANIMAL:

                listItemContent.clear();
                for (ind = 0; ind < BrataVelData.ANIMAL_THUMBS.length; ind++) {
                    listItemContent.add(new FrameItem(BrataVelData.ANIMAL_THUMBS[ind], BrataVelData.ANIMAL_BACKGROUNDS[ind], BrataVelData.ANIMAL_OVERLAYS[ind]));
                }

                // The full-data notification is needed because the whole list content was
                // replaced.
                contentAdapter.notifyDataSetChanged();
                break;
            case PIC_LAYER_BIG_CAR:
                listItemContent.clear();
                for (ind = 0; ind < BrataVelData.BIG_CAR_THUMBS.length; ind++) {
                    listItemContent.add(new FrameItem(BrataVelData.BIG_CAR_THUMBS[ind], BrataVelData.BIG_CAR_BACKGROUNDS[ind], BrataVelData.BIG_CAR_OVERLAYS[ind]));
                }
                contentAdapter.notifyDataSetChanged();
                break;
            case PIC_LAYER_BIG_MAN:
                listItemContent.clear();
                for (ind = 0; ind < BrataVelData.BIG_MAN_THUMBS.length; ind++) {
                    listItemContent.add(new FrameItem(BrataVelData.BIG_MAN_THUMBS[ind], BrataVelData.BIG_MAN_BACKGROUNDS[ind], BrataVelData.BIG_MAN_OVERLAYS[ind]));
                }
                contentAdapter.notifyDataSetChanged();
                break;
            case PIC_LAYER_BLING:
                listItemContent.clear();
                for (ind = 0; ind < BrataVelData.BLING_THUMBS.length; ind++) {
                    listItemContent.add(new FrameItem(BrataVelData.BLING_THUMBS[ind], BrataVelData.BLING_BACKGROUNDS[ind], BrataVelData.BLING_OVERLAYS[ind]));
                }
                contentAdapter.notifyDataSetChanged();
                break;
            case PIC_LAYER_CARTOON:
                listItemContent.clear();
                for (ind = 0; ind < BrataVelData.CARTOON_THUMBS.length; ind++) {
                    listItemContent.add(new FrameItem(BrataVelData.CARTOON_THUMBS[ind], BrataVelData.CARTOON_BACKGROUNDS[ind], BrataVelData.CARTOON_OVERLAYS[ind]));
                }
                contentAdapter.notifyDataSetChanged();
                break;
            case PIC_LAYER_CHRISTMAS:
                listItemContent.clear();
                for (ind = 0; ind < BrataVelData.CHRISTMAS_THUMBS.length; ind++) {
                    listItemContent.add(new FrameItem(BrataVelData.CHRISTMAS_THUMBS[ind], BrataVelData.CHRISTMAS_BACKGROUNDS[ind], BrataVelData.CHRISTMAS_OVERLAYS[ind]));
                }
                contentAdapter.notifyDataSetChanged();
                break;
            case PIC_LAYER_DOUBLE:
                listItemContent.clear();
                for (ind = 0; ind < BrataVelData.DOUBLE_THUMBS.length; ind++) {
                    listItemContent.add(new FrameItem(BrataVelData.DOUBLE_THUMBS[ind], BrataVelData.DOUBLE_BACKGROUNDS[ind], BrataVelData.DOUBLE_OVERLAYS[ind]));
                }
                contentAdapter.notifyDataSetChanged();
                break;
            case PIC_LAYER_DRIP:
                listItemContent.clear();
                for (ind = 0; ind < BrataVelData.DRIP_THUMBS.length; ind++) {
                    listItemContent.add(new FrameItem(BrataVelData.DRIP_THUMBS[ind], BrataVelData.DRIP_BACKGROUNDS[ind], BrataVelData.DRIP_OVERLAYS[ind]));
                }
                contentAdapter.notifyDataSetChanged();
                break;
            case PIC_LAYER_FASHION_FRAME:
                listItemContent.clear();
                for (ind = 0; ind < BrataVelData.FASHION_FRAME_THUMBS.length; ind++) {
                    listItemContent.add(new FrameItem(BrataVelData.FASHION_FRAME_THUMBS[ind], BrataVelData.FASHION_FRAME_BACKGROUNDS[ind], BrataVelData.FASHION_FRAME_OVERLAYS[ind]));
                }
                contentAdapter.notifyDataSetChanged();
                break;
            case PIC_LAYER_HALLOWEEN:
                listItemContent.clear();
                for (ind = 0; ind < BrataVelData.HALLOWEEN_THUMBS.length; ind++) {
                    listItemContent.add(new FrameItem(BrataVelData.HALLOWEEN_THUMBS[ind], BrataVelData.HALLOWEEN_BACKGROUNDS[ind], BrataVelData.HALLOWEEN_OVERLAYS[ind]));
                }
                contentAdapter.notifyDataSetChanged();
                break;
            case PIC_LAYER_LIGHTNING:
                listItemContent.clear();
                for (ind = 0; ind < BrataVelData.LIGHTNING_THUMBS.length; ind++) {
                    listItemContent.add(new FrameItem(BrataVelData.LIGHTNING_THUMBS[ind], BrataVelData.LIGHTNING_BACKGROUNDS[ind], BrataVelData.LIGHTNING_OVERLAYS[ind]));
                }
                contentAdapter.notifyDataSetChanged();
                break;
            case PIC_LAYER_MAGIC:
                listItemContent.clear();
                for (ind = 0; ind < BrataVelData.MAGIC_THUMBS.length; ind++) {
                    listItemContent.add(new FrameItem(BrataVelData.MAGIC_THUMBS[ind], BrataVelData.MAGIC_BACKGROUNDS[ind], BrataVelData.MAGIC_OVERLAYS[ind]));
                }
                contentAdapter.notifyDataSetChanged();
                break;
            case PIC_LAYER_NEW_YEAR:
                listItemContent.clear();
                for (ind = 0; ind < BrataVelData.NEW_YEAR_THUMBS.length; ind++) {
                    listItemContent.add(new FrameItem(BrataVelData.NEW_YEAR_THUMBS[ind], BrataVelData.NEW_YEAR_BACKGROUNDS[ind], BrataVelData.NEW_YEAR_OVERLAYS[ind]));
                }
                contentAdapter.notifyDataSetChanged();
                break;
            case PIC_LAYER_ONE_STOCK:
                listItemContent.clear();
                for (ind = 0; ind < BrataVelData.ONE_STOCK_THUMBS.length; ind++) {
                    listItemContent.add(new FrameItem(BrataVelData.ONE_STOCK_THUMBS[ind], BrataVelData.ONE_STOCK_BACKGROUNDS[ind], BrataVelData.ONE_STOCK_OVERLAYS[ind]));
                }
                contentAdapter.notifyDataSetChanged();
                break;
            case PIC_LAYER_PLASTIC:
                listItemContent.clear();
                for (ind = 0; ind < BrataVelData.PLASTIC_THUMBS.length; ind++) {
                    listItemContent.add(new FrameItem(BrataVelData.PLASTIC_THUMBS[ind], BrataVelData.PLASTIC_BACKGROUNDS[ind], BrataVelData.PLASTIC_OVERLAYS[ind]));
                }
                contentAdapter.notifyDataSetChanged();
                break;
            case PIC_LAYER_SCIENCE_FICTION:
                listItemContent.clear();
                for (ind = 0; ind < BrataVelData.SCIENCE_FICTION_THUMBS.length; ind++) {
                    listItemContent.add(new FrameItem(BrataVelData.SCIENCE_FICTION_THUMBS[ind], BrataVelData.SCIENCE_FICTION_BACKGROUNDS[ind], BrataVelData.SCIENCE_FICTION_OVERLAYS[ind]));
                }
                contentAdapter.notifyDataSetChanged();
                break;
            case PIC_LAYER_SPIRAL:
                listItemContent.clear();
                for (ind = 0; ind < BrataVelData.SPIRAL_THUMBS.length; ind++) {
                    listItemContent.add(new FrameItem(BrataVelData.SPIRAL_THUMBS[ind], BrataVelData.SPIRAL_BACKGROUNDS[ind], BrataVelData.SPIRAL_OVERLAYS[ind]));
                }
                contentAdapter.notifyDataSetChanged();
                break;
            case PIC_LAYER_STEAM:
                listItemContent.clear();
                for (ind = 0; ind < BrataVelData.STEAM_THUMBS.length; ind++) {
                    listItemContent.add(new FrameItem(BrataVelData.STEAM_THUMBS[ind], BrataVelData.STEAM_BACKGROUNDS[ind], BrataVelData.STEAM_OVERLAYS[ind]));
                }
                contentAdapter.notifyDataSetChanged();
                break;
            case PIC_LAYER_FIRE:
                listItemContent.clear();
                for (ind = 0; ind < BrataVelData.FIRE_THUMBS.length; ind++) {
                    listItemContent.add(new FrameItem(BrataVelData.FIRE_THUMBS[ind], BrataVelData.FIRE_BACKGROUNDS[ind], BrataVelData.FIRE_OVERLAYS[ind]));
                }
                contentAdapter.notifyDataSetChanged();
                break;
            case PIC_LAYER_TRUE_LOVE:
                listItemContent.clear();
                for (ind = 0; ind < BrataVelData.TRUE_LOVE_THUMBS.length; ind++) {
                    listItemContent.add(new FrameItem(BrataVelData.TRUE_LOVE_THUMBS[ind], BrataVelData.TRUE_LOVE_BACKGROUNDS[ind], BrataVelData.TRUE_LOVE_OVERLAYS[ind]));
                }
                contentAdapter.notifyDataSetChanged();
                break;
            case PIC_LAYER_UPSIDE_DOWN:
                listItemContent.clear();
                for (ind = 0; ind < BrataVelData.UPSIDE_DOWN_THUMBS.length; ind++) {
                    listItemContent.add(new FrameItem(BrataVelData.UPSIDE_DOWN_THUMBS[ind], BrataVelData.UPSIDE_DOWN_BACKGROUNDS[ind], BrataVelData.UPSIDE_DOWN_OVERLAYS[ind]));
                }
                contentAdapter.notifyDataSetChanged();
                break;
            default:
                break;

        }


    }

    /**
     * Second step of the segmentation chain. It runs ML Kit asynchronously on the full photo, and
     * its success listener starts CutPeopleTask with the foreground bitmap. Every failure branch
     * dismisses the progress dialog.
     */
    public final void analyzePeopleImage(Bitmap bitmap, MLImageSegmentationSetting setting) {

        analyzer = MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer(setting);
        // A null bitmap starts nothing, and the progress dialog that analyzePeople showed stays
        // open.
        if (bitmap != null) {
            MLFrame mlFrame = new MLFrame.Creator().setBitmap(bitmap).create();
            Task<MLImageSegmentation> task = analyzer.asyncAnalyseFrame(mlFrame);
            task.addOnSuccessListener(mlImageSegmentation -> {

                if (mlImageSegmentation != null) {
                    try {
                        Bitmap fgBitmap = mlImageSegmentation.getForeground();
                        if (fgBitmap != null) {
                            // The foreground becomes the cut-out candidate; the original photo is
                            // passed along as the background argument.
                            new CutPeopleTask(fgBitmap, bitmap).execute();
                        } else {
                            // No foreground bitmap is treated the same as an exception or a failed
                            // task: the dialog is dismissed and SegmentUtils reports the failure.
                            loadingDialog.dismiss();
                            SegmentUtils.notifyFailure(EditBrataVelMainActivity.this);
                            Log.e("asdfasdfefasdf", "3");
                        }
                    } catch (Exception e) {
                        loadingDialog.dismiss();
                        SegmentUtils.notifyFailure(EditBrataVelMainActivity.this);
                        Log.e("asdfasdfefasdf", "4");

                    }

                } else {
                    // A null result only dismisses the dialog, without the failure report that the
                    // other branches send.
                    loadingDialog.dismiss();
                }
            });
            // Runs when the analysis task fails as a whole, as opposed to succeeding with an empty
            // result.
            task.addOnFailureListener(e -> {
                loadingDialog.dismiss();
                SegmentUtils.notifyFailure(EditBrataVelMainActivity.this);
                Log.e("asdfasdfefasdf", "5");
                Log.e("statusGetPeoPle", "not have people");
            });

            Log.e("statusGetPeoPle", "cut people2");

        }
    }

    @Override
    public void onValue(int value) {
        // Picking a group flips to the next child of the flipper and reloads the content list for
        // that category. The pager turns to it too, so the top tab and onIndex use that category.
        simpleViewFlipper.showNext();
        mViewPager.setCurrentItem(value);


        loadCategoryItems(value);


    }

    /**
     * Required by ActionDialog.ActionListener. Nothing happens when that dialog is dismissed.
     */
    @Override
    public void onDismiss() {

    }

    /**
     * Handles a tap on a frame item. The position is an index into the current category's list,
     * and the tab recorded in mPositionGroup chooses how the frame is built.
     */
    @Override
    public void onIndex(int position) {

        Log.d("EditBrataVel", "getPosition: " + position);
        // Position 6 is the seventh entry of listItemGroup. Only that category uses the DoubleView
        // path and the alpha bar.
        if (mPositionGroup == 6) {

            Log.d("EditBrataVel", "getPosition:  == 6");
            Log.d("EditBrataVel", "getPosition: mPositionGroup " + mPositionGroup);
            Log.d("EditBrataVel", "getPosition: mPositionTitle " + mPositionTitle);
            sbAlpha.setVisibility(View.VISIBLE);
            applyCategoryBackground(position);
        } else {
            Log.d("EditBrataVel", "getPosition:  != 6");
            sbAlpha.setVisibility(View.GONE);
            changeBackgroundFromGroup(position);

        }

    }

    /**
     * Required by a listener interface and left empty, so the loading changes it reports do not
     * reach showLoading.
     */
    @Override
    public void onLoadingStateChanged(boolean isLoading) {

    }


    /**
     * Rebuilds the canvas for the item at this index in listItemContent, which must already hold
     * that category. An index past its end throws IndexOutOfBoundsException.
     */
    public final void changeBackground(int position) {
        Log.d("EditBrataVel", "changeBackground:  position " + position);

        parent_layout.setDrawingCacheEnabled(true);
        parent_layout.removeAllViews();

        // The first argument to addImageLayers is the item's getLabel value and the third is its
        // getPreviewPath value. addImageLayers loads both as asset paths.
        addImageLayers(listItemContent.get(position).getLabel(), sourceBitmap, listItemContent.get(position).getPreviewPath());

        parent_layout.setDrawingCacheEnabled(false);

    }

    /**
     * Same rebuild as changeBackground, but the item comes from a list built fresh from
     * mPositionGroup. The category list is generated twice, once for each getter.
     */
    public final void changeBackgroundFromGroup(int position) {
        Log.d("EditBrataVel", "changeBackgroundClickFromList:  position " + position);
        Log.d("EditBrataVel", "changeBackgroundClickFromList:  mPositionGroup " + mPositionGroup);
        parent_layout.setDrawingCacheEnabled(true);
        parent_layout.removeAllViews();

        // Items come from the category of the selected top tab, which listItemContent follows.
        // mPositionGroup stays 0 until onTabSelected fires.
        addImageLayers(getItemsForCategory(mPositionGroup).get(position).getLabel(), sourceBitmap, getItemsForCategory(mPositionGroup).get(position).getPreviewPath());

        parent_layout.setDrawingCacheEnabled(false);

    }


    /**
     * Builds a position-6 frame through setupBackgroundLayers. The category is fixed at 6 whatever
     * tab is selected, and the position indexes that category's items.
     */
    public final void applyCategoryBackground(int position) {
        Log.d("EditBrataVel", "changeBackground:  position " + position);
        parent_layout.setDrawingCacheEnabled(true);
        parent_layout.removeAllViews();

        ArrayList<FrameItem> frameItems = getItemsForCategory(6);
        setupBackgroundLayers(frameItems.get(position).getLabel(), sourceBitmap, frameItems.get(position).getPreviewPath());

        parent_layout.setDrawingCacheEnabled(false);
        // Puts back the same check icon that initViews sets.
        img_save_group.setImageResource(R.drawable.yes);

    }


    /**
     * Type 0 is the JPG choice and 1 is the PNG choice. Both are passed on to
     * SaveUtils.saveBitmap.
     */
    @Override
    public void onSaveJpg() {
        new SaveImageTask(0).execute();
    }

    @Override
    public void onSavePng() {
        new SaveImageTask(1).execute();
    }

    /**
     * Writes the captured canvas on a background thread. The bitmap is grabbed on the main thread
     * first, and the share screen opens on the main thread afterwards.
     */
    public class SaveImageTask extends AsyncTask<Void, String, String> {
        public int type = 0;
        public Bitmap picture;

        public SaveImageTask(int type) {
            this.type = type;
        }

        @Override
        public String doInBackground(Void... voids) {

            // The picture was captured on the main thread in onPreExecute. If saveBitmap gives no
            // file, getAbsolutePath throws inside the try, null is returned, and onPostExecute
            // says so instead of opening the share screen.
            File imageFile = SaveUtils.saveBitmap(picture, type);
            try {
                // The saved file is handed to the media scanner so it can be indexed. The path is
                // returned without waiting for the scan to finish.
                MediaScannerConnection.scanFile(getApplicationContext(), new String[]{imageFile.getAbsolutePath()}, null, new MediaScannerConnection.MediaScannerConnectionClient() {
                    @Override
                    public void onMediaScannerConnected() {

                    }

                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                        // Forwards scan completion to onScanFinished, which does nothing.
                        onScanFinished(path, uri);
                    }
                });
                return imageFile.getAbsolutePath();
            } catch (Exception e) {
                return null;
            }
        }

        /**
         * Runs on the main thread before doInBackground, so the view is drawn into the bitmap on
         * the UI thread. The loading view and the touch block start only after that capture.
         */
        @Override
        public void onPreExecute() {
            picture = captureView(parent_layout);
            showLoading(true);
        }

        public void onScanFinished(String path, Uri uri) {
        }

        @Override
        @SuppressLint("WrongConstant")
        public void onPostExecute(String imagePath) {
            Log.d("EditBrataVel", "onPostExecute: " + imagePath);
            showLoading(false);
            if (imagePath == null) {
                Toast.makeText(EditBrataVelMainActivity.this, "The picture could not be saved", Toast.LENGTH_LONG).show();
                return;
            }
            // The share screen receives the absolute file path under the "path" extra.
            Intent intent = new Intent(EditBrataVelMainActivity.this, SaveAndShareActivity.class);
            intent.putExtra("path", imagePath);
            startActivity(intent);
        }

    }

    /**
     * While loading, the window gets FLAG_NOT_TOUCHABLE, so touches do not reach this window;
     * false clears the flag and hides the view. The null check covers calls made before initViews
     * has found the view.
     */
    public void showLoading(boolean isLoading) {
        if (loadingView == null) return;
        try {
            if (isLoading) {
                this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                loadingView.setVisibility(View.VISIBLE);
            } else {
                this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                loadingView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws the view into a new bitmap at its measured size. Each pixel takes 4 bytes, so a 1080
     * by 1080 canvas needs 4,665,600 bytes. A zero size makes createBitmap throw, which is logged
     * here, and null is returned.
     */
    public final Bitmap captureView(View view) {
        Bitmap screenshot = null;
        if (view != null) {
            try {
                int width = view.getMeasuredWidth();
                int height = view.getMeasuredHeight();
                screenshot = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(screenshot);
                view.draw(canvas);
            } catch (Exception e) {
                Log.e("fail", "Failed to capture screenshot because:" + e.getMessage());
            }
        }
        return screenshot;
    }

    /**
     * The request and result codes are not checked. A null data intent closes the screen, and a
     * result without the photo extra does nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (data != null) {

                if (data.getStringExtra("SELECTED_PHOTOS_BRATAVEL") != null) {

                    // The selected path is decoded by Glide. The segmentation chain starts from
                    // the main-thread callback once the bitmap is ready.
                    Glide.with(this).asBitmap().load(data.getStringExtra("SELECTED_PHOTOS_BRATAVEL")).into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            analyzePeople(resource);
                            cutBitmap = resource;
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });

                }
            } else {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the activity stored in onCreate. Callers get this screen's context, and null only if
     * no instance has been created yet.
     */
    public static Context getAppContext() {
        return appContext;
    }
}
