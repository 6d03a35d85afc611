/*
 * Wraps a zero-argument callback: invoking this action runs it once, ignores its result and
 * returns Unit.
 */
package sk.o2.radost.settings.consent.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConsentSettingsClickAction implements Function0 {
    public final Function0 onClick;

    public ConsentSettingsClickAction(Function0 onClick) {
        this.onClick = onClick;
    }

    @Override
    public final Object invoke() {
        this.onClick.invoke();
        return Unit.INSTANCE;
    }
}
