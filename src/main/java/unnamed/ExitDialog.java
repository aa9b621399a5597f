/*
 * Builds a new dialog on every show call, and only the activity is kept between calls. No has a
 * null listener, so it just closes the dialog.
 */
package unnamed;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import res.R;

/**
 * Asks whether to leave the app; Yes finishes the activity.
 */
public final class ExitDialog {
    private final Activity activity;

    public ExitDialog(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.exit_title)
                .setMessage(R.string.exit_message)
                .setPositiveButton(R.string.exit_yes, (dialog, which) -> activity.finish())
                .setNegativeButton(R.string.exit_no, null)
                .show();
    }
}
