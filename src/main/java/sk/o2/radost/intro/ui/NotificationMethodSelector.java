/*
 * Calls the stored callback with a value fixed by kind and returns Unit, so one Function1 can back
 * several zero-argument actions.
 */
package sk.o2.radost.intro.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import sk.o2.businessmessages.BusinessNotificationMethod;

public final class NotificationMethodSelector implements Function0 {
    public final int kind;
    public final Function1 callback;

    public NotificationMethodSelector(int i, Function1 callback) {
        this.kind = i;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Kind 0 passes null, kind 1 passes BusinessNotificationMethod.PUSH, kind 2 passes SMS,
        // and any other kind passes an empty string, so the callback must accept all of these.
        switch (this.kind) {
            case 0:
                this.callback.invoke(null);
                break;
            case 1:
                this.callback.invoke(BusinessNotificationMethod.PUSH);
                break;
            case 2:
                this.callback.invoke(BusinessNotificationMethod.SMS);
                break;
            default:
                this.callback.invoke("");
                break;
        }
        return Unit.INSTANCE;
    }
}
