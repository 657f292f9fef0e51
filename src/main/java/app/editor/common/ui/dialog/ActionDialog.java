/*
 * Holds only a nested listener type; the class has no state or behaviour of its own.
 */
package app.editor.common.ui.dialog;

/**
 * Holds the callback through which a long action tells its host about its progress.
 */
public class ActionDialog {

    public interface ActionListener {
        void onLoadingStateChanged(boolean isLoading);
    }
}
