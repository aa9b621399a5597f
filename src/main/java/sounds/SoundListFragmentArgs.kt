/*
 * Reads the call type from the bundle string "callEnumName". It is null when that key is absent.
 */
package sounds

import android.os.Bundle
import androidx.navigation.NavArgs

class SoundListFragmentArgs(val callType: String?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = SoundListFragmentArgs(bundle.getString("callEnumName"))
    }
}
