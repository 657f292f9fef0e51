/*
 * Shows the dialog_portrait_separate layout in a title-less dialog that fills the screen on a
 * black background; the back key can cancel it but an outside touch cannot.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;

import app.resource.main.ResLayout;

public class PortraitDialog extends Dialog {

    public Activity activity;

    public PortraitDialog(Activity context) {
        super(context);
        activity = context;
        // Must come before setContentView, because requesting a window feature after content has
        // been added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(ResLayout.dialog_portrait_separate);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onStart() {
        super.onStart();

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
    }

}
