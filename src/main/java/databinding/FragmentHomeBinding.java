/*
 * Binds the fragment_home layout. inflate builds the tree and can attach it to the parent. The
 * constructor then finds the three images, the name text, the navigate button and the native
 * container by id once, so later changes to the tree are not picked up.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import res.R;

public final class FragmentHomeBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ImageView backgroundImage;
    public final ImageView photoImage;
    public final ImageView avatarImage;
    public final TextView userNameText;
    public final Button navigateButton;
    public final LinearLayout nativeContainer;

    private FragmentHomeBinding(FrameLayout rootView) {
        this.rootView = rootView;
        this.backgroundImage = rootView.findViewById(R.id.backgroundImage);
        this.photoImage = rootView.findViewById(R.id.photoImage);
        this.avatarImage = rootView.findViewById(R.id.avatarImage);
        this.userNameText = rootView.findViewById(R.id.userNameText);
        this.navigateButton = rootView.findViewById(R.id.navigateButton);
        this.nativeContainer = rootView.findViewById(R.id.nativeContainer);
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent while not attaching lets the root take its layout params from that
        // parent.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        // Attaching needs a non-null parent. The root is added as the parent's last child, before
        // the binding wraps it.
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentHomeBinding((FrameLayout) root);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
