/*
 * Wraps a four-argument callback and four strings into a no-argument function, so the strings are
 * fixed at construction and handed over only when invoke runs; the callback's own return value is
 * dropped and Unit is returned.
 */
package sk.o2.radost.intro.ui.consent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

public final class ConsentDialogAction implements Function0 {

    public final int kind;

    public final Function4 callback;

    public final String first;

    public final String second;

    public final String third;

    public final String fourth;

    public ConsentDialogAction(Function4 callback, String first, String second, String third, String fourth, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke() {
        // Every kind, 0 included, makes the same call with the strings in first-to-fourth order,
        // so kind does not change the outcome.
        switch (this.kind) {
            case 0:
                this.callback.invoke(this.first, this.second, this.third, this.fourth);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.first, this.second, this.third, this.fourth);
                return Unit.INSTANCE;
        }
    }
}
