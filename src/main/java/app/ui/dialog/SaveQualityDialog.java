/*
 * Offers a choice between saving as PNG or JPG, or cancelling, in a bottom-anchored dialog that
 * slides in with an animation. The listener and context come from the two-argument constructor.
 * When the system re-creates the dialog with the no-argument one, they come from the host activity
 * in onAttach instead. Every button first calls onDismiss on the listener and dismisses the
 * dialog; the PNG and JPG buttons then call their save method.
 */
package app.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import app.resource.main.ResAnim;
import app.resource.main.ResId;
import app.resource.main.ResLayout;
import app.resource.main.ResString;

public class SaveQualityDialog extends ToolbarDialogFragment implements DialogInterface.OnDismissListener, View.OnClickListener {

    public Context context;
    public SaveQualityListener listener;
    public Button pngButton;
    public Button jpgButton;
    public Button cancelButton;
    public TextView titleView;

    /**
     * Used by the system when it re-creates the dialog; onAttach then takes the host activity as
     * context and listener.
     */
    public SaveQualityDialog() {
    }

    public SaveQualityDialog(Context context, SaveQualityListener listener) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fills the fields only when no listener was passed in, so a listener given to the
        // constructor takes precedence. The host activity must implement SaveQualityListener, or
        // the cast throws ClassCastException.
        if (listener == null) {
            this.context = context;
            listener = (SaveQualityListener) context;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onClick(View v) {

        // Every button follows the same order: listener.onDismiss, then dismiss(), then any save
        // callback, so the listener hears about the closing before the save request.
        int id = v.getId();

        if (id == ResId.btn_cancel_save) {
            listener.onDismiss();
            dismiss();
        } else if (id == ResId.btn_save_png) {
            listener.onDismiss();
            dismiss();
            listener.onSavePng();
        }

        // This is a separate if rather than an else-if; with distinct view ids it cannot fire for
        // the cancel or PNG buttons.
        if (id == ResId.btn_save_jpg) {
            listener.onDismiss();
            dismiss();
            listener.onSaveJpg();
        }
    }


    /**
     * Left empty, so closing the dialog by other means does not notify the listener; only the
     * buttons call listener.onDismiss.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(ResLayout.makebeautys_dialog_save_quality, container, false);

        pngButton = v.findViewById(ResId.btn_save_png);
        cancelButton = v.findViewById(ResId.btn_cancel_save);
        jpgButton = v.findViewById(ResId.btn_save_jpg);
        titleView = v.findViewById(ResId.title_dialog_squality);
        // context.getText keeps any styling of the string resource. The context must already be
        // set by the constructor or by onAttach.
        titleView.setText(context.getText(ResString.makebeautys_save_quality));

        pngButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        jpgButton.setOnClickListener(this);

        // The in_from_up animation is started on the root view each time the view is created; its
        // listener does nothing.
        Animation myAnim = AnimationUtils.loadAnimation(getActivity(), ResAnim.in_from_up);
        myAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }
        });

        if (v != null) {
            v.startAnimation(myAnim);
        }

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeats the sizing, transparent background and bottom gravity already applied by
        // super.onResume.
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

    public interface SaveQualityListener {
        void onSavePng();

        void onDismiss();

        void onSaveJpg();
    }
}
