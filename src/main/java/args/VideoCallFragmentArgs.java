/*
 * Reads the ContactModel parcelable stored under "contactModel" in the bundle. The contact is null
 * when that key is missing.
 */
package args;

import android.os.Bundle;

import com.main.model.ContactModel;

public class VideoCallFragmentArgs {
    private final ContactModel contact;

    private VideoCallFragmentArgs(ContactModel contact) {
        this.contact = contact;
    }

    public static VideoCallFragmentArgs fromBundle(Bundle bundle) {
        return new VideoCallFragmentArgs(bundle.getParcelable("contactModel"));
    }

    public ContactModel getContact() {
        return contact;
    }
}
