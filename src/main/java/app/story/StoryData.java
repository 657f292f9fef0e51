/*
 * Builds a story feed for the story viewer library: one StoryUser per Effect.Kind, each holding
 * three asset-image stories. Six shared static lists hold the story image paths; getStories fills
 * them through fillUrls on first use, then walks Effect.Kind.values() in declaration order, taking
 * each user's name and profile image from parallel lists indexed by the kind's ordinal. The single
 * instance and the lists are all created in the static initializer.
 */
package app.story;

import com.obravia.libstoryviewer.data.Story;
import com.obravia.libstoryviewer.data.StoryUser;

import app.effect.Effect;

import java.util.ArrayList;

public final class StoryData {
    public static final StoryData instance;
    public static final ArrayList<String> filterUrls;
    public static final ArrayList<String> dripUrls;
    public static final ArrayList<String> stickerUrls;
    public static final ArrayList<String> skyUrls;
    public static final ArrayList<String> mirrorUrls;
    public static final ArrayList<String> splashUrls;

    public final ArrayList<StoryUser> getStories() {
        // fillUrls appends without clearing, so it runs only while the shared lists are empty.
        // Only indices 0–2 are read.
        if (filterUrls.isEmpty()) this.fillUrls();
        // userName and userProfileUrls are indexed by kind.ordinal(), so their order must follow
        // the declaration order of Effect.Kind and each needs an entry for every kind.
        ArrayList<String> userName = new ArrayList<>();
        userName.add("Filter");
        userName.add("Drip");
        userName.add("Sticker");
        userName.add("Sky");
        userName.add("Mirror");
        userName.add("Splash");

        ArrayList<String> userProfileUrls = new ArrayList<>();
        // Each profile image is the first story image of the same kind, and the sticker kind shows
        // the Blur assets.
        userProfileUrls.add("file:///android_asset/images1/Auto filter.png");
        userProfileUrls.add("file:///android_asset/images1/Drip.png");
        userProfileUrls.add("file:///android_asset/images1/Blur.png");
        userProfileUrls.add("file:///android_asset/images1/Sky.png");
        userProfileUrls.add("file:///android_asset/images1/Mirror.png");
        userProfileUrls.add("file:///android_asset/images1/Color Splash1.png");
        String url = "";
        ArrayList<StoryUser> stories = new ArrayList<>();

        // One StoryUser is added per Effect.Kind constant, in declaration order.
        for (Effect.Kind kind : Effect.Kind.values())  {
            ArrayList<Story> list = new ArrayList<>();

            for (int k = 0; k < 3; ++k) {
                switch (kind) {
                    case FILTER:
                        url = filterUrls.get(k);
                        // Story k is dated 24 - k hours before now: k=0 sits 86,400,000 ms back
                        // and k=2 sits 22 hours back, so stories come out oldest first.
                        long timestamp = System.currentTimeMillis() - ((24 - k) * 60L * 60L * 1000L);
                        list.add(new Story(url, timestamp));
                        break;
                    case DRIP:
                        url = dripUrls.get(k);
                        timestamp = System.currentTimeMillis() - ((24 - k) * 60L * 60L * 1000L);
                        list.add(new Story(url, timestamp));
                        break;
                    case STICKER:
                        url = stickerUrls.get(k);
                        timestamp = System.currentTimeMillis() - ((24 - k) * 60L * 60L * 1000L);
                        list.add(new Story(url, timestamp));
                        break;
                    case SKY:
                        url = skyUrls.get(k);
                        timestamp = System.currentTimeMillis() - ((24 - k) * 60L * 60L * 1000L);
                        list.add(new Story(url, timestamp));
                        break;
                    case MIRROR:
                        url = mirrorUrls.get(k);
                        timestamp = System.currentTimeMillis() - ((24 - k) * 60L * 60L * 1000L);
                        list.add(new Story(url, timestamp));
                        break;
                    case SPLASH:
                        url = splashUrls.get(k);
                        // Same 24 - k hour offset as the other cases, applied in the constructor
                        // argument instead.
                        timestamp = System.currentTimeMillis();
                        list.add(new Story(url, timestamp - ((24 - k) * 60L * 60L * 1000L)));
                        break;
                    // Any kind without its own case reuses the filter images.
                    default:
                        url = filterUrls.get(k);
                        timestamp = System.currentTimeMillis() - ((24 - k) * 60L * 60L * 1000L);
                        list.add(new Story(url, timestamp));
                }
            }

            // url is reused here to hold the user name passed as StoryUser's first argument.
            url = userName.get(kind.ordinal());
            String userProfileUrl = userProfileUrls.get(kind.ordinal());
            StoryUser storyUser = new StoryUser(url, userProfileUrl, list);
            stories.add(storyUser);
        }

        return stories;
    }

    /**
     * Entry order here becomes story order, so index 0 of each list is that kind's oldest story.
     */
    public final void fillUrls() {
        filterUrls.add("file:///android_asset/images1/Auto filter.png");
        filterUrls.add("file:///android_asset/images1/Auto filter1.png");
        filterUrls.add("file:///android_asset/images1/Auto filter2.png");
        dripUrls.add("file:///android_asset/images1/Drip.png");
        dripUrls.add("file:///android_asset/images1/Drip1.png");
        dripUrls.add("file:///android_asset/images1/Drip2.png");
        stickerUrls.add("file:///android_asset/images1/Blur.png");
        stickerUrls.add("file:///android_asset/images1/Blur1.png");
        stickerUrls.add("file:///android_asset/images1/Blur2.png");
        skyUrls.add("file:///android_asset/images1/Sky.png");
        skyUrls.add("file:///android_asset/images1/Sky1.png");
        skyUrls.add("file:///android_asset/images1/Sky2.png");
        mirrorUrls.add("file:///android_asset/images1/Mirror.png");
        mirrorUrls.add("file:///android_asset/images1/Mirror1.png");
        mirrorUrls.add("file:///android_asset/images1/Mirror2.png");
        splashUrls.add("file:///android_asset/images1/Color Splash1.png");
        splashUrls.add("file:///android_asset/images1/Color Splash.png");
        splashUrls.add("file:///android_asset/images1/Color Splash2.png");
    }

    static {
        // getStories reads only these static lists, so any StoryData object gives the same result
        // as this instance.
        instance = new StoryData();
        filterUrls = new ArrayList<>();
        dripUrls = new ArrayList<>();
        stickerUrls = new ArrayList<>();
        skyUrls = new ArrayList<>();
        mirrorUrls = new ArrayList<>();
        splashUrls = new ArrayList<>();
    }
}
