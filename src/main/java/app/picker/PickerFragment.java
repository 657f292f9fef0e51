/*
 * Provides a fragment built through a static factory that returns a new instance, and which asks
 * on creation to be kept across activity re-creation.
 */
package app.picker;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import core.ui.fragment.BaseFragment;

public class PickerFragment extends BaseFragment {
    public static PickerFragment create(AppCompatActivity activity, Bitmap exampleBitmap, Context context, ResultCallback resultCallback) {

        return new PickerFragment();
    }

    public interface ResultCallback{

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so the base class setup happens first. A retained instance
        // keeps its fields through configuration changes such as rotation.
        setRetainInstance(true);

    }
}
