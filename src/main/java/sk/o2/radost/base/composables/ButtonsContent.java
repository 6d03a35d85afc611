/*
 * Replays one of eleven ButtonsKt button composables with the same stored modifier, text, enabled
 * flag, click handler and flag ints. The variant given to the constructor picks the button inside
 * invoke. Every branch unboxes the Integer argument, passes $$changed with bit 0 set and $$default
 * unchanged, and then falls through to return Unit.a.
 */
package sk.o2.radost.base.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonsContent implements Function2 {
    // Selects which button composable is invoked
    public final int variant;
    public final Modifier $modifier;
    public final String $text;
    public final boolean $enabled;
    public final Function0<Unit> $onClick;
    public final int $$changed;
    public final int $$default;

    public ButtonsContent(Modifier modifier, String str, boolean z, Function0<Unit> function0, int i, int i2, int i3) {
        // The last constructor argument becomes the variant, not a flag, so passing the ints in
        // the wrong order quietly selects a different button.
        this.variant = i3;
        this.$modifier = modifier;
        this.$text = str;
        this.$enabled = z;
        this.$onClick = function0;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each value from 0 to 9 picks one named button. Any other value, whether negative or 10
        // and above, falls to default and draws CompactSecondaryButton.
        switch (this.variant) {
            case 0:
                ((Integer) obj2).intValue();
                int i = this.$$default;
                // $$changed | 1 sets bit 0: for a $$changed of 6, the call gets
                // RecomposeScopeImplKt.a(7).
                ButtonsKt.PrimaryBorderedButton(this.$modifier, (String) this.$text, this.$enabled, this.$onClick, (Composer) obj, RecomposeScopeImplKt.a(this.$$changed | 1), i);
                break;
            // A new button needs its own case before default, because default already catches
            // every value from 10 upward.
            case 1:
                ((Integer) obj2).intValue();
                int i2 = this.$$default;
                ButtonsKt.NeutralButton(this.$modifier, (String) this.$text, this.$enabled, this.$onClick, (Composer) obj, RecomposeScopeImplKt.a(this.$$changed | 1), i2);
                break;
            case 2:
                ((Integer) obj2).intValue();
                int i3 = this.$$default;
                ButtonsKt.NeutralBorderedButton(this.$modifier, (String) this.$text, this.$enabled, this.$onClick, (Composer) obj, RecomposeScopeImplKt.a(this.$$changed | 1), i3);
                break;
            case 3:
                ((Integer) obj2).intValue();
                int i4 = this.$$default;
                ButtonsKt.AccentBorderedButton(this.$modifier, (String) this.$text, this.$enabled, this.$onClick, (Composer) obj, RecomposeScopeImplKt.a(this.$$changed | 1), i4);
                break;
            case 4:
                ((Integer) obj2).intValue();
                int i5 = this.$$default;
                ButtonsKt.PrimaryPositiveButton(this.$modifier, (String) this.$text, this.$enabled, this.$onClick, (Composer) obj, RecomposeScopeImplKt.a(this.$$changed | 1), i5);
                break;
            case 5:
                ((Integer) obj2).intValue();
                int i6 = this.$$default;
                ButtonsKt.TextOnlyButton(this.$modifier, (String) this.$text, this.$enabled, this.$onClick, (Composer) obj, RecomposeScopeImplKt.a(this.$$changed | 1), i6);
                break;
            case 6:
                ((Integer) obj2).intValue();
                int i7 = this.$$default;
                ButtonsKt.SecondaryPositiveButton(this.$modifier, (String) this.$text, this.$enabled, this.$onClick, (Composer) obj, RecomposeScopeImplKt.a(this.$$changed | 1), i7);
                break;
            case 7:
                ((Integer) obj2).intValue();
                int i8 = this.$$default;
                ButtonsKt.ThemedButton(this.$modifier, (String) this.$text, this.$enabled, this.$onClick, (Composer) obj, RecomposeScopeImplKt.a(this.$$changed | 1), i8);
                break;
            case 8:
                ((Integer) obj2).intValue();
                int i9 = this.$$default;
                ButtonsKt.CompactButton(this.$modifier, (String) this.$text, this.$enabled, this.$onClick, (Composer) obj, RecomposeScopeImplKt.a(this.$$changed | 1), i9);
                break;
            case 9:
                ((Integer) obj2).intValue();
                int i10 = this.$$default;
                ButtonsKt.AccentButton(this.$modifier, (String) this.$text, this.$enabled, this.$onClick, (Composer) obj, RecomposeScopeImplKt.a(this.$$changed | 1), i10);
                break;
            // Reached for 10 or any unlisted value such as -1, so a wrong variant never throws and
            // shows CompactSecondaryButton instead.
            default:
                ((Integer) obj2).intValue();
                int i11 = this.$$default;
                ButtonsKt.CompactSecondaryButton(this.$modifier, (String) this.$text, this.$enabled, this.$onClick, (Composer) obj, RecomposeScopeImplKt.a(this.$$changed | 1), i11);
                break;
        }
        return Unit.a;
    }
}
