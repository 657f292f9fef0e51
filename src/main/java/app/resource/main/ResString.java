/*
 * Re-exports string ids from R under the same names for the dialogs: the app name, the
 * makebeautys_ delete prompts, yes and no labels, properties and file size labels, the
 * save_quality title and makebeautys_waring.
 */
package app.resource.main;

import editor.prophoto.piclayer.R;

/**
 * Strings of the toolbar dialogs, read from the app's R so that they always match the resources.
 */
public final class ResString {
    public static final int app_name = R.string.app_name;
    public static final int makebeautys_delete = R.string.makebeautys_delete;
    public static final int makebeautys_dodelete = R.string.makebeautys_dodelete;
    public static final int makebeautys_file_size = R.string.makebeautys_file_size;
    public static final int makebeautys_no = R.string.makebeautys_no;
    public static final int makebeautys_properties = R.string.makebeautys_properties;
    public static final int makebeautys_save_quality = R.string.makebeautys_save_quality;
    public static final int makebeautys_waring = R.string.makebeautys_waring;
    public static final int makebeautys_yes = R.string.makebeautys_yes;
}
