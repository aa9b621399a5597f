/*
 * Fragment navigation helpers. getNavController returns the NavController only while the fragment
 * is added, and null otherwise. runIfOnDestination uses it to invoke the action only when a
 * current destination exists and its id equals destinationId.
 */
package app.media;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public abstract class NavigationUtils {
    public static final NavController getNavController(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        // findNavController throws for a fragment outside a nav host, so fragments that are not
        // added are screened out first.
        if (fragment.isAdded()) {
            return NavHostFragment.findNavController(fragment);
        }
        return null;
    }

    public static final void runIfOnDestination(Fragment fragment, int destinationId, Function0 runSafely) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Intrinsics.checkNotNullParameter(runSafely, "runSafely");
        NavController navController = getNavController(fragment);
        if (navController != null) {
            NavDestination destination = navController.getCurrentDestination();
            if (destination != null && destination.getId() == destinationId) {
                runSafely.invoke();
            }
        }
    }
}
