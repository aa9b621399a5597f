package app.ui.widget;

import Y2.i_2;
import Y2.j_2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.t_2;
import androidx.core.widget.c_2;

import com.google.android.material.internal.s_2;

public class ThemedCompoundButton extends t_2 {

    private static final int defStyleRes = i_2.m;
    // Enabled/checked combinations: enabled+checked, enabled+unchecked, disabled+checked, disabled+unchecked.
    private static final int[][] tintStates = {{16842910, 16842912}, {16842910, -16842912}, {-16842910, 16842912}, {-16842910, -16842912}};
    /**
     * Built on first use and then reused for the life of this view.
     */
    private ColorStateList themeTintList;
    private boolean useMaterialThemeColors;

    public ThemedCompoundButton(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, Y2.a_2.M);
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        if (this.themeTintList == null) {
            int checkedColor = f3.a_2.d(this, Y2.a_2.g);
            int foregroundColor = f3.a_2.d(this, Y2.a_2.j);
            int backgroundColor = f3.a_2.d(this, Y2.a_2.m);
            int[][] states = tintStates;
            int[] colors = new int[states.length];
            // Colors match tintStates by index, so reordering either array needs the same change
            // in the other.
            colors[0] = f3.a_2.k(backgroundColor, checkedColor, 1.0f);
            // The last argument is 1.0 for enabled+checked, 0.54 for enabled+unchecked, and 0.38
            // for both disabled states.
            colors[1] = f3.a_2.k(backgroundColor, foregroundColor, 0.54f);
            colors[2] = f3.a_2.k(backgroundColor, foregroundColor, 0.38f);
            colors[3] = f3.a_2.k(backgroundColor, foregroundColor, 0.38f);
            this.themeTintList = new ColorStateList(states, colors);
        }
        return this.themeTintList;
    }

    @Override 
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The constructor only stores the flag; the theme list first reaches c_2.d here, on
        // attach, and only when c_2.b returns null.
        if (this.useMaterialThemeColors && c_2.b(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            c_2.d(this, getMaterialThemeColorsTintList());
        } else {
            c_2.d(this, null);
        }
    }

    public ThemedCompoundButton(Context context, AttributeSet attributeSet, int defStyleAttr) {
        // getContext below returns the context from s3.a_2.c, and the attributes are read against
        // it.
        super(s3.a_2.c(context, attributeSet, defStyleAttr, defStyleRes), attributeSet, defStyleAttr);
        Context themedContext = getContext();
        TypedArray attributes = s_2.i(themedContext, attributeSet, j_2.w3, defStyleAttr, defStyleRes);
        if (attributes.hasValue(j_2.x3)) {
            c_2.d(this, m3.c_2.a(themedContext, attributes, j_2.x3));
        }
        // Only stored here; it has an effect in onAttachedToWindow.
        this.useMaterialThemeColors = attributes.getBoolean(j_2.y3, false);
        // Recycled after the last read, so attributes must not be used past this point.
        attributes.recycle();
    }
}
