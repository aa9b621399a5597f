/*
 * Reads the call type from the bundle string "callEnumName". It is null when the bundle lacks that
 * key.
 */
package args;

import android.os.Bundle;

public class ContactListFragmentArgs {
    private final String callType;

    private ContactListFragmentArgs(String callType) {
        this.callType = callType;
    }

    public static ContactListFragmentArgs fromBundle(Bundle bundle) {
        return new ContactListFragmentArgs(bundle.getString("callEnumName"));
    }

    public String getCallType() {
        return callType;
    }
}
