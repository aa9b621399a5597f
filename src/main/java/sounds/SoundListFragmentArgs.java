package sounds;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

public final class SoundListFragmentArgs implements NavArgs {
    private final String callType;

    private SoundListFragmentArgs(String callType) {
        this.callType = callType;
    }

    @NonNull
    public static SoundListFragmentArgs fromBundle(@NonNull Bundle bundle) {
        return new SoundListFragmentArgs(bundle.getString("callEnumName"));
    }

    public String getCallType() {
        return callType;
    }
}
