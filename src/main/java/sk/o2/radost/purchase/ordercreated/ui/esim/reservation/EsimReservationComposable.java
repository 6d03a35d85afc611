/*
 * Stores the arguments of one of two composable calls and replays them as a Function2. Kind 0,
 * built from a boolean and a Function0, calls EsimReservationContent with that callback. Kind 1,
 * built from a Lottie item, calls LottieStory. Both pass isProcessing as the boolean, and both
 * pass changed with its lowest bit set through RecomposeScopeImplKt.a.
 */
package sk.o2.radost.purchase.ordercreated.ui.esim.reservation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import sk.o2.stories.ui.StoryViewItem;
import sk.o2.stories.ui.composables.StoryContentKt;

public final class EsimReservationComposable implements Function2 {
    /**
     * Holds a Function0 for kind 0 and a StoryViewItem.MediaType.Lottie for kind 1. Invoke casts
     * it back according to kind, so a mismatch throws ClassCastException.
     */
    public final Object item;
    public final int kind;

    public final int changed;

    public final boolean isProcessing;

    public EsimReservationComposable(StoryViewItem.MediaType.Lottie lottie, boolean isProcessing, int changed) {
        this.kind = 1;
        this.item = lottie;
        this.isProcessing = isProcessing;
        this.changed = changed;
    }

    public final Object invoke(Object composerArg, Object flagsArg) {
        int kind = this.kind;
        Object item = this.item;
        int changed = this.changed;
        boolean isProcessing = this.isProcessing;
        switch (kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                EsimReservationScreenKt.EsimReservationContent(isProcessing, (Function0) item, composer, RecomposeScopeImplKt.a(changed | 1));
                break;
            default:
                StoryViewItem.MediaType.Lottie lottie = (StoryViewItem.MediaType.Lottie) item;
                Composer composer2 = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                // Setting the low bit turns a changed value of 4 into 5 and leaves 5 as 5 before
                // the call to RecomposeScopeImplKt.a.
                int changedFlags = RecomposeScopeImplKt.a(changed | 1);
                StoryContentKt.LottieStory(lottie, isProcessing, composer2, changedFlags);
                break;
        }
        return Unit.INSTANCE;
    }

    public EsimReservationComposable(boolean isProcessing, Function0 onClick, int changed) {
        this.kind = 0;
        this.isProcessing = isProcessing;
        this.item = onClick;
        this.changed = changed;
    }
}
