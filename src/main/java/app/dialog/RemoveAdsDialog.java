/*
 * Shows the remove-ads layout and registers the dialog itself as the click listener for R.id.fq;
 * no other view gets a listener.
 */
package app.dialog;

import android.content.Context;

import editor.prophoto.piclayer.R;

/**
 * Tells the user that ads are removed. A DismissDialog with its own text, closed only through the
 * R.id.fq view.
 */
public class RemoveAdsDialog extends DismissDialog {

    public RemoveAdsDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_remove_ads);
        findViewById(R.id.fq).setOnClickListener(this);
    }
}
