/*
 * Single-method callback that hands one int value to its implementer.
 */
package app.bratavel.callback;

public interface ValueListener {
    void onValue(int value);
}
