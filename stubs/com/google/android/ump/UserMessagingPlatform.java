// Stand-in for Google User Messaging Platform (not served here): consent is never required, every call succeeds at once.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public final class UserMessagingPlatform {

    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return new NotRequiredConsentInformation();
    }

    /** Hands over a form at once; showing it reports dismissal with no error. */
    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener successListener,
            OnConsentFormLoadFailureListener failureListener) {
        ConsentForm form = (activity, dismissedListener) -> {
            if (dismissedListener != null) {
                dismissedListener.onConsentFormDismissed(null);
            }
        };
        successListener.onConsentFormLoadSuccess(form);
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm consentForm);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError formError);
    }

    private static final class NotRequiredConsentInformation implements ConsentInformation {

        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                OnConsentInfoUpdateSuccessListener successListener,
                OnConsentInfoUpdateFailureListener failureListener) {
            successListener.onConsentInfoUpdateSuccess();
        }

        @Override
        public boolean isConsentFormAvailable() {
            // Fixed false here, while the real SDK reports availability from the fetched consent
            // state, so code that waits for a form never loads one in this stub.
            return false;
        }

        @Override
        public int getConsentStatus() {
            return ConsentStatus.NOT_REQUIRED;
        }
    }
}
