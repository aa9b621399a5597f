/*
 * Shows a settings screen with one switch bound to a stored on/off flag and three buttons that
 * each open the sound list for one call type. onViewCreated creates a PrefManager, syncs the
 * switch, fills each label from the stored sound's title, and wires the buttons. Each button goes
 * through openSoundList, which logs an analytics event and then navigates. MainActivity's
 * isInterstitialShown flag is the shared state: once it is true, later opens navigate at once
 * instead of waiting on runWhenAdReady.
 */
package com.main.ui.settings

import res.R
import databinding.FragmentSettingsBinding
import util.PrefManager
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import model.CallType
import com.main.MainActivity

class SettingsFragment : Fragment(R.layout.fragment_settings) {

    private lateinit var binding: FragmentSettingsBinding

    /**
     * The checked state is set before the listener is attached, so this initial assignment does
     * not call onSwitchChanged and write the value back.
     */
    private fun bindToggle(pref: PrefManager) {
        binding.soundSwitch.isChecked = pref.isEnabled
        binding.soundSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            onSwitchChanged(pref, buttonView, isChecked)
        }
    }

    private fun onSwitchChanged(
        pref: PrefManager,
        buttonView: CompoundButton?,
        isChecked: Boolean
    ) {
        // Every toggle is written to preferences at once; buttonView is not used.
        pref.isEnabled = isChecked
    }

    private fun openSoundList(callType: CallType) {
        // The event name is built from the enum constant name, so CHAT, VIDEO and VOICE each log a
        // separate event.
        Firebase.analytics.logEvent("santa_settings_${callType.name}", null)

        // The cast requires the host activity to be MainActivity; any other host throws
        // ClassCastException.
        if ((getActivity() as MainActivity).isInterstitialShown) {
            val direction =
                SettingsFragmentDirections.actionSettingsFragmentToSoundListFragment(callType.name)

            findNavController().navigate(direction)
        } else {
            (getActivity() as MainActivity).runWhenAdReady {
                (activity as MainActivity).isInterstitialShown = true

                val direction =
                    SettingsFragmentDirections.actionSettingsFragmentToSoundListFragment(callType.name)
                findNavController().navigate(direction)
            }
        }
    }

    private fun onChatClick(view: View?) {
        openSoundList(CallType.CHAT)
    }

    private fun onVideoClick(view: View?) {
        openSoundList(CallType.VIDEO)
    }

    private fun onVoiceClick(view: View?) {
        openSoundList(CallType.VOICE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentSettingsBinding.bind(view)

        val pref = PrefManager(requireContext())

        bindToggle(pref)

        // A missing stored sound or a null titleRes leaves the label text null, so the label shows
        // empty.
        binding.chatText.text = pref.chatSound?.titleRes?.let { getString(it) }
        binding.videoText.text = pref.videoSound?.titleRes?.let { getString(it) }
        binding.voiceText.text = pref.voiceSound?.titleRes?.let { getString(it) }

        binding.chatButton.setOnClickListener { onChatClick(it) }
        binding.videoButton.setOnClickListener { onVideoClick(it) }
        binding.voiceButton.setOnClickListener { onVoiceClick(it) }
    }
}
