package ringtone

import android.content.Context
import res.R
import util.PrefManager

/** The video call's ringtone: the video sound chosen in settings, else the first primary sound. */
class RingtoneSettings(private val context: Context) {
    val selectedRingtone: Ringtone
        get() = Ringtone(PrefManager(context).videoSound?.sourceUri ?: R.raw.primary1)

    /** [source] is a raw resource id. */
    class Ringtone(val source: Int)
}
