/*
 * Supplies the Compose content for the intro tariffs page by forwarding the tariff list and the
 * learn-more and order callbacks to TariffsPageKt.TariffsPage. The constructor used sets the kind.
 * The kind 0 form passes 0 as the mask, the kind 1 form a fixed updateChangedFlags(1), and both
 * return Unit.
 */
package sk.o2.radost.intro.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Kind 0 renders the tariffs page when it must execute, kind 1 recomposes it.
public final class TariffsPageContent implements Function2 {
    public final int kind;
    public final List tariffs;
    public final Function1 onLearnMoreClicked;
    public final Function1 onOrderButtonClicked;

    public TariffsPageContent(List list, Function1 onLearnMoreClicked, Function1 onOrderButtonClicked) {
        this.kind = 0;
        float dimension = IntroScreenKt.dimension;
        this.tariffs = list;
        this.onLearnMoreClicked = onLearnMoreClicked;
        this.onOrderButtonClicked = onOrderButtonClicked;
    }

    /**
     * The int argument only distinguishes this overload and always yields kind 1.
     */
    public TariffsPageContent(List list, Function1 onLearnMoreClicked, Function1 onOrderButtonClicked, int i) {
        this.kind = 1;
        float dimension = IntroScreenKt.dimension;
        this.tariffs = list;
        this.onLearnMoreClicked = onLearnMoreClicked;
        this.onOrderButtonClicked = onOrderButtonClicked;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0:
                {
                    float dimension = IntroScreenKt.dimension;
                    Composer composer = (Composer) p0;
                    int $changed = (Integer) p1;
                    // The values passed come from the low two bits of changed: changed 2 gives 0
                    // and false, and changed 1 gives 1 and true.
                    if (composer.q($changed & 1, ($changed & 3) != 2)) {
                        TariffsPageKt.TariffsPage(this.tariffs, this.onLearnMoreClicked, this.onOrderButtonClicked, composer, 0);
                    } else {
                        composer.F();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    float dimension = IntroScreenKt.dimension;
                    Composer composer = (Composer) p0;
                    // Kind 1 does not read p1, so each restart hands TariffsPage the same mask
                    // along with the captured list and callbacks.
                    TariffsPageKt.TariffsPage(this.tariffs, this.onLearnMoreClicked, this.onOrderButtonClicked, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
        }
    }
}
