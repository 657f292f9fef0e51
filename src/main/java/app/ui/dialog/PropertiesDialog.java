/*
 * Shows a read-only sheet of one file's details: name, size, path, modification time, and whether
 * it is readable, writable and hidden. The constructor stores the file and context. onCreateView
 * fills the rows from the File's own queries each time the view is created and sets up a toolbar
 * whose back button dismisses the dialog. onResume makes the window full screen.
 */
package app.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import java.io.File;

import app.resource.main.ResId;
import app.resource.main.ResLayout;
import app.resource.main.ResString;
import app.ui.util.Effect;

public class PropertiesDialog extends ToolbarDialogFragment {

    public File file;
    public Context context;

    public PropertiesDialog(Context context, File file) {
        this.file = file;
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Sizes of 1024 bytes or more show Effect.formatFileSize's text followed by the file_size
     * string for the raw count in brackets. For example, 2048 yields that text, a space, and the
     * file_size string for 2048 inside parentheses. Below 1024, for example 500, only the
     * file_size string for 500 is returned.
     */
    public final String formatSize(long fileSize) {
        String size;
        if (fileSize >= 1024) {
            size = Effect.formatFileSize(fileSize) + " (" + context.getResources().getString(ResString.makebeautys_file_size,
                    fileSize) + ")";
        } else {
            size = context.getResources().getString(ResString.makebeautys_file_size,
                    fileSize);
        }
        return size;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Must run before the dialog receives its content, which the fragment adds only after
        // onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        View v = inflater.inflate(ResLayout.makebeautys_dialog_properties, container, false);
        TextView fileName = v.findViewById(ResId.file_name);
        TextView size = v.findViewById(ResId.information_size);
        TextView location = v.findViewById(ResId.information_location);
        TextView modified = v.findViewById(ResId.information_modified);
        TextView canRead = v.findViewById(ResId.information_canread);
        TextView canWrite = v.findViewById(ResId.information_canwrite);
        TextView isHidden = v.findViewById(ResId.information_ishidden);

        fileName.setText(file.getName());
        size.setText(formatSize(file.length()));
        location.setText(file.getPath());
        modified.setText(Effect.formatDateTime(context, file.lastModified()));
        // Passing an int selects TextView.setText(int), which looks up the yes or no string
        // resource.
        canRead.setText(file.canRead() ? ResString.makebeautys_yes : ResString.makebeautys_no);
        canWrite.setText(file.canWrite() ? ResString.makebeautys_yes : ResString.makebeautys_no);
        isHidden.setText(file.isHidden() ? ResString.makebeautys_yes : ResString.makebeautys_no);

        // An image id of 0 hides the toolbar's select icon, and the listener ignores every id
        // except the back button.
        setupToolbar(getContext(), v, ResString.makebeautys_properties, 0,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int id = v.getId();
                        if (id == ResId.app_toolbar_back) {
                            dismiss();
                        }
                    }
                });
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        WindowManager.LayoutParams params = getDialog().getWindow()
                .getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Full height overrides the WRAP_CONTENT set in super.onResume. FLAG_FULLSCREEN below
        // hides the status bar while the dialog shows.
        params.height = WindowManager.LayoutParams.MATCH_PARENT;

        Window window = getDialog().getWindow();

        if (window != null) {
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setAttributes(params);
        }
    }
}
