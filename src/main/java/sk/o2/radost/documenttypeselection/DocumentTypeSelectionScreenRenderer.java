/*
 * Compose lambda that draws one of three screen bodies from a stored state and six callbacks, with
 * kind choosing the screen. Kind 0 draws DocumentTypeSelectionContent with six no-argument
 * actions. Kind 1 draws EditDeliveryAddressContent with four one-argument callbacks followed by
 * the two Function0 actions. Any other kind draws RatedEventsScreenKt.ScreenBody with two
 * no-argument and two one-argument callbacks. The state and the last four actions are held as
 * untyped fields and cast by kind, so the kind must match what was stored.
 */
package sk.o2.radost.documenttypeselection;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import sk.o2.radost.purchase.address.EditDeliveryAddressScreenKt;
import sk.o2.radost.purchase.address.EditDeliveryAddressViewModel;
import sk.o2.radost.user.ratedevents.RatedEventsScreenKt;
import sk.o2.radost.user.ratedevents.RatedEventsViewModel;

public final class DocumentTypeSelectionScreenRenderer implements Function2 {
    public final int kind;
    public final Object state;
    public final Function0 firstAction;
    public final Function0 secondAction;
    /**
     * The third to sixth actions are Function0 for kind 0 and Function1 for kind 1. For any other
     * kind, the third and fourth are Function0 and the fifth and sixth are Function1.
     */
    public final Function thirdAction;
    public final Function fourthAction;
    public final Function fifthAction;
    public final Function sixthAction;

    // The first int argument is unused; the second one selects the screen
    public DocumentTypeSelectionScreenRenderer(Object state, Function0 firstAction, Function0 secondAction, Function0 thirdAction, Function0 fourthAction, Function fifthAction, Function sixthAction, int i, int kind) {
        // Any kind other than 0 or 1, such as 2, falls through to the rated-events branch.
        this.kind = kind;
        this.state = state;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.fifthAction = fifthAction;
        this.sixthAction = sixthAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    DocumentTypeSelectionViewModel.State state = (DocumentTypeSelectionViewModel.State) this.state;
                    Function0 function0 = (Function0) this.thirdAction;
                    Function0 function02 = (Function0) this.fourthAction;
                    Function0 function03 = (Function0) this.fifthAction;
                    Function0 function04 = (Function0) this.sixthAction;
                    Composer composer = (Composer) obj;
                    ((Number) obj2).intValue();
                    // Each branch unboxes the incoming flags but ignores them, passing
                    // RecomposeScopeImplKt.a(1) to the content call instead.
                    int a = RecomposeScopeImplKt.a(1);
                    DocumentTypeSelectionScreenKt.DocumentTypeSelectionContent(state, this.firstAction, this.secondAction, function0, function02, function03, function04, composer, a);
                    break;
                }
            case 1:
                {
                    EditDeliveryAddressViewModel.State state2 = (EditDeliveryAddressViewModel.State) this.state;
                    Function1 function1 = (Function1) this.thirdAction;
                    Function1 function12 = (Function1) this.fourthAction;
                    Function1 function13 = (Function1) this.fifthAction;
                    Function1 function14 = (Function1) this.sixthAction;
                    Composer composer2 = (Composer) obj;
                    ((Number) obj2).intValue();
                    int a2 = RecomposeScopeImplKt.a(1);
                    // Here firstAction and secondAction come after the four Function1 callbacks;
                    // in the other two branches they come first.
                    EditDeliveryAddressScreenKt.EditDeliveryAddressContent(state2, function1, function12, function13, function14, this.firstAction, this.secondAction, composer2, a2);
                    break;
                }
            default:
                {
                    RatedEventsViewModel.State state3 = (RatedEventsViewModel.State) this.state;
                    Function0 function05 = (Function0) this.thirdAction;
                    Function0 function06 = (Function0) this.fourthAction;
                    Function1 function15 = (Function1) this.fifthAction;
                    Function1 function16 = (Function1) this.sixthAction;
                    Composer composer3 = (Composer) obj;
                    ((Number) obj2).intValue();
                    int a3 = RecomposeScopeImplKt.a(1);
                    RatedEventsScreenKt.ScreenBody(state3, this.firstAction, this.secondAction, function05, function06, function15, function16, composer3, a3);
                    break;
                }
        }
        // Every branch breaks to this line, so invoke returns Unit for all kinds.
        return Unit.INSTANCE;
    }

    // The int argument only distinguishes this constructor from the other one
    public DocumentTypeSelectionScreenRenderer(EditDeliveryAddressViewModel.State state, Function1 thirdAction, Function1 fourthAction, Function1 fifthAction, Function1 sixthAction, Function0 firstAction, Function0 secondAction, int i) {
        // This constructor fixes kind at 1 and takes the Function1 callbacks before the two
        // Function0 actions, the same order in which invoke passes them on.
        this.kind = 1;
        this.state = state;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.fifthAction = fifthAction;
        this.sixthAction = sixthAction;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
    }
}
