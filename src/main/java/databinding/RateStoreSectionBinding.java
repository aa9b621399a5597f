/*
 * Binds the store section of the rate dialog. The constructor finds the store and no-thanks
 * buttons inside the LinearLayout passed to bind.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import res.R;

public final class RateStoreSectionBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout root2;
    public final Button storeButton;
    public final Button noThanksButton;

    private RateStoreSectionBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // root2 is the same object as rootView.
        this.root2 = rootView;
        this.storeButton = rootView.findViewById(R.id.storeButton);
        this.noThanksButton = rootView.findViewById(R.id.noThanksButton);
    }

    public static RateStoreSectionBinding bind(View view) {
        // The cast requires the section root to be a LinearLayout.
        return new RateStoreSectionBinding((LinearLayout) view);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
