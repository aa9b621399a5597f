/*
 * Builds a preference key from a name and a reflected type. The owner is only null-checked and is
 * not passed on, and name is not checked.
 */
package json;

import prefs.PrefsOwner;

import prefkey.PrefValueKey;

import prefimpl.PrefValueKeyImpl;

import java.lang.reflect.Type;

import kotlin.jvm.internal.Intrinsics;

public abstract class PropertyFactory {
    public static final PrefValueKey create(PrefsOwner prefsOwner, String name, Type type) {
        Intrinsics.checkNotNullParameter(prefsOwner, "<this>");
        Intrinsics.checkNotNullParameter(type, "type");
        return new PrefValueKeyImpl(name, type);
    }
}
