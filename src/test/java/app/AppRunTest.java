/*
 * Runs a launch check in two stages joined by one intent. The StartActivity stage drains the main
 * looper and takes the intent that StartActivity started. The MainActivity stage is built from
 * that same intent, so its extras reach the second activity as they would on a device. Once the
 * home destination is confirmed, the decor view is walked and drawn exactly as it stands after
 * setup.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;

import com.brivatro.santaClaus.santaCall.fake.videoCall.chat.prank.call.funnyCall.callSanta.StartActivity;
import com.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import res.R;

/**
 * Starts the app as a launcher would: MyApplication, StartActivity through consent and the
 * app-open ad chain, then MainActivity on its home destination. Prints the texts on screen and
 * writes target/screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRunTest {

    @Test
    public void appStartsOnHome() throws Exception {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Runs the tasks already queued on the main looper, so work StartActivity queued during
        // setup, including starting the next activity, happens before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Takes and removes the next recorded start; if nothing was started this is null and the
        // next line fails with a NullPointerException.
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(start.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
        assertEquals(R.id.homeFragment, host.getNavController().getCurrentDestination().getId());

        View root = main.getWindow().getDecorView();
        printTexts(root);
        // The decor view has a size only because setup laid out the window; a zero width or height
        // would make createBitmap throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory of the test run, and
        // FileOutputStream throws FileNotFoundException if the target folder does not exist.
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void printTexts(View view) {
        // isShown is true only when this view and every ancestor are visible, so text inside
        // hidden containers is skipped, as are empty labels.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("screen: " + ((TextView) view).getText());
        }
        // Recurses depth first, so texts print in layout order, with a parent before its children.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
