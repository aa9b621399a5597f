/*
 * Exercises MainActivity's navigation graph and the parts it relies on, with a fresh activity in
 * each test. The helpers work together: start builds and sets up the activity, nav finds its
 * NavController, settle moves the main looper 100 ms, and toMain takes the home-to-main action and
 * then settles. The navigation tests move the controller directly and read back toolbar and banner
 * visibility, the exit dialog, the destination reached from static_menu_key or from each CallType
 * row, and the callType argument passed along. The remaining tests cover the data-binding mapper
 * chain, review pacing, default flags on generated actions, lifecycle filtering in
 * ActivityAdController, and runWhenAdReady falling through when the activity cannot show an ad.
 */
package com.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;
import com.main.model.ContactModel;
import com.main.ui.contactlist.ContactListFragmentDirections;
import com.main.ui.home.HomeFragmentDirections;
import com.main.ui.main.MainFragmentDirections;
import com.main.ui.settings.SettingsFragmentDirections;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ads.ActivityAdController;
import args.ContactListFragmentArgs;
import model.CallType;
import rating.InAppReviewHelper;
import res.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainNavigationTest {

    /**
     * A null intent lets Robolectric create a default launch intent, so MainActivity starts with
     * no extras.
     */
    private static MainActivity start(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static NavController nav(MainActivity activity) {
        return Navigation.findNavController(activity, R.id.navHostFragment);
    }

    private static void settle() {
        // idleFor moves the looper clock 100 ms and runs whatever falls due in that span, so short
        // delayed posts from navigation finish; idle alone would run only tasks that are due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static NavController toMain(MainActivity activity) {
        NavController nav = nav(activity);
        // The action id belongs to homeFragment, so this works only while home is the current
        // destination; NavController throws IllegalArgumentException for an action it cannot find
        // there.
        nav.navigate(R.id.action_homeFragment_to_mainFragment);
        settle();
        return nav;
    }

    @Test
    public void toolbarAndBannerFollowTheDestination() {
        MainActivity activity = start(null);
        View toolbar = activity.findViewById(R.id.toolbar);
        View banner = activity.findViewById(R.id.myLayoutBannerContainer);
        assertEquals(View.VISIBLE, toolbar.getVisibility());
        assertEquals(View.VISIBLE, banner.getVisibility());

        Bundle args = new Bundle();
        args.putParcelable("contactModel", new ContactModel("Santa", "1", R.drawable.ic_call_chat));
        // Navigating by destination id skips any action, so the bundle has to supply the
        // contactModel argument that the chat screen reads.
        nav(activity).navigate(R.id.chatFragment, args);
        settle();
        // The chat screen hides the toolbar but keeps the banner; settings brings the toolbar
        // back.
        assertEquals(View.GONE, toolbar.getVisibility());
        assertEquals(View.VISIBLE, banner.getVisibility());

        nav(activity).navigate(R.id.settingsFragment);
        settle();
        assertEquals(View.VISIBLE, toolbar.getVisibility());
    }

    @Test
    public void backOnMainAsksAndYesFinishes() {
        MainActivity activity = start(null);
        NavController nav = toMain(activity);
        // With no previous entry, mainFragment is the root of the back stack, so the back press
        // has nothing to pop and the exit dialog appears instead.
        assertNull(nav.getPreviousBackStackEntry());

        activity.getOnBackPressedDispatcher().onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Showing the dialog does not finish the activity; only its positive button does.
        assertFalse(activity.isFinishing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Gives the finish triggered by the button time to run before the check.
        settle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void staticMenuKeyOpensThatContactList() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("static_menu_key", R.id.chat);
        // No settle is needed here, because the route to the contact list is already taken during
        // setup.
        NavBackStackEntry entry = nav(start(intent)).getCurrentBackStackEntry();
        assertEquals(R.id.contactListFragment, entry.getDestination().getId());
        // The callType argument is the enum name string CHAT, not the view id that arrived in the
        // extra.
        assertEquals("CHAT", ContactListFragmentArgs.fromBundle(entry.getArguments()).getCallType());
    }

    @Test
    public void eachCallTypeTapReachesItsScreen() {
        MainActivity activity = start(null);
        NavController nav = toMain(activity);
        // Relies on row positions in the list matching CallType ordinals, with row 0 for the first
        // constant and so on; findViewHolderForAdapterPosition returns null for a row that is not
        // laid out.
        for (CallType type : CallType.values()) {
            // Looked up again on each pass, because returning to mainFragment can rebuild its
            // view.
            RecyclerView list = activity.findViewById(R.id.recyclerView);
            list.findViewHolderForAdapterPosition(type.ordinal()).itemView.performClick();
            settle();
            NavBackStackEntry entry = nav.getCurrentBackStackEntry();
            // SETTINGS is the one type that opens settings; every other type opens the contact
            // list with its own name as callType.
            if (type == CallType.SETTINGS) {
                assertEquals(R.id.settingsFragment, entry.getDestination().getId());
            } else {
                assertEquals(R.id.contactListFragment, entry.getDestination().getId());
                assertEquals(type.name(), ContactListFragmentArgs.fromBundle(entry.getArguments()).getCallType());
            }
            // Returns to mainFragment so the next row can be tapped.
            nav.popBackStack();
            settle();
        }
    }

    @Test
    public void collectDependenciesGivesTheThreeMappers() {
        List<Class<?>> classes = new ArrayList<>();
        // The list comparison checks order as well as membership: base adapters first, then
        // common, then main.
        for (Object mapper : new com.brivatro.santaClaus.santaCall.fake.videoCall.chat.prank.call.funnyCall.callSanta.DataBinderMapperImpl().collectDependencies()) {
            classes.add(mapper.getClass());
        }
        assertEquals(Arrays.asList(androidx.databinding.library.baseAdapters.DataBinderMapperImpl.class,
                com.common.DataBinderMapperImpl.class, com.main.DataBinderMapperImpl.class), classes);
    }

    @Test
    public void reviewIsAskedOnEveryFourthCall() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // Eight calls with an interval of 4 give 8 / 4 = 2 review requests, counted by log lines
        // under InAppReviewTag; the activity is built but not set up, which these calls do not
        // need.
        for (int i = 0; i < 8; i++) {
            InAppReviewHelper.requestReview(activity, 4);
        }
        long asked = ShadowLog.getLogsForTag("InAppReviewTag").stream()
                .filter(log -> log.msg.startsWith("showInAppReview")).count();
        assertEquals(2, asked);
    }

    @Test
    public void actionsGiveTheirDefaultFlags() {
        ContactModel santa = new ContactModel("Santa", "1", R.drawable.ic_call_chat);
        // Each generated action carries its screen's default flags: toolbar on for main, native ad
        // on for the contact list and off for the sound list, toolbar off for chat, and banner on
        // for voice calls.
        assertTrue(HomeFragmentDirections.actionToMainFragment().getShowToolbar());
        assertTrue(MainFragmentDirections.actionMainFragmentToContactListFragment("CHAT").getShowNative());
        assertFalse(SettingsFragmentDirections.actionSettingsFragmentToSoundListFragment("CHAT").getShowNative());
        assertFalse(ContactListFragmentDirections.actionToChat(santa).getShowToolbar());
        // Two actions built from the same contact compare equal, so the generated class uses value
        // equality.
        assertEquals(ContactListFragmentDirections.actionToVideoCall(santa), ContactListFragmentDirections.actionToVideoCall(santa));
        assertTrue(ContactListFragmentDirections.actionToVoiceCall(santa).getShowBanner());
    }

    @Test
    public void adControllerFollowsOnlyItsOwnActivity() {
        ActivityController<Activity> own = Robolectric.buildActivity(Activity.class).setup();
        ActivityController<Activity> other = Robolectric.buildActivity(Activity.class).setup();
        List<String> calls = new ArrayList<>();
        // The anonymous subclass replaces the three handlers with recorders, so only the routing
        // of lifecycle events is under test.
        ActivityAdController controller = new ActivityAdController(own.get()) {
            @Override public void onResume(Activity activity) { calls.add("resume"); }
            @Override public void onPause() { calls.add("pause"); }
            @Override public void onDestroy() { calls.add("destroy"); }
        };
        // Application callbacks see every activity's events, so the controller must filter them
        // down to its own activity.
        own.get().getApplication().registerActivityLifecycleCallbacks(controller.createLifecycleCallbacks());
        // other runs through pause, resume, pause, stop and destroy, and none of these is
        // recorded.
        other.pause().resume().pause().stop().destroy();
        own.pause().stop().destroy();
        // own was already resumed before the callbacks were registered, so only its later pause
        // and destroy show up, and its stop adds nothing.
        assertEquals(Arrays.asList("pause", "destroy"), calls);
    }

    @Test
    public void callerGoesOnWhenTheInterstitialCannotShow() {
        // The static fill flag is switched on for this test only and switched off in finally, so
        // other tests in the same JVM start without it.
        MobileAds.fill = true;
        try {
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            settle();
            // Pausing and stopping leaves the activity unable to show the interstitial, even
            // though one can load.
            controller.pause().stop();
            boolean[] ran = {false};
            // A one-element array lets the lambda set a flag; ran[0] is checked right after, with
            // no idling, so the callback must run within this call.
            controller.get().runWhenAdReady(() -> ran[0] = true);
            assertTrue(ran[0]);
        } finally {
            MobileAds.fill = false;
        }
    }
}
