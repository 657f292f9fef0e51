package app.editor.studio.data.asset;

/**
 * Frame data of the 21 pic layer themes, in the order of BrataVelType. Index i of a theme's
 * FRAMES, THUMBS, BACKGROUNDS and OVERLAYS is the same frame: the grid opens the editor with that
 * index, and the editor reads its lists by it. Entries are names; the helpers below turn them
 * into asset URLs that Glide can load.
 */
public class BrataVelData {

    private static final String ASSET_ROOT = "file:///android_asset/pic_layer/";

    // Animal
    public static final String[] ANIMAL_FRAMES = {"animal_0.png", "animal_1.png"};
    public static final String[] ANIMAL_THUMBS = {"animal_0.png", "animal_1.png"};
    public static final String[] ANIMAL_BACKGROUNDS = {"backgrounds/animal_0.png", "backgrounds/animal_1.png"};
    /**
     * These names already carry overlays/, so getAssetPath adds only the root, giving
     * .../pic_layer/overlays/animal_0.png.
     */
    public static final String[] ANIMAL_OVERLAYS = {"overlays/animal_0.png", "overlays/animal_1.png"};

    // Big Car
    public static final String[] BIG_CAR_FRAMES = {"big_car_0.png", "big_car_1.png"};
    /**
     * Index 0 here, in BIG_CAR_BACKGROUNDS and in BIG_CAR_OVERLAYS all belong to the frame
     * big_car_0.png.
     */
    public static final String[] BIG_CAR_THUMBS = {"big_car_0.png", "big_car_1.png"};
    public static final String[] BIG_CAR_BACKGROUNDS = {"backgrounds/big_car_0.png", "backgrounds/big_car_1.png"};
    public static final String[] BIG_CAR_OVERLAYS = {"overlays/big_car_0.png", "overlays/big_car_1.png"};

    // Big Man
    public static final String[] BIG_MAN_FRAMES = {"big_man_0.png", "big_man_1.png"};
    public static final String[] BIG_MAN_THUMBS = {"big_man_0.png", "big_man_1.png"};
    public static final String[] BIG_MAN_BACKGROUNDS = {"backgrounds/big_man_0.png", "backgrounds/big_man_1.png"};
    public static final String[] BIG_MAN_OVERLAYS = {"overlays/big_man_0.png", "overlays/big_man_1.png"};

    // Bling
    public static final String[] BLING_FRAMES = {"bling_0.png", "bling_1.png"};
    /**
     * With two entries, the index the grid passes for Bling must be 0 or 1 in all four arrays.
     */
    public static final String[] BLING_THUMBS = {"bling_0.png", "bling_1.png"};
    public static final String[] BLING_BACKGROUNDS = {"backgrounds/bling_0.png", "backgrounds/bling_1.png"};
    public static final String[] BLING_OVERLAYS = {"overlays/bling_0.png", "overlays/bling_1.png"};

    // Cartoon
    public static final String[] CARTOON_FRAMES = {"cartoon_0.png", "cartoon_1.png"};
    /**
     * The theme icon comes from a THUMBS name: getIconPath("cartoon_0.png") gives
     * .../pic_layer/icons/cartoon_0.png.
     */
    public static final String[] CARTOON_THUMBS = {"cartoon_0.png", "cartoon_1.png"};
    public static final String[] CARTOON_BACKGROUNDS = {"backgrounds/cartoon_0.png", "backgrounds/cartoon_1.png"};
    public static final String[] CARTOON_OVERLAYS = {"overlays/cartoon_0.png", "overlays/cartoon_1.png"};

    // Christmas
    public static final String[] CHRISTMAS_FRAMES = {"christmas_0.png", "christmas_1.png"};
    public static final String[] CHRISTMAS_THUMBS = {"christmas_0.png", "christmas_1.png"};
    /**
     * The background and overlay at one index pair with one frame, so christmas_1 uses
     * backgrounds/christmas_1.png and overlays/christmas_1.png.
     */
    public static final String[] CHRISTMAS_BACKGROUNDS = {"backgrounds/christmas_0.png", "backgrounds/christmas_1.png"};
    public static final String[] CHRISTMAS_OVERLAYS = {"overlays/christmas_0.png", "overlays/christmas_1.png"};

    // Double
    public static final String[] DOUBLE_FRAMES = {"double_0.png", "double_1.png"};
    /**
     * Passing a THUMBS name to getFramePath gives the frames/ copy, since both arrays hold
     * identical names.
     */
    public static final String[] DOUBLE_THUMBS = {"double_0.png", "double_1.png"};
    public static final String[] DOUBLE_BACKGROUNDS = {"backgrounds/double_0.png", "backgrounds/double_1.png"};
    public static final String[] DOUBLE_OVERLAYS = {"overlays/double_0.png", "overlays/double_1.png"};

    // Drip
    public static final String[] DRIP_FRAMES = {"drip_0.png", "drip_1.png"};
    public static final String[] DRIP_THUMBS = {"drip_0.png", "drip_1.png"};
    public static final String[] DRIP_BACKGROUNDS = {"backgrounds/drip_0.png", "backgrounds/drip_1.png"};
    public static final String[] DRIP_OVERLAYS = {"overlays/drip_0.png", "overlays/drip_1.png"};

    // Fashion Frame
    public static final String[] FASHION_FRAME_FRAMES = {"fashion_frame_0.png", "fashion_frame_1.png"};
    /**
     * Names of multi-word themes use underscores, as in thumbs/fashion_frame_1.png.
     */
    public static final String[] FASHION_FRAME_THUMBS = {"fashion_frame_0.png", "fashion_frame_1.png"};
    public static final String[] FASHION_FRAME_BACKGROUNDS = {"backgrounds/fashion_frame_0.png", "backgrounds/fashion_frame_1.png"};
    public static final String[] FASHION_FRAME_OVERLAYS = {"overlays/fashion_frame_0.png", "overlays/fashion_frame_1.png"};

    // Halloween
    public static final String[] HALLOWEEN_FRAMES = {"halloween_0.png", "halloween_1.png"};
    public static final String[] HALLOWEEN_THUMBS = {"halloween_0.png", "halloween_1.png"};
    /**
     * A new frame has to be appended to all four Halloween arrays at the same index so that the
     * indexes stay aligned.
     */
    public static final String[] HALLOWEEN_BACKGROUNDS = {"backgrounds/halloween_0.png", "backgrounds/halloween_1.png"};
    public static final String[] HALLOWEEN_OVERLAYS = {"overlays/halloween_0.png", "overlays/halloween_1.png"};

    // Lightning
    public static final String[] LIGHTNING_FRAMES = {"lightning_0.png", "lightning_1.png"};
    public static final String[] LIGHTNING_THUMBS = {"lightning_0.png", "lightning_1.png"};
    public static final String[] LIGHTNING_BACKGROUNDS = {"backgrounds/lightning_0.png", "backgrounds/lightning_1.png"};
    public static final String[] LIGHTNING_OVERLAYS = {"overlays/lightning_0.png", "overlays/lightning_1.png"};

    // Magic
    public static final String[] MAGIC_FRAMES = {"magic_0.png", "magic_1.png"};
    public static final String[] MAGIC_THUMBS = {"magic_0.png", "magic_1.png"};
    /**
     * Passing these to getThumbnailPath instead of getAssetPath would give
     * thumbs/backgrounds/magic_0.png, a path with an extra folder.
     */
    public static final String[] MAGIC_BACKGROUNDS = {"backgrounds/magic_0.png", "backgrounds/magic_1.png"};
    public static final String[] MAGIC_OVERLAYS = {"overlays/magic_0.png", "overlays/magic_1.png"};

    // New Year
    public static final String[] NEW_YEAR_FRAMES = {"new_year_0.png", "new_year_1.png"};
    /**
     * getIconPath("new_year_0.png") gives .../pic_layer/icons/new_year_0.png for the New Year
     * group icon.
     */
    public static final String[] NEW_YEAR_THUMBS = {"new_year_0.png", "new_year_1.png"};
    public static final String[] NEW_YEAR_BACKGROUNDS = {"backgrounds/new_year_0.png", "backgrounds/new_year_1.png"};
    public static final String[] NEW_YEAR_OVERLAYS = {"overlays/new_year_0.png", "overlays/new_year_1.png"};

    // One Stock
    public static final String[] ONE_STOCK_FRAMES = {"one_stock_0.png", "one_stock_1.png"};
    public static final String[] ONE_STOCK_THUMBS = {"one_stock_0.png", "one_stock_1.png"};
    /**
     * ONE_STOCK_BACKGROUNDS[1] is backgrounds/one_stock_1.png, paired with the frame
     * one_stock_1.png at the same index.
     */
    public static final String[] ONE_STOCK_BACKGROUNDS = {"backgrounds/one_stock_0.png", "backgrounds/one_stock_1.png"};
    public static final String[] ONE_STOCK_OVERLAYS = {"overlays/one_stock_0.png", "overlays/one_stock_1.png"};

    // Plastic
    public static final String[] PLASTIC_FRAMES = {"plastic_0.png", "plastic_1.png"};
    /**
     * thumbs/plastic_0.png and frames/plastic_0.png both come from this one name, through
     * different helpers.
     */
    public static final String[] PLASTIC_THUMBS = {"plastic_0.png", "plastic_1.png"};
    public static final String[] PLASTIC_BACKGROUNDS = {"backgrounds/plastic_0.png", "backgrounds/plastic_1.png"};
    public static final String[] PLASTIC_OVERLAYS = {"overlays/plastic_0.png", "overlays/plastic_1.png"};

    // Science Fiction
    public static final String[] SCIENCE_FICTION_FRAMES = {"science_fiction_0.png", "science_fiction_1.png"};
    public static final String[] SCIENCE_FICTION_THUMBS = {"science_fiction_0.png", "science_fiction_1.png"};
    /**
     * Index 1 of Science Fiction resolves through getAssetPath to
     * .../pic_layer/backgrounds/science_fiction_1.png.
     */
    public static final String[] SCIENCE_FICTION_BACKGROUNDS = {"backgrounds/science_fiction_0.png", "backgrounds/science_fiction_1.png"};
    public static final String[] SCIENCE_FICTION_OVERLAYS = {"overlays/science_fiction_0.png", "overlays/science_fiction_1.png"};

    // Spiral
    public static final String[] SPIRAL_FRAMES = {"spiral_0.png", "spiral_1.png"};
    public static final String[] SPIRAL_THUMBS = {"spiral_0.png", "spiral_1.png"};
    public static final String[] SPIRAL_BACKGROUNDS = {"backgrounds/spiral_0.png", "backgrounds/spiral_1.png"};
    public static final String[] SPIRAL_OVERLAYS = {"overlays/spiral_0.png", "overlays/spiral_1.png"};

    // Steam
    public static final String[] STEAM_FRAMES = {"steam_0.png", "steam_1.png"};
    /**
     * getThumbnailPath("steam_1.png") gives .../pic_layer/thumbs/steam_1.png.
     */
    public static final String[] STEAM_THUMBS = {"steam_0.png", "steam_1.png"};
    public static final String[] STEAM_BACKGROUNDS = {"backgrounds/steam_0.png", "backgrounds/steam_1.png"};
    public static final String[] STEAM_OVERLAYS = {"overlays/steam_0.png", "overlays/steam_1.png"};

    // Fire
    public static final String[] FIRE_FRAMES = {"fire_0.png", "fire_1.png"};
    public static final String[] FIRE_THUMBS = {"fire_0.png", "fire_1.png"};
    public static final String[] FIRE_BACKGROUNDS = {"backgrounds/fire_0.png", "backgrounds/fire_1.png"};
    public static final String[] FIRE_OVERLAYS = {"overlays/fire_0.png", "overlays/fire_1.png"};

    // True Love
    public static final String[] TRUE_LOVE_FRAMES = {"true_love_0.png", "true_love_1.png"};
    /**
     * Index 0 here, TRUE_LOVE_BACKGROUNDS[0] and TRUE_LOVE_OVERLAYS[0] all describe the frame
     * true_love_0.png.
     */
    public static final String[] TRUE_LOVE_THUMBS = {"true_love_0.png", "true_love_1.png"};
    public static final String[] TRUE_LOVE_BACKGROUNDS = {"backgrounds/true_love_0.png", "backgrounds/true_love_1.png"};
    public static final String[] TRUE_LOVE_OVERLAYS = {"overlays/true_love_0.png", "overlays/true_love_1.png"};

    // Upside Down
    public static final String[] UPSIDE_DOWN_FRAMES = {"upside_down_0.png", "upside_down_1.png"};
    public static final String[] UPSIDE_DOWN_THUMBS = {"upside_down_0.png", "upside_down_1.png"};
    public static final String[] UPSIDE_DOWN_BACKGROUNDS = {"backgrounds/upside_down_0.png", "backgrounds/upside_down_1.png"};
    public static final String[] UPSIDE_DOWN_OVERLAYS = {"overlays/upside_down_0.png", "overlays/upside_down_1.png"};

    // Grid image of a frame, from a FRAMES name.
    public static String getFramePath(String name) {
        return ASSET_ROOT + "frames/" + name;
    }

    // Small list image of a frame, from a THUMBS name.
    public static String getThumbnailPath(String name) {
        return ASSET_ROOT + "thumbs/" + name;
    }

    // Group icon of a theme, from one of its THUMBS names.
    public static String getIconPath(String name) {
        return ASSET_ROOT + "icons/" + name;
    }

    // Background or overlay image, from a BACKGROUNDS or OVERLAYS name.
    public static String getAssetPath(String name) {
        return ASSET_ROOT + name;
    }
}
