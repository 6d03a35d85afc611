/*
 * Supplies two composable bodies for the lets-go screen as a Function2 of a Composer and an int
 * flag value. Kind 0 passes its stored String to TextKt.b, together with a modifier from
 * PaddingKt.f over Modifier.Companion.w using DimensKt.DefaultPadding and a value read from
 * MaterialTheme.c(composer).j. Kind 1 calls PurchaseLetsGoScreenKt.PurchaseLetsGoScreen again for
 * its stored view model.
 */
package sk.o2.radost.purchase.start;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material.MaterialTheme;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sk.o2.radost.base.theme.DimensKt;

public final class PurchaseLetsGoTextContent implements Function2 {
    public final int kind;
    /**
     * A String for kind 0 and a PurchaseLetsGoViewModel for kind 1; invoke casts it according to
     * kind.
     */
    public final Object argument;

    public PurchaseLetsGoTextContent(String text) {
        this.kind = 0;
        this.argument = text;
    }

    public PurchaseLetsGoTextContent(PurchaseLetsGoViewModel viewModel, int marker) {
        // The int only selects this overload, which builds the recompose lambda.
        this.kind = 1;
        this.argument = viewModel;
    }

    @Override
    public final Object invoke(Object composerArgument, Object flagsArgument) {
        int kind = this.kind;
        Object argument = this.argument;
        switch (kind) {
            case 0:
                String text = (String) argument;
                Composer composer = (Composer) composerArgument;
                int intValue = ((Number) flagsArgument).intValue();
                // The flag test matches the other bodies: flags 2 sends false and flags 3 sends
                // true. On false, TextKt.b is skipped and F is called.
                if (composer.q(intValue & 1, (intValue & 3) != 2)) {
                    TextKt.b(text, PaddingKt.f(Modifier.Companion.w, DimensKt.DefaultPadding), 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.c(composer).j, composer, 0, 0, 65532);
                } else {
                    composer.F();
                }
                return Unit.a;
            default:
                // Re-invokes the screen when its recompose scope restarts.
                PurchaseLetsGoViewModel purchaseLetsGoViewModel = (PurchaseLetsGoViewModel) argument;
                Composer recomposeComposer = (Composer) composerArgument;
                ((Number) flagsArgument).intValue();
                // The unboxed flags are dropped; only RecomposeScopeImplKt.a(1) reaches
                // PurchaseLetsGoScreen.
                int updatedFlags = RecomposeScopeImplKt.a(1);
                PurchaseLetsGoScreenKt.PurchaseLetsGoScreen(purchaseLetsGoViewModel, recomposeComposer, updatedFlags);
                return Unit.a;
        }
    }
}
