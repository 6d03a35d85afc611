/*
 * Holds the arguments of one of three composable calls and replays that call when invoked with a
 * Composer and an int, returning Unit. The kind field picks the target: 0 rebuilds DialogWithText,
 * 1 rebuilds InlineErrorView, and any other value rebuilds CountrySelectionBody. The fields are
 * typed loosely (Object, Function) so one class can carry all three argument lists, and invoke
 * casts them back for each kind.
 */
package sk.o2.radost.base.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import sk.o2.radost.onboarding.CountrySelectionBodyKt;
import sk.o2.radost.onboarding.CountrySelectionMode;

public final class ContentLambda implements Function2 {
    public final Object primary;
    public final Object secondary;
    public final Function firstFunction;
    public final Function secondFunction;
    public final int changed;
    public final int changedMask;
    public final int kind;
    public final String label;

    public ContentLambda(Modifier modifier, String label, Object primaryParam, Function firstFunction, Function secondFunction, int changed, int changedMask, int kindParam) {
        this.kind = kindParam;
        this.primary = modifier;
        this.label = label;
        this.secondary = primaryParam;
        this.firstFunction = firstFunction;
        this.secondFunction = secondFunction;
        this.changed = changed;
        this.changedMask = changedMask;
    }

    /**
     * This constructor always yields kind 2. Here changed carries a plain int argument of
     * CountrySelectionBody and changedMask carries the flags, the reverse of how the other
     * constructor uses them.
     */
    public ContentLambda(CountrySelectionMode countrySelectionMode, int changed, List list, String label, Function1 firstFunction, Function0 secondFunction, int changedMask) {
        this.kind = 2;
        this.primary = countrySelectionMode;
        this.changed = changed;
        this.secondary = list;
        this.label = label;
        this.firstFunction = firstFunction;
        this.secondFunction = secondFunction;
        this.changedMask = changedMask;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                ((Integer) changedArg).getClass();
                // Bit 0 is set on the stored flags before updateChangedFlags, so a stored 6
                // becomes 7. The int passed to invoke is only cast and never read.
                int dialogFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The casts throw ClassCastException if the constructor was given values of other
                // types for this kind, for example a secondary that is not a DialogStyle.
                DialogContainerKt.DialogWithText((Modifier) this.primary, this.label, (DialogStyle) this.secondary, (Function3) this.firstFunction, (Function3) this.secondFunction, (Composer) composerArg, dialogFlags, this.changedMask);
                return Unit.INSTANCE;
            case 1:
                ((Integer) changedArg).getClass();
                int errorFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                InlineErrorViewKt.InlineErrorView((Modifier) this.primary, this.label, (String) this.secondary, (Function0) this.firstFunction, (Function0) this.secondFunction, (Composer) composerArg, errorFlags, this.changedMask);
                return Unit.INSTANCE;
            default:
                ((Integer) changedArg).getClass();
                // This branch builds its flags from changedMask, not changed, because changed is
                // passed on as an ordinary argument of CountrySelectionBody.
                int countryFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedMask | 1);
                CountrySelectionBodyKt.CountrySelectionBody((CountrySelectionMode) this.primary, this.changed, (List) this.secondary, this.label, (Function1) this.firstFunction, (Function0) this.secondFunction, (Composer) composerArg, countryFlags);
                return Unit.INSTANCE;
        }
    }
}
