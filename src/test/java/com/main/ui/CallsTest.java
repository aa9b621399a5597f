/*
 * Opens contact-list, call and chat screens by destination id with hand-built argument bundles,
 * then checks contact names, camera prompts, ringtones and chat replies. setUp hooks Robolectric's
 * MediaPlayer shadow so every source is accepted and every player created is recorded; played then
 * finds the players made for one raw sound. The camera request shows up as a started permission
 * activity, which answerPermission builds from that intent and, when asked to, denies. Screens are
 * read from the nav host's primary navigation fragment only after the main looper has been idled,
 * so each check follows an idle.
 */
package com.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.model.ItemModel;

import com.karumi.dexter.DexterActivity;
import com.main.MainActivity;
import com.main.model.ContactModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import res.R;
import util.PrefManager;

@RunWith(RobolectricTestRunner.class)
public class CallsTest {
    /**
     * JUnit makes a fresh test instance for each test, so recorded players never carry over from
     * an earlier test.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    private MainActivity activity;
    private NavController nav;

    @Before
    public void setUp() {
        // Robolectric's MediaPlayer shadow rejects a data source that has no media info; this
        // provider supplies empty info for any source, so every raw sound can be prepared.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // Collects the shadow of each player as it is created, in creation order.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        nav = ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navHostFragment)).getNavController();
    }

    /**
     * String values go in with putString and anything else is cast to ContactModel, so a value of
     * any other type fails with ClassCastException.
     */
    private View open(int destination, String key, Object value) {
        Bundle bundle = new Bundle();
        if (value instanceof String) bundle.putString(key, (String) value);
        else bundle.putParcelable(key, (ContactModel) value);
        nav.navigate(destination, bundle);
        idle();
        return screen();
    }

    private View screen() {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
        // The primary navigation fragment is the current destination's fragment, and its view
        // exists only after the looper has been idled.
        return host.getChildFragmentManager().getPrimaryNavigationFragment().getView();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void answerPermission(boolean grant) {
        // The permission request shows up as a started activity, and building that activity from
        // the intent runs the request.
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        // With grant true nothing is answered here, so the caller must already hold CAMERA, as the
        // video ringtone test arranges before opening the screen.
        if (!grant) {
            // Answers the last recorded request using its own request code, which the permission
            // activity needs to match the result, with a single denial of CAMERA.
            dexter.onRequestPermissionsResult(shadowOf(dexter).getLastRequestedPermission().requestCode,
                    new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        }
        idle();
    }

    /**
     * Matches on the source resource id with one entry per player created, so the size counts how
     * many players were made for that sound.
     */
    private List<ShadowMediaPlayer> played(int source) {
        List<ShadowMediaPlayer> found = new ArrayList<>();
        for (ShadowMediaPlayer p : players) if (p.getSourceResId() == source) found.add(p);
        return found;
    }

    private static void click(View screen, int id) {
        screen.findViewById(id).performClick();
    }

    private static int visibility(View screen, int id) {
        return screen.findViewById(id).getVisibility();
    }

    /**
     * Used for screens opened directly; the list-based test taps a list row and expects a
     * different contact.
     */
    private static final ContactModel SANTA = new ContactModel("Santa", "+1", R.drawable.contact2);

    @Test
    public void eachCallTypeOpensItsScreenWithTheTappedContact() {
        String[] types = {"CHAT", "VOICE", "VIDEO"};
        int[] screens = {R.id.chatFragment, R.id.voiceCallFragment, R.id.videoCallFragment};
        for (int i = 0; i < types.length; i++) {
            View list = open(R.id.contactListFragment, "callEnumName", types[i]);
            RecyclerView rv = list.findViewById(R.id.recyclerView);
            // Position 2 holds the contact named Father Christmas, as the assertion below expects.
            rv.findViewHolderForAdapterPosition(2).itemView.performClick();
            idle();
            // The video route goes through two camera requests here; both are denied and the video
            // screen is still reached.
            if (types[i].equals("VIDEO")) {
                answerPermission(false);
                answerPermission(false);
            }
            assertEquals(screens[i], nav.getCurrentDestination().getId());
            assertEquals("Father Christmas", ((TextView) screen().findViewById(R.id.contact_name)).getText().toString());
            // Pops up to and including the contact list, returning to the screen the test began on
            // before the next type.
            nav.popBackStack(R.id.contactListFragment, true);
            idle();
        }
    }

    @Test
    public void videoCallAsksForTheCameraAgainAfterARationale() {
        // With a rationale due for CAMERA, a denial leads to a dialog that asks again instead of
        // giving up.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        open(R.id.videoCallFragment, "contactModel", SANTA);
        answerPermission(false);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void videoCallRingsWithTheChosenSoundAndAnswersWithTheVideo() {
        // The chosen video sound is stored before the screen opens, so the ringtone uses primary3.
        new PrefManager(activity).setVideoSound(new ItemModel(R.string.primary3, R.raw.primary3));
        // Captured to check that hanging up goes back to where the call was opened from.
        int start = nav.getCurrentDestination().getId();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        View call = open(R.id.videoCallFragment, "contactModel", SANTA);
        answerPermission(true);
        // Takes the first player made for primary3; an empty list throws
        // IndexOutOfBoundsException, which signals that the ringtone never played.
        ShadowMediaPlayer ringtone = played(R.raw.primary3).get(0);
        assertEquals(ShadowMediaPlayer.State.STARTED, ringtone.getState());

        // Answering stops the ringtone, shows the video and hangup controls, and hides the answer
        // buttons.
        click(call, R.id.answer_layout);
        assertEquals(ShadowMediaPlayer.State.STOPPED, ringtone.getState());
        assertEquals(View.VISIBLE, visibility(call, R.id.video_view));
        assertEquals(View.VISIBLE, visibility(call, R.id.hangup_layout));
        assertEquals(View.GONE, visibility(call, R.id.buttons_layout));

        click(call, R.id.hangup_layout);
        idle();
        assertEquals(start, nav.getCurrentDestination().getId());
    }

    @Test
    public void voiceCallRingsWithTheFirstPrimarySoundUntilOneIsChosenAndEnds() {
        int start = nav.getCurrentDestination().getId();
        View call = open(R.id.voiceCallFragment, "contactModel", SANTA);
        // No voice sound was chosen, so primary1 is the one played.
        ShadowMediaPlayer ringtone = played(R.raw.primary1).get(0);
        assertEquals(ShadowMediaPlayer.State.STARTED, ringtone.getState());

        click(call, R.id.answer_button);
        assertEquals(ShadowMediaPlayer.State.STOPPED, ringtone.getState());
        assertEquals(View.GONE, visibility(call, R.id.buttons_layout));
        assertEquals(View.VISIBLE, visibility(call, R.id.hangup_button));

        click(call, R.id.hangup_button);
        idle();
        assertEquals(start, nav.getCurrentDestination().getId());
    }

    @Test
    public void chatListsTheMessageAndSantasAnswerWithTheChatSound() {
        PrefManager prefs = new PrefManager(activity);
        prefs.setChatSound(new ItemModel(R.string.secondary5, R.raw.secondary5));
        View chat = open(R.id.chatFragment, "contactModel", SANTA);
        ListView messages = chat.findViewById(R.id.message_list);
        EditText input = chat.findViewById(R.id.message_input);

        // Input of only spaces adds no rows and plays nothing, so the text is checked after
        // trimming.
        input.setText("  ");
        click(chat, R.id.send_button);
        assertEquals(0, messages.getAdapter().getCount());
        assertEquals(0, played(R.raw.secondary5).size());

        input.setText("Hello");
        click(chat, R.id.send_button);
        // One send gives two rows: the user's line prefixed with You: and Santa's reply prefixed
        // with Santa:, the reply taken from the santa_replies array.
        assertEquals(2, messages.getAdapter().getCount());
        assertEquals("You: Hello", messages.getAdapter().getItem(0));
        String answer = (String) messages.getAdapter().getItem(1);
        List<String> replies = Arrays.asList(activity.getResources().getStringArray(R.array.santa_replies));
        // The first argument is the failure message, so a mismatch shows the actual answer.
        assertTrue(answer, replies.contains(answer.substring("Santa: ".length())));
        // Santa's reply plays the chat sound exactly once.
        assertEquals(1, played(R.raw.secondary5).size());

        // With this flag off the chat still answers, giving four rows, but no further secondary5
        // player is made.
        prefs.setEnabled(false);
        input.setText("Again");
        click(chat, R.id.send_button);
        assertEquals(4, messages.getAdapter().getCount());
        assertEquals(1, played(R.raw.secondary5).size());
    }
}
