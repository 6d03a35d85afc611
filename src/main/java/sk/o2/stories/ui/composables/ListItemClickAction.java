/*
 * A no-argument action that passes one element of items to onButtonClick and then returns Unit. It
 * passes index 0 when kind is 0 or 1, and index 1 for any other kind.
 */
package sk.o2.stories.ui.composables;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ListItemClickAction implements Function0 {

    public final int kind;
    public final Function1 onButtonClick;
    public final List items;

    public ListItemClickAction(int kind, List items, Function1 onButtonClick) {
        this.kind = kind;
        this.onButtonClick = onButtonClick;
        this.items = items;
    }


    @Override
    public Object invoke() {
        // items needs at least one element, and a second one when kind is neither 0 nor 1.
        if (kind == 0) {
            onButtonClick.invoke(items.get(0));
        } else if (kind != 1) {
            // Example: kind 2 with items [a, b] sends b. With a one-element list, get(1) throws
            // IndexOutOfBoundsException.
            onButtonClick.invoke(items.get(1));
        } else {
            onButtonClick.invoke(items.get(0));
        }
        return Unit.INSTANCE;
    }
}
