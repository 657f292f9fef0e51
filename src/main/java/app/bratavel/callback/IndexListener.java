/*
 * Single-method callback that receives one int index from its caller.
 */
package app.bratavel.callback;

public interface IndexListener {
    void onIndex(int index);
}
