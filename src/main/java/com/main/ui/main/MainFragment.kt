/*
 * Shows the main menu of call types and routes a selection either to settings or to the contact
 * list with that type's name. On view creation it logs analytics, binds the list adapter and, on
 * Android 13 and later, checks notification permission. The permission launcher and the check both
 * end in enableNotifications, one on grant and one when the permission is already held. On every
 * resume it may request an in-app review and hands its native layout to MainActivity.
 */
package com.main.ui.main

import adapter.CallAdapter
import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import model.CallType
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.main.MainActivity
import databinding.FragmentMainBinding
import app.media.NavigationUtils.runIfOnDestination
import notification.NotificationHelper
import rating.InAppReviewHelper
import res.R

class MainFragment : Fragment(R.layout.fragment_main) {

    /**
     * Registered as a field initializer, so registration happens before the fragment starts, which
     * the Activity Result API requires.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                enableNotifications()
            }
        }

    private lateinit var binding: FragmentMainBinding

    override fun onResume() {
        super.onResume()
        activity?.let { InAppReviewHelper.requestReview(it, 4) }
        (activity as MainActivity).setNativeContainer(binding.nativeLayout)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Firebase.analytics.logEvent("santa_main_page_started", null)

        binding = FragmentMainBinding.bind(view)

        // Each item click comes back through onCallEnumSelected.
        val adapter = CallAdapter(::onCallEnumSelected)
        binding.recyclerView.adapter = adapter

        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            checkNotificationPermission()
        }
    }

    private fun onCallEnumSelected(callEnum: CallType) {
        // The event name embeds the enum name, e.g. CallType.SETTINGS logs
        // "santa_SETTINGS_clicked".
        Firebase.analytics.logEvent("santa_${callEnum.name}_clicked", null)
        runIfOnDestination(this, R.id.mainFragment) {
            navigateToCallList(callEnum)
        }
    }


    private fun navigateToCallList(callEnum: CallType) {
        // Only SETTINGS skips the contact list; every other type passes its name as the generated
        // action's argument.
        if (callEnum == CallType.SETTINGS) {
            findNavController().navigate(R.id.settingsFragment)
        } else {
            val action = MainFragmentDirections.actionMainFragmentToContactListFragment(callEnum.name)
            findNavController().navigate(action)
        }
    }

    fun checkNotificationPermission() {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            enableNotifications()
        } else {
            // When a rationale is due, neither a request nor a rationale is shown, so
            // notifications stay off.
            if (!shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    private fun enableNotifications() {
        val context = requireContext()
        NotificationHelper.enable(context)
    }
}
