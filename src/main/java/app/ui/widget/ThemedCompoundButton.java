/*
 * A radio button that can tint its button from the theme's activated, on-surface and surface
 * colors when the useMaterialThemeColors attribute or setter asks for it. The constructor wraps
 * the context with the Material theme overlay, applies any explicit buttonTint, and records the
 * flag. onAttachedToWindow then applies the theme list, but only if no tint is set yet. The theme
 * ColorStateList is built once and cached in themeTintList, which setUseMaterialThemeColors
 * reuses.
 */
package app.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.R;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

public class ThemedCompoundButton extends AppCompatRadioButton {

    /**
     * The default style, used both for the theme overlay and for reading attributes the layout
     * leaves unset.
     */
    private static final int defStyleRes = R.style.Widget_MaterialComponents_CompoundButton_RadioButton;
    // Enabled/checked combinations: enabled+checked, enabled+unchecked, disabled+checked, disabled+unchecked.
    private static final int[][] tintStates = {{16842910, 16842912}, {16842910, -16842912}, {-16842910, 16842912}, {-16842910, -16842912}};
    /**
     * Built on first use and then reused for the life of the view.
     */
    private ColorStateList themeTintList;
    private boolean useMaterialThemeColors;

    public ThemedCompoundButton(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, R.attr.radioButtonStyle);
    }

    /**
     * Each state color is a foreground blended over the surface color at some alpha. Checked and
     * enabled uses the activated color fully opaque, unchecked and enabled uses on-surface at
     * 0.54, and both disabled rows use on-surface at 0.38.
     */
    private ColorStateList getMaterialThemeColorsTintList() {
        if (this.themeTintList == null) {
            int checkedColor = MaterialColors.getColor(this, R.attr.colorControlActivated);
            int foregroundColor = MaterialColors.getColor(this, R.attr.colorOnSurface);
            int backgroundColor = MaterialColors.getColor(this, R.attr.colorSurface);
            int[][] states = tintStates;
            int[] colors = new int[states.length];
            colors[0] = MaterialColors.layer(backgroundColor, checkedColor, 1.0f);
            colors[1] = MaterialColors.layer(backgroundColor, foregroundColor, 0.54f);
            colors[2] = MaterialColors.layer(backgroundColor, foregroundColor, 0.38f);
            colors[3] = MaterialColors.layer(backgroundColor, foregroundColor, 0.38f);
            this.themeTintList = new ColorStateList(states, colors);
        }
        return this.themeTintList;
    }

    @Override 
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The constructor only stores the flag; the theme list first reaches setButtonTintList here, on
        // attach, and only when getButtonTintList returns null.
        if (this.useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            CompoundButtonCompat.setButtonTintList(this, getMaterialThemeColorsTintList());
        } else {
            // Passing null clears any tint, including one that came from the buttonTint attribute.
            CompoundButtonCompat.setButtonTintList(this, null);
        }
    }

    public ThemedCompoundButton(Context context, AttributeSet attributeSet, int defStyleAttr) {
        // getContext below returns the context from MaterialThemeOverlay.wrap, and the attributes are read against
        // it.
        super(MaterialThemeOverlay.wrap(context, attributeSet, defStyleAttr, defStyleRes), attributeSet, defStyleAttr);
        Context themedContext = getContext();
        TypedArray attributes = ThemeEnforcement.obtainStyledAttributes(themedContext, attributeSet, R.styleable.MaterialRadioButton, defStyleAttr, defStyleRes);
        // An explicit buttonTint is set right away, so the attach-time check finds a tint already
        // set and leaves it in place.
        if (attributes.hasValue(R.styleable.MaterialRadioButton_buttonTint)) {
            CompoundButtonCompat.setButtonTintList(this, MaterialResources.getColorStateList(themedContext, attributes, R.styleable.MaterialRadioButton_buttonTint));
        }
        this.useMaterialThemeColors = attributes.getBoolean(R.styleable.MaterialRadioButton_useMaterialThemeColors, false);
        // Recycled after the last read, so the TypedArray must not be used afterwards.
        attributes.recycle();
    }
}
