/*
 * Builds a topic screen with a horizontal tag list above a ViewPager, one page per frame theme,
 * and keeps the highlighted tag in step with the page shown. onCreateView wires the tag
 * RecyclerView to themeItems and fills themeItems through initThemes. It then builds one
 * BrataVelListFragment per theme from that theme's frame entries and hands them to a
 * TopicPagerAdapter. themeItems is the shared state: the tag adapter shows it by reference, and
 * both a page swipe and a tag tap rewrite its selected flags so that exactly one is set before the
 * tags refresh.
 */
package app.bratavel.ui;

import android.Manifest;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.editor.studio.data.asset.BrataVelData;
import app.ids.LayoutIds;
import app.ids.ViewIds;
import app.bratavel.adapter.TagAdapter;
import app.bratavel.adapter.ThemeAdapter;
import app.bratavel.adapter.TopicPagerAdapter;
import app.bratavel.model.FrameItem;
import app.bratavel.ui2.BrataVelListFragment;

import java.util.ArrayList;

public class BrataVelTopicFragment extends Fragment implements TagAdapter.TagClickListener, ThemeAdapter.ThemeClickListener  {

    private RecyclerView tagRecyclerView;
    private TagAdapter tagAdapter;

    private ViewPager viewPager;

    private ArrayList<FrameItem> labelItems = new ArrayList<>();
    private ArrayList<FrameItem> themeItems = new ArrayList<>();


    private TopicPagerAdapter pagerAdapter;
    private RelativeLayout topLayout;
    private ProgressBar progressBar;

    /**
     * Page i is built from themeItems entry i, so pager positions and tag positions share the same
     * index; this relies on initThemes having filled the list first, otherwise no pages are
     * created.
     */
    private ArrayList<Fragment> createPages() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < themeItems.size(); i++) {
            // Each page gets the theme's frame items and its own page index.
            fragments.add(new BrataVelListFragment(loadThemes(themeItems.get(i).getPath()), i));
        }
        return fragments;
    }

    /**
     * Maps a theme name to FrameItem entries, one per name in the matching BrataVelData array,
     * each built from the frame path and the theme name and left unselected. A name with no case
     * returns an empty list, and a null name throws NullPointerException from the string switch.
     */
    private ArrayList<FrameItem> loadThemes(String themeName) {
        ArrayList<FrameItem> themes = new ArrayList<>();
        switch (themeName) {
            case "Animal": {
                for (String theme : BrataVelData.ANIMAL_FRAMES) {
                    themes.add(new FrameItem(BrataVelData.getFramePath(theme), "Animal", false));
                }
                break;
            }
            case "BigCar": {
                for (String theme : BrataVelData.BIG_CAR_FRAMES) {
                    themes.add(new FrameItem(BrataVelData.getFramePath(theme), "BigCar", false));
                }
                break;
            }
            case "BigMan": {
                for (String theme : BrataVelData.BIG_MAN_FRAMES) {
                    themes.add(new FrameItem(BrataVelData.getFramePath(theme), "BigMan", false));
                }
                break;
            }
            case "Bling": {
                for (String theme : BrataVelData.BLING_FRAMES) {
                    themes.add(new FrameItem(BrataVelData.getFramePath(theme), "Bling", false));
                }
                break;
            }
            case "Cartoon":
                for (String theme : BrataVelData.CARTOON_FRAMES) {
                    themes.add(new FrameItem(BrataVelData.getFramePath(theme), "Cartoon", false));
                }
                break;
            case "Christmas": {
                for (String theme : BrataVelData.CHRISTMAS_FRAMES) {
                    themes.add(new FrameItem(BrataVelData.getFramePath(theme), "Christmas", false));
                }
                break;
            }
            case "Double": {
                for (String theme : BrataVelData.DOUBLE_FRAMES) {
                    themes.add(new FrameItem(BrataVelData.getFramePath(theme), "Double", false));
                }
                break;
            }
            case "Drip": {
                for (String theme : BrataVelData.DRIP_FRAMES) {
                    themes.add(new FrameItem(BrataVelData.getFramePath(theme), "Drip", false));
                }
                break;
            }
            case "NewYear": {
                for (String theme : BrataVelData.NEW_YEAR_FRAMES) {
                    themes.add(new FrameItem(BrataVelData.getFramePath(theme), "NewYear", false));
                }
                break;
            }
            case "OneStock": {
                for (String theme : BrataVelData.ONE_STOCK_FRAMES) {
                    themes.add(new FrameItem(BrataVelData.getFramePath(theme), "OneStock", false));
                }
                break;
            }
            case "Plastic": {
                for (String theme : BrataVelData.PLASTIC_FRAMES) {
                    themes.add(new FrameItem(BrataVelData.getFramePath(theme), "Plastic", false));
                }
                break;
            }
            case "ScienceFiction": {
                for (String theme : BrataVelData.SCIENCE_FICTION_FRAMES) {
                    themes.add(new FrameItem(BrataVelData.getFramePath(theme), "ScienceFiction", false));
                }
                break;
            }
            case "Spiral": {
                for (String theme : BrataVelData.SPIRAL_FRAMES) {
                    themes.add(new FrameItem(BrataVelData.getFramePath(theme), "Spiral", false));
                }
                break;
            }
            case "Steam": {
                for (String theme : BrataVelData.STEAM_FRAMES) {
                    themes.add(new FrameItem(BrataVelData.getFramePath(theme), "Steam", false));
                }
                break;
            }
            case "TrueLove": {
                for (String theme : BrataVelData.TRUE_LOVE_FRAMES) {
                    themes.add(new FrameItem(BrataVelData.getFramePath(theme), "TrueLove", false));
                }
                break;
            }
            case "UpsideDown": {
                for (String theme : BrataVelData.UPSIDE_DOWN_FRAMES) {
                    themes.add(new FrameItem(BrataVelData.getFramePath(theme), "UpsideDown", false));
                }
                break;
            }
            case "Magic": {
                for (String theme : BrataVelData.MAGIC_FRAMES) {
                    themes.add(new FrameItem(BrataVelData.getFramePath(theme), "Magic", false));
                }
                break;
            }
            case "TheFire": {
                for (String theme : BrataVelData.FIRE_FRAMES) {
                    themes.add(new FrameItem(BrataVelData.getFramePath(theme), "TheFire", false));
                }
                break;
            }
            case "Halloween": {
                for (String theme : BrataVelData.HALLOWEEN_FRAMES) {
                    themes.add(new FrameItem(BrataVelData.getFramePath(theme), "Halloween", false));
                }
                break;
            }
            case "Lightning": {
                for (String theme : BrataVelData.LIGHTNING_FRAMES) {
                    themes.add(new FrameItem(BrataVelData.getFramePath(theme), "Lightning", false));
                }
                break;
            }
            case "FashionFrame": {
                for (String theme : BrataVelData.FASHION_FRAME_FRAMES) {
                    themes.add(new FrameItem(BrataVelData.getFramePath(theme), "FashionFrame", false));
                    // Logs every resolved frame path, for this theme only.
                    Log.d("BrataVelTopicActivity", "getDataThemeNewDataFragment: " + BrataVelData.getFramePath(theme));
                }
                break;
            }
        }
        return themes;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutIds.activity_bratavel_topic, container, false);
        // Asks for external storage write permission each time the view is created; setup carries
        // on at once without waiting for the answer, which arrives through the activity's
        // permission callback.
        ActivityCompat.requestPermissions(this.getActivity(),
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 141);

        progressBar = rootView.findViewById(ViewIds.loading_theme);
        tagRecyclerView = rootView.findViewById(ViewIds.lv_tag_frame_slot);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Tags run in a single horizontal row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        tagRecyclerView.setLayoutManager(layoutManager);
        // The adapter keeps this same list, so in-place edits made by initThemes and by the
        // selection handlers appear after notifyDataSetChanged.
        tagAdapter = new TagAdapter(themeItems, getContext());
        // The listener must be set before the tags bind, because TagAdapter attaches click
        // handlers only when it already has one.
        tagAdapter.setClickListener(this);
        tagRecyclerView.setAdapter(tagAdapter);

        viewPager = rootView.findViewById(ViewIds.vpg_main);
        // Must come after the tag adapter is created, since initThemes calls its
        // notifyDataSetChanged, and before createPages, which builds pages from themeItems.
        initThemes();
        topLayout = rootView.findViewById(ViewIds.rl_top);
        topLayout.setVisibility(View.GONE);
        // All pages are constructed up front: with 21 themes, that is 21 BrataVelListFragment
        // instances, each holding its loaded frame list.
        pagerAdapter = new TopicPagerAdapter(getChildFragmentManager(), createPages());
        viewPager.setAdapter(pagerAdapter);
        // This single-listener setter replaces any page change listener set earlier on the pager.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                Log.e("sdfasdfasdfeww", position + "                        2");
                // Scrolls the tag row so that the tag for the new page is brought into view.
                tagRecyclerView.scrollToPosition(position);
                // Leaves exactly one tag selected, the one at the page index, which is correct
                // because pages and tags share indexes.
                for (int i = 0; i < themeItems.size(); i++) {
                    if (i == position) {
                        themeItems.get(i).setSelected(true);
                    } else {
                        themeItems.get(i).setSelected(false);
                    }
                }
                // A full refresh rebinds every tag, restyling them and reattaching their click
                // handlers with fresh positions.
                tagAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        return rootView;
    }

    /**
     * Resets themeItems to the 21 theme names in page order, with only the first selected so the
     * initial tag highlight matches page 0. clear() keeps a recreated view from appending a second
     * copy, since the list is a field that outlives the view. Every name here has a matching case
     * in loadThemes; a name without one would give an empty page.
     */
    private void initThemes() {
        themeItems.clear();
        themeItems.add(new FrameItem("Animal", true));
        themeItems.add(new FrameItem("BigCar", false));
        themeItems.add(new FrameItem("BigMan", false));
        themeItems.add(new FrameItem("Bling", false));
        themeItems.add(new FrameItem("Cartoon", false));
        themeItems.add(new FrameItem("Christmas", false));
        themeItems.add(new FrameItem("Double", false));
        themeItems.add(new FrameItem("Drip", false));
        themeItems.add(new FrameItem("FashionFrame", false));
        themeItems.add(new FrameItem("Halloween", false));
        themeItems.add(new FrameItem("Lightning", false));
        themeItems.add(new FrameItem("Magic", false));
        themeItems.add(new FrameItem("NewYear", false));
        themeItems.add(new FrameItem("OneStock", false));
        themeItems.add(new FrameItem("Plastic", false));
        themeItems.add(new FrameItem("ScienceFiction", false));
        themeItems.add(new FrameItem("Spiral", false));
        themeItems.add(new FrameItem("Steam", false));
        themeItems.add(new FrameItem("TheFire", false));
        themeItems.add(new FrameItem("TrueLove", false));
        themeItems.add(new FrameItem("UpsideDown", false));
        tagAdapter.notifyDataSetChanged();
    }

    /**
     * Sets the selection before switching pages; if the page changes, onPageSelected runs the same
     * loop and refresh again, so both paths end with the same single selected tag.
     */
    @Override
    public void onTagClick(int position) {
        for (int i = 0; i < themeItems.size(); i++) {
            if (i == position) {
                themeItems.get(i).setSelected(true);
            } else {
                themeItems.get(i).setSelected(false);
            }
        }
        viewPager.setCurrentItem(position);
        // This refresh is still needed when the pager reports no page change, for example on a tap
        // on the page already shown.
        tagAdapter.notifyDataSetChanged();

    }

    @Override
    public void onThemeClicked(int position) {
    }
}
