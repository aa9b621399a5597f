/*
 * Counts review requests in stored preferences and lets only every interval-th call through; a
 * call that gets through then only logs the cached review info.
 */
package rating;

import com.google.android.play.core.review.ReviewInfo;

import android.app.Activity;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

public final class InAppReviewHelper {
    private static ReviewInfo reviewInfo;
    public static final InAppReviewHelper INSTANCE = new InAppReviewHelper();

    private InAppReviewHelper() {
    }

    public static final void requestReview(final Activity activity, int interval) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        RatePrefManager ratePrefManager = new RatePrefManager(activity);
        // The count is incremented and saved before the interval test, so every call advances it.
        // With interval 3, calls one and two return early and call three logs. An interval of 0
        // throws ArithmeticException at the modulo.
        int curRateCount = ratePrefManager.getCurRateCount() + 1;
        ratePrefManager.setCurRateCount(curRateCount);
        if (curRateCount % interval != 0) {
            Log.d("InAppReviewTag", "rateCount % interval != 0 RETURN");
            return;
        }
        Log.d("InAppReviewTag", "showInAppReview manager:" + null + "  reviewInfo:" + reviewInfo);
    }
}
