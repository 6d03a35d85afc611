/*
 * Keeps the arguments of one TextFieldKt.ClickableTextRow call and replays that call with them
 * each time it is invoked.
 */
package sk.o2.radost.base.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextFieldWithLabelContent implements Function2 {
    public final Modifier $modifier;
    /**
     * The handler is passed on as is; invoke never calls it itself.
     */
    public final Function0<Unit> $onClick;
    /**
     * The second String of the constructor, sent to ClickableTextRow between enabled and
     * $hideIcon.
     */
    public final String $text;
    /**
     * The first String of the constructor, sent to ClickableTextRow as its second argument, just
     * before enabled.
     */
    public final String $value;
    public final boolean enabled;
    public final boolean $hideIcon;
    public final int $$changed;
    public final int $$default;

    /**
     * The first boolean is enabled and the second is $hideIcon, as ClickableTextRow takes them.
     * Swapping them still compiles but changes the row.
     */
    public TextFieldWithLabelContent(Modifier modifier, String str, boolean z, String str2, boolean z2, Function0<Unit> function0, int i, int i2) {
        this.$modifier = modifier;
        this.$value = str;
        this.enabled = z;
        this.$text = str2;
        this.$hideIcon = z2;
        this.$onClick = function0;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // $$changed is passed with bit 0 set, so 4 becomes 5, and $$default is passed as stored.
        TextFieldKt.ClickableTextRow(this.$modifier, this.$value, this.enabled, this.$text, this.$hideIcon, this.$onClick, (Composer) obj, RecomposeScopeImplKt.a(this.$$changed | 1), this.$$default);
        return Unit.a;
    }
}
