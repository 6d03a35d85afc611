/*
 * Replays one of two composable calls with stored arguments: variant 0 calls
 * ButtonsKt.PaddedButton and variant 1 calls RoamingServiceCardKt.roamingServiceCard. The
 * constructor overload used decides the variant. Two fields are typed Object because they hold
 * different types per variant, so invoke casts them back.
 */
package sk.o2.radost.base.composables;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import sk.o2.radost.user.roaming.zone2.RoamingServiceCardKt;
import sk.o2.radost.user.roaming.zone2.RoamingServiceCardStyle;

public final class ButtonOrRoamingCardContent implements Function2 {
    // 0: padded button, otherwise roaming service card
    public final int variant;
    /**
     * Holds a Modifier for variant 0 and a RoamingServiceCardStyle for variant 1. invoke's cast
     * must match the variant or it throws ClassCastException.
     */
    public final Object $modifierOrStyle;
    public final String $text;
    public final boolean $this_with;
    /**
     * Holds PaddingValues for variant 0 and a ComposableLambdaImpl for variant 1; the same cast
     * rule applies.
     */
    public final Object $paddingOrContent;
    public final Function0<Unit> $onClick;
    public final int $$changed;
    public final int $$default;

    public ButtonOrRoamingCardContent(Modifier modifier, String str, boolean z, PaddingValues paddingValues, Function0<Unit> function0, int i, int i2) {
        this.variant = 0;
        this.$modifierOrStyle = modifier;
        this.$text = str;
        this.$this_with = z;
        this.$paddingOrContent = paddingValues;
        this.$onClick = function0;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        switch (this.variant) {
            case 0:
                int i = this.$$default;
                ButtonsKt.PaddedButton((Modifier) this.$modifierOrStyle, this.$text, this.$this_with, (PaddingValues) this.$paddingOrContent, this.$onClick, (Composer) obj, RecomposeScopeImplKt.a(this.$$changed | 1), i);
                break;
            default:
                int i2 = this.$$default;
                // The card takes $text first and the style second, unlike PaddedButton, which
                // takes the modifier first. Both calls get $$changed with bit 0 set, so 2 becomes
                // 3.
                RoamingServiceCardKt.roamingServiceCard(this.$text, (RoamingServiceCardStyle) this.$modifierOrStyle, this.$this_with, this.$onClick, (ComposableLambdaImpl) this.$paddingOrContent, (Composer) obj, RecomposeScopeImplKt.a(this.$$changed | 1), i2);
                break;
        }
        return Unit.a;
    }

    /**
     * Sets variant 1. The parameter order differs from the variant 0 constructor: the String comes
     * first, and there is no PaddingValues.
     */
    public ButtonOrRoamingCardContent(String str, RoamingServiceCardStyle roamingServiceCardStyle, boolean z, Function0<Unit> function0, ComposableLambdaImpl composableLambdaImpl, int i, int i2) {
        this.variant = 1;
        this.$text = str;
        this.$modifierOrStyle = roamingServiceCardStyle;
        this.$this_with = z;
        this.$onClick = function0;
        this.$paddingOrContent = composableLambdaImpl;
        this.$$changed = i;
        this.$$default = i2;
    }
}
