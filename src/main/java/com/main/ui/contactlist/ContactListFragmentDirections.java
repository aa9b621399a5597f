/*
 * Builds the three navigation actions that leave the contact list, each carrying the chosen
 * ContactModel. The static factory methods are the only way to create them because the
 * constructors are private, and each constructor rejects a null contact. Every action keeps its
 * arguments in a private map and turns them into a Bundle in getArguments, adding three display
 * flags with fixed defaults. equals, hashCode and toString read the same map through the getters.
 */
package com.main.ui.contactlist;

import res.R;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.main.model.ContactModel;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds no state; its three static methods are the only way to obtain the action objects.
 */
public abstract class ContactListFragmentDirections {
  public static ActionToChatFragment actionToChat(ContactModel contactModel) {
    return new ActionToChatFragment(contactModel);
  }

  public static ActionToVideoCallFragment actionToVideoCall(ContactModel contactModel) {
    return new ActionToVideoCallFragment(contactModel);
  }

  public static ActionToVoiceCallFragment actionToVoiceCall(ContactModel contactModel) {
    return new ActionToVoiceCallFragment(contactModel);
  }

  /**
   * Action from the contact list to the chat screen; getActionId supplies the navigation action id
   * and getArguments supplies the Bundle the destination receives.
   */
  public static class ActionToChatFragment implements NavDirections {
    /**
     * Only the constructor writes to this map, so it always holds contactModel and never the three
     * flag keys; the flag getters and getArguments therefore always fall back to their defaults.
     */
    private final HashMap arguments = new HashMap();
      
    private ActionToChatFragment(ContactModel contactModel) {
        // A null contact fails here with IllegalArgumentException, which is what lets
        // getContactModel promise a non-null result.
        if (contactModel == null) {
            throw new IllegalArgumentException("Argument \"contactModel\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("contactModel", contactModel);
    }
      
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
        Bundle __outBundle = new Bundle();
        if (this.arguments.containsKey("contactModel")) {
            ContactModel contactModel = (ContactModel) this.arguments.get("contactModel");
            // Chooses how the contact enters the Bundle from ContactModel's declared type:
            // Parcelable first, then Serializable, and UnsupportedOperationException if it is
            // neither. A null value would also take the Parcelable branch, though the constructor
            // never stores one.
            if (Parcelable.class.isAssignableFrom(ContactModel.class) || contactModel == null) {
                __outBundle.putParcelable("contactModel", (Parcelable) Parcelable.class.cast(contactModel));
            } else {
                if (Serializable.class.isAssignableFrom(ContactModel.class)) {
                    __outBundle.putSerializable("contactModel", (Serializable) Serializable.class.cast(contactModel));
                } else {
                    throw new UnsupportedOperationException(ContactModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
        }
        // Each flag is written even when absent, with defaults showToolbar false, showNative false
        // and showBanner true, so the destination always finds all three keys.
        if (this.arguments.containsKey("showToolbar")) {
            boolean showToolbar = (boolean) this.arguments.get("showToolbar");
            __outBundle.putBoolean("showToolbar", showToolbar);
        } else {
            __outBundle.putBoolean("showToolbar", (boolean)false);
        }
        if (this.arguments.containsKey("showNative")) {
            boolean showNative = (boolean) this.arguments.get("showNative");
            __outBundle.putBoolean("showNative", showNative);
        } else {
            __outBundle.putBoolean("showNative", (boolean)false);
        }
        if (this.arguments.containsKey("showBanner")) {
            boolean showBanner = (boolean) this.arguments.get("showBanner");
            __outBundle.putBoolean("showBanner", showBanner);
        } else {
            __outBundle.putBoolean("showBanner", (boolean)true);
        }
        return __outBundle;
    }
  
    @Override
    public int getActionId() {
        // Identifies the chat action in the navigation graph; NavController.navigate resolves it
        // against the current destination.
        return R.id.action_contactListFragment_to_chatFragment;
    }
  
    @SuppressWarnings("unchecked")
    @NonNull
    public ContactModel getContactModel() {
        return (ContactModel) arguments.get("contactModel");
    }
  
    @SuppressWarnings("unchecked")
    public boolean getShowToolbar() {
        // These defaults match the ones in getArguments: false for toolbar and native, and true
        // for banner.
        return arguments.containsKey("showToolbar") ? (boolean) arguments.get("showToolbar") : false;
    }
  
    @SuppressWarnings("unchecked")
    public boolean getShowNative() {
        return arguments.containsKey("showNative") ? (boolean) arguments.get("showNative") : false;
    }
  
    @SuppressWarnings("unchecked")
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
        ActionToChatFragment that = (ActionToChatFragment) object;
        // Two actions are equal only when the same keys are present and every value matches; the
        // contact is compared with ContactModel.equals, with a null on either side handled first.
        if (arguments.containsKey("contactModel") != that.arguments.containsKey("contactModel")) {
            return false;
        }
        if (getContactModel() != null ? !getContactModel().equals(that.getContactModel()) : that.getContactModel() != null) {
            return false;
        }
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
        // Folds the contact hash, the three flags as 0 or 1, and the action id, multiplying by 31
        // at each step in int arithmetic that wraps on overflow. With a contact hash of 0 and the
        // default flags false, false, true, the steps give 31, 961, 29791, 923522, then 28629182
        // plus the action id.
        result = 31 * result + (getContactModel() != null ? getContactModel().hashCode() : 0);
        result = 31 * result + (getShowToolbar() ? 1 : 0);
        result = 31 * result + (getShowNative() ? 1 : 0);
        result = 31 * result + (getShowBanner() ? 1 : 0);
        result = 31 * result + getActionId();
        return result;
    }
  
    @Override
    public String toString() {
        // Prints the action id and every argument, with the flags shown at their effective values.
        return "ActionContactListFragmentToChatFragment(actionId=" + getActionId() + "){"
            + "contactModel=" + getContactModel()
            + ", showToolbar=" + getShowToolbar()
            + ", showNative=" + getShowNative()
            + ", showBanner=" + getShowBanner()
            + "}";
    }
  }

  /**
   * Action to the video call screen, with the same argument layout and defaults as the chat
   * action. Only its class and action id differ, so equals never matches an action of another
   * class.
   */
  public static class ActionToVideoCallFragment implements NavDirections {
    private final HashMap arguments = new HashMap();
      
    private ActionToVideoCallFragment(ContactModel contactModel) {
        // Same null check, so the video destination always receives a contact.
        if (contactModel == null) {
            throw new IllegalArgumentException("Argument \"contactModel\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("contactModel", contactModel);
    }
      
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
        Bundle __outBundle = new Bundle();
        if (this.arguments.containsKey("contactModel")) {
            ContactModel contactModel = (ContactModel) this.arguments.get("contactModel");
            // The contact goes into the Bundle as Parcelable or Serializable depending on what
            // ContactModel implements. If it is neither, the exception is thrown when the Bundle
            // is requested, not when the action is created.
            if (Parcelable.class.isAssignableFrom(ContactModel.class) || contactModel == null) {
                __outBundle.putParcelable("contactModel", (Parcelable) Parcelable.class.cast(contactModel));
            } else {
                if (Serializable.class.isAssignableFrom(ContactModel.class)) {
                    __outBundle.putSerializable("contactModel", (Serializable) Serializable.class.cast(contactModel));
                } else {
                    throw new UnsupportedOperationException(ContactModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
        }
        if (this.arguments.containsKey("showToolbar")) {
            boolean showToolbar = (boolean) this.arguments.get("showToolbar");
            __outBundle.putBoolean("showToolbar", showToolbar);
        } else {
            __outBundle.putBoolean("showToolbar", (boolean)false);
        }
        if (this.arguments.containsKey("showNative")) {
            boolean showNative = (boolean) this.arguments.get("showNative");
            __outBundle.putBoolean("showNative", showNative);
        } else {
            __outBundle.putBoolean("showNative", (boolean)false);
        }
        // showBanner defaults to true here while the other two flags default to false.
        if (this.arguments.containsKey("showBanner")) {
            boolean showBanner = (boolean) this.arguments.get("showBanner");
            __outBundle.putBoolean("showBanner", showBanner);
        } else {
            __outBundle.putBoolean("showBanner", (boolean)true);
        }
        return __outBundle;
    }
  
    @Override
    public int getActionId() {
        // NavController looks this id up from the current destination; ContactListFragment
        // navigates only while on the contact list, so the lookup can succeed.
        return R.id.action_contactListFragment_to_videoCallFragment;
    }
  
    @SuppressWarnings("unchecked")
    @NonNull
    public ContactModel getContactModel() {
        return (ContactModel) arguments.get("contactModel");
    }
  
    @SuppressWarnings("unchecked")
    public boolean getShowToolbar() {
        return arguments.containsKey("showToolbar") ? (boolean) arguments.get("showToolbar") : false;
    }
  
    @SuppressWarnings("unchecked")
    public boolean getShowNative() {
        return arguments.containsKey("showNative") ? (boolean) arguments.get("showNative") : false;
    }
  
    @SuppressWarnings("unchecked")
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
        ActionToVideoCallFragment that = (ActionToVideoCallFragment) object;
        if (arguments.containsKey("contactModel") != that.arguments.containsKey("contactModel")) {
            return false;
        }
        // Fields are compared one by one. getClass must already match and getActionId is a
        // constant per class, so the final action id check always passes for two objects of this
        // class.
        if (getContactModel() != null ? !getContactModel().equals(that.getContactModel()) : that.getContactModel() != null) {
            return false;
        }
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
        // Uses the same 31-based fold as the chat action, so a chat action and a video action for
        // the same contact differ in hash only through their action ids.
        result = 31 * result + (getContactModel() != null ? getContactModel().hashCode() : 0);
        result = 31 * result + (getShowToolbar() ? 1 : 0);
        result = 31 * result + (getShowNative() ? 1 : 0);
        result = 31 * result + (getShowBanner() ? 1 : 0);
        result = 31 * result + getActionId();
        return result;
    }
  
    @Override
    public String toString() {
        return "ActionContactListFragmentToVideoCallFragment(actionId=" + getActionId() + "){"
            + "contactModel=" + getContactModel()
            + ", showToolbar=" + getShowToolbar()
            + ", showNative=" + getShowNative()
            + ", showBanner=" + getShowBanner()
            + "}";
    }
  }

  /**
   * Action to the voice call screen, built by actionToVoiceCall; ContactListFragment uses it when
   * callType equals the name of CallType.VOICE.
   */
  public static class ActionToVoiceCallFragment implements NavDirections {
    private final HashMap arguments = new HashMap();
      
    private ActionToVoiceCallFragment(ContactModel contactModel) {
        if (contactModel == null) {
            throw new IllegalArgumentException("Argument \"contactModel\" is marked as non-null but was passed a null value.");
        }
        // Stored under the same key that getArguments reads and the destination expects.
        this.arguments.put("contactModel", contactModel);
    }
      
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
        Bundle __outBundle = new Bundle();
        if (this.arguments.containsKey("contactModel")) {
            ContactModel contactModel = (ContactModel) this.arguments.get("contactModel");
            // When ContactModel is Parcelable the value goes in through putParcelable; the cast
            // through Parcelable.class is checked at run time.
            if (Parcelable.class.isAssignableFrom(ContactModel.class) || contactModel == null) {
                __outBundle.putParcelable("contactModel", (Parcelable) Parcelable.class.cast(contactModel));
            } else {
                if (Serializable.class.isAssignableFrom(ContactModel.class)) {
                    __outBundle.putSerializable("contactModel", (Serializable) Serializable.class.cast(contactModel));
                } else {
                    throw new UnsupportedOperationException(ContactModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
        }
        // The flags are written into every Bundle, so the voice screen always sees showToolbar
        // false, showNative false and showBanner true.
        if (this.arguments.containsKey("showToolbar")) {
            boolean showToolbar = (boolean) this.arguments.get("showToolbar");
            __outBundle.putBoolean("showToolbar", showToolbar);
        } else {
            __outBundle.putBoolean("showToolbar", (boolean)false);
        }
        if (this.arguments.containsKey("showNative")) {
            boolean showNative = (boolean) this.arguments.get("showNative");
            __outBundle.putBoolean("showNative", showNative);
        } else {
            __outBundle.putBoolean("showNative", (boolean)false);
        }
        if (this.arguments.containsKey("showBanner")) {
            boolean showBanner = (boolean) this.arguments.get("showBanner");
            __outBundle.putBoolean("showBanner", showBanner);
        } else {
            __outBundle.putBoolean("showBanner", (boolean)true);
        }
        return __outBundle;
    }
  
    @Override
    public int getActionId() {
        return R.id.action_contactListFragment_to_voiceCallFragment;
    }
  
    @SuppressWarnings("unchecked")
    @NonNull
    public ContactModel getContactModel() {
        return (ContactModel) arguments.get("contactModel");
    }
  
    @SuppressWarnings("unchecked")
    public boolean getShowToolbar() {
        return arguments.containsKey("showToolbar") ? (boolean) arguments.get("showToolbar") : false;
    }
  
    @SuppressWarnings("unchecked")
    public boolean getShowNative() {
        return arguments.containsKey("showNative") ? (boolean) arguments.get("showNative") : false;
    }
  
    @SuppressWarnings("unchecked")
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
        ActionToVoiceCallFragment that = (ActionToVoiceCallFragment) object;
        // Key presence is compared before values, so a missing key and a key holding its default
        // value would not count as equal.
        if (arguments.containsKey("contactModel") != that.arguments.containsKey("contactModel")) {
            return false;
        }
        if (getContactModel() != null ? !getContactModel().equals(that.getContactModel()) : that.getContactModel() != null) {
            return false;
        }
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
        // With a contact hash h, the result after the first step is 31 + h. Each later step
        // multiplies by 31 and adds 0 or 1 for a flag, and the action id is added last.
        result = 31 * result + (getContactModel() != null ? getContactModel().hashCode() : 0);
        result = 31 * result + (getShowToolbar() ? 1 : 0);
        result = 31 * result + (getShowNative() ? 1 : 0);
        result = 31 * result + (getShowBanner() ? 1 : 0);
        result = 31 * result + getActionId();
        return result;
    }
  
    @Override
    public String toString() {
        // The label names the voice call target; the values come from the getters, not from the
        // raw map.
        return "ActionContactListFragmentToVoiceCallFragment(actionId=" + getActionId() + "){"
            + "contactModel=" + getContactModel()
            + ", showToolbar=" + getShowToolbar()
            + ", showNative=" + getShowNative()
            + ", showBanner=" + getShowBanner()
            + "}";
    }
  }
}
