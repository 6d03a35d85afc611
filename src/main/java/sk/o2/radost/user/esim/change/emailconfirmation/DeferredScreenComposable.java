/*
 * Captures the arguments of one of four screen composables and replays the call when invoked with
 * a composer and a changed value. Each constructor fixes variant and stores its arguments in the
 * shared generic fields. Variant 0 targets EsimEmailConfirmationContent, 1 PaymentsList, 2
 * RoamingIntroScreenKt.ScreenBody and 3 RoamingZone2Content. invoke casts each field back to the
 * type that variant's constructor stored, so a field's type depends on variant. Every call passes
 * changed | 1 through RecomposeScopeImplKt.a.
 */
package sk.o2.radost.user.esim.change.emailconfirmation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import sk.o2.compose.stateevents.StateEvent;
import sk.o2.msisdn.Msisdn;
import sk.o2.radost.user.payment.transactions.PaymentsListKt;
import sk.o2.radost.user.roaming.intro.RoamingIntroScreenKt;
import sk.o2.radost.user.roaming.zone2.RoamingZone2ScreenKt;
import sk.o2.services.ServiceId;

public final class DeferredScreenComposable implements Function2 {
    public final int variant;
    /**
     * Holds a String for variants 0 and 3, a List for 1 and a StateEvent for 2.
     */
    public final Object viewState;
    /**
     * Holds a Msisdn for variant 0, a StateEvent for 1, a Function0 for 2 and an ArrayList for 3.
     */
    public final Object secondArgument;
    /**
     * Holds a Function0 for variants 0 to 2 and a ServiceId for 3.
     */
    public final Object thirdArgument;
    public final boolean isProcessing;
    public final Function0 onBack;
    /**
     * Holds a Function0 for variants 0 and 2 and a Function1 for 1 and 3.
     */
    public final Function lastCallback;
    /**
     * Bit flags forwarded with the lowest bit set: 4 becomes 5, while 5 stays 5.
     */
    public final int changed;

    public DeferredScreenComposable(String str, ArrayList list, ServiceId serviceId, boolean isProcessing, Function0 onBack, Function1 lastCallback, int changed) {
        this.variant = 3;
        this.viewState = str;
        this.secondArgument = list;
        this.thirdArgument = serviceId;
        this.isProcessing = isProcessing;
        this.onBack = onBack;
        this.lastCallback = lastCallback;
        this.changed = changed;
    }

    /**
     * The List is stored as is and later cast back to List, whereas the variant 3 constructor
     * requires an ArrayList.
     */
    public DeferredScreenComposable(List list, StateEvent stateEvent, boolean isProcessing, Function0 onBack, Function0 thirdArgument, Function1 lastCallback, int changed) {
        this.variant = 1;
        this.viewState = list;
        this.secondArgument = stateEvent;
        this.isProcessing = isProcessing;
        this.onBack = onBack;
        this.thirdArgument = thirdArgument;
        this.lastCallback = lastCallback;
        this.changed = changed;
    }

    /**
     * Callbacks reach ScreenBody in the order given here: thirdArgument, lastCallback, then
     * secondArgument.
     */
    public DeferredScreenComposable(StateEvent stateEvent, boolean isProcessing, Function0 onBack, Function0 thirdArgument, Function0 lastCallback, Function0 secondArgument, int changed) {
        this.variant = 2;
        this.viewState = stateEvent;
        this.isProcessing = isProcessing;
        this.onBack = onBack;
        this.thirdArgument = thirdArgument;
        this.lastCallback = lastCallback;
        this.secondArgument = secondArgument;
        this.changed = changed;
    }

    public DeferredScreenComposable(boolean isProcessing, String str, Msisdn msisdn, Function0 onBack, Function0 thirdArgument, Function0 lastCallback, int changed) {
        this.variant = 0;
        this.isProcessing = isProcessing;
        this.viewState = str;
        this.secondArgument = msisdn;
        this.onBack = onBack;
        this.thirdArgument = thirdArgument;
        this.lastCallback = lastCallback;
        this.changed = changed;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        // Only the constructors write variant, and only with 0 to 3, so default handles exactly
        // variant 3.
        switch (this.variant) {
            case 0:
                String str = (String) this.viewState;
                Msisdn msisdn = (Msisdn) this.secondArgument;
                Function0 onInsertCode = (Function0) this.thirdArgument;
                Function0 onResendEmail = (Function0) this.lastCallback;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // thirdArgument becomes onInsertCode and lastCallback becomes onResendEmail, both
                // following onBack. A null changedArg has already thrown NullPointerException.
                EsimEmailConfirmationScreenKt.EsimEmailConfirmationContent(this.isProcessing, str, msisdn, this.onBack, onInsertCode, onResendEmail, composer, RecomposeScopeImplKt.a(this.changed | 1));
                break;
            case 1:
                List list = (List) this.viewState;
                StateEvent stateEvent = (StateEvent) this.secondArgument;
                Function0 paymentsCallback = (Function0) this.thirdArgument;
                Function1 paymentsItemCallback = (Function1) this.lastCallback;
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Here lastCallback is the Function1 stored by the List constructor, and it goes
                // last, after thirdArgument.
                PaymentsListKt.PaymentsList(list, stateEvent, this.isProcessing, this.onBack, paymentsCallback, paymentsItemCallback, composer2, RecomposeScopeImplKt.a(this.changed | 1));
                break;
            case 2:
                StateEvent roamingEvent = (StateEvent) this.viewState;
                Function0 roamingCallback = (Function0) this.thirdArgument;
                Function0 roamingLastCallback = (Function0) this.lastCallback;
                Function0 roamingSecondCallback = (Function0) this.secondArgument;
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                RoamingIntroScreenKt.ScreenBody(roamingEvent, this.isProcessing, this.onBack, roamingCallback, roamingLastCallback, roamingSecondCallback, composer3, RecomposeScopeImplKt.a(this.changed | 1));
                break;
            default:
                String zoneText = (String) this.viewState;
                ArrayList arrayList = (ArrayList) this.secondArgument;
                ServiceId serviceId = (ServiceId) this.thirdArgument;
                Function1 zoneCallback = (Function1) this.lastCallback;
                Composer composer4 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // thirdArgument here is a ServiceId, not a callback; zoneCallback comes from
                // lastCallback.
                RoamingZone2ScreenKt.RoamingZone2Content(zoneText, arrayList, serviceId, this.isProcessing, this.onBack, zoneCallback, composer4, RecomposeScopeImplKt.a(this.changed | 1));
                break;
        }
        return Unit.a;
    }
}
