/*
 * Supplies the typed navigation action from the main screen to the contact list, carrying a
 * required callEnumName string and three boolean display flags. The factory hands the name to a
 * private constructor that rejects null and stores it, so every instance holds that key. The flags
 * resolve to true whenever they are absent from the map. A NavController takes the destination
 * from getActionId and the values from getArguments, while equals, hashCode and toString derive
 * from the same getters.
 */
package com.main.ui.main;

import res.R;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public abstract class MainFragmentDirections {
    @NonNull
    public static ActionMainFragmentToContactListFragment actionMainFragmentToContactListFragment(
            @NonNull String callEnumName) {
        return new ActionMainFragmentToContactListFragment(callEnumName);
    }

    public static class ActionMainFragmentToContactListFragment implements NavDirections {
        /**
         * Keyed by argument name; from construction on it contains callEnumName, and any flag key
         * missing from it falls back to true.
         */
        private final HashMap arguments = new HashMap();

        private ActionMainFragmentToContactListFragment(@NonNull String callEnumName) {
            // The @NonNull annotation is not enforced at runtime, so this check turns a null name
            // into an IllegalArgumentException at construction instead of leaving a null in the
            // bundle.
            if (callEnumName == null) {
                throw new IllegalArgumentException("Argument \"callEnumName\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("callEnumName", callEnumName);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            // Always true after construction, so for a name n with no flags stored the bundle
            // holds callEnumName=n, showToolbar=true, showNative=true and showBanner=true.
            if (arguments.containsKey("callEnumName")) {
                String callEnumName = (String) arguments.get("callEnumName");
                __outBundle.putString("callEnumName", callEnumName);
            }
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
            return R.id.action_mainFragment_to_contactListFragment;
        }

        @NonNull
        public String getCallEnumName() {
            // Non-null because the constructor stores only a checked, non-null value.
            return (String) arguments.get("callEnumName");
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
            ActionMainFragmentToContactListFragment that = (ActionMainFragmentToContactListFragment) object;
            if (arguments.containsKey("callEnumName") != that.arguments.containsKey("callEnumName")) {
                return false;
            }
            // The name is compared by content with equals; the null branch covers only a map
            // without the key, which construction does not produce.
            if (getCallEnumName() != null ? !getCallEnumName().equals(that.getCallEnumName()) : that.getCallEnumName() != null) {
                return false;
            }
            // Flag presence is checked before the value, so an explicitly stored true and an
            // absent default true make two instances unequal.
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
            // The name's hash leads, then each flag adds 1 or 0 and finally the action id, and
            // each step first multiplies the running result by 31, so with all flags true and name
            // hash h the steps are 31+h, then 31(31+h)+1, and so on.
            result = 31 * result + (getCallEnumName() != null ? getCallEnumName().hashCode() : 0);
            result = 31 * result + (getShowToolbar() ? 1 : 0);
            result = 31 * result + (getShowNative() ? 1 : 0);
            result = 31 * result + (getShowBanner() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // For a name n with default flags this prints the class name and action id, then
            // {callEnumName=n, showToolbar=true, showNative=true, showBanner=true}.
            return "ActionMainFragmentToContactListFragment(actionId=" + getActionId() + "){"
                    + "callEnumName=" + getCallEnumName()
                    + ", showToolbar=" + getShowToolbar()
                    + ", showNative=" + getShowNative()
                    + ", showBanner=" + getShowBanner()
                    + "}";
        }
    }
}
