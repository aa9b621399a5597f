/*
 * Binds an inflated view that holds the sound list and a native layout. bind casts the root to
 * LinearLayout, and the constructor finds both children by id once.
 */
package databinding;

import res.R;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentSoundListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RecyclerView soundList;
    @NonNull
    public final LinearLayout layoutNative;

    private FragmentSoundListBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.soundList = rootView.findViewById(R.id.soundList);
        this.layoutNative = rootView.findViewById(R.id.layoutNative);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSoundListBinding bind(@NonNull View rootView) {
        // The root must be a LinearLayout containing soundList and layoutNative. A different root
        // makes the cast fail, and a missing id leaves its field null.
        return new FragmentSoundListBinding((LinearLayout) rootView);
    }
}
