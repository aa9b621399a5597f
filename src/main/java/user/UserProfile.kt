package user

import android.content.Context
import prefdelegates.PrefDelegates.preference
import prefimpl.PrefValueKeyImpl
import prefs.BasePrefs

/** The name shown on the home screen; empty until one is entered. */
class UserProfile(context: Context) : BasePrefs(context) {
    var userName by preference(PrefValueKeyImpl<String>("userName", String::class.java), "")
}
