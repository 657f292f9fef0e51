/*
 * Abstract PopupWindow subclass that adds no members of its own.
 */
package app.adapter;

import android.widget.PopupWindow;

public abstract class BasePopup extends PopupWindow {

}
