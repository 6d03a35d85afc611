/*
 * Implements a Compose content lambda as one Function2 class whose variant field picks the body of
 * invoke and whose argument field holds the single captured value. That value is a
 * BusinessMessageDetailViewModel for variants 0 and 1 and a String for any other variant. Variant
 * 0 reads the view model's stateFlow through SnapshotStateKt.a and takes the message from the
 * resulting State. It then builds four callbacks bound to view-model methods and hands them, with
 * the message, to BusinessMessageDetailContent. Variant 1 calls BusinessMessageDetailScreen again
 * with the stored view model, and the remaining variant lays the string out as padded text.
 */
package sk.o2.radost.user.businessmessages.detail;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material.MaterialTheme;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.TextUnit;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import sk.o2.businessmessages.BusinessMessage;
import sk.o2.businessmessages.ui.detail.BusinessMessageDetailViewModel;
import sk.o2.radost.base.theme.DimensKt;

public final class BusinessMessageDetailLambda implements Function2 {
    /**
     * Selects the branch of invoke; the two-argument constructor takes it as given, while the
     * view-model constructor fixes it at 1.
     */
    public final int variant;
    /**
     * Cast in invoke to the type its variant expects, so a mismatched variant and argument pair
     * fails with ClassCastException on the first call, not at construction.
     */
    public final Object argument;

    public BusinessMessageDetailLambda(int variant, Object argument) {
        this.variant = variant;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TextStyle textStyle;
        Composer textComposer;
        long fontSize;
        // 0: screen content bound to the view model, 1: screen recomposition, other: padded text
        switch (this.variant) {
            case 0:
                BusinessMessageDetailViewModel viewModel = (BusinessMessageDetailViewModel) this.argument;
                Composer composer = (Composer) obj;
                int flags = ((Number) obj2).intValue();
                // The check gets flags & 1 and whether the low two bits differ from 2; for example
                // flags 2 gives (0, false) and flags 3 gives (1, true). When composer.q returns
                // false, the whole body is skipped and composer.F runs instead.
                if (composer.q(flags & 1, (flags & 3) != 2)) {
                    BusinessMessage businessMessage = ((BusinessMessageDetailViewModel.State) SnapshotStateKt.a(viewModel.stateFlow, composer).getValue()).message;
                    // Each of the four callback blocks follows the same steps. A new bound
                    // reference is built only when composer.A(viewModel) is true or composer.y()
                    // returned Composer.Companion.a, and that new reference is passed to
                    // composer.r. Otherwise the object returned by composer.y() is reused.
                    boolean backChanged = composer.A(viewModel);
                    Object backClick = composer.y();
                    Object empty = Composer.Companion.a;
                    if (backChanged || backClick == empty) {
                        // The leading 0 goes with the Function0 cast below; the bodyUrl and action
                        // references pass 1 and are cast to Function1.
                        backClick = new BusinessMessageDetailScreenKt$BusinessMessageDetailScreen$1$1$1(0, viewModel, BusinessMessageDetailViewModel.class, "backClicked", "backClicked()V", 0);
                        composer.r(backClick);
                    }
                    // Cast through KFunction to Function0; if composer.y() handed back an object
                    // of another type, this throws ClassCastException.
                    Function0 onBackClick = (Function0) ((KFunction) backClick);
                    boolean deleteChanged = composer.A(viewModel);
                    Object deleteClick = composer.y();
                    if (deleteChanged || deleteClick == empty) {
                        deleteClick = new BusinessMessageDetailScreenKt$BusinessMessageDetailScreen$1$2$1(0, viewModel, BusinessMessageDetailViewModel.class, "deleteClicked", "deleteClicked()V", 0);
                        composer.r(deleteClick);
                    }
                    Function0 onDeleteClick = (Function0) ((KFunction) deleteClick);
                    boolean bodyUrlChanged = composer.A(viewModel);
                    Object bodyUrlClick = composer.y();
                    if (bodyUrlChanged || bodyUrlClick == empty) {
                        bodyUrlClick = new BusinessMessageDetailScreenKt$BusinessMessageDetailScreen$1$3$1(1, viewModel, BusinessMessageDetailViewModel.class, "bodyUrlClick", "bodyUrlClick(Ljava/lang/String;)V", 0);
                        composer.r(bodyUrlClick);
                    }
                    Function1 onBodyUrlClick = (Function1) ((KFunction) bodyUrlClick);
                    boolean actionChanged = composer.A(viewModel);
                    Object actionClick = composer.y();
                    if (actionChanged || actionClick == empty) {
                        actionClick = new BusinessMessageDetailScreenKt$BusinessMessageDetailScreen$1$4$1(1, viewModel, BusinessMessageDetailViewModel.class, "actionClick", "actionClick(Lsk/o2/businessmessages/BusinessMessage$Action;)V", 0);
                        composer.r(actionClick);
                    }
                    // The trailing 0 is passed on as the changed-flags value.
                    BusinessMessageDetailScreenKt.BusinessMessageDetailContent(businessMessage, onBackClick, onDeleteClick, onBodyUrlClick, (Function1) ((KFunction) actionClick), composer, 0);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            case 1:
                BusinessMessageDetailViewModel screenViewModel = (BusinessMessageDetailViewModel) this.argument;
                ((Number) obj2).intValue();
                // Passes a fixed 1 through updateChangedFlags instead of anything taken from obj2.
                BusinessMessageDetailScreenKt.BusinessMessageDetailScreen(screenViewModel, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                // In this branch the argument must be a String.
                String str = (String) this.argument;
                textComposer = (Composer) obj;
                int textFlags = ((Number) obj2).intValue();
                if (textComposer.q(textFlags & 1, (textFlags & 3) != 2)) {
                    float padding = DimensKt.horizontalPadding;
                    Modifier modifier = PaddingKt.g(Modifier.Companion.w, padding, 4);
                    textStyle = TextStyle.a(MaterialTheme.c(textComposer).l, 0L, 0L, null, null, 0L, TextUnit.c, null, null, 16646143);
                    fontSize = TextUnitKt.c(13);
                    // The text call receives the string, the padded modifier, the colour from
                    // MaterialTheme.a(textComposer).d(), the value of TextUnitKt.c(13), the style
                    // derived above, and the fixed ints 3072, 0 and 65520.
                    TextKt.b(str, modifier, MaterialTheme.a(textComposer).d(), fontSize, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, textComposer, 3072, 0, 65520);
                } else {
                    textComposer.F();
                }
                return Unit.INSTANCE;
        }
    }

    // The int argument is not used; this constructor always builds the recomposition variant.
    public BusinessMessageDetailLambda(BusinessMessageDetailViewModel viewModel, int i) {
        this.variant = 1;
        this.argument = viewModel;
    }
}
