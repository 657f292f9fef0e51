/*
 * Title-less dialog that the back key and outside touches cannot close; only a click on the view
 * with id fq dismisses it.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import editor.prophoto.piclayer.R;

public class DismissDialog extends Dialog implements View.OnClickListener {

    public DismissDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ch);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        findViewById(R.id.fq).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The id check keeps any other view given this listener from closing the dialog.
        if (view.getId() == R.id.fq) {
            dismiss();
        }
    }

}
