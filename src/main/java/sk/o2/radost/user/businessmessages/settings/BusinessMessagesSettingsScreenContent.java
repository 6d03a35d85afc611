/*
 * Wraps two composable bodies in Compose's (Composer, changed-int) function shape and picks one by
 * kind. Kind 0 comes from the MutableState constructor. It reads the settings state, gets back and
 * notification-method callbacks bound to the view model, and hands them to
 * BusinessMessagesSettingsScreenKt.BodyContent. Kind 1 comes from the controller constructor and
 * forwards to the controller's renderContent with the view model. The state field holds either the
 * MutableState or the controller, so each branch's cast depends on kind.
 */
package sk.o2.radost.user.businessmessages.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import sk.o2.businessmessages.ui.settings.BusinessMessagesSettingsViewModel;

public final class BusinessMessagesSettingsScreenContent implements Function2 {
    /**
     * Selects the branch in invoke: the MutableState constructor sets 0 and the controller
     * constructor sets 1.
     */
    public final int kind;
    public final Object state;
    public final BusinessMessagesSettingsViewModel viewModel;

    public BusinessMessagesSettingsScreenContent(BusinessMessagesSettingsViewModel businessMessagesSettingsViewModel, MutableState mutableState) {
        this.kind = 0;
        this.viewModel = businessMessagesSettingsViewModel;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        BusinessMessagesSettingsViewModel businessMessagesSettingsViewModel = this.viewModel;
        Object target = this.state;
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    // Only the low two bits of changed are tested: changed 2 makes the second
                    // argument false, while 0, 1 or 3 make it true. When composer.q returns false,
                    // nothing is composed and composer.F runs instead.
                    if (composer.q(changed & 1, (changed & 3) != 2)) {
                        // Reading getValue inside this body is what lets Compose recompose it when
                        // the MutableState changes.
                        BusinessMessagesSettingsViewModel.State state = (BusinessMessagesSettingsViewModel.State) ((State) target).getValue();
                        boolean recreateBackClicked = composer.A(businessMessagesSettingsViewModel);
                        Object backClicked = composer.y();
                        Composer.Companion companion = Composer.Companion;
                        // A new reference is built and passed to composer.r only when composer.A
                        // returns true for the view model or composer.y yields the Empty marker.
                        // Otherwise the object from composer.y is reused as the callback.
                        if (recreateBackClicked || backClicked == companion.getEmpty()) {
                            // The leading 0 matches the zero-parameter signature backClicked()V,
                            // which is why the result is cast to Function0 below.
                            BusinessMessagesSettingsScreenKt$BusinessMessagesSettingsScreen$1$1$1 backClickedRef = new BusinessMessagesSettingsScreenKt$BusinessMessagesSettingsScreen$1$1$1(0, businessMessagesSettingsViewModel, BusinessMessagesSettingsViewModel.class, "backClicked", "backClicked()V", 0);
                            composer.r(backClickedRef);
                            backClicked = backClickedRef;
                        }
                        Function0 onBackClicked = (Function0) ((KFunction) backClicked);
                        boolean recreateNotificationMethodClicked = composer.A(businessMessagesSettingsViewModel);
                        Object notificationMethodClicked = composer.y();
                        if (recreateNotificationMethodClicked || notificationMethodClicked == companion.getEmpty()) {
                            // Arity 1 matches the single BusinessNotificationMethod parameter in
                            // the signature, hence the Function1 cast at the BodyContent call.
                            BusinessMessagesSettingsScreenKt$BusinessMessagesSettingsScreen$1$2$1 notificationMethodClickedRef = new BusinessMessagesSettingsScreenKt$BusinessMessagesSettingsScreen$1$2$1(1, businessMessagesSettingsViewModel, BusinessMessagesSettingsViewModel.class, "notificationMethodClicked", "notificationMethodClicked(Lsk/o2/businessmessages/BusinessNotificationMethod;)V", 0);
                            composer.r(notificationMethodClickedRef);
                            notificationMethodClicked = notificationMethodClickedRef;
                        }
                        // The changed flags passed here are 0, not anything derived from
                        // changedArg.
                        BusinessMessagesSettingsScreenKt.BodyContent(state, onBackClicked, (Function1) ((KFunction) notificationMethodClicked), composer, 0);
                    } else {
                        composer.F();
                    }
                    return Unit.INSTANCE;
                }
            // Kind 1 ignores changedArg's value and passes updateChangedFlags(1) as the flags to
            // renderContent.
            default:
                {
                    ((Number) changedArg).intValue();
                    ((BusinessMessagesSettingsController) target).renderContent(businessMessagesSettingsViewModel, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Fixes kind at 1, so invoke treats state as the controller and takes the renderContent
     * branch.
     */
    public BusinessMessagesSettingsScreenContent(BusinessMessagesSettingsController controller, BusinessMessagesSettingsViewModel businessMessagesSettingsViewModel, int i) {
        this.kind = 1;
        this.state = controller;
        this.viewModel = businessMessagesSettingsViewModel;
    }
}
