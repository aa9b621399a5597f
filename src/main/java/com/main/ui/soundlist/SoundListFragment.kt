/*
 * Lists the sounds for the call type passed as a navigation argument, plays a preview of each
 * tapped sound, and saves the choice when the menu item is picked. onViewCreated loads the stored
 * sound for that type into selectedSound, marks it in the adapter, and fills the list from one of
 * two MediaUtils sources. Taps replace selectedSound in memory; the menu action writes it to the
 * matching preference and navigates up. callType is matched against the plain strings "VOICE",
 * "VIDEO" and "CHAT"; any other value loads no stored sound, shows no list and saves nothing.
 */
package com.main.ui.soundlist

import databinding.FragmentSoundListBinding
import res.R
import util.ChatSoundPlayer
import util.PrefManager
import util.SoundPlayer
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.media.MediaUtils
import model.SoundModel
import com.google.android.material.snackbar.Snackbar
import com.main.MainActivity
import sounds.SoundListFragmentArgs
import sounds.SoundAdapter

class SoundListFragment : Fragment(R.layout.fragment_sound_list) {

    private val args: SoundListFragmentArgs by navArgs()
    private lateinit var binding: FragmentSoundListBinding
    private lateinit var soundAdapter: SoundAdapter
    private lateinit var prefManager: PrefManager

    private var selectedSound: SoundModel? = null
    /**
     * The player is created lazily, on the first non-chat preview or in onStop.
     */
    private val player: SoundPlayer by lazy { createPlayer() }

    private fun createPlayer(): SoundPlayer {
        return SoundPlayer()
    }

    /**
     * Chat previews use ChatSoundPlayer, and the other types use player. The choice stays only in
     * memory until the menu action saves it, so leaving the screen another way discards it.
     */
    private fun onSoundSelected(soundModel: SoundModel) {
        if (args.callType == "CHAT") {
            ChatSoundPlayer.play(requireContext(), soundModel.sourceUri)
        } else {
            player.play(requireContext(), soundModel.sourceUri)
        }

        selectedSound = soundModel
    }

    /**
     * selectedSound can still be null if nothing was stored and nothing was tapped, and that null
     * is written as it is.
     */
    private fun persistSelection() {
        when (args.callType) {
            "VOICE" -> prefManager.voiceSound = selectedSound
            "VIDEO" -> prefManager.videoSound = selectedSound
            "CHAT" -> prefManager.chatSound = selectedSound
        }
    }

    private fun setupMenu() {
        requireActivity()
            .addMenuProvider(object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    menuInflater.inflate(R.menu.sound_list_menu, menu)
                }

                // The item id is not checked, so any item in the inflated menu saves and closes
                // the screen.
                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    persistSelection()
                    Snackbar.make(binding.root, getString(R.string.saved), Snackbar.LENGTH_SHORT)
                        .show()

                    findNavController().navigateUp()

                    return true
                }
            }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    override fun onStop() {
        super.onStop()
        // Only player is stopped here; a chat preview started through ChatSoundPlayer is not
        // stopped.
        player.stop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentSoundListBinding.bind(view)

        prefManager = PrefManager(requireContext())
        // For example, callType "VIDEO" reads prefManager.videoSound, and persistSelection later
        // writes back to the same field.
        selectedSound = when (args.callType) {
            "VOICE" -> prefManager.voiceSound
            "VIDEO" -> prefManager.videoSound
            "CHAT" -> prefManager.chatSound
            else -> null
        }

        soundAdapter = SoundAdapter { sound -> onSoundSelected(sound) }
        binding.soundList.adapter = soundAdapter
        // The stored sound is marked before submitList, so the highlight does not depend on when
        // the list arrives.
        selectedSound?.let { soundAdapter.setSelectedSound(it) }

        when (args.callType) {
            "VOICE", "VIDEO" ->
                soundAdapter.submitList(MediaUtils.getPrimaryItems())

            "CHAT" ->
                soundAdapter.submitList(MediaUtils.getSecondaryItems())
        }

        // Placed after the binding is set, because the menu callback uses binding.root for the
        // Snackbar.
        setupMenu()

        (getActivity() as MainActivity).setNativeContainer(binding.layoutNative)
    }
}
