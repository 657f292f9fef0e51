/*
 * Shows a non-cancelable dialog whose text field starts with the folder name from SaveFolderPrefs;
 * one button stores the edited text back there and the other closes the dialog.
 */
package photoeditor.home;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import editor.prophoto.piclayer.R;

import app.bratavel.storage.prefs.SaveFolderPrefs;

public class NameInputDialog extends Dialog implements View.OnClickListener {
    public EditText editText;

    public NameInputDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.el);
        initViews();
        // With back-press and outside-touch cancelling off, the fo button's dismiss is the only
        // way this class closes the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public final void initViews() {
        editText = findViewById(R.id.lp);
        editText.setText(SaveFolderPrefs.getSaveFolder());
        findViewById(R.id.g9).setOnClickListener(this);
        findViewById(R.id.fo).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.g9) {
            SaveFolderPrefs.setSaveFolder(editText.getText().toString());
        } else if (v.getId() == R.id.fo) {
            dismiss();
        }
    }
}
