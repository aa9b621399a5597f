/*
 * Runs the User Messaging Platform consent flow, then hands control back through afterConsent. It
 * requests a consent info update, loads a form only when one is available and shows it only when
 * the status is REQUIRED. Each failure, skip and the form's dismissal ends by invoking
 * afterConsent, so the caller proceeds whether or not consent was given. consentInformation is
 * static and is replaced on each gatherConsent call, which must run before the other steps read
 * it.
 */
package app.ads;

import android.app.Activity;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConsentManager {

    /**
     * Used within this class to reach the instance method requestConsent from the static
     * callbacks.
     */
    public static final ConsentManager instance = new ConsentManager();

    private static ConsentInformation consentInformation;

    private ConsentManager() {
    }

    public static void gatherConsent(Activity activity, Function0<Unit> afterConsent) {
        ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();

        // Stored in the static field so that the later callbacks can read the consent status.
        consentInformation = UserMessagingPlatform.getConsentInformation(activity);

        consentInformation.requestConsentInfoUpdate(
                activity,
                params,
                () -> showFormIfAvailable(activity, afterConsent),
                error -> onConsentUpdateFailed(afterConsent, error)
        );
    }


    private static void showFormIfAvailable(Activity activity, Function0<Unit> afterConsent) {

        // With no form available there is nothing to show, so the flow continues straight away.
        if (consentInformation.isConsentFormAvailable()) {
            instance.requestConsent(activity, afterConsent);
        } else {
            afterConsent.invoke();
        }
    }

    private static void onConsentUpdateFailed(Function0<Unit> afterConsent, FormError error) {
        afterConsent.invoke();
    }


    private void requestConsent(Activity activity, Function0<Unit> afterConsent) {

        UserMessagingPlatform.loadConsentForm(
                activity,
                consentForm -> showFormIfRequired(activity, afterConsent, consentForm),
                error -> onConsentFormFailed(afterConsent, error)
        );
    }

    private static void showFormIfRequired(Activity activity, Function0<Unit> afterConsent, ConsentForm consentForm) {

        // A form may load even when consent is not required, for example when it was already
        // obtained; in that case it is not shown.
        if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
            consentForm.show(activity, error -> onConsentFormDismissed(afterConsent, error));
        } else {
            afterConsent.invoke();
        }
    }

    private static void onConsentFormDismissed(Function0<Unit> afterConsent, FormError error) {

        if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.OBTAINED) {
            afterConsent.invoke();
        } else {
            afterConsent.invoke();
        }
    }

    private static void onConsentFormFailed(Function0<Unit> afterConsent, FormError error) {
        afterConsent.invoke();
    }

}
