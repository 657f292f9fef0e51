/*
 * Re-exports view ids from R under the same names so the toolbar and dialog code can find its
 * views: the toolbar's back, select and text views, the cancel, ok, no and save buttons, the
 * confirm dialog's title and content, the file name, the file information fields and
 * title_dialog_squality.
 */
package app.resource.main;

import editor.prophoto.piclayer.R;

/**
 * View ids of the toolbar dialogs, read from the app's R so that they always match the layouts.
 */
public final class ResId {
    public static final int app_toolbar_back = R.id.app_toolbar_back;
    public static final int app_toolbar_select = R.id.app_toolbar_select;
    public static final int app_toolbar_text = R.id.app_toolbar_text;
    public static final int btn_cancel = R.id.btn_cancel;
    public static final int btn_cancel_save = R.id.btn_cancel_save;
    public static final int btn_no = R.id.btn_no;
    public static final int btn_ok = R.id.btn_ok;
    public static final int btn_save_jpg = R.id.btn_save_jpg;
    public static final int btn_save_png = R.id.btn_save_png;
    public static final int dialog_confirm_content = R.id.dialog_confirm_content;
    public static final int dialog_confirm_title = R.id.dialog_confirm_title;
    public static final int file_name = R.id.file_name;
    /**
     * Each information_ id names one field of a file's properties, from whether it can be read or
     * written to its size, location and modified time.
     */
    public static final int information_canread = R.id.information_canread;
    public static final int information_canwrite = R.id.information_canwrite;
    public static final int information_ishidden = R.id.information_ishidden;
    public static final int information_location = R.id.information_location;
    public static final int information_modified = R.id.information_modified;
    public static final int information_size = R.id.information_size;
    public static final int title_dialog_squality = R.id.title_dialog_squality;
}
