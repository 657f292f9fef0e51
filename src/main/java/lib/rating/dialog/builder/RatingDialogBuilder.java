/*
 * Chained setters collect texts, colour ids, notes, a default rating and a threshold. create()
 * then inflates the dialog layout, applies them and wires the star bar and three buttons. Both the
 * star bar's change listener and the initial setup go through showRating, which keeps the note,
 * comment field and Submit state in step with the current star count. showRating reads
 * noteDescriptions and threshold each time it runs. Every button first dismisses the dialog and
 * then reports to the activity only if that activity implements RatingDialogListener.
 */
package lib.rating.dialog.builder;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import editor.prophoto.piclayer.R;
import lib.rating.dialog.listener.RatingDialogListener;

/**
 * Builds the rating dialog: title, description, five stars, a note for the chosen star, a comment
 * field for low ratings and submit / cancel / later buttons. The activity passed to create() gets
 * the results through RatingDialogListener.
 */
public class RatingDialogBuilder {

    /**
     * Both default to true: back and a tap outside close the dialog.
     */
    private boolean cancelable = true;
    private boolean canceledOnTouchOutside = true;
    private String title;
    private String description;
    private String hint;
    private String submitText;
    private String cancelText;
    private String laterText;
    /**
     * Empty by default, so no note appears until notes are set.
     */
    private List<String> noteDescriptions = new ArrayList<>();
    /**
     * 0 means no stars, which leaves Submit disabled at the start.
     */
    private int defaultRating = 0;
    /**
     * With the default 0 the comment field never shows, because no rating of at least 1 is below
     * 0.
     */
    private int threshold = 0;
    // Colour and style resource ids; 0 = keep the layout's own.
    private int titleTextColor;
    private int descriptionTextColor;
    private int laterTextColor;
    private int cancelTextColor;
    private int submitTextColor;
    private int starColor;
    private int noteDescriptionTextColor;
    private int hintTextColor;
    private int windowAnimation;

    public RatingDialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public RatingDialogBuilder setCanceledOnTouchOutside(boolean cancel) {
        this.canceledOnTouchOutside = cancel;
        return this;
    }

    public RatingDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public RatingDialogBuilder setDescription(String description) {
        this.description = description;
        return this;
    }

    public RatingDialogBuilder setHint(String hint) {
        this.hint = hint;
        return this;
    }

    public RatingDialogBuilder setSubmitText(String text) {
        this.submitText = text;
        return this;
    }

    public RatingDialogBuilder setCancelText(String text) {
        this.cancelText = text;
        return this;
    }

    public RatingDialogBuilder setLaterText(String text) {
        this.laterText = text;
        return this;
    }

    // One note per star, for ratings 1 to 5 in order.
    public RatingDialogBuilder setNoteDescriptions(List<String> notes) {
        // Keeps the caller's list itself; a null list makes showRating throw when it reads the
        // size.
        this.noteDescriptions = notes;
        return this;
    }

    public RatingDialogBuilder setDefaultRating(int rating) {
        // Not range-checked here; the value goes unchanged to the star bar and to showRating.
        this.defaultRating = rating;
        return this;
    }

    // Ratings below this ask for a comment.
    public RatingDialogBuilder setThreshold(int threshold) {
        // For example, with threshold 4, one to three stars show the comment field and four or
        // five hide it.
        this.threshold = threshold;
        return this;
    }

    /**
     * Colour resource ids are resolved through ContextCompat.getColor inside create().
     */
    public RatingDialogBuilder setTitleTextColor(int colorRes) {
        this.titleTextColor = colorRes;
        return this;
    }

    public RatingDialogBuilder setDescriptionTextColor(int colorRes) {
        this.descriptionTextColor = colorRes;
        return this;
    }

    public RatingDialogBuilder setLaterTextColor(int colorRes) {
        this.laterTextColor = colorRes;
        return this;
    }

    public RatingDialogBuilder setCancelTextColor(int colorRes) {
        this.cancelTextColor = colorRes;
        return this;
    }

    public RatingDialogBuilder setSubmitTextColor(int colorRes) {
        this.submitTextColor = colorRes;
        return this;
    }

    public RatingDialogBuilder setStarColor(int colorRes) {
        this.starColor = colorRes;
        return this;
    }

    public RatingDialogBuilder setNoteDescriptionTextColor(int colorRes) {
        this.noteDescriptionTextColor = colorRes;
        return this;
    }

    public RatingDialogBuilder setHintTextColor(int colorRes) {
        this.hintTextColor = colorRes;
        return this;
    }

    /**
     * A style resource assigned as the window's animations; 0 keeps the default.
     */
    public RatingDialogBuilder setWindowAnimation(int styleRes) {
        this.windowAnimation = styleRes;
        return this;
    }

    public Dialog create(final Activity activity) {
        final RatingDialogListener listener =
                activity instanceof RatingDialogListener ? (RatingDialogListener) activity : null;
        final Dialog dialog = new Dialog(activity);
        // A window feature must be requested before setContentView, so this order cannot be
        // swapped.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_rating_main);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        // The window animation is applied only when one was set and the dialog has a window.
        if (windowAnimation != 0 && dialog.getWindow() != null) {
            dialog.getWindow().getAttributes().windowAnimations = windowAnimation;
        }

        TextView titleView = dialog.findViewById(R.id.rating_title);
        TextView descriptionView = dialog.findViewById(R.id.rating_description);
        final RatingBar ratingBar = dialog.findViewById(R.id.rating_bar);
        final TextView noteView = dialog.findViewById(R.id.rating_note);
        final EditText commentView = dialog.findViewById(R.id.rating_comment);
        final Button submitButton = dialog.findViewById(R.id.rating_submit);
        Button cancelButton = dialog.findViewById(R.id.rating_cancel);
        Button laterButton = dialog.findViewById(R.id.rating_later);

        setText(titleView, title, titleTextColor);
        setText(descriptionView, description, descriptionTextColor);
        setText(submitButton, submitText, submitTextColor);
        setText(cancelButton, cancelText, cancelTextColor);
        setText(laterButton, laterText, laterTextColor);
        if (noteDescriptionTextColor != 0) {
            noteView.setTextColor(ContextCompat.getColor(activity, noteDescriptionTextColor));
        }
        // The hint is set even when null, which clears any hint from the layout.
        commentView.setHint(hint);
        if (hintTextColor != 0) {
            commentView.setHintTextColor(ContextCompat.getColor(activity, hintTextColor));
        }
        if (starColor != 0) {
            tintStars(ratingBar, ContextCompat.getColor(activity, starColor));
        }

        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar bar, float rating, boolean fromUser) {
                // Math.round turns partial ratings into whole stars, for example 3.5 becomes 4.
                showRating(Math.round(rating), noteView, commentView, submitButton);
            }
        });
        ratingBar.setRating(defaultRating);
        // Called directly, so the initial views match defaultRating whether or not setRating
        // notifies the listener.
        showRating(defaultRating, noteView, commentView, submitButton);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Rounds the same way as the change listener, so the reported value matches the
                // note the user saw; 2.5 is reported as 3.
                if (listener != null) listener.onRatingSelected(Math.round(ratingBar.getRating()));
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) listener.onNegativeButtonClicked();
            }
        });
        laterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) listener.onNeutralButtonClicked();
            }
        });
        return dialog;
    }

    // Shows the note of the chosen star, the comment field below the threshold, and allows
    // submitting only once at least one star is chosen.
    private void showRating(int rating, TextView noteView, EditText commentView, Button submitButton) {
        // For example, 3 stars with five notes shows index 2, the third note; a rating beyond the
        // list's size shows no note.
        if (rating >= 1 && rating <= noteDescriptions.size()) {
            noteView.setText(noteDescriptions.get(rating - 1));
            noteView.setVisibility(View.VISIBLE);
        } else {
            noteView.setText(null);
            // INVISIBLE keeps the note's space so the layout does not jump, while the comment
            // field below uses GONE and collapses.
            noteView.setVisibility(View.INVISIBLE);
        }
        commentView.setVisibility(rating >= 1 && rating < threshold ? View.VISIBLE : View.GONE);
        // Zero stars keeps Submit disabled, so onRatingSelected never receives 0.
        submitButton.setEnabled(rating >= 1);
    }

    private static void setText(TextView view, String text, int colorRes) {
        if (text != null) view.setText(text);
        // A null text or a 0 colour leaves the layout's own value in place.
        if (colorRes != 0) view.setTextColor(ContextCompat.getColor(view.getContext(), colorRes));
    }

    private static void tintStars(RatingBar ratingBar, int color) {
        // Only filled and partly filled stars are tinted; the empty-star background keeps its
        // layout colour.
        ratingBar.setProgressTintList(ColorStateList.valueOf(color));
        ratingBar.setSecondaryProgressTintList(ColorStateList.valueOf(color));
    }
}
