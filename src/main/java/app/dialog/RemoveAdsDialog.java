package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import editor.prophoto.piclayer.R;

/**
 * Tells the user that ads are removed. Like DismissDialog, it closes only through the R.id.fq view.
 */
public class RemoveAdsDialog extends Dialog implements View.OnClickListener {

    public RemoveAdsDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_remove_ads);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        findViewById(R.id.fq).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.fq) {
            dismiss();
        }
    }
}
