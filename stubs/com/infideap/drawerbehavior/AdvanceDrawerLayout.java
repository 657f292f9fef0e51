// Stand-in for com.infideap.drawerbehavior.AdvanceDrawerLayout, which no package registry serves here:
// a DrawerLayout that shrinks the content view, raises it and moves it aside while a drawer slides open.
package com.infideap.drawerbehavior;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;

public class AdvanceDrawerLayout extends DrawerLayout {

    // Scale and elevation of the content view for one drawer side, reached when it is fully open.
    private static final class Setting {
        float scale = 1f;
        float elevation = 0f;
    }

    private final SparseArray<Setting> settings = new SparseArray<>();

    public AdvanceDrawerLayout(@NonNull Context context) {
        this(context, null);
    }

    public AdvanceDrawerLayout(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdvanceDrawerLayout(@NonNull Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addDrawerListener(new SimpleDrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
                applyToContent(drawerView, slideOffset);
            }
        });
    }

    public void setViewScale(int gravity, float scale) {
        settingFor(gravity).scale = scale;
    }

    public void setViewElevation(int gravity, float elevation) {
        settingFor(gravity).elevation = elevation;
    }

    // Turns the behaviour on for a side; it starts with no scale and no elevation change.
    public void useCustomBehavior(int gravity) {
        settingFor(gravity);
    }

    private Setting settingFor(int gravity) {
        int side = absolute(gravity);
        Setting setting = settings.get(side);
        if (setting == null) {
            setting = new Setting();
            settings.put(side, setting);
            // The raised content would draw the scrim over the drawer: the shrunk content is cue enough.
            setScrimColor(Color.TRANSPARENT);
        }
        return setting;
    }

    private int absolute(int gravity) {
        return GravityCompat.getAbsoluteGravity(gravity, ViewCompat.getLayoutDirection(this))
                & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    private void applyToContent(View drawerView, float offset) {
        int side = absolute(((LayoutParams) drawerView.getLayoutParams()).gravity);
        Setting setting = settings.get(side);
        View content = findContentView();
        if (setting == null || content == null) return;
        float scale = 1f - (1f - setting.scale) * offset;
        content.setScaleX(scale);
        content.setScaleY(scale);
        ViewCompat.setElevation(content, setting.elevation * offset);
        // The raised content moves out of the drawer's way so the drawer shows beside it.
        float shift = drawerView.getWidth() * offset;
        content.setTranslationX(side == Gravity.LEFT ? shift : -shift);
    }

    // The content is the child that is not a drawer (no layout gravity).
    private View findContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (((LayoutParams) child.getLayoutParams()).gravity == Gravity.NO_GRAVITY) {
                return child;
            }
        }
        return null;
    }
}
