/*
 * Implements the list screen's content lambda as a single Function2 class that switches on its
 * variant field. The argument field holds a BusinessMessagesViewModel for variants 0 and 1 and a
 * String otherwise. Variant 0 turns the view model's stateFlow into a State and pulls the
 * messages, info-card flag, info card, chips and scroll-to-top event from it. It then builds six
 * callbacks bound to view-model methods and passes everything to ScreenBody. Variant 1 calls
 * BusinessMessagesScreen again with the stored view model, and the remaining variant shows the
 * string as padded, tagged text.
 */
package sk.o2.radost.user.businessmessages.list;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material.MaterialTheme;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.TextUnit;
import androidx.compose.ui.unit.TextUnitKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import sk.o2.compose.composables.ModifierExtKt;
import sk.o2.compose.stateevents.StateEvent;
import sk.o2.radost.base.theme.DimensKt;

public final class BusinessMessagesContentLambda implements Function2 {
    /**
     * Selects the branch of invoke; the view-model constructor always sets 1, while the other
     * constructor accepts any value.
     */
    public final int variant;
    /**
     * Cast in invoke according to the variant, so a wrong pairing throws ClassCastException when
     * invoke runs, not in the constructor.
     */
    public final Object argument;

    public BusinessMessagesContentLambda(int variant, Object argument) {
        this.variant = variant;
        this.argument = argument;
    }

    // The int argument is not used; this constructor always builds the recomposition variant.
    public BusinessMessagesContentLambda(BusinessMessagesViewModel businessMessagesViewModel, int i) {
        this.variant = 1;
        this.argument = businessMessagesViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TextStyle textStyle;
        Composer textComposer;
        long fontSize;
        // 0: screen content bound to the view model, 1: screen recomposition, other: card title text
        switch (this.variant) {
            case 0:
                BusinessMessagesViewModel viewModel = (BusinessMessagesViewModel) this.argument;
                Composer composer = (Composer) obj;
                int flags = ((Number) obj2).intValue();
                // The check gets flags & 1 and whether the low two bits differ from 2; flags 2
                // gives (0, false) and flags 3 gives (1, true). If composer.q returns false,
                // nothing is read or built and composer.F runs.
                if (composer.q(flags & 1, (flags & 3) != 2)) {
                    // The five fields below are each read through a separate state.getValue() call
                    // on this one State.
                    State state = SnapshotStateKt.a(viewModel.stateFlow, composer);
                    List messages = ((BusinessMessagesViewModel.State) state.getValue()).messages;
                    boolean showInfoCard = ((BusinessMessagesViewModel.State) state.getValue()).showInfoCard;
                    BusinessMessagesViewModel.State.InfoCard infoCard = ((BusinessMessagesViewModel.State) state.getValue()).infoCard;
                    List chips = ((BusinessMessagesViewModel.State) state.getValue()).chips;
                    StateEvent scrollToTopEvent = ((BusinessMessagesViewModel.State) state.getValue()).scrollToTopEvent;
                    // All six callback blocks repeat this pattern. A bound reference is built only
                    // when composer.A(viewModel) is true or composer.y() returned
                    // Composer.Companion.a, and the new reference is stored with composer.r.
                    // Otherwise the object from composer.y() is reused as it is.
                    boolean settingsChanged = composer.A(viewModel);
                    Object settingsClick = composer.y();
                    Object empty = Composer.Companion.a;
                    if (settingsChanged || settingsClick == empty) {
                        // The settings, OS-settings, activate-push and scroll-consumed references
                        // pass a leading 0 and are cast to Function0. The filter and message
                        // references pass 1 and are cast to Function1.
                        settingsClick = new BusinessMessagesScreenKt$BusinessMessagesScreen$1$1$1(0, viewModel, BusinessMessagesViewModel.class, "settingsClicked", "settingsClicked()V", 0);
                        composer.r(settingsClick);
                    }
                    // The double cast through KFunction throws ClassCastException if composer.y()
                    // returned an object that is neither.
                    Function0 onSettingsClick = (Function0) ((KFunction) settingsClick);
                    boolean osSettingsChanged = composer.A(viewModel);
                    Object osSettingsClick = composer.y();
                    if (osSettingsChanged || osSettingsClick == empty) {
                        osSettingsClick = new BusinessMessagesScreenKt$BusinessMessagesScreen$1$2$1(0, viewModel, BusinessMessagesViewModel.class, "osNotificationSettingsClicked", "osNotificationSettingsClicked()V", 0);
                        composer.r(osSettingsClick);
                    }
                    Function0 onOsSettingsClick = (Function0) ((KFunction) osSettingsClick);
                    boolean activatePushChanged = composer.A(viewModel);
                    Object activatePushClick = composer.y();
                    if (activatePushChanged || activatePushClick == empty) {
                        activatePushClick = new BusinessMessagesScreenKt$BusinessMessagesScreen$1$3$1(0, viewModel, BusinessMessagesViewModel.class, "activatePushClicked", "activatePushClicked()V", 0);
                        composer.r(activatePushClick);
                    }
                    Function0 onActivatePushClick = (Function0) ((KFunction) activatePushClick);
                    boolean filterChanged = composer.A(viewModel);
                    Object filterClick = composer.y();
                    if (filterChanged || filterClick == empty) {
                        // The method descriptor names BusinessMessagesViewModel$State$Chip as the
                        // single parameter type of filterClicked.
                        filterClick = new BusinessMessagesScreenKt$BusinessMessagesScreen$1$4$1(1, viewModel, BusinessMessagesViewModel.class, "filterClicked", "filterClicked(Lsk/o2/radost/user/businessmessages/list/BusinessMessagesViewModel$State$Chip;)V", 0);
                        composer.r(filterClick);
                    }
                    Function1 onFilterClick = (Function1) ((KFunction) filterClick);
                    boolean messageChanged = composer.A(viewModel);
                    Object messageClick = composer.y();
                    if (messageChanged || messageClick == empty) {
                        // The descriptor names BusinessMessage as the parameter type, the same
                        // type the detail screen's content receives.
                        messageClick = new BusinessMessagesScreenKt$BusinessMessagesScreen$1$5$1(1, viewModel, BusinessMessagesViewModel.class, "messageClicked", "messageClicked(Lsk/o2/businessmessages/BusinessMessage;)V", 0);
                        composer.r(messageClick);
                    }
                    Function1 onMessageClick = (Function1) ((KFunction) messageClick);
                    boolean scrollChanged = composer.A(viewModel);
                    Object scrollConsumed = composer.y();
                    if (scrollChanged || scrollConsumed == empty) {
                        scrollConsumed = new BusinessMessagesScreenKt$BusinessMessagesScreen$1$6$1(0, viewModel, BusinessMessagesViewModel.class, "scrollToTopConsumed", "scrollToTopConsumed()V", 0);
                        composer.r(scrollConsumed);
                    }
                    // The arguments are, in order: the five state values, the six callbacks, the
                    // composer, and two changed-flags ints that are both 0.
                    BusinessMessagesScreenKt.ScreenBody(messages, showInfoCard, infoCard, chips, scrollToTopEvent, onSettingsClick, onOsSettingsClick, onActivatePushClick, onFilterClick, onMessageClick, (Function0) ((KFunction) scrollConsumed), composer, 0, 0);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            case 1:
                BusinessMessagesViewModel screenViewModel = (BusinessMessagesViewModel) this.argument;
                ((Number) obj2).intValue();
                // Always passes a fixed 1 through updateChangedFlags, whatever obj2 held.
                BusinessMessagesScreenKt.BusinessMessagesScreen(screenViewModel, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                // In this branch the argument must be a String.
                String str = (String) this.argument;
                textComposer = (Composer) obj;
                int textFlags = ((Number) obj2).intValue();
                if (textComposer.q(textFlags & 1, (textFlags & 3) != 2)) {
                    float padding = DimensKt.horizontalPadding;
                    // The padded modifier is wrapped by ModifierExtKt.withTag with this fixed tag
                    // string, which is the only way this branch differs from the padded text in
                    // the detail screen's lambda.
                    Modifier modifier = ModifierExtKt.withTag(PaddingKt.g(Modifier.Companion.w, padding, 4), "businessMessagesScreenMessageCardTextTitle");
                    textStyle = TextStyle.a(MaterialTheme.c(textComposer).l, 0L, 0L, null, null, 0L, TextUnit.c, null, null, 16646143);
                    fontSize = TextUnitKt.c(13);
                    // Passes the string, the tagged modifier, the theme colour, the value of
                    // TextUnitKt.c(13), the derived style and the fixed ints 3072, 0 and 65520.
                    TextKt.b(str, modifier, MaterialTheme.a(textComposer).d(), fontSize, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, textComposer, 3072, 0, 65520);
                } else {
                    textComposer.F();
                }
                return Unit.INSTANCE;
        }
    }
}
