/*
 * One class covers two replayable calls, and the constructor used picks which. The first
 * constructor sets kind 0 and replays TariffPlanKt.TariffPlanNotice. The second sets kind 1 and
 * replays EuUsageBodyKt.EuUsageBody. Neither constructor stores its flags argument, so both
 * branches pass flags built from the constant 1 alone.
 */
package sk.o2.radost.base.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sk.o2.formatter.DataSize;
import sk.o2.radost.user.dashboard.composables.EuUsageBodyKt;

public final class TariffPlanLambda implements Function2 {
    // 0: tariff plan notice, otherwise: EU usage body
    public final int kind;
    /**
     * Holds the text String for kind 0 and a Modifier for kind 1, despite its name.
     */
    public final Object modifier;
    /**
     * Holds the value String for kind 0 and a DataSize for kind 1.
     */
    public final Object size;
    public final String title;
    public final long color;

    /**
     * The last argument is not stored anywhere; text goes into modifier and value into size.
     */
    public TariffPlanLambda(String title, String text, String value, long color, int changed) {
        this.kind = 0;
        this.title = title;
        this.modifier = text;
        this.size = value;
        this.color = color;
    }

    public TariffPlanLambda(Modifier modifier, DataSize size, String title, long color, int changed) {
        this.kind = 1;
        this.modifier = modifier;
        this.size = size;
        this.title = title;
        this.color = color;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        switch (kind) {
            case 0:
                ((Number) changedArg).intValue();
                // Both Object fields are cast to String here, which matches because only the kind
                // 0 constructor stores Strings in them.
                TariffPlanKt.TariffPlanNotice(title, (String) modifier, (String) size, color, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            default:
                ((Number) changedArg).intValue();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(1);
                // The composer and flags come last, after the color, matching the EuUsageBody
                // parameter order.
                EuUsageBodyKt.EuUsageBody((Modifier) modifier, (DataSize) size, title, color, composer, updatedChanged);
                break;
        }
        return Unit.INSTANCE;
    }
}
