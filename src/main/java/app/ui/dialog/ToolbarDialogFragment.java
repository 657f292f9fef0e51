/*
 * A base dialog fragment that the other dialogs extend for shared toolbar wiring, a
 * bottom-anchored full-width window, back-key dismissal and a guarded show. onResume sizes the
 * window and registers this fragment as the dialog's key listener, so onKey only receives keys
 * after the first resume.
 */
package app.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.resource.main.ResId;
import app.resource.main.ResString;

public class ToolbarDialogFragment extends DialogFragment implements DialogInterface.OnKeyListener {

    /**
     * If the view has no back button, the method returns without changing anything; if it has one,
     * the select icon and title must also exist. A stringResId of 0 falls back to app_name, and an
     * imageResId of 0 hides the select icon. Both buttons share the same click listener.
     */
    public void setupToolbar(Context context, View view, int stringResId, int imageResId,
                             View.OnClickListener click) {

        ImageView back = view.findViewById(ResId.app_toolbar_back);
        ImageView select = view.findViewById(ResId.app_toolbar_select);
        TextView title = view.findViewById(ResId.app_toolbar_text);
        if (back == null) return;

        back.setOnClickListener(click);
        select.setOnClickListener(click);

        if (stringResId != 0) {
            title.setText(context.getText(stringResId));
        } else {
            title.setText(context.getText(ResString.app_name));
        }
        if (imageResId != 0) {
            select.setImageResource(imageResId);
            select.setVisibility(View.VISIBLE);
        } else {
            select.setVisibility(View.GONE);
        }
    }


    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // dismiss when the back key is pressed down
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Returning true consumes the event. Checking for ACTION_DOWN means the matching
            // ACTION_UP does not dismiss the dialog a second time.
            dismiss();
            return true;
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        WindowManager.LayoutParams params = getDialog().getWindow()
                .getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        Window window = getDialog().getWindow();

        if (window != null) {
            // Fully transparent, so only the inflated layout's own background is drawn.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setAttributes(params);
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        }

        if (getDialog() != null) {
            getDialog().setOnKeyListener(this);
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            FragmentTransaction ft = manager.beginTransaction();
            Fragment dialog = manager.findFragmentByTag(tag);
            if (dialog != null) {
                ft.remove(dialog);
            }
            ft.addToBackStack(null);
            // With cancelable off, back presses and outside touches do not cancel the dialog,
            // which leaves back handling to onKey.
            setCancelable(false);
            // If a fragment is already registered under this tag, the method returns and nothing
            // new is shown.
            dialog = manager.findFragmentByTag(tag);
            if (dialog != null)
                return;

            if (!isAdded()) {
                super.show(manager, tag);
            }
        } catch (Exception e) {
            // Any exception, such as IllegalStateException when the commit inside super.show
            // happens after the host has saved its state, is printed, and the dialog is not shown.
            e.printStackTrace();
        }

    }
}
