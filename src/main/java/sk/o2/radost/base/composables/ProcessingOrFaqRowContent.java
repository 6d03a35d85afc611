/*
 * Replays ProcessingContainerKt.ProcessingContainer when variant is 0 and FaqRowKt.faqRow for any
 * other variant. Both calls get the same modifier, two strings, boolean and flag ints.
 */
package sk.o2.radost.base.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sk.o2.radost.user.roaming.composables.FaqRowKt;

public final class ProcessingOrFaqRowContent implements Function2 {
    public final String $text;
    // 0: processing container, otherwise FAQ row
    public final int variant;
    public final String $text2;
    /**
     * Despite its name, this boolean is passed as the fourth argument to both composables, not
     * only to faqRow.
     */
    public final boolean faqRow;
    public final Modifier $modifier;
    public final int $$changed;
    public final int $$default;

    public ProcessingOrFaqRowContent(Modifier modifier, String str, String str2, boolean z, int i, int i2, int i3) {
        // The last constructor argument is the variant; for example, 3 selects faqRow just as 1
        // would.
        this.variant = i3;
        this.$modifier = modifier;
        this.$text = str;
        this.$text2 = str2;
        this.faqRow = z;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                ((Integer) obj2).intValue();
                int i = this.$$default;
                ProcessingContainerKt.ProcessingContainer(this.$modifier, this.$text, this.$text2, this.faqRow, (Composer) obj, RecomposeScopeImplKt.a(this.$$changed | 1), i);
                break;
            default:
                ((Integer) obj2).intValue();
                int i2 = this.$$default;
                // As in the other branch, $$changed gets bit 0 set here, so 0 becomes 1.
                FaqRowKt.faqRow(this.$modifier, this.$text, this.$text2, this.faqRow, (Composer) obj, RecomposeScopeImplKt.a(this.$$changed | 1), i2);
                break;
        }
        return Unit.a;
    }
}
