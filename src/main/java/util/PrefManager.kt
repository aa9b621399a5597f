package util

import android.content.Context
import json.PropertyFactory
import model.SoundModel
import prefdelegates.PrefDelegates.preference
import prefkey.PrefValueKey
import prefs.BasePrefs
import prefs.PrefKeys

/** The settings screen's choices: the sound switch and the sound picked for each call type. */
class PrefManager(context: Context) : BasePrefs(context) {
    var isEnabled by preference(PrefKeys.booleanKey(this, "isEnabled"), true)
    var chatSound by preference(soundKey("chatSound"), null)
    var videoSound by preference(soundKey("videoSound"), null)
    var voiceSound by preference(soundKey("voiceSound"), null)

    @Suppress("UNCHECKED_CAST")
    private fun soundKey(name: String) =
        PropertyFactory.create(this, name, SoundModel::class.java) as PrefValueKey<SoundModel?>
}
