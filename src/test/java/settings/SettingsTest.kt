/*
 * Robolectric tests that open MainActivity, navigate its nav host to the settings destination,
 * pick entries from the video sound list, and check both the label settings shows and what the
 * preference classes hold. openSettings builds a fresh activity and must run before find or
 * pickVideoSound, which read the host's current fragment. Navigation and menu actions are followed
 * by idle() so that posted main-looper work runs before views are read. Values are read back
 * through newly created PrefManager or RatePrefManager objects, so a check passes only if the
 * value outlives the instance that wrote it.
 */
package settings

import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.media.MediaUtils
import com.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import rating.RatePrefManager
import res.R
import util.PrefManager

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val context = RuntimeEnvironment.getApplication()
    private val sounds = MediaUtils.getPrimaryItems()
    private lateinit var activity: MainActivity
    private lateinit var host: NavHostFragment

    private fun openSettings() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        host.navController.navigate(R.id.settingsFragment)
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Finds the view in whichever destination is currently shown; either !! turns a missing
     * fragment or view into an immediate failure.
     */
    private fun <T : View> find(id: Int): T = host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<T>(id)!!

    private fun pickVideoSound(position: Int) {
        find<View>(R.id.videoButton).performClick()
        idle()
        val list = find<RecyclerView>(R.id.soundList)
        // Forces a 480 by 4000 px layout so holders are bound now; a position not laid out gives
        // null, which the !! below would fail on.
        list.layout(0, 0, 480, 4000)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun savedVideoSoundShowsInSettingsAndStays() {
        openSettings()
        pickVideoSound(2)
        shadowOf(activity).clickMenuItem(R.id.action_save)
        idle()
        // Adapter position 2 maps to sounds[2] with label primary3, so labels count from one while
        // positions count from zero.
        assertEquals(context.getString(R.string.primary3), find<TextView>(R.id.videoText).text.toString())
        assertEquals(sounds[2], PrefManager(context).videoSound)
    }

    @Test
    fun upFromSoundListSavesAndLandsOnSettings() {
        openSettings()
        pickVideoSound(1)
        // Up arrives as the android.R.id.home menu item; position 1 should then show primary2,
        // though the stored value is not checked here.
        shadowOf(activity).clickMenuItem(android.R.id.home)
        idle()
        assertEquals(R.id.settingsFragment, host.navController.currentDestination!!.id)
        assertEquals(context.getString(R.string.primary2), find<TextView>(R.id.videoText).text.toString())
    }

    @Test
    fun backWithoutSavingKeepsOldPick() {
        // Seeded before the activity exists, so settings reads it on creation; backing out must
        // discard position 4 and keep sounds[1].
        PrefManager(context).videoSound = sounds[1]
        openSettings()
        pickVideoSound(4)
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(context.getString(R.string.primary2), find<TextView>(R.id.videoText).text.toString())
        assertEquals(sounds[1], PrefManager(context).videoSound)
    }

    @Test
    fun soundSwitchIsKept() {
        openSettings()
        find<CompoundButton>(R.id.soundSwitch).performClick()
        // A fresh activity, so an unchecked switch must come from storage; this holds only if the
        // switch starts checked.
        openSettings()
        assertFalse(find<CompoundButton>(R.id.soundSwitch).isChecked)
    }

    @Test
    fun kitStoresBooleanIntAndObject() {
        PrefManager(context).apply { isEnabled = false; chatSound = sounds[0] }
        RatePrefManager(context).curRateCount = 3
        assertFalse(PrefManager(context).isEnabled)
        assertEquals(sounds[0], PrefManager(context).chatSound)
        assertEquals(3, RatePrefManager(context).curRateCount)
        // Assigning null must clear the stored object, not leave sounds[0] for the next instance.
        PrefManager(context).chatSound = null
        assertNull(PrefManager(context).chatSound)
    }
}
