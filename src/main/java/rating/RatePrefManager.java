/*
 * Stores the rating state as two preferences: isRated, a boolean defaulting to false, and
 * curRateCount, an int defaulting to 0. Each is a read-write delegate built in the constructor
 * from a PrefKeys key and PrefDelegates.preference. The accessors pass the matching KProperty from
 * propertyDelegates, so index 0 must stay with isRated and index 1 with curRateCount.
 */
package rating;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.PropertyDelegateProvider;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import prefdelegates.PrefDelegates;

import prefs.BasePrefs;
import prefs.PrefKeys;

public final class RatePrefManager extends BasePrefs {
    /**
     * Property metadata for the two delegates, in the order the constructor and accessors index
     * them.
     */
    static final KProperty[] propertyDelegates = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(RatePrefManager.class, "isRated", "isRated()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(RatePrefManager.class, "curRateCount", "getCurRateCount()I", 0))};
    private final ReadWriteProperty isRated;
    private final ReadWriteProperty curRateCount;

    public RatePrefManager(Context context) {
        super(context, null);
        Intrinsics.checkNotNullParameter(context, "context");
        PropertyDelegateProvider isRatedProvider = PrefDelegates.preference(PrefKeys.booleanKey(this, "isRated"), Boolean.FALSE);
        KProperty[] properties = propertyDelegates;
        this.isRated = (ReadWriteProperty) isRatedProvider.provideDelegate(this, properties[0]);
        this.curRateCount = (ReadWriteProperty) PrefDelegates.preference(PrefKeys.intKey(this, "curRateCount"), 0).provideDelegate(this, properties[1]);
    }

    public final int getCurRateCount() {
        // The delegate yields a boxed number, which is narrowed here to int.
        return ((Number) this.curRateCount.getValue(this, propertyDelegates[1])).intValue();
    }

    public final void setCurRateCount(int count) {
        this.curRateCount.setValue(this, propertyDelegates[1], count);
    }

    public final void setRated(boolean rated) {
        this.isRated.setValue(this, propertyDelegates[0], rated);
    }
}
