/*
 * No-argument action that reports a fixed photo index to onIndexSelected, with the index picked by
 * the variant given at construction.
 */
package sk.o2.radost.onboarding.alternativeflow.photo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PhotoIndexSelectionAction implements Function0 {
    // Variants 0 and 1 select index 0, any other selects index 1.
    public final int variant;
    public final Function1 onIndexSelected;

    public PhotoIndexSelectionAction(int variant, Function1 onIndexSelected) {
        this.variant = variant;
        this.onIndexSelected = onIndexSelected;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Example: variant 1 calls onIndexSelected(0), while variant 2, 7 or any negative value
        // falls to default and calls onIndexSelected(1).
        switch (this.variant) {
            case 0:
                this.onIndexSelected.invoke(0);
                return Unit.INSTANCE;
            case 1:
                this.onIndexSelected.invoke(0);
                return Unit.INSTANCE;
            default:
                this.onIndexSelected.invoke(1);
                return Unit.INSTANCE;
        }
    }
}
