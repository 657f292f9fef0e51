/*
 * Checks that PickerFragment.create returns a new instance on every call, and that the fragment
 * reports retain-instance once it has been added to an activity.
 */
package app.picker;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PickerFragmentTest {

    @Test
    public void eachCreateGivesAFragmentThatIsRetainedOnceAdded() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PickerFragment picker = PickerFragment.create(activity, null, activity, null);
        assertNotSame(picker, PickerFragment.create(activity, null, activity, null));

        // Added with a tag and no container, so no view is needed. commitNow attaches the fragment
        // synchronously, before getRetainInstance is read.
        activity.getSupportFragmentManager().beginTransaction().add(picker, "picker").commitNow();
        assertTrue(picker.getRetainInstance());
    }
}
