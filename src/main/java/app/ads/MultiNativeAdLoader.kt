/*
 * Loads one native ad as soon as the object is built, trying three ad unit ids in turn: each
 * failed load starts the next request, and a failure of the default id ends the chain. A delivered
 * ad replaces and destroys any earlier one, then is inflated into a NativeAdView filled with
 * headline, call to action and icon. The view reaches the screen through attachToContainer, and
 * the listener's onAdLoaded re-attaches to the last container passed in, so callers may attach
 * before or after the load completes. onDestroy releases the held ad.
 */
package app.ads

import android.app.Activity
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics

class MultiNativeAdLoader(
    private val activity: Activity,
    private val isEnabled: Boolean,
    private val maxAdId: String,
    private val mediumAdId: String,
    private val defaultAdId: String
) : ActivityAdController(activity) {

    /**
     * Holds the current ad so it can be destroyed when a newer ad arrives or in onDestroy.
     */
    private var nativeAd: NativeAd? = null
    private var nativeAdView: NativeAdView? = null
    /**
     * Remembered so that a load finishing later can place its view into it.
     */
    private var container: LinearLayout? = null
    /**
     * Appended to the click analytics event name; stays empty until setTag is called.
     */
    private var tag: String = ""

    init {
        // Runs during construction, so the request starts before a caller can call setTag or
        // attachToContainer; those values are read later from the callbacks.
        loadInitialAd()
    }

    /**
     * Each call also registers the callbacks from createLifecycleCallbacks with the application,
     * once per id tried in the chain.
     */
    private fun createAdLoaderBuilder(id: String): AdLoader.Builder {
        activity.application.registerActivityLifecycleCallbacks(createLifecycleCallbacks())
        // Google's sample native ad unit replaces the given id when isDebuggable() is true
        return AdLoader.Builder(activity, if (isDebuggable()) "ca-app-pub-3940256099942544/2247696110" else id).apply {
            // Routes each delivered ad into onNativeAdLoaded, which keeps and renders it.
            forNativeAd { onNativeAdLoaded(it) }
        }
    }

    private fun onNativeAdLoaded(ad: NativeAd) {
        // An ad arriving after the activity is leaving or being recreated is destroyed at once
        // instead of being kept and inflated.
        if (activity.isDestroyed || activity.isFinishing || activity.isChangingConfigurations) {
            ad.destroy()
            Log.d("ADMOB_TAG_", "MyNativeAdNew destroy native ad")
            return
        }

        nativeAd?.destroy()
        nativeAd = ad

        // Inflated without a parent; it only joins the layout through attachToContainer.
        nativeAdView = (activity.layoutInflater.inflate(LayoutResourceIds.layoutResId, null) as NativeAdView).also {
            populateAdView(ad, it)
        }
    }

    /**
     * The listener receives onFailure, which is how each id hands over to the next one.
     */
    private fun loadAd(builder: AdLoader.Builder, onFailure: () -> Unit) {
        val adLoader = builder
            .withAdListener(NativeAdListener(onFailure, this))
            .build()
        adLoader.loadAd(AdRequest.Builder().build())
    }

    private fun loadDefaultAd() {
        // The empty failure action makes the default id the last attempt.
        loadAd(createAdLoaderBuilder(defaultAdId)) { }
    }

    // Tries the max ad unit first, then falls back to medium and finally default on load failure
    private fun loadInitialAd() {
        // When disabled no request is made, nativeAdView stays null, and attachToContainer only
        // clears the container.
        if (!isEnabled) {
            Log.d("ADMOB_TAG_", "MultipleMyNativeAdMedium isEnabled:$isEnabled")
            return
        }
        loadAd(createAdLoaderBuilder(maxAdId)) { onMaxFailed() }
    }

    private fun onMaxFailed() {
        loadMediumAd()
    }

    private fun loadMediumAd() {
        loadAd(createAdLoaderBuilder(mediumAdId)) { onMediumFailed() }
    }

    private fun onMediumFailed() {
        loadDefaultAd()
    }

    private fun populateAdView(ad: NativeAd, adView: NativeAdView) {
        // Binding the asset views by id lets the SDK track clicks and impressions on them.
        adView.headlineView = adView.findViewById(AdResourceIds.headlineViewId)
        adView.bodyView = adView.findViewById(AdResourceIds.bodyViewId)
        adView.callToActionView = adView.findViewById(AdResourceIds.callToActionViewId)
        adView.iconView = adView.findViewById(AdResourceIds.iconViewId)

        (adView.headlineView as TextView).text = ad.headline

        // INVISIBLE keeps the button's space in the layout, while a missing icon below uses GONE
        // and collapses.
        if (ad.callToAction == null) {
            adView.callToActionView?.visibility = View.INVISIBLE
        } else {
            adView.callToActionView?.visibility = View.VISIBLE
            (adView.callToActionView as TextView).text = ad.callToAction
        }

        if (ad.icon == null) {
            adView.iconView?.visibility = View.GONE
        } else {
            (adView.iconView as ImageView).setImageDrawable(ad.icon?.drawable)
            adView.iconView?.visibility = View.VISIBLE
        }

        // Set after all assets are bound, registering the ad with the finished view.
        adView.nativeAd = ad
    }

    override fun onDestroy() {
        nativeAd?.destroy()
    }

    fun attachToContainer(container: LinearLayout) {
        // The container is cleared on every call, so repeated calls leave at most this one ad view
        // in it.
        this.container = container.apply { removeAllViews() }
        nativeAdView?.let {
            // A view may have only one parent, so it is detached from any previous container
            // before addView.
            if (it.parent != null) {
                (it.parent as ViewGroup).removeView(it)
            }
            this.container?.addView(it)
        }
    }

    private class NativeAdListener(
        private val onFailure: () -> Unit,
        private val loader: MultiNativeAdLoader
    ) : AdListener() {
        override fun onAdFailedToLoad(adError: LoadAdError) {
            Log.d("ADMOB_TAG_", "MyNativeAdNew native onAdFailedToLoad loadAdError:${adError.message}")
            onFailure()
        }

        override fun onAdLoaded() {
            loader.container?.let { loader.attachToContainer(it) }
        }

        override fun onAdClicked() {
            Log.d("ADMOB_TAG_", "MyNativeAdNew native onAdClicked")
            // For example, tag "home" gives the event "native_ad_clicked_home"; with no tag set it
            // is "native_ad_clicked_".
            Firebase.analytics.logEvent("native_ad_clicked_${loader.tag}", null)
        }

        override fun onAdOpened() {
            Log.d("ADMOB_TAG_", "MyNativeAdNew native onAdOpened")
        }
    }

    fun setTag(tag: String) {
        this.tag = tag
    }
}
