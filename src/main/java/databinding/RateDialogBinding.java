/*
 * Binds a rate dialog made of two included sections. The constructor finds each section root by id
 * and hands it to that section's own binding, so the section buttons are reached through
 * ratingSection and storeSection.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import res.R;

public final class RateDialogBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final RateRatingSectionBinding ratingSection;
    public final RateStoreSectionBinding storeSection;

    private RateDialogBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // Each section root must be a LinearLayout, because both section bind methods cast to it.
        this.ratingSection = RateRatingSectionBinding.bind(rootView.findViewById(R.id.ratingSection));
        this.storeSection = RateStoreSectionBinding.bind(rootView.findViewById(R.id.storeSection));
    }

    public static RateDialogBinding bind(View view) {
        return new RateDialogBinding((LinearLayout) view);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
