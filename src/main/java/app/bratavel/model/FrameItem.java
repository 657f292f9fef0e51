/*
 * Serializable entry for one frame, built by three constructors that each fill a different subset
 * of fields. Fields a constructor does not set stay null, and selected is false unless passed in.
 * Serializable lets a list of these go into a Bundle, as the list fragment does with its
 * arguments.
 */
package app.bratavel.model;

import java.io.Serializable;

public class FrameItem implements Serializable {
    public String name;
    public String label;
    public String previewPath;
    public String path;
    public boolean selected = false;


    public FrameItem(String name, String label, String previewPath) {
        this.name = name;
        this.label = label;
        this.previewPath = previewPath;
    }


    /**
     * Leaves name, label and previewPath null, so their getters return null for items built this
     * way.
     */
    public FrameItem(String path, boolean selected) {
        this.path = path;
        this.selected = selected;

    }

    public FrameItem(String name, String path, boolean selected) {
        this.name = name;
        this.path = path;
        this.selected = selected;
    }


    public String getLabel() {
        return label;
    }

    public String getPreviewPath() {
        return previewPath;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
