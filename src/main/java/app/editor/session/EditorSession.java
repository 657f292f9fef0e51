package app.editor.session;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;

import core.ui.fragment.BaseFragment;

/**
 * Fragment whose constructor takes the host context, the activity and a bitmap. The system
 * re-creates it through the no-argument constructor.
 */
public class EditorSession extends BaseFragment {

    public EditorSession() {
    }

    public EditorSession(Context context, AppCompatActivity activity, Bitmap exampleBitmap){

    }
    /**
     * Declares no methods, so any class can implement it without adding code.
     */
    public interface SessionListener{

    }
    public void setCallback(SessionListener callback) {

    }
}
