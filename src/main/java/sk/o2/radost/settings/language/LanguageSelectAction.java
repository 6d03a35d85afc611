/*
 * Binds one Language to a one-argument selection callback; each invoke passes that same language
 * to it, ignores the callback's result and returns Unit.
 */
package sk.o2.radost.settings.language;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import sk.o2.language.Language;

public final class LanguageSelectAction implements Function0 {
    public final Function1 onSelect;
    public final Language language;

    public LanguageSelectAction(Function1 onSelect, Language language) {
        this.onSelect = onSelect;
        this.language = language;
    }

    @Override
    public final Object invoke() {
        this.onSelect.invoke(this.language);
        return Unit.INSTANCE;
    }
}
