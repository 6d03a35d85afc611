/*
 * Draws the limited calls-and-SMS usage block. CallAndSmsUnitsRow shows amountLimited against
 * limit, then a tagged linear progress indicator shows the used share of that limit. The share is
 * derived in invoke from the two captured longs. It passes through state2 and is read back as a
 * float before it reaches the indicator.
 */
package app.dashboard;

import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material.MaterialTheme;
import androidx.compose.material.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Color;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sk.o2.compose.composables.ModifierExtKt;
import sk.o2.radost.base.theme.DimensKt;
import sk.o2.radost.user.dashboard.composables.CallAndSmsCardKt;

public final class CallAndSmsProgressLambda implements Function2 {

    public final long amountLimited;
    public final long limit;

    public CallAndSmsProgressLambda(long amountLimited, long limit) {
        this.amountLimited = amountLimited;
        this.limit = limit;
    }


    @Override
    public Object invoke(Object o, Object o2) {
        Composer $composer = (Composer) o;
        int $dirty = (Integer) o2;

        // The test gets bit 0 of $dirty and whether its two low bits differ from 2. When the test
        // is false, the else branch calls F and nothing is drawn.
        if ($composer.q($dirty & 1, ($dirty & 3) != 2)) {
            long amountLimited2 = this.amountLimited;
            Long valueOf = amountLimited2;
            long limit2 = this.limit;
            CallAndSmsCardKt.CallAndSmsUnitsRow(valueOf, limit2, $composer, 0);
            // Percentage of the limit used, zero when there is no limit
            int percent = limit2 > 0L ? (int) (amountLimited2 * 100 / limit2) : 0;
            // Example: amountLimited 45 and limit 60 give 4500 / 60 = 75, so the target is 0.75.
            // Integer division drops fractions, and usage above the limit yields a target over 1,
            // such as 90 of 60 giving 1.5.
            State state2 = AnimateAsStateKt.b(percent / 100.0F, null, $composer, 0, 0x1e);
            Modifier m = SizeKt.c(PaddingKt.j(Modifier.Companion.w, 0f, 0f, 0f, DimensKt.smallSpacing, 0x7), 0xa);
            m = ClipKt.a(m, RoundedCornerShapeKt.a(0x5));
            m = m.b1(SizeKt.a);
            m = ModifierExtKt.withTag(m, "callAndSmsCardLimitedCardItemLinearProgressIndicator");
            ProgressIndicatorKt.b(((Number) state2.getValue()).floatValue(), m, MaterialTheme.a($composer).d(), Color.b(MaterialTheme.a($composer).d(), 0.4f), $composer, 0x0, 0x10);
        } else {
            $composer.F();
        }
        return Unit.INSTANCE;
    }
}
