/*
 * Shows a horizontal strip of theme tags above a ViewPager holding one BrataVelListFragment per
 * theme, and keeps the highlighted tag and the visible page in step. onCreate fills themeList
 * first and then builds the fragments from it, so tag i and page i are always the same theme. Each
 * fragment gets the frames that getThemeData builds by matching the theme item's path key against
 * a fixed set of names. A tag click moves the pager, and a page change scrolls and re-highlights
 * the strip; both mark only the item at the new position as selected and then redraw the tag
 * adapter. An optional group position in the launching Intent picks the starting theme.
 */
package com.obravia.bratavel.activity;

import android.Manifest;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.editor.studio.data.asset.BrataVelData;
import app.modules.bratavel.DrawableIds;
import app.ids.LayoutIds;
import app.ids.ViewIds;
import app.bratavel.adapter.TagAdapter;
import app.bratavel.adapter.ThemeAdapter;
import app.bratavel.adapter.TopicPagerAdapter;
import app.bratavel.ui2.BrataVelListFragment;
import app.bratavel.keys.PositionKeys;
import app.bratavel.model.FrameItem;

import java.util.ArrayList;

public class BrataVelTopicActivity extends AppCompatActivity implements TagAdapter.TagClickListener, ThemeAdapter.ThemeClickListener {
    public ImageView backButton;
    public ViewPager viewPager;
    public TagAdapter tagAdapter;
    public RecyclerView recyclerView;
    /**
     * Shared by tagAdapter, createFragments and every selection loop. Its order fixes both the tag
     * order and the page order, and each item's selected flag drives the tag highlight.
     */
    public ArrayList<FrameItem> themeList = new ArrayList<>();
    public ProgressBar loadingProgress;
    public RelativeLayout rootLayout;
    public TopicPagerAdapter pagerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_bratavel_topic);

        // Asks for storage write permission on every creation. This class overrides no
        // permission-result callback, so setup goes on without waiting for the answer.
        ActivityCompat.requestPermissions(BrataVelTopicActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 141);

        rootLayout = findViewById(ViewIds.layout_edit);
        rootLayout.setBackgroundResource(DrawableIds.bg_main);
        loadingProgress = findViewById(ViewIds.loading_theme);
        recyclerView = findViewById(ViewIds.lv_tag_frame_slot);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);

        // The adapter must exist before initThemes runs, because initThemes ends by calling
        // tagAdapter.notifyDataSetChanged().
        tagAdapter = new TagAdapter(themeList, this);
        tagAdapter.setClickListener(this);
        recyclerView.setAdapter(tagAdapter);

        viewPager = findViewById(ViewIds.vpg_main);

        // Fills themeList before createFragments reads it below. If the two were swapped, the
        // pager would get an empty fragment list and show no pages.
        initThemes();

        backButton = findViewById(ViewIds.btn_back);
        backButton.setOnClickListener(view -> finish());

        // createFragments builds every theme's fragment up front, so all frame lists are built
        // once, here in onCreate.
        pagerAdapter = new TopicPagerAdapter(getSupportFragmentManager(), createFragments());
        viewPager.setAdapter(pagerAdapter);

        // Extras in the launching Intent select the starting theme, and a missing GROUP_KEY gives
        // 0, the first theme. For example, a value of 3 marks "Bling" as selected, scrolls the
        // strip to it and opens page 3. A value outside the list leaves every tag unselected.
        if (getIntent().getExtras() != null) {
            int position = getIntent().getIntExtra(PositionKeys.GROUP_KEY, 0);
            for (int i = 0; i < themeList.size(); i++) {
                if (i == position) {
                    themeList.get(i).setSelected(true);
                } else {
                    themeList.get(i).setSelected(false);
                }
            }
            recyclerView.scrollToPosition(position);
            // The page listener is registered only after this call, so onPageSelected does not run
            // for this jump. That is why the selection loop above is done by hand.
            viewPager.setCurrentItem(position, true);
            // Removes the key from this Intent object, so later reads of it in this activity fall
            // back to the default.
            getIntent().removeExtra(PositionKeys.GROUP_KEY);
        }

        // Fires on swipes and on setCurrentItem calls that change the page, including those made
        // by onTagClick.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.e("sdfasdfasdfeww", position + "                        2");
                // Keeps the strip showing the selected page's tag, then marks only that tag. It
                // redraws the whole adapter, because the previously selected row also has to lose
                // its highlight.
                recyclerView.scrollToPosition(position);
                for (int i = 0; i < themeList.size(); i++) {
                    if (i == position) {
                        themeList.get(i).setSelected(true);
                    } else {
                        themeList.get(i).setSelected(false);
                    }
                }
                tagAdapter.notifyDataSetChanged();

            }
        });


    }

    /**
     * Creates one fragment per theme in themeList order. The index i passed to each fragment is
     * its position in both the pager and the tag strip.
     */
    public final ArrayList<Fragment> createFragments() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < themeList.size(); i++) {
            fragments.add(new BrataVelListFragment(getThemeData(themeList.get(i).getPath()), i));
        }
        return fragments;
    }

    /**
     * Resets the list and adds 21 themes in a fixed order, with the first one pre-selected. These
     * positions are the numbers used by the GROUP_KEY extra and the pager. getThemeData matches
     * each item's getPath() against its literal names, so a key with no case gets an empty page.
     */
    public final void initThemes() {
        themeList.clear();
        themeList.add(new FrameItem("Animal", true));
        themeList.add(new FrameItem("BigCar", false));
        themeList.add(new FrameItem("BigMan", false));
        themeList.add(new FrameItem("Bling", false));
        themeList.add(new FrameItem("Cartoon", false));
        themeList.add(new FrameItem("Christmas", false));
        themeList.add(new FrameItem("Double", false));
        themeList.add(new FrameItem("Drip", false));
        themeList.add(new FrameItem("FashionFrame", false));
        themeList.add(new FrameItem("Halloween", false));
        themeList.add(new FrameItem("Lightning", false));
        themeList.add(new FrameItem("Magic", false));
        themeList.add(new FrameItem("NewYear", false));
        themeList.add(new FrameItem("OneStock", false));
        themeList.add(new FrameItem("Plastic", false));
        themeList.add(new FrameItem("ScienceFiction", false));
        themeList.add(new FrameItem("Spiral", false));
        themeList.add(new FrameItem("Steam", false));
        themeList.add(new FrameItem("TheFire", false));
        themeList.add(new FrameItem("TrueLove", false));
        themeList.add(new FrameItem("UpsideDown", false));

        tagAdapter.notifyDataSetChanged();
    }

    /**
     * Turns a theme key into the frames shown on that theme's page. Each entry of the matching
     * BrataVelData frame array goes through getFramePath and is wrapped as an unselected FrameItem
     * tagged with the theme name. Matching is exact string equality: an unknown key falls through
     * every case and returns an empty list, and a null key makes the switch throw
     * NullPointerException.
     */
    public final ArrayList<FrameItem> getThemeData(String theme) {
        ArrayList<FrameItem> newData = new ArrayList<>();
        switch (theme) {
            case "Animal": {
                for (String pathTheme : BrataVelData.ANIMAL_FRAMES) {
                    newData.add(new FrameItem(BrataVelData.getFramePath(pathTheme), "Animal", false));
                }
                break;
            }
            case "BigCar": {
                for (String pathTheme : BrataVelData.BIG_CAR_FRAMES) {
                    newData.add(new FrameItem(BrataVelData.getFramePath(pathTheme), "BigCar", false));
                }
                break;
            }
            case "BigMan": {
                for (String pathTheme : BrataVelData.BIG_MAN_FRAMES) {
                    newData.add(new FrameItem(BrataVelData.getFramePath(pathTheme), "BigMan", false));
                }
                break;
            }
            case "Bling": {
                for (String pathTheme : BrataVelData.BLING_FRAMES) {
                    newData.add(new FrameItem(BrataVelData.getFramePath(pathTheme), "Bling", false));
                }
                break;
            }
            case "Cartoon": {
                for (String pathTheme : BrataVelData.CARTOON_FRAMES) {
                    newData.add(new FrameItem(BrataVelData.getFramePath(pathTheme), "Cartoon", false));
                }
                break;
            }
            case "Christmas": {
                for (String pathTheme : BrataVelData.CHRISTMAS_FRAMES) {
                    newData.add(new FrameItem(BrataVelData.getFramePath(pathTheme), "Christmas", false));
                }
                break;
            }
            case "Double": {
                for (String pathTheme : BrataVelData.DOUBLE_FRAMES) {
                    newData.add(new FrameItem(BrataVelData.getFramePath(pathTheme), "Double", false));
                }
                break;
            }
            case "Drip": {
                for (String pathTheme : BrataVelData.DRIP_FRAMES) {
                    newData.add(new FrameItem(BrataVelData.getFramePath(pathTheme), "Drip", false));
                }
                break;
            }
            case "FashionFrame": {
                for (String pathTheme : BrataVelData.FASHION_FRAME_FRAMES) {
                    newData.add(new FrameItem(BrataVelData.getFramePath(pathTheme), "FashionFrame", false));
                    Log.d("BrataVelTopicActivity", "getDataThemeNewDataFragment: " + BrataVelData.getFramePath(pathTheme));
                }
                break;
            }
            case "Halloween": {
                for (String pathTheme : BrataVelData.HALLOWEEN_FRAMES) {
                    newData.add(new FrameItem(BrataVelData.getFramePath(pathTheme), "Halloween", false));
                }
                break;
            }
            case "Lightning": {
                for (String pathTheme : BrataVelData.LIGHTNING_FRAMES) {
                    newData.add(new FrameItem(BrataVelData.getFramePath(pathTheme), "Lightning", false));
                }
                break;
            }
            case "Magic": {
                for (String pathTheme : BrataVelData.MAGIC_FRAMES) {
                    newData.add(new FrameItem(BrataVelData.getFramePath(pathTheme), "Magic", false));
                }
                break;
            }
            case "NewYear": {
                for (String pathTheme : BrataVelData.NEW_YEAR_FRAMES) {
                    newData.add(new FrameItem(BrataVelData.getFramePath(pathTheme), "NewYear", false));
                }
                break;
            }
            case "OneStock": {
                for (String pathTheme : BrataVelData.ONE_STOCK_FRAMES) {
                    newData.add(new FrameItem(BrataVelData.getFramePath(pathTheme), "OneStock", false));
                }
                break;
            }
            case "Plastic": {
                for (String pathTheme : BrataVelData.PLASTIC_FRAMES) {
                    newData.add(new FrameItem(BrataVelData.getFramePath(pathTheme), "Plastic", false));
                }
                break;
            }
            case "ScienceFiction": {
                for (String pathTheme : BrataVelData.SCIENCE_FICTION_FRAMES) {
                    newData.add(new FrameItem(BrataVelData.getFramePath(pathTheme), "ScienceFiction", false));
                }
                break;
            }
            case "Spiral": {
                for (String pathTheme : BrataVelData.SPIRAL_FRAMES) {
                    newData.add(new FrameItem(BrataVelData.getFramePath(pathTheme), "Spiral", false));
                }
                break;
            }
            case "Steam": {
                for (String pathTheme : BrataVelData.STEAM_FRAMES) {
                    newData.add(new FrameItem(BrataVelData.getFramePath(pathTheme), "Steam", false));
                }
                break;
            }
            case "TheFire": {
                for (String pathTheme : BrataVelData.FIRE_FRAMES) {
                    newData.add(new FrameItem(BrataVelData.getFramePath(pathTheme), "TheFire", false));
                }
                break;
            }
            case "TrueLove": {
                for (String pathTheme : BrataVelData.TRUE_LOVE_FRAMES) {
                    newData.add(new FrameItem(BrataVelData.getFramePath(pathTheme), "TrueLove", false));
                }
                break;
            }
            case "UpsideDown": {
                for (String pathTheme : BrataVelData.UPSIDE_DOWN_FRAMES) {
                    newData.add(new FrameItem(BrataVelData.getFramePath(pathTheme), "UpsideDown", false));
                }
                break;
            }
        }
        return newData;
    }

    /**
     * Called by TagAdapter when a tag is tapped. It marks only the tapped tag and then moves the
     * pager. If the page actually changes, onPageSelected repeats the same marking and scrolls the
     * strip, so both paths end in the same state.
     */
    @Override
    public void onTagClick(int position) {
        for (int i = 0; i < themeList.size(); i++) {
            if (i == position) {
                themeList.get(i).setSelected(true);
            } else {
                themeList.get(i).setSelected(false);
            }
        }
        viewPager.setCurrentItem(position);
        tagAdapter.notifyDataSetChanged();
    }

    /**
     * Required by ThemeAdapter.ThemeClickListener; theme clicks have no effect on this screen.
     */
    @Override
    public void onThemeClicked(int positionInGroup) {

    }
}
