/*
 * Builds an AlertDialog around a bare EditText. Only the OK handler reads the field; Cancel has a
 * null listener, so it just closes the dialog without running the callback.
 */
package dialog

import android.app.Activity
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import res.R
import user.UserProfile

object DialogUtils {
    /** Asks for the user's name and stores it unless blank; [callback] runs after OK. */
    @JvmStatic
    fun showTextInput(activity: Activity, callback: Runnable) {
        val input = EditText(activity)
        input.setHint(R.string.user_name_hint)
        AlertDialog.Builder(activity)
            .setTitle(R.string.user_name_title)
            .setView(input)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val name = input.text.toString()
                // A blank entry such as "   " keeps the stored name, yet the callback still runs.
                // Callers cannot assume the name changed.
                if (name.isNotBlank()) UserProfile(activity).userName = name
                callback.run()
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
