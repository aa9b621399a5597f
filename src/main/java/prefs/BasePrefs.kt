package prefs

import android.content.Context
import android.content.SharedPreferences

/** A preferences file named [name], or the app's default one when no name is given. */
open class BasePrefs(context: Context, name: String? = null) : PrefsOwner {
    override val prefs: SharedPreferences =
        context.getSharedPreferences(name ?: "${context.packageName}_preferences", Context.MODE_PRIVATE)
}
