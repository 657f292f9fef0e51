/*
 * Holds one animation resource id, copied from R into a constant that dialog code can reference.
 */
package app.resource.main;

import editor.prophoto.piclayer.R;

/**
 * Animations of the toolbar dialogs, read from the app's R so that they always match the resources.
 */
public final class ResAnim {
    public static final int in_from_up = R.anim.in_from_up;
}
