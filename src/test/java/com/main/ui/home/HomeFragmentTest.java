/*
 * Tests the home screen of a fully set-up MainActivity: the name dialog, the rate dialog and the
 * navigate button. enterName types into the name dialog and presses its positive button.
 * openRateDialog picks the action_rate menu item and fetches the dialog by RATE_TAG. rate presses
 * DPAD right once per star and then submits. isRated reads the isRated preference, which is false
 * when unset, and the same activity serves every step of a test.
 */
package com.main.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import rating.RatePrefManager;
import res.R;
import user.UserProfile;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        // The controller is kept so that recreate can rebuild the activity later.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    private void enterName(String name) {
        activity.findViewById(R.id.userNameText).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) dialog.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0)).setText(name);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Lets the dismissal and the label update run before the next step.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void typedNameIsStoredAndShownButEmptyOneIsNot() {
        enterName("Rudolph");
        // The empty second entry leaves both the label and the stored name at Rudolph.
        enterName("");
        TextView label = activity.findViewById(R.id.userNameText);
        assertEquals("Rudolph", label.getText().toString());
        assertEquals("Rudolph", new UserProfile(activity).getUserName());
    }

    private DialogFragment openRateDialog() {
        // Runs the activity's menu handling for action_rate, which shows the dialog under
        // RATE_TAG.
        shadowOf(activity).clickMenuItem(R.id.action_rate);
        ShadowLooper.idleMainLooper();
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("RATE_TAG");
    }

    private static void rate(View dialogView, int stars) {
        View bar = dialogView.findViewById(R.id.ratingBar);
        // Each DPAD_RIGHT key-down moves the bar one key step; with 0 stars the loop is skipped
        // and submit runs on an unrated bar.
        for (int i = 0; i < stars; i++) {
            bar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        }
        dialogView.findViewById(R.id.submitButton).performClick();
        ShadowLooper.idleMainLooper();
    }

    private boolean isRated() {
        return new RatePrefManager(activity).getPrefs().getBoolean("isRated", false);
    }

    @Test
    public void lowRatingThanksAndMarksRatedAfterSubmitWithoutStarsDidNothing() {
        DialogFragment dialog = openRateDialog();
        // Submitting with no stars does nothing: the dialog stays open and no toast appears.
        rate(dialog.requireView(), 0);
        assertTrue(dialog.isAdded());
        assertNull(ShadowToast.getLatestToast());

        // The bar still holds 0, so three presses give a rating of 3, which shows the thanks
        // toast, marks the app as rated and closes the dialog.
        rate(dialog.requireView(), 3);
        assertEquals(activity.getString(R.string.rate_thanks), ShadowToast.getTextOfLatestToast());
        assertTrue(isRated());
        assertFalse(dialog.isAdded());
    }

    @Test
    public void highRatingShowsStoreSection() {
        DialogFragment dialog = openRateDialog();
        // Four presses switch the dialog to its store section instead, and nothing is marked as
        // rated yet.
        rate(dialog.requireView(), 4);
        assertEquals(View.GONE, dialog.requireView().findViewById(R.id.ratingSection).getVisibility());
        assertEquals(View.VISIBLE, dialog.requireView().findViewById(R.id.storeSection).getVisibility());
        assertFalse(isRated());
    }

    @Test
    public void rateDialogStaysAfterRecreation() {
        openRateDialog();
        // After recreate the activity field is stale, so the new instance is read from the
        // controller; the fragment manager restores the dialog under its tag.
        controller.recreate();
        ShadowLooper.idleMainLooper();
        assertNotNull(controller.get().getSupportFragmentManager().findFragmentByTag("RATE_TAG"));
    }

    @Test
    public void buttonMovesToMainDestination() {
        View button = activity.findViewById(R.id.navigateButton);
        // Resolves the controller by walking up from the button through its parents to the nav
        // host.
        NavController navController = Navigation.findNavController(button);
        button.performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(navController.getCurrentDestination());
        assertEquals(R.id.mainFragment, navController.getCurrentDestination().getId());
    }
}
