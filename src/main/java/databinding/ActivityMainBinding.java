/*
 * Binds the activity_main layout. inflate builds the view tree, and the constructor looks up the
 * toolbar and the two banner layouts by id once, keeping them as fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import res.R;

public final class ActivityMainBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Toolbar toolbar;
    public final LinearLayout myLayoutBanner;
    public final LinearLayout myLayoutBannerContainer;

    private ActivityMainBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.toolbar = rootView.findViewById(R.id.toolbar);
        this.myLayoutBanner = rootView.findViewById(R.id.myLayoutBanner);
        this.myLayoutBannerContainer = rootView.findViewById(R.id.myLayoutBannerContainer);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // With no parent, the root is neither attached nor given layout params from one. The
        // layout's root must be a LinearLayout, or the cast throws.
        return new ActivityMainBinding((LinearLayout) inflater.inflate(R.layout.activity_main, null, false));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
