/*
 * preference gives each declared property its own Preference delegate for one key and default.
 * Reads choose a getter by the key's declared type, while writes choose a putter by the value's
 * runtime type. Values that are not plain types go through the Gson that GsonHolder maps to the
 * owner.
 */
package prefdelegates

import com.google.gson.Gson
import json.GsonHolder
import kotlin.properties.PropertyDelegateProvider
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import prefkey.PrefValueKey
import prefs.PrefsOwner

/**
 * Property delegates backed by the owner's SharedPreferences. Booleans, ints, longs, floats and
 * strings are stored as themselves; any other type is stored as JSON through the owner's Gson.
 * An absent key reads as [default]; writing null removes the key.
 */
object PrefDelegates {
    @JvmStatic
    fun <T> preference(key: PrefValueKey<T>, default: T): PropertyDelegateProvider<PrefsOwner, ReadWriteProperty<PrefsOwner, T>> =
        PropertyDelegateProvider { _, _ -> Preference(key, default) }

    private class Preference<T>(private val key: PrefValueKey<T>, private val default: T) :
        ReadWriteProperty<PrefsOwner, T> {

        @Suppress("UNCHECKED_CAST")
        override fun getValue(thisRef: PrefsOwner, property: KProperty<*>): T {
            val prefs = thisRef.prefs
            // Only keys that are already stored reach the getters below, so their 0, false and
            // null fallbacks are never used. For example, an unset isEnabled reads as its default,
            // true.
            if (!prefs.contains(key.name)) return default
            // Types are compared as boxed Java classes. A key made with
            // Boolean::class.javaObjectType picks getBoolean, and userName's String::class.java
            // key picks getString.
            return when (key.type) {
                java.lang.Boolean::class.java -> prefs.getBoolean(key.name, false)
                java.lang.Integer::class.java -> prefs.getInt(key.name, 0)
                java.lang.Long::class.java -> prefs.getLong(key.name, 0L)
                java.lang.Float::class.java -> prefs.getFloat(key.name, 0f)
                String::class.java -> prefs.getString(key.name, null)
                else -> gson(thisRef).fromJson<T>(prefs.getString(key.name, null), key.type)
            } as T
        }

        override fun setValue(thisRef: PrefsOwner, property: KProperty<*>, value: T) {
            val editor = thisRef.prefs.edit()
            // null is checked first and removes the key, so the next read returns the default.
            when (value) {
                null -> editor.remove(key.name)
                is Boolean -> editor.putBoolean(key.name, value)
                is Int -> editor.putInt(key.name, value)
                is Long -> editor.putLong(key.name, value)
                is Float -> editor.putFloat(key.name, value)
                is String -> editor.putString(key.name, value)
                else -> editor.putString(key.name, gson(thisRef).toJson(value, key.type))
            }
            // apply updates the in-memory values at once and writes the file in the background, so
            // a read straight after sees the new value.
            editor.apply()
        }

        @Suppress("UNCHECKED_CAST")
        private fun gson(owner: PrefsOwner): Gson = (GsonHolder.getGsonMap() as Map<PrefsOwner, Gson>).getValue(owner)
    }
}
