/*
 * Holds the arguments of one BusinessMessageDetailContent call, so that the call can be repeated
 * later as a Function2 of a Composer and an int. The stored arguments are the message, four
 * callbacks and a changed-flags int. Both branches of invoke run the same call, so the variant
 * field only chooses between two identical copies.
 */
package sk.o2.radost.user.businessmessages.detail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import sk.o2.businessmessages.BusinessMessage;

public final class BusinessMessageDetailScreenContent implements Function2 {
    /**
     * Stored as given; invoke ORs in 1 before passing the value through updateChangedFlags, so a
     * stored 0 becomes 1 and a stored 6 becomes 7.
     */
    public final int changed;
    public final BusinessMessage message;
    public final Function1 onActionClick;
    public final Function1 onBodyUrlClick;
    public final Function0 onBackClick;
    public final Function0 onDeleteClick;
    /**
     * Only 0 is tested by name, and every other value takes the default branch, which produces the
     * same call.
     */
    public final int variant;

    /**
     * Stores every argument unchanged with no null checks, so a null is only noticed, if at all,
     * inside BusinessMessageDetailContent when invoke runs.
     */
    public BusinessMessageDetailScreenContent(BusinessMessage businessMessage, Function0 onBackClick, Function0 onDeleteClick, Function1 onBodyUrlClick, Function1 onActionClick, int changed, int variant) {
        this.variant = variant;
        this.message = businessMessage;
        this.onBackClick = onBackClick;
        this.onDeleteClick = onDeleteClick;
        this.onBodyUrlClick = onBodyUrlClick;
        this.onActionClick = onActionClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        int changedFlags;
        // Both variants recompose the detail content with the captured arguments.
        switch (this.variant) {
            case 0:
                composer = (Composer) obj;
                ((Number) obj2).intValue();
                changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                BusinessMessage businessMessage = this.message;
                Function0 backClick = this.onBackClick;
                Function0 deleteClick = this.onDeleteClick;
                Function1 bodyUrlClick = this.onBodyUrlClick;
                BusinessMessageDetailScreenKt.BusinessMessageDetailContent(businessMessage, backClick, deleteClick, bodyUrlClick, this.onActionClick, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                composer = (Composer) obj;
                ((Number) obj2).intValue();
                changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                BusinessMessage defaultMessage = this.message;
                Function0 defaultBackClick = this.onBackClick;
                Function0 defaultDeleteClick = this.onDeleteClick;
                Function1 defaultBodyUrlClick = this.onBodyUrlClick;
                BusinessMessageDetailScreenKt.BusinessMessageDetailContent(defaultMessage, defaultBackClick, defaultDeleteClick, defaultBodyUrlClick, this.onActionClick, composer, changedFlags);
                return Unit.INSTANCE;
        }
    }
}
