/*
 * Gives the Navigation library a typed action from the home screen to the main screen.
 * actionToMainFragment returns an ActionHomeFragmentToMainFragment, and a NavController reads it
 * through getActionId and getArguments. The showToolbar, showNative and showBanner flags each
 * resolve to true when no value is stored for them. equals, hashCode and toString are all derived
 * from the same getters plus the action id.
 */
package com.main.ui.home;

import res.R;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

/**
 * Being abstract, the class cannot be instantiated; callers use only the static factory.
 */
public abstract class HomeFragmentDirections {
    @NonNull
    public static ActionHomeFragmentToMainFragment actionToMainFragment() {
        return new ActionHomeFragmentToMainFragment();
    }

    public static class ActionHomeFragmentToMainFragment implements NavDirections {
        /**
         * Holds only explicitly set arguments; getArguments and the getters supply defaults for any
         * key that is absent.
         */
        private final HashMap arguments = new HashMap();

        /**
         * The private constructor leaves actionToMainFragment as the only way to get an instance,
         * and since nothing in this class writes to the map, every flag resolves to its default of
         * true.
         */
        private ActionHomeFragmentToMainFragment() {
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Bundle getArguments() {
            // Each flag is written even when it is absent, so the destination always gets all
            // three keys; an empty map yields showToolbar, showNative and showBanner all true.
            Bundle __outBundle = new Bundle();
            if (arguments.containsKey("showToolbar")) {
                boolean showToolbar = (boolean) arguments.get("showToolbar");
                __outBundle.putBoolean("showToolbar", showToolbar);
            } else {
                __outBundle.putBoolean("showToolbar", true);
            }
            if (arguments.containsKey("showNative")) {
                boolean showNative = (boolean) arguments.get("showNative");
                __outBundle.putBoolean("showNative", showNative);
            } else {
                __outBundle.putBoolean("showNative", true);
            }
            if (arguments.containsKey("showBanner")) {
                boolean showBanner = (boolean) arguments.get("showBanner");
                __outBundle.putBoolean("showBanner", showBanner);
            } else {
                __outBundle.putBoolean("showBanner", true);
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            return R.id.action_homeFragment_to_mainFragment;
        }

        public boolean getShowToolbar() {
            return arguments.containsKey("showToolbar") ? (boolean) arguments.get("showToolbar") : true;
        }

        public boolean getShowNative() {
            return arguments.containsKey("showNative") ? (boolean) arguments.get("showNative") : true;
        }

        public boolean getShowBanner() {
            return arguments.containsKey("showBanner") ? (boolean) arguments.get("showBanner") : true;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionHomeFragmentToMainFragment that = (ActionHomeFragmentToMainFragment) object;
            // Key presence is compared before the value, so a flag stored as true is not equal to
            // one left at its default true, even though both getters return true.
            if (arguments.containsKey("showToolbar") != that.arguments.containsKey("showToolbar")) {
                return false;
            }
            if (getShowToolbar() != that.getShowToolbar()) {
                return false;
            }
            if (arguments.containsKey("showNative") != that.arguments.containsKey("showNative")) {
                return false;
            }
            if (getShowNative() != that.getShowNative()) {
                return false;
            }
            if (arguments.containsKey("showBanner") != that.arguments.containsKey("showBanner")) {
                return false;
            }
            if (getShowBanner() != that.getShowBanner()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Built from the resolved values: with the defaults the three flag steps give 32, 993
            // and 30784, and the result is 954304 plus the action id.
            result = 31 * result + (getShowToolbar() ? 1 : 0);
            result = 31 * result + (getShowNative() ? 1 : 0);
            result = 31 * result + (getShowBanner() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionHomeFragmentToMainFragment(actionId=" + getActionId() + "){"
                    + "showToolbar=" + getShowToolbar()
                    + ", showNative=" + getShowNative()
                    + ", showBanner=" + getShowBanner()
                    + "}";
        }
    }
}
