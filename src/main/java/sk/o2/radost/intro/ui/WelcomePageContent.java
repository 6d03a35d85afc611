/*
 * Supplies the Compose content for the intro welcome page by forwarding the language, the item
 * list, four Function0 callbacks and the language-change Function1 to WelcomePageKt.screenBody.
 * The constructor used sets the kind. Kind 0 passes the low bits of changed to the composer and,
 * on one branch, calls with mask 0. Kind 1 always calls with updateChangedFlags(1) and ignores p1.
 * Each returns Unit.
 */
package sk.o2.radost.intro.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import sk.o2.language.Language;

// Kind 0 renders the welcome page when it must execute, kind 1 recomposes it.
public final class WelcomePageContent implements Function2 {
    public final int kind;
    public final Language language;
    public final List items;
    public final Function0 onNext;
    public final Function0 onSkip;
    public final Function0 onBack;
    public final Function0 onAction;
    public final Function1 onLanguageChange;

    public WelcomePageContent(Language language, List items, Function0 onNext, Function0 onSkip, Function0 onBack, Function0 onAction, Function1 onLanguageChange) {
        this.kind = 0;
        float dimension = IntroScreenKt.dimension;
        this.language = language;
        this.items = items;
        this.onNext = onNext;
        this.onSkip = onSkip;
        this.onBack = onBack;
        this.onAction = onAction;
        this.onLanguageChange = onLanguageChange;
    }

    /**
     * The trailing int only selects this overload and gives kind 1; the other seven arguments are
     * stored exactly as in the kind 0 constructor.
     */
    public WelcomePageContent(Language language, List items, Function0 onNext, Function0 onSkip, Function0 onBack, Function0 onAction, Function1 onLanguageChange, int i) {
        this.kind = 1;
        float dimension = IntroScreenKt.dimension;
        this.language = language;
        this.items = items;
        this.onNext = onNext;
        this.onSkip = onSkip;
        this.onBack = onBack;
        this.onAction = onAction;
        this.onLanguageChange = onLanguageChange;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                {
                    float dimension = IntroScreenKt.dimension;
                    Composer composer = (Composer) p0;
                    int $changed = (Integer) p1;
                    // Only bits 0 and 1 are examined, so for changed 2 the composer receives 0 and
                    // false, and for changed 3 it receives 1 and true.
                    if (composer.q($changed & 1, ($changed & 3) != 2)) {
                        // onNext, onSkip, onBack and onAction are all Function0 in a row, so their
                        // order must match screenBody's parameters; a swap compiles but wires the
                        // wrong action.
                        WelcomePageKt.screenBody(this.language, this.items, this.onNext, this.onSkip, this.onBack, this.onAction, this.onLanguageChange, composer, 0);
                    } else {
                        composer.F();
                    }
                    return unit;
                }
            default:
                {
                    float dimension = IntroScreenKt.dimension;
                    Composer composer = (Composer) p0;
                    WelcomePageKt.screenBody(this.language, this.items, this.onNext, this.onSkip, this.onBack, this.onAction, this.onLanguageChange, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return unit;
                }
        }
    }
}
