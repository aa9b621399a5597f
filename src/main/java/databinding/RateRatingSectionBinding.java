/*
 * Binds the rating section of the rate dialog. RateDialogBinding passes the section's LinearLayout
 * to bind, and the constructor finds the rating bar and the later and submit buttons inside it,
 * each once.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.willy.ratingbar.BaseRatingBar;

import res.R;

public final class RateRatingSectionBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout root1;
    public final BaseRatingBar ratingBar;
    public final Button laterButton;
    public final Button submitButton;

    private RateRatingSectionBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // root1 holds the very same object as rootView, so either one gives the section root.
        this.root1 = rootView;
        this.ratingBar = rootView.findViewById(R.id.ratingBar);
        this.laterButton = rootView.findViewById(R.id.laterButton);
        this.submitButton = rootView.findViewById(R.id.submitButton);
    }

    public static RateRatingSectionBinding bind(View view) {
        return new RateRatingSectionBinding((LinearLayout) view);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
