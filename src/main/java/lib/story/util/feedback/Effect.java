/*
 * Builds a mailto intent with the recipient, a subject formatted with the app name and the message
 * as body. If no app can handle it, a toast is shown instead.
 */
package lib.story.util.feedback;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import editor.prophoto.piclayer.R;

/**
 * Feedback by e-mail.
 */
public final class Effect {

    private Effect() {
    }

    // Opens an e-mail to the given address with the app name as subject and the message as body.
    public static void sendFeedback(Activity activity, String email, String appName, String message) {
        // ACTION_SENDTO with a mailto URI restricts the handlers to e-mail apps.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.txt_feedback_subject, appName));
        intent.putExtra(Intent.EXTRA_TEXT, message);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // With no e-mail app installed, a short toast appears instead of an
            // ActivityNotFoundException escaping.
            Toast.makeText(activity, R.string.txt_no_email_app, Toast.LENGTH_SHORT).show();
        }
    }
}
