/*
 * Checks both routes into StartActivity and the size check in the list notification builder. A
 * launch intent's static_menu_key must reach MainActivity unchanged before StartActivity finishes.
 * The list notification posted by enable must show three rows whose clicks start StartActivity
 * with video, voice and chat in that order, while a fourth row stays gone. ListNotificationBuilder
 * must throw when posting 2 or 7 items. The rows are checked by inflating the notification's
 * RemoteViews into real views, so a click fires that row's pending intent.
 */
package com.brivatro.santaClaus.santaCall.fake.videoCall.chat.prank.call.funnyCall.callSanta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.main.MainActivity;

import java.util.Collections;

import app.notification.NotificationHelper;
import app.notification.NotificationItem;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import res.R;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void startOpensMainWithMenuKeyAndFinishes() {
        assertTrue(app instanceof MyApplication);
        Intent launch = new Intent(app, StartActivity.class).putExtra("static_menu_key", R.id.voice);
        StartActivity activity = Robolectric.buildActivity(StartActivity.class, launch).setup().get();
        // Lets any work queued during setup run before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Defaulting to -1 makes a missing extra fail the assertion instead of matching by
        // accident.
        assertEquals(R.id.voice, next.getIntExtra("static_menu_key", -1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void listNotificationOpensStartWithEachItemId() {
        notification.NotificationHelper.INSTANCE.enable(app);

        // getNotification returns null if enable posted nothing under this id, which would fail on
        // the next line.
        Notification posted = shadowOf((NotificationManager) app.getSystemService(NotificationManager.class))
                .getNotification(12352);
        // apply inflates the RemoteViews into a view tree under a throwaway FrameLayout parent, so
        // findViewById and performClick work on it as on any view.
        View view = posted.contentView.apply(app, new FrameLayout(app));
        int[] containers = {R.id.itemContainer1, R.id.itemContainer2, R.id.itemContainer3};
        int[] ids = {R.id.video, R.id.voice, R.id.chat};
        for (int i = 0; i < 3; i++) {
            assertEquals(View.VISIBLE, view.findViewById(containers[i]).getVisibility());
            view.findViewById(containers[i]).performClick();
            // Read from the application's shadow, where the start made by the row's pending intent
            // is recorded.
            Intent opened = shadowOf(app).getNextStartedActivity();
            assertEquals(StartActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals(ids[i], opened.getIntExtra("static_menu_key", -1));
        }
        assertEquals("Chat", ((TextView) view.findViewById(R.id.itemText3)).getText().toString());
        // Only three items were given, so the fourth container is hidden rather than left empty.
        assertEquals(View.GONE, view.findViewById(R.id.itemContainer4).getVisibility());
    }

    @Test
    public void builderRefusesFewerThanThreeOrMoreThanSixItems() {
        NotificationItem item = new NotificationItem(R.drawable.notif_chat, "Chat", new Intent());
        // Sizes 2 and 7 fall on each side of what the builder accepts; nCopies repeats one item,
        // so only the count differs between the two runs.
        for (int size : new int[]{2, 7}) {
            NotificationHelper.ListNotificationBuilder builder = new NotificationHelper.ListNotificationBuilder(app)
                    .configure(R.drawable.ic_launcher, Collections.nCopies(size, item), null, null);
            // configure takes the bad list without complaint; the IllegalArgumentException comes
            // only when postNotification runs.
            assertThrows(IllegalArgumentException.class, builder::postNotification);
        }
    }
}
