package prefs

import android.content.SharedPreferences

/** Anything that owns a SharedPreferences file that preference delegates read and write. */
interface PrefsOwner {
    val prefs: SharedPreferences
}
