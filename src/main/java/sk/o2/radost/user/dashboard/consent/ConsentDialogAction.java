/*
 * Stores a three-argument callback and three strings, and replays that call when the object is
 * used as a no-argument function, returning Unit.a.
 */
package sk.o2.radost.user.dashboard.consent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ConsentDialogAction implements Function0 {
    public final int variant;
    public final Function3 action;
    public final String firstArgument;
    public final String secondArgument;
    public final String thirdArgument;

    public ConsentDialogAction(Function3 action, String firstArgument, String secondArgument, String thirdArgument, int variant) {
        this.variant = variant;
        this.action = action;
        this.firstArgument = firstArgument;
        this.secondArgument = secondArgument;
        this.thirdArgument = thirdArgument;
    }

    /**
     * Each branch, including default for any variant other than 0, calls action with
     * firstArgument, secondArgument and thirdArgument in that order. A null action throws
     * NullPointerException here, not at construction.
     */
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.action.invoke(this.firstArgument, this.secondArgument, this.thirdArgument);
                return Unit.a;
            default:
                this.action.invoke(this.firstArgument, this.secondArgument, this.thirdArgument);
                return Unit.a;
        }
    }
}
