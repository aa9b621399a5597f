package app.media;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import y0.n_2;

public abstract class NavigationUtils {
    public static final n_2 getNavController(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        // Returns null for a fragment that is not added, so callers must handle null.
        if (fragment.isAdded()) {
            return androidx.navigation.fragment.a_2.a(fragment);
        }
        return null;
    }

    public static final void runIfOnDestination(Fragment fragment, int destinationId, Function0 runSafely) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Intrinsics.checkNotNullParameter(runSafely, "runSafely");
        n_2 navController = getNavController(fragment);
        if (navController != null) {
            y0.s_2 destination = navController.E();
            // Invokes runSafely only when the current destination id matches; a detached fragment
            // or a null destination does nothing.
            if (destination != null && destination.o() == destinationId) {
                runSafely.invoke();
            }
        }
    }
}
