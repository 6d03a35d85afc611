/*
 * Renders one selectable row from a modifier, a label, a selected flag and a click handler: kind 0
 * draws CountrySelectionItem and any other kind draws MethodCard, each with the Composer passed to
 * invoke and the values fixed at construction.
 */
package sk.o2.radost.onboarding;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import sk.o2.radost.user.businessmessages.settings.BusinessMessagesSettingsScreenKt;

public final class OnboardingSelectionContent implements Function2 {
    public final int kind;

    public final Modifier modifier;

    public final String label;

    public final boolean selected;

    public final Function0 onClick;

    public OnboardingSelectionContent(Modifier modifier, String label, boolean selected, Function0 onClick, int changed, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.label = label;
        this.selected = selected;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Kind 0 derives its flags from the constant 1; the obj2 value is only
                // null-checked by the getClass call before this line.
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                CountrySelectionBodyKt.CountrySelectionItem(this.modifier, this.label, this.selected, this.onClick, composer, flags);
                return Unit.INSTANCE;
            default:
                Composer cardComposer = (Composer) obj;
                ((Integer) obj2).getClass();
                // MethodCard gets flags derived from 385 instead, so the two branches pass
                // different flags for the same captured values.
                int cardFlags = RecomposeScopeImplKt.updateChangedFlags(385);
                BusinessMessagesSettingsScreenKt.MethodCard(this.modifier, this.label, this.selected, this.onClick, cardComposer, cardFlags);
                return Unit.INSTANCE;
        }
    }
}
