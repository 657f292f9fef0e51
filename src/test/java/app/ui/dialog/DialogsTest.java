/*
 * Shows each app dialog in a Robolectric FragmentActivity and checks its window layout, its texts,
 * and which listener calls its buttons produce. show() requires the dialog fragment to be showing.
 * click() requires the tapped control to remove the fragment. Listener calls are recorded as
 * strings in calls, so the order of callbacks can be compared as one list.
 */
package app.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.ui.util.Effect;
import editor.prophoto.piclayer.R;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private FragmentActivity activity;
    /**
     * JUnit makes a new instance of the class for each test, so calls starts empty in every test.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private <T extends ToolbarDialogFragment> T show(T dialog) {
        dialog.show(activity.getSupportFragmentManager(), "dialog");
        // DialogFragment.show commits a transaction, and the dialog exists only after the main
        // looper has run it.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.getDialog().isShowing());
        return dialog;
    }

    private static void click(ToolbarDialogFragment dialog, int id) {
        dialog.getDialog().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Every control clicked through this helper must close its dialog, so the assertion checks
        // the fragment is no longer added.
        assertFalse(dialog.isAdded());
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private ConfirmDialog confirm() {
        // Each call builds and shows a new ConfirmDialog. This is why the clicks below each use a
        // fresh dialog.
        return show(new ConfirmDialog(activity, new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                calls.add("confirm");
            }

            @Override
            public void onDelete() {
                calls.add("delete");
            }
        }));
    }

    @Test
    public void confirmDialogSitsAtTheBottomAndReportsItsButtons() {
        ConfirmDialog dialog = confirm();
        Dialog d = dialog.getDialog();
        WindowManager.LayoutParams params = d.getWindow().getAttributes();
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, params.width);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, params.gravity);
        assertEquals("Warning", text(d, R.id.dialog_confirm_title));
        assertEquals("Do you want to delete this file?", text(d, R.id.dialog_confirm_content));
        assertEquals("Delete", text(d, R.id.btn_ok));

        click(dialog, R.id.btn_ok);
        click(confirm(), R.id.btn_cancel);
        click(confirm(), R.id.btn_no);
        // The button labelled Delete calls onDelete, btn_no calls onConfirm, and btn_cancel calls
        // neither. The list therefore holds only two entries.
        assertEquals(List.of("delete", "confirm"), calls);
    }

    @Test
    public void backKeyClosesTheNonCancelableDialog() {
        ConfirmDialog dialog = confirm();
        // The dialog is not cancelable, yet the back key must still close it, and without calling
        // either listener method.
        assertFalse(dialog.isCancelable());
        dialog.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
        assertTrue(calls.isEmpty());
    }

    @Test
    public void propertiesDialogDescribesTheFile() throws Exception {
        File file = folder.newFile("photo.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // 2048 zero bytes give a file whose size must read "2.0 KB (2048 bytes)".
            out.write(new byte[2048]);
        }
        Calendar when = Calendar.getInstance();
        when.set(2021, Calendar.MARCH, 4, 17, 36, 0);
        assertTrue(file.setLastModified(when.getTimeInMillis()));

        PropertiesDialog dialog = show(new PropertiesDialog(activity, file));
        Dialog d = dialog.getDialog();
        assertEquals("photo.jpg", text(d, R.id.file_name));
        assertEquals("2.0 KB (2048 bytes)", text(d, R.id.information_size));
        assertEquals(file.getPath(), text(d, R.id.information_location));
        String modified = text(d, R.id.information_modified);
        // Only "21" and ":36" are checked, so the day, month, and order that the date format's
        // locale gives do not matter.
        assertTrue(modified, modified.contains("21") && modified.contains(":36"));
        assertEquals("Yes", text(d, R.id.information_canread));
        assertEquals("Yes", text(d, R.id.information_canwrite));
        assertEquals("No", text(d, R.id.information_ishidden));
        // The toolbar: title, no select button, back closes.
        assertEquals("Properties", text(d, R.id.app_toolbar_text));
        assertEquals(View.GONE, d.findViewById(R.id.app_toolbar_select).getVisibility());
        click(dialog, R.id.app_toolbar_back);
    }

    @Test
    public void fileSizeIsInBytesBelowOneKilobyteAndReadableAbove() {
        PropertiesDialog dialog = new PropertiesDialog(activity, new File("x"));
        // Below 1024 bytes only the byte count is shown. At 1024 the readable size is followed by
        // the exact byte count. Effect.formatFileSize on 1572864 bytes gives "1.5 MB" with no byte
        // count.
        assertEquals("1023 bytes", dialog.formatSize(1023));
        assertEquals("1.0 KB (1024 bytes)", dialog.formatSize(1024));
        assertEquals("1.5 MB", Effect.formatFileSize(1536L * 1024));
    }

    private SaveQualityDialog saveQuality() {
        return show(new SaveQualityDialog(activity, new SaveQualityDialog.SaveQualityListener() {
            @Override
            public void onSavePng() {
                calls.add("png");
            }

            @Override
            public void onDismiss() {
                calls.add("dismiss");
            }

            @Override
            public void onSaveJpg() {
                calls.add("jpg");
            }
        }));
    }

    @Test
    public void saveQualityDialogReportsTheChosenFormat() {
        SaveQualityDialog dialog = saveQuality();
        assertEquals("Save as", text(dialog.getDialog(), R.id.title_dialog_squality));
        click(dialog, R.id.btn_save_png);
        click(saveQuality(), R.id.btn_save_jpg);
        click(saveQuality(), R.id.btn_cancel_save);
        // The PNG and JPG buttons each report onDismiss before their format callback, and cancel
        // reports only onDismiss. That gives the five entries in this order.
        assertEquals(List.of("dismiss", "png", "dismiss", "jpg", "dismiss"), calls);
    }

    @Test
    public void portraitDialogFillsTheScreenAndBackClosesIt() {
        PortraitDialog dialog = new PortraitDialog(activity);
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, params.width);
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, params.height);
        // onBackPressed is called directly on the plain Dialog, and must hide it once the looper
        // has run.
        dialog.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }
}
