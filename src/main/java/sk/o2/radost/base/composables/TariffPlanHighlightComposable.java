/*
 * One class covers two replayable calls, and the constructor used picks which. The first
 * constructor sets kind 0 and replays TariffPlanKt.TariffPlanRows. The second sets kind 1 and
 * replays RatedEventsScreenKt.HighlightedText. highlight and style are typed Object because their
 * contents depend on kind: the text and click callback for kind 0, or the Highlight and TextStyle
 * for kind 1. invoke casts them back accordingly.
 */
package sk.o2.radost.base.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import sk.o2.radost.user.ratedevents.Highlight;
import sk.o2.radost.user.ratedevents.RatedEventsScreenKt;

public final class TariffPlanHighlightComposable implements Function2 {
    // 0: tariff plan rows, otherwise: highlighted text
    public final int kind;
    public final String title;
    public final long color;
    /**
     * Used differently by each kind: for kind 0, its lowest bit is set before it goes through
     * updateChangedFlags; for kind 1, it is passed last, unmodified.
     */
    public final int changed;
    /**
     * Holds a String in kind 0 and a Highlight in kind 1.
     */
    public final Object highlight;
    /**
     * Holds the Function0 click callback in kind 0 and a TextStyle in kind 1.
     */
    public final Object style;

    /**
     * The parameter order is title, color, onClick, text; onClick goes into style and text into
     * highlight.
     */
    public TariffPlanHighlightComposable(String title, long color, Function0 onClick, String text, int changed) {
        this.kind = 0;
        this.title = title;
        this.color = color;
        this.style = onClick;
        this.highlight = text;
        this.changed = changed;
    }

    /**
     * The fifth argument is not stored anywhere.
     */
    public TariffPlanHighlightComposable(String title, Highlight highlight, TextStyle style, long color, int ignored, int changed) {
        this.kind = 1;
        this.title = title;
        this.highlight = highlight;
        this.style = style;
        this.color = color;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        switch (kind) {
            case 0:
                Function0 onClick = (Function0) style;
                String text = (String) highlight;
                ((Number) changedArg).intValue();
                // With changed = 0, TariffPlanRows receives updateChangedFlags(1).
                TariffPlanKt.TariffPlanRows(title, color, onClick, text, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            default:
                Highlight textHighlight = (Highlight) highlight;
                TextStyle textStyle = (TextStyle) style;
                ((Number) changedArg).intValue();
                // The flags argument here is built from the constant 1 alone, and the stored
                // changed value goes last.
                RatedEventsScreenKt.HighlightedText(title, textHighlight, textStyle, color, composer, RecomposeScopeImplKt.updateChangedFlags(1), this.changed);
                break;
        }
        return Unit.INSTANCE;
    }
}
