/*
 * Adapts MarketingApprovalViewModel to Compose callbacks that take a Composer and an int. With
 * classId 0, it reads the view model's state and passes it to
 * MarketingApprovalScreenKt.MarketingApprovalScreen, along with function references to
 * approvalChecked, termsClicked and nextClicked. Any other classId calls the view-model overload
 * of that function instead. The constructor used fixes classId.
 */
package sk.o2.radost.settings.marketingapproval;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

// classId 0 renders the screen content, any other value recomposes the screen for the view model
public final class MarketingApprovalScreenLambda implements Function2 {
    /**
     * Set only by the constructors: 0 by the one-argument constructor and 1 by the two-argument
     * one, so invoke reaches its default branch only through the second.
     */
    public final int classId;
    public final MarketingApprovalViewModel viewModel;

    public MarketingApprovalScreenLambda(MarketingApprovalViewModel viewModel) {
        this.classId = 0;
        this.viewModel = viewModel;
    }

    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // composer.q gets bit 0 of the int and whether its low two bits differ from binary
                // 10; for example, 2 gives (0, false), 3 gives (1, true) and 0 gives (0, true); a
                // false result leads to composer.F() and nothing is drawn.
                if (composer.q(intValue & 1, (intValue & 3) != 2)) {
                    MarketingApprovalViewModel viewModel = this.viewModel;
                    MarketingApprovalViewModel.State state = (MarketingApprovalViewModel.State) SnapshotStateKt.a(viewModel.state, composer).getValue();
                    boolean f = composer.A(viewModel);
                    Object y = composer.y();
                    Object obj3 = Composer.Companion.a;
                    // A new reference is built and passed to composer.r only when
                    // composer.A(viewModel) is true or composer.y() returns Composer.Companion.a;
                    // otherwise, the object from composer.y() is used as is, and the same pattern
                    // repeats for each reference.
                    if (f || y == obj3) {
                        // The leading 2, 1 and 0 passed to the three references match the
                        // Function2, Function1 and Function0 casts at the final call.
                        y = new MarketingApprovalScreenKt$MarketingApprovalScreen$1$1$1(2, viewModel, MarketingApprovalViewModel.class, "approvalChecked", "approvalChecked-Iq4aW-Y(Ljava/lang/String;Z)V", 0);
                        composer.r(y);
                    }
                    KFunction kFunction = (KFunction) y;
                    boolean f2 = composer.A(viewModel);
                    Object y2 = composer.y();
                    if (f2 || y2 == obj3) {
                        y2 = new MarketingApprovalScreenKt$MarketingApprovalScreen$1$2$1(1, viewModel, MarketingApprovalViewModel.class, "termsClicked", "termsClicked(Lsk/o2/url/Url;)V", 0);
                        composer.r(y2);
                    }
                    KFunction kFunction2 = (KFunction) y2;
                    boolean f3 = composer.A(viewModel);
                    Object y3 = composer.y();
                    if (f3 || y3 == obj3) {
                        y3 = new MarketingApprovalScreenKt$MarketingApprovalScreen$1$3$1(0, viewModel, MarketingApprovalViewModel.class, "nextClicked", "nextClicked()V", 0);
                        composer.r(y3);
                    }
                    // The arguments run in this order: state, approval callback (String and
                    // boolean, per its signature), terms callback (Url), then next callback.
                    MarketingApprovalScreenKt.MarketingApprovalScreen(state, (Function2) kFunction, (Function1) kFunction2, (Function0) ((KFunction) y3), composer, 0);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                // The incoming int is unboxed and discarded; the value sent on is always
                // RecomposeScopeImplKt.a(1).
                int a2 = RecomposeScopeImplKt.a(1);
                MarketingApprovalViewModel viewModel2 = this.viewModel;
                MarketingApprovalScreenKt.MarketingApprovalScreen(viewModel2, composer2, a2);
                return Unit.INSTANCE;
        }
    }

    /**
     * Choosing this constructor selects classId 1, the branch that calls the view-model overload.
     */
    public MarketingApprovalScreenLambda(MarketingApprovalViewModel viewModel, int i) {
        this.classId = 1;
        this.viewModel = viewModel;
    }
}
