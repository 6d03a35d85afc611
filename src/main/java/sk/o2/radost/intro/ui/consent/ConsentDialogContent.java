/*
 * Holds the title, three checkbox states with their labels and change handlers, an info-click
 * handler and a confirm handler, and on each invoke renders ConsentCards with them through the
 * Composer it is given. All fields are final, so showing different values needs a new instance.
 */
package sk.o2.radost.intro.ui.consent;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ConsentDialogContent implements Function2 {
    public final String title;

    public final boolean firstChecked;

    public final String firstLabel;

    public final Function1 onFirstCheckedChange;

    public final Function0 onFirstInfoClick;

    public final boolean secondChecked;

    public final String secondLabel;

    public final Function1 onSecondCheckedChange;

    public final boolean thirdChecked;

    public final String thirdLabel;

    public final Function1 onThirdCheckedChange;

    public final Function0 onConfirmClick;

    public ConsentDialogContent(String title, boolean firstChecked, String firstLabel, Function1 onFirstCheckedChange, Function0 onFirstInfoClick, boolean secondChecked, String secondLabel, Function1 onSecondCheckedChange, boolean thirdChecked, String thirdLabel, Function1 onThirdCheckedChange, Function0 onConfirmClick, int changed) {
        this.title = title;
        this.firstChecked = firstChecked;
        this.firstLabel = firstLabel;
        this.onFirstCheckedChange = onFirstCheckedChange;
        this.onFirstInfoClick = onFirstInfoClick;
        this.secondChecked = secondChecked;
        this.secondLabel = secondLabel;
        this.onSecondCheckedChange = onSecondCheckedChange;
        this.thirdChecked = thirdChecked;
        this.thirdLabel = thirdLabel;
        this.onThirdCheckedChange = onThirdCheckedChange;
        this.onConfirmClick = onConfirmClick;
    }

    /**
     * obj must be a Composer and obj2 an Integer; any other type throws ClassCastException at the
     * cast.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags come from the constant 1, not from obj2, whose value is only checked for null
        // by the getClass call above.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // The twelve stored values go to ConsentCards in the order the constructor took them,
        // followed by the composer and the flags.
        ConsentDialogScreenKt.ConsentCards(this.title, this.firstChecked, this.firstLabel, this.onFirstCheckedChange, this.onFirstInfoClick, this.secondChecked, this.secondLabel, this.onSecondCheckedChange, this.thirdChecked, this.thirdLabel, this.onThirdCheckedChange, this.onConfirmClick, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
