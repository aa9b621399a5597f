package prefs

import prefimpl.PrefValueKeyImpl
import prefkey.PrefValueKey

/** Keys for the plain value types that SharedPreferences stores natively. */
object PrefKeys {
    @JvmStatic
    fun booleanKey(owner: PrefsOwner, name: String): PrefValueKey<Boolean> =
        PrefValueKeyImpl(name, Boolean::class.javaObjectType)

    @JvmStatic
    fun intKey(owner: PrefsOwner, name: String): PrefValueKey<Int> =
        PrefValueKeyImpl(name, Int::class.javaObjectType)
}
