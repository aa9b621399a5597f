/*
 * Checks three Coil mappers and the native ad loader against the Robolectric application.
 * FileUriMapper gives a File only for file URIs outside android_asset. ResourceIdMapper turns an
 * id into an id-form android.resource URI and returns null when nothing matches.
 * AndroidResourceUriMapper turns the type/name form into the id form and returns null for a URI
 * already in id form. The ad test needs a filled load and a looper pass before the ad view
 * appears.
 */
package lib

import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import app.ads.MultiNativeAdLoader
import app.image.mapper.AndroidResourceUriMapper
import app.image.mapper.FileUriMapper
import app.image.mapper.ResourceIdMapper
import coil.request.Options
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.nativead.NativeAdView
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import res.R

@RunWith(RobolectricTestRunner::class)
class AndroidPartsTest {
    /**
     * Options are built on the application, and pkg is taken from it, so expected URIs name the
     * same package the mappers use.
     */
    private val options = Options(RuntimeEnvironment.getApplication())
    private val pkg = options.context.packageName

    @Test fun fileUriMapper() {
        val mapper = FileUriMapper()
        assertEquals(File("/sdcard/a.jpg"), mapper.map(Uri.parse("file:///sdcard/a.jpg"), options))
        assertNull(mapper.map(Uri.parse("file:///android_asset/a.jpg"), options))
        assertNull(mapper.map(Uri.parse("content://media/a.jpg"), options))
    }

    @Test fun resourceMappers() {
        val byId = "android.resource://$pkg/${R.layout.native_ad}"
        assertEquals(Uri.parse(byId), ResourceIdMapper().map(R.layout.native_ad, options))
        assertNull(ResourceIdMapper().map(0x7f0cffff, options))
        val byName = AndroidResourceUriMapper()
        assertEquals(Uri.parse(byId), byName.map(Uri.parse("android.resource://$pkg/layout/native_ad"), options))
        assertNull(byName.map(Uri.parse(byId), options))
    }

    @Test fun nativeAdFillsPinnedLayout() {
        MobileAds.fill = true
        try {
            val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
            val container = LinearLayout(activity)
            // The arguments pass as they stand; the NativeAdView becomes the container's first
            // child once the looper has run the load.
            MultiNativeAdLoader(activity, true, "max", "medium", "default").attachToContainer(container)
            shadowOf(Looper.getMainLooper()).idle()
            val view = container.getChildAt(0) as NativeAdView
            assertEquals("Test headline", (view.headlineView as TextView).text)
            // The call-to-action view bound to the ad is the view with id ad_call_to_action in the
            // inflated layout.
            assertEquals(R.id.ad_call_to_action, view.callToActionView.id)
        } finally {
            // Resets the static flag so that other tests see no fill.
            MobileAds.fill = false
        }
    }
}
