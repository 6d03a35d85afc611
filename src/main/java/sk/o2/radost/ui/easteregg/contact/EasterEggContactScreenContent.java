/*
 * Captures the values of one EasterEggContactContent call so Compose can rerun it with a new
 * Composer. The constructor arguments map one to one, in the same order, onto the content's
 * parameters.
 */
package sk.o2.radost.ui.easteregg.contact;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import sk.o2.msisdn.Msisdn;

public final class EasterEggContactScreenContent implements Function2 {
    public final Msisdn msisdn;
    public final boolean isAgreed;
    public final boolean isEnabled;
    public final Function0 onToggleAgreement;
    public final Function1 onFinish;
    public final Function0 onBack;
    public final int changedFlags;

    public EasterEggContactScreenContent(Msisdn msisdn, boolean isAgreed, boolean isEnabled, Function0 onToggleAgreement, Function1 onFinish, Function0 onBack, int changedFlags) {
        this.msisdn = msisdn;
        this.isAgreed = isAgreed;
        this.isEnabled = isEnabled;
        this.onToggleAgreement = onToggleAgreement;
        this.onFinish = onFinish;
        this.onBack = onBack;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Number) changedArg).intValue();
        // The incoming changed number is unboxed and dropped. The stored flags get bit 1 set
        // before updateChangedFlags, so stored 0 is sent as updateChangedFlags(1) and stored 4 as
        // updateChangedFlags(5).
        EasterEggContactScreenKt.EasterEggContactContent(this.msisdn, this.isAgreed, this.isEnabled, this.onToggleAgreement, this.onFinish, this.onBack, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
