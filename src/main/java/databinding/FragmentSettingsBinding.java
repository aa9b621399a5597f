/*
 * Binds an inflated settings view. bind casts the root to LinearLayout, and the constructor looks
 * up the sound switch, then three texts and three buttons named for chat, video and voice.
 */
package databinding;

import res.R;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

public final class FragmentSettingsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final SwitchCompat soundSwitch;
    @NonNull
    public final TextView chatText;
    @NonNull
    public final TextView videoText;
    @NonNull
    public final TextView voiceText;
    @NonNull
    public final Button chatButton;
    @NonNull
    public final Button videoButton;
    @NonNull
    public final Button voiceButton;

    private FragmentSettingsBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.soundSwitch = rootView.findViewById(R.id.soundSwitch);
        this.chatText = rootView.findViewById(R.id.chatText);
        this.videoText = rootView.findViewById(R.id.videoText);
        this.voiceText = rootView.findViewById(R.id.voiceText);
        this.chatButton = rootView.findViewById(R.id.chatButton);
        this.videoButton = rootView.findViewById(R.id.videoButton);
        this.voiceButton = rootView.findViewById(R.id.voiceButton);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSettingsBinding bind(@NonNull View rootView) {
        return new FragmentSettingsBinding((LinearLayout) rootView);
    }
}
