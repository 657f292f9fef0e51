/*
 * Shows a delete confirmation as a bottom-anchored dialog and reports the user's button choice
 * through ConfirmListener. The constructor stores the context and listener. onCreateView inflates
 * the layout, finds the title, message and three buttons, wires their clicks and fills in the
 * warning texts, and onResume sizes the window. The context must be set before onCreateView, since
 * every text is read from its resources.
 */
package app.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import app.resource.main.ResId;
import app.resource.main.ResLayout;
import app.resource.main.ResString;

public class ConfirmDialog extends ToolbarDialogFragment {

    public Context context;
    public TextView titleView;
    public TextView contentView;
    public Button okButton;
    public Button noButton;
    public Button cancelButton;
    /**
     * Called after the dialog is dismissed. It is not null-checked, so it must be non-null before
     * the cancel or ok button is clicked.
     */
    public ConfirmListener listener;

    public ConfirmDialog(Context context, ConfirmListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(ResLayout.makebeautys_dialog_confirm, container, false);
        titleView = v.findViewById(ResId.dialog_confirm_title);
        contentView = v.findViewById(ResId.dialog_confirm_content);
        okButton = v.findViewById(ResId.btn_ok);
        noButton = v.findViewById(ResId.btn_no);
        cancelButton = v.findViewById(ResId.btn_cancel);

        // The button found as btn_cancel reports onConfirm, not a cancel. Each handler dismisses
        // the dialog before calling the listener.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                listener.onConfirm();
            }
        });

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onDelete();
            }
        });

        // btn_no only closes the dialog and tells the listener nothing.
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        titleView.setText(context.getResources().getString(ResString.makebeautys_waring));
        contentView.setText(context.getResources().getString(ResString.makebeautys_dodelete));
        // Only the ok button gets new text here; the other two keep the text from the layout.
        okButton.setText(context.getResources().getString(ResString.makebeautys_delete));

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // super.onResume has already applied the same width, height, transparent background and
        // bottom gravity and installed the back-key listener, so these lines set the same values
        // again.
        WindowManager.LayoutParams params = getDialog().getWindow()
                .getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        Window window = getDialog().getWindow();

        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setAttributes(params);
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        }

    }

    public interface ConfirmListener {
        void onConfirm();

        void onDelete();
    }
}
