/*
 * Holds the arguments for a call to CompatChangeLanguageScreenContent: a language list, the
 * selected language, selection and back callbacks, and flags. Both kind values make the same call
 * with the same stored arguments.
 */
package sk.o2.radost.settings.language;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import sk.o2.language.Language;

public final class CompatChangeLanguageListContent implements Function2 {
    public final int kind;
    public final List languages;
    public final Language selected;
    public final Function1 onLanguageSelected;
    public final Function0 onBack;
    public final int $changed;

    /**
     * The parameters map in order to languages, selected, onLanguageSelected, onBack and $changed;
     * the last one sets kind.
     */
    public CompatChangeLanguageListContent(List list, Language language, Function1 function1, Function0 function0, int changed, int kind) {
        this.kind = kind;
        this.languages = list;
        this.selected = language;
        this.onLanguageSelected = function1;
        this.onBack = function0;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) p0;
                    ((Integer) p1).getClass();
                    // $changed | 1 sets the lowest bit; for example, 0 becomes 1 and 6 becomes 7.
                    // The result of RecomposeScopeImplKt.a on that value is passed as flags, and
                    // p1 plays no part.
                    int a = RecomposeScopeImplKt.a(this.$changed | 1);
                    CompatChangeLanguageScreenKt.CompatChangeLanguageScreenContent(this.languages, this.selected, this.onLanguageSelected, this.onBack, composer, a);
                    break;
                }
            default:
                {
                    Composer composer2 = (Composer) p0;
                    ((Integer) p1).getClass();
                    int a2 = RecomposeScopeImplKt.a(this.$changed | 1);
                    CompatChangeLanguageScreenKt.CompatChangeLanguageScreenContent(this.languages, this.selected, this.onLanguageSelected, this.onBack, composer2, a2);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
