/*
 * Renders a payment transaction's date as day-and-month text in one of two styles chosen by the
 * variant. Both branches format the same date with formatDayMonth and pass Modifier.Companion.w
 * through PaddingKt.g with 8 and 2. Variant 0 also passes FontWeight.F and the MaterialTheme.c
 * style j. Any other variant instead tags the modifier "paymentsListItemColumnText" and uses style
 * l.
 */
package sk.o2.radost.user.payment.transactions;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material.MaterialTheme;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sk.o2.compose.composables.ModifierExtKt;
import sk.o2.formatter.DateFormatterKt;
import sk.o2.radost.user.payment.PaymentTransaction;

public final class PaymentTransactionDateTextLambda implements Function2 {
    // 0: bold date text, otherwise: tagged list column date text
    public final int variant;
    public final PaymentTransaction transaction;

    public PaymentTransactionDateTextLambda(PaymentTransaction paymentTransaction, int i) {
        this.variant = i;
        this.transaction = paymentTransaction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Declared outside the switch and shared by both branches; each branch assigns it before
        // use.
        String formatDayMonth;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // Text is emitted only when composer.q returns true for the low flag bit and for
                // whether the two low bits differ from 2; for example, flags 3 give (1, true).
                // Otherwise skipToGroupEnd runs.
                if (composer.q(intValue & 1, (intValue & 3) != 2)) {
                    Modifier modifier = PaddingKt.g(Modifier.Companion.w, 8, 2);
                    formatDayMonth = DateFormatterKt.formatDayMonth(7, this.transaction.date);
                    TextStyle textStyle = MaterialTheme.c(composer).j;
                    TextKt.b(formatDayMonth, modifier, MaterialTheme.a(composer).d(), 0L, FontWeight.F, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 196656, 0, 65496);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                // This is the same gate as in the first branch, applied to this branch's flags.
                if (composer2.q(intValue2 & 1, (intValue2 & 3) != 2)) {
                    Modifier withTag = ModifierExtKt.withTag(PaddingKt.g(Modifier.Companion.w, 8, 2), "paymentsListItemColumnText");
                    formatDayMonth = DateFormatterKt.formatDayMonth(7, this.transaction.date);
                    TextStyle textStyle2 = MaterialTheme.c(composer2).l;
                    // This call differs from the first branch's call by passing no font weight, 0
                    // as the changed flags and 65528 as the last argument, where the first branch
                    // passes 196656 and 65496.
                    TextKt.b(formatDayMonth, withTag, MaterialTheme.a(composer2).d(), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle2, composer2, 0, 0, 65528);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
