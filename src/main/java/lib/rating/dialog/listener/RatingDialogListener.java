package lib.rating.dialog.listener;

/**
 * Implemented by the activity that shows the rating dialog.
 */
public interface RatingDialogListener {

    // Submit pressed with the chosen number of stars (1-5).
    void onRatingSelected(int rating);

    // "Later" pressed.
    void onNeutralButtonClicked();

    // "Cancel" pressed.
    void onNegativeButtonClicked();

    // Opens the app's page in the store.
    void openStoreListing();
}
