/*
 * Re-exports four dialog layout ids from R under the same names: dialog_portrait_separate and the
 * makebeautys_ confirm, properties and save_quality dialogs.
 */
package app.resource.main;

import editor.prophoto.piclayer.R;

/**
 * Layouts of the toolbar dialogs, read from the app's R so that they always match the resources.
 */
public final class ResLayout {
    public static final int dialog_portrait_separate = R.layout.dialog_portrait_separate;
    public static final int makebeautys_dialog_confirm = R.layout.makebeautys_dialog_confirm;
    public static final int makebeautys_dialog_properties = R.layout.makebeautys_dialog_properties;
    public static final int makebeautys_dialog_save_quality = R.layout.makebeautys_dialog_save_quality;
}
