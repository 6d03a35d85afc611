/*
 * Binds one IdDocumentItem to a one-argument click handler, turning it into a no-argument action a
 * clickable element can hold.
 */
package sk.o2.radost.onboarding.alternativeflow.information;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import sk.o2.radost.onboarding.iddocument.IdDocumentItem;

public final class IdDocumentItemClickAction implements Function0 {
    public final Function1 onClick;
    public final IdDocumentItem item;

    public IdDocumentItemClickAction(Function1 function1, IdDocumentItem idDocumentItem) {
        this.onClick = function1;
        this.item = idDocumentItem;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The item fixed at construction is always the argument; onClick's own result is dropped
        // and Unit returned.
        this.onClick.invoke(this.item);
        return Unit.INSTANCE;
    }
}
