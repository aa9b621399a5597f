/*
 * Shows a non-cancelable two-step rating dialog. onViewCreated binds the layout, creates the
 * preference manager and wires the later, star and submit controls. The chosen star count is kept
 * in rating and read when submit is pressed. A rating of 4 or more swaps in the store section,
 * whose buttons either record the rating and open the app's Play Store page or just close. A lower
 * rating records it, thanks the user and closes. The handlers rely on binding and ratePrefManager,
 * which exist only once onViewCreated has run.
 */
package rating;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.willy.ratingbar.BaseRatingBar;

import res.R;

import databinding.RateDialogBinding;

import kotlin.jvm.internal.Intrinsics;

public final class RateDialog extends DialogFragment {
    private RateDialogBinding binding;
    private final FragmentActivity fragmentActivity;
    private RatePrefManager ratePrefManager;
    /**
     * Stays 0 until the user moves the stars; rating changes that do not come from the user are
     * ignored.
     */
    private float rating;

    /**
     * showRateDialog uses the activity given here to find the fragment manager.
     */
    public RateDialog(FragmentActivity fragmentActivity) {
        super(R.layout.rate_dialog);
        Intrinsics.checkNotNullParameter(fragmentActivity, "fragmentActivity");
        this.fragmentActivity = fragmentActivity;
    }

    // Used by the fragment manager to re-create a showing dialog; only showRateDialog needs the activity.
    public RateDialog() {
        super(R.layout.rate_dialog);
        this.fragmentActivity = null;
    }

    private static final void onLaterClick(RateDialog rateDialog, View view) {
        rateDialog.dismissAllowingStateLoss();
    }

    private static final void onRatingChange(RateDialog rateDialog, BaseRatingBar baseRatingBar, float rating, boolean fromUser) {
        if (fromUser) {
            rateDialog.rating = rating;
        }
    }

    private static final void onSubmitClick(RateDialog rateDialog, View view) {
        // Submit does nothing until a rating is chosen. At 4.0 or more the store section is shown,
        // and the app is not yet marked rated. Below that, for example at 3.5, the thanks toast
        // shows, rated is saved as true and the dialog closes.
        if (rateDialog.rating == 0.0f) {
            return;
        }
        if (rateDialog.rating >= 4.0f) {
            rateDialog.showStoreSection();
            return;
        }
        Toast.makeText(rateDialog.getActivity(), rateDialog.getString(R.string.rate_thanks), Toast.LENGTH_SHORT).show();
        RatePrefManager ratePrefManager = rateDialog.ratePrefManager;
        if (ratePrefManager == null) {
            // This call always throws, so the null assignment after it is never reached; the same
            // pattern guards binding throughout the class.
            Intrinsics.throwUninitializedPropertyAccessException("ratePrefManager");
            ratePrefManager = null;
        }
        ratePrefManager.setRated(true);
        rateDialog.dismissAllowingStateLoss();
    }

    /**
     * Hides the rating section, shows the store section, switches the window to the store
     * background and wires its two buttons. Each read of binding re-checks that onViewCreated has
     * set it.
     */
    private final void showStoreSection() {
        RateDialogBinding rateDialogBinding = this.binding;
        RateDialogBinding rateDialogBinding2 = null;
        if (rateDialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            rateDialogBinding = null;
        }
        View view = rateDialogBinding.ratingSection.root1;
        Intrinsics.checkNotNullExpressionValue(view, "root1");
        view.setVisibility(View.GONE);
        RateDialogBinding rateDialogBinding3 = this.binding;
        if (rateDialogBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            rateDialogBinding3 = null;
        }
        View view2 = rateDialogBinding3.storeSection.root2;
        Intrinsics.checkNotNullExpressionValue(view2, "root2");
        view2.setVisibility(View.VISIBLE);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(R.drawable.rate_background_store);
            }
        }
        RateDialogBinding rateDialogBinding4 = this.binding;
        if (rateDialogBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            rateDialogBinding4 = null;
        }
        rateDialogBinding4.storeSection.storeButton.setOnClickListener(button -> openStorePage(this, button));
        RateDialogBinding rateDialogBinding5 = this.binding;
        if (rateDialogBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            rateDialogBinding2 = rateDialogBinding5;
        }
        rateDialogBinding2.storeSection.noThanksButton.setOnClickListener(button -> onNoThanksClick(this, button));
    }

    /**
     * Marks the app rated and dismisses before launching, so the flag is saved even when no store
     * page can be opened.
     */
    private static final void openStorePage(RateDialog rateDialog, View view) {
        RatePrefManager ratePrefManager = rateDialog.ratePrefManager;
        String str = null;
        if (ratePrefManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ratePrefManager");
            ratePrefManager = null;
        }
        ratePrefManager.setRated(true);
        rateDialog.dismissAllowingStateLoss();
        FragmentActivity activity = rateDialog.getActivity();
        if (activity != null) {
            str = activity.getPackageName();
        }
        // A detached fragment has no activity, so there is no package name and no page is
        // launched.
        if (str != null) {
            try {
                // The intent is restricted to the Play Store app. If that app is absent,
                // ActivityNotFoundException falls back to the same listing as a web URL that any
                // handler can open.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + str));
                intent.setPackage("com.android.vending");
                rateDialog.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                rateDialog.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + str)));
            }
        }
    }

    /**
     * Closes without saving rated, so the stored flag stays as it was.
     */
    private static final void onNoThanksClick(RateDialog rateDialog, View view) {
        rateDialog.dismissAllowingStateLoss();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Binding is stored first because every listener below, and showStoreSection, reach the
        // views through it.
        RateDialogBinding rateDialogBindingBind = RateDialogBinding.bind(view);
        this.binding = rateDialogBindingBind;
        if (rateDialogBindingBind == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            rateDialogBindingBind = null;
        }
        rateDialogBindingBind.ratingSection.laterButton.setOnClickListener(button -> onLaterClick(this, button));
        RateDialogBinding rateDialogBinding = this.binding;
        if (rateDialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            rateDialogBinding = null;
        }
        rateDialogBinding.ratingSection.ratingBar.setOnRatingChangeListener((ratingBar, newRating, fromUser) -> onRatingChange(this, ratingBar, newRating, fromUser));
        Context contextRequireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext(...)");
        // The manager exists only from this point on, and the submit and store handlers read it.
        this.ratePrefManager = new RatePrefManager(contextRequireContext);
        RateDialogBinding rateDialogBinding2 = this.binding;
        if (rateDialogBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            rateDialogBinding2 = null;
        }
        rateDialogBinding2.ratingSection.submitButton.setOnClickListener(button -> onSubmitClick(this, button));
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(R.drawable.rate_background);
            }
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            // The dialog ignores back presses and outside taps, so it closes only through its
            // buttons.
            dialog2.setCancelable(false);
        }
    }

    /**
     * Needs the activity constructor; shows the dialog under the tag RATE_TAG.
     */
    public final void showRateDialog() {
        show(this.fragmentActivity.getSupportFragmentManager(), "RATE_TAG");
    }
}
