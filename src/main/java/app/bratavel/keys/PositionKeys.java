/*
 * Holds three string keys for title, content and group positions.
 */
package app.bratavel.keys;

public class PositionKeys {

    public static String TITLE_KEY = "POSITION_TITLE";
    public static String CONTENT_KEY = "POSITION_CONTENT";
    public static String GROUP_KEY = "POSITION_GROUP";
}
