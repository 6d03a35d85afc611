/*
 * Wraps a Function0 so that invoking it runs the wrapped action, drops that action's result and
 * always returns Unit.INSTANCE.
 */
package sk.o2.radost.documenttypeselection.documenttype;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitCallbackAdapter implements Function0 {
    public final Function0 action;

    public UnitCallbackAdapter(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
