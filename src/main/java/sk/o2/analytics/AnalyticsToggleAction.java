/*
 * Applies a Boolean setting to a FirebaseAnalyticsTracker as a Kotlin Function1 that returns Unit.
 * Kind 0 stores the value in trackingEnabled and sets both collection and analytics storage
 * consent to it; any other kind sets only ad storage consent.
 */
package sk.o2.analytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AnalyticsToggleAction implements Function1 {

    // Selects which consent setting invoke() updates.
    public final int kind;
    public final FirebaseAnalyticsTracker tracker;

    public AnalyticsToggleAction(FirebaseAnalyticsTracker firebaseAnalyticsTracker, int i) {
        this.kind = i;
        this.tracker = firebaseAnalyticsTracker;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                FirebaseAnalyticsTracker firebaseAnalyticsTracker = this.tracker;
                // The argument must be a Boolean: another type throws ClassCastException, and null
                // throws NullPointerException when unboxed.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                // trackingEnabled is written before the SDK calls, so the tracker's flag holds the
                // requested value even if one of those calls throws.
                firebaseAnalyticsTracker.trackingEnabled = booleanValue;
                firebaseAnalyticsTracker.analytics.setCollectionEnabled(booleanValue);
                firebaseAnalyticsTracker.analytics.setAnalyticsStorageConsent(booleanValue);
                return Unit.INSTANCE;
            default:
                FirebaseAnalyticsTracker firebaseAnalyticsTracker2 = this.tracker;
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                firebaseAnalyticsTracker2.analytics.setAdStorageConsent(booleanValue2);
                return Unit.INSTANCE;
        }
    }
}
