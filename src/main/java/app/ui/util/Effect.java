/*
 * Turns raw byte counts and epoch milliseconds into display text for the file dialogs; both
 * methods are stateless.
 */
package app.ui.util;

import android.content.Context;
import android.text.format.DateFormat;

import java.util.Date;
import java.util.Locale;

/**
 * Formatting helpers for the file dialogs.
 */
public final class Effect {

    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB", "PB"};

    private Effect() {
    }

    /**
     * Readable size in steps of 1024, one decimal from KB up: 512 gives "512 B", 2048 "2.0 KB",
     * 1572864 "1.5 MB".
     */
    public static String formatFileSize(long size) {
        // Negative sizes also take this branch and print as plain bytes.
        if (size < 1024) {
            return size + " " + UNITS[0];
        }
        double value = size;
        int unit = 0;
        // Divides until the value drops under 1024 or the last unit is reached, so 5000 becomes
        // 4.88 and prints as "4.9 KB", and anything past PB stays in PB.
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        // Locale.getDefault() picks the decimal mark, so some devices show "4,9 KB".
        return String.format(Locale.getDefault(), "%.1f %s", value, UNITS[unit]);
    }

    /**
     * Date and time of the given moment in the device's own formats (order, separators and 12/24
     * hour clock follow the system settings).
     */
    public static CharSequence formatDateTime(Context context, long timeMillis) {
        Date date = new Date(timeMillis);
        return DateFormat.getDateFormat(context).format(date) + " "
                + DateFormat.getTimeFormat(context).format(date);
    }
}
