/*
 * Wraps a view that is already inflated and has a LinearLayout root. It looks up the recycler view
 * and the native layout by id once, when bind is called.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import res.R;

public final class FragmentMainBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final RecyclerView recyclerView;
    public final LinearLayout nativeLayout;

    private FragmentMainBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.recyclerView = rootView.findViewById(R.id.recyclerView);
        this.nativeLayout = rootView.findViewById(R.id.nativeLayout);
    }

    public static FragmentMainBinding bind(View view) {
        // bind inflates nothing. The view must already contain both ids, or the matching fields
        // are null.
        return new FragmentMainBinding((LinearLayout) view);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
