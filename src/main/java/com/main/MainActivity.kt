/*
 * Hosts the navigation graph, the toolbar and the ad controllers, and handles launch shortcuts and
 * the Back key. onCreate must inflate the binding and find the NavController first, because the
 * banner chain draws into binding.myLayoutBanner and the shortcut and back handling both use
 * navController. After that, each destination change passes through onDestinationChanged, which
 * reads that destination's arguments to show or hide the toolbar and the banner container.
 * Fragments call back into runWhenAdReady, pauseAds and resumeAds.
 */
package com.main

import app.config2.AdIdDefaults
import app.ads.BannerAdManager
import app.ads.InterstitialManager
import ads.BannerController
import ads.InterstitialController
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import databinding.ActivityMainBinding
import res.R.id as MenuIds
import res.R
import unnamed.ExitDialog

class MainActivity : AppCompatActivity(), NavController.OnDestinationChangedListener {

    private lateinit var navController: NavController

    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var binding: ActivityMainBinding

    /**
     * Created in onCreate, so pauseAds and resumeAds do nothing before then because both
     * controllers are still null.
     */
    private var interstitialManager: InterstitialController? = null
    private var bannerManager: BannerController? = null
    /**
     * Set by initAdLoader during onCreate; while it is null, runWhenAdReady runs actions straight
     * away.
     */
    private var adLoader: InterstitialManager? = null
    var bannerShown = false
    var isInterstitialShown = false
    var adReady = false
    var rewardEarned = false
    var nativeLoaded = false

    private fun setupComponents() {
        initAdLoader()
        loadBanner()
    }

    /**
     * The enum name, e.g. "VOICE", goes to contactListFragment under the argument key
     * "callEnumName".
     */
    private fun navigateToCallScreen(callEnumName: String) {
        navController.navigate(R.id.contactListFragment, bundleOf("callEnumName" to callEnumName))
    }


    private fun registerBackCallback() {
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The callback is created enabled, so it takes every Back press: on mainFragment
                // it opens the exit dialog instead of finishing the activity, and elsewhere it
                // pops one level.
                if (navController.currentDestination?.id == R.id.mainFragment) {
                    val exitDialog = ExitDialog(this@MainActivity)
                    exitDialog.show()
                } else {
                    navController.navigateUp()
                }
            }
        })
    }

    /**
     * Requests the banner ad units one after another: each following banner
     * is requested from the callback of the previous one.
     */
    private fun loadBanner() {
        BannerAdManager(
            this,
            AdIdDefaults.INSTANCE.bannerMaxId,
            binding.myLayoutBanner,
            {
                BannerAdManager(
                    this,
                    AdIdDefaults.INSTANCE.bannerMediumId,
                    binding.myLayoutBanner,
                    {
                        BannerAdManager(
                            this,
                            AdIdDefaults.INSTANCE.bannerDefaultId,
                            binding.myLayoutBanner,
                            {
                            }
                        )
                    }
                )
            }
        )
    }

    private fun initAdLoader() {
        adLoader = InterstitialManager(
            this,
            AdIdDefaults.INSTANCE.interstitialMaxId,
            AdIdDefaults.INSTANCE.interstitialMediumId,
            AdIdDefaults.INSTANCE.interstitialDefaultId
        )
    }

    /**
     * With a loader present, the runnable runs only from showInterstitial's callback, so its
     * timing depends on that callback; without one it runs at once.
     */
    fun runWhenAdReady(runnable: Runnable) {
        if (adLoader != null) {
            adLoader?.showInterstitial { runnable.run() }
        } else {
            runnable.run()
        }
    }

    fun setNativeContainer(container: LinearLayout) {
        // No native ad is placed in the container.
    }

    fun pauseAds() {
        // Interstitial pause and resume depend on the banner controller's state, not on the
        // interstitial's own.
        if (bannerManager?.isActive() == true) {
            interstitialManager?.pause()
        }
    }

    fun resumeAds() {
        if (bannerManager?.isActive() == true) {
            interstitialManager?.resume()
        }
    }

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // Bundle.getBoolean returns false for a missing key, so the true default applies only when
        // arguments is null. For example, a destination with arguments but no "showToolbar" hides
        // the toolbar.
        val showToolbarValue = arguments?.getBoolean("showToolbar") ?: true
        binding.toolbar.visibility = if (showToolbarValue) View.VISIBLE else View.GONE

        // With null arguments or a missing key, the banner container stays hidden.
        val showBannerValue = arguments?.getBoolean("showBanner") ?: false
        binding.myLayoutBannerContainer.visibility = if (showBannerValue) View.VISIBLE else View.GONE
    }

    override fun onSupportNavigateUp(): Boolean {
        // finish() does not return early, so navigateUp is still attempted afterwards.
        if (navController.currentDestination?.id == R.id.mainFragment) {
            finish()
        }
        // The superclass is asked only when NavigationUI reports that it did not navigate.
        return NavigationUI.navigateUp(navController, appBarConfiguration) || super.onSupportNavigateUp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        val hostFragment = supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        navController = hostFragment.findNavController()
        navController.addOnDestinationChangedListener(this)

        // Top-level destinations for the action bar (Back button if not Main)
        appBarConfiguration = AppBarConfiguration.Builder(setOf(R.id.mainFragment))
            .setDrawerLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()

        // mainFragment is the only top-level id, so every other destination shows an Up arrow.
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration)

        // Created before setupComponents so the ad state exists before any banner or interstitial
        // is requested.
        interstitialManager = InterstitialController(this)
        bannerManager = BannerController(this)

        setupComponents()

        // -1 marks a launch without a shortcut; values other than the three menu ids fall through
        // the when and navigate nowhere.
        val fromStaticShortcut = intent.getIntExtra("static_menu_key", -1)
        if (fromStaticShortcut != -1) {
            when (fromStaticShortcut) {
                MenuIds.video -> navigateToCallScreen("VIDEO")
                MenuIds.voice -> navigateToCallScreen("VOICE")
                MenuIds.chat -> navigateToCallScreen("CHAT")
            }
        }

        // Registered after navController is set, since the callback reads it.
        registerBackCallback()
    }
}
