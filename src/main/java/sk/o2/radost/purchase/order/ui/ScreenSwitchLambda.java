/*
 * Serves as one Function2 whose kind field selects one of thirty branches: kinds 0 to 28 plus a
 * default. Each branch renders a single composable from the one captured argument. Most branches
 * cast captured to a screen view model and call that screen with the composer and
 * RecomposeScopeImplKt.a(1). Kind 15 passes a Service, and kind 24 passes an
 * OverUsageDetailsDialogViewModel.State. Kinds 12 and 26 draw text directly from a String or an
 * Msisdn. Neither constructor checks anything, so callers must pair each kind with the type its
 * branch casts to.
 */
package sk.o2.radost.purchase.order.ui;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.MaterialTheme;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sk.o2.businessmessages.ui.settings.BusinessMessagesSettingsViewModel;
import sk.o2.compose.composables.ModifierExtKt;
import sk.o2.compose.composables.htmltext.HtmlTextKt;
import sk.o2.consent.ui.ConsentManagementViewModel;
import sk.o2.consent.ui.ConsentSelfCareViewModel;
import sk.o2.formatter.MsisdnFormatterKt;
import sk.o2.msisdn.Msisdn;
import sk.o2.radost.purchase.ordercreated.ui.esim.reservation.EsimReservationScreenKt;
import sk.o2.radost.purchase.ordercreated.ui.esim.reservation.EsimReservationViewModel;
import sk.o2.radost.purchase.tariffselection.TariffSelectionScreenKt;
import sk.o2.radost.purchase.tariffselection.TariffSelectionViewModel;
import sk.o2.radost.purchase.tariffselection.dialog.TariffSelectionDialogScreenKt;
import sk.o2.radost.purchase.tariffselection.dialog.TariffSelectionDialogViewModel;
import sk.o2.radost.purchase.validations.ui.PurchaseValidationsScreenKt;
import sk.o2.radost.purchase.validations.ui.PurchaseValidationsViewModel;
import sk.o2.radost.settings.consent.management.ConsentManagementScreenKt;
import sk.o2.radost.settings.consent.partners.ConsentManagementPartnersOffersScreenKt;
import sk.o2.radost.settings.consent.partners.ConsentManagementPartnersOffersViewModel;
import sk.o2.radost.settings.consent.radost.ConsentManagementOffersScreenKt;
import sk.o2.radost.settings.consent.radost.ConsentManagementOffersViewModel;
import sk.o2.radost.settings.extrasim.ExtraSimScreenKt;
import sk.o2.radost.settings.extrasim.ExtraSimViewModel;
import sk.o2.radost.settings.language.CompatChangeLanguageScreenKt;
import sk.o2.radost.settings.language.CompatChangeLanguageViewModel;
import sk.o2.radost.settings.tariffchange.TariffChangeScreenKt;
import sk.o2.radost.settings.tariffchange.TariffChangeViewModel;
import sk.o2.radost.settings.tariffchange.dialog.TariffChangeDialogScreenKt;
import sk.o2.radost.settings.tariffchange.dialog.TariffChangeDialogViewModel;
import sk.o2.radost.settings.tariffservices.TariffServicesScreenKt;
import sk.o2.radost.settings.tariffservices.TariffServicesViewModel;
import sk.o2.radost.settings.tarifftermination.reason.TerminationReasonScreenKt;
import sk.o2.radost.settings.tarifftermination.reason.TerminationReasonViewModel;
import sk.o2.radost.ui.esim.dialog.info.EsimInfoDialogScreenKt;
import sk.o2.radost.ui.esim.dialog.info.EsimInfoDialogViewModel;
import sk.o2.radost.ui.esim.dialog.installationfailed.EsimInstallationFailedScreenKt;
import sk.o2.radost.ui.esim.dialog.installationfailed.EsimInstallationFailedViewModel;
import sk.o2.radost.ui.esim.dialog.notactivatedyet.EsimNotActivatedYetScreenKt;
import sk.o2.radost.ui.esim.dialog.notactivatedyet.EsimNotActivatedYetViewModel;
import sk.o2.radost.ui.esim.dialog.noteligible.EsimNotEligibleDialogScreenKt;
import sk.o2.radost.ui.esim.dialog.noteligible.EsimNotEligibleDialogViewModel;
import sk.o2.radost.user.businessmessages.settings.BusinessMessagesSettingsScreenKt;
import sk.o2.radost.user.dashboard.consent.ConsentSelfCareDialogScreenKt;
import sk.o2.radost.user.dashboard.dialog.OverUsageDetailsDialogScreenKt;
import sk.o2.radost.user.dashboard.dialog.OverUsageDetailsDialogViewModel;
import sk.o2.radost.user.esim.change.done.EsimChangeDoneScreenKt;
import sk.o2.radost.user.esim.change.done.EsimChangeDoneViewModel;
import sk.o2.radost.user.esim.change.emailconfirmation.EsimEmailConfirmationScreenKt;
import sk.o2.radost.user.esim.change.emailconfirmation.EsimEmailConfirmationViewModel;
import sk.o2.radost.user.esim.change.insertcode.EsimInsertCodeScreenKt;
import sk.o2.radost.user.esim.change.insertcode.EsimInsertCodeViewModel;
import sk.o2.radost.user.esim.change.install.EsimChangeInstallScreenKt;
import sk.o2.radost.user.esim.change.install.EsimChangeInstallViewModel;
import sk.o2.services.Service;

public final class ScreenSwitchLambda implements Function2 {
    /**
     * Selects the branch in invoke. Any value outside 0 to 28, including negative values, falls to
     * the default branch.
     */
    public final int kind;
    /**
     * Holds the single argument for the chosen branch and is cast on every invoke. A value of the
     * wrong type throws a ClassCastException at that cast, not when the object is constructed.
     */
    public final Object captured;

    /**
     * Accepts any captured object. Nothing compares it with kind until invoke casts it.
     */
    public ScreenSwitchLambda(int i, int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object flagsObject) {
        int kind = this.kind;
        Object captured = this.captured;
        Composer composer = (Composer) composerObject;
        // The flags are cast to Number for every kind, so a non-Number argument fails here. Only
        // kinds 12 and 26 read intValue, and all other branches pass the fixed
        // RecomposeScopeImplKt.a(1) instead.
        int intValue = ((Number) flagsObject).intValue();
        switch (kind) {
            // Kinds 0 and 1 call PurchaseOrderScreen and UpdateOrderPaymentScreen. Both are in
            // this package, so they need no import.
            case 0:
                PurchaseOrderScreenKt.PurchaseOrderScreen((PurchaseOrderViewModel) captured, composer, RecomposeScopeImplKt.a(1));
                return Unit.INSTANCE;
            case 1:
                UpdateOrderPaymentScreenKt.UpdateOrderPaymentScreen((UpdateOrderPaymentViewModel) captured, composer, RecomposeScopeImplKt.a(1));
                return Unit.INSTANCE;
            // Kinds 2 to 5 call screens from the purchase packages: eSIM reservation, tariff
            // selection, the tariff selection dialog, and purchase validations. Each of these
            // receives only its view model.
            case 2:
                EsimReservationScreenKt.EsimReservationScreen((EsimReservationViewModel) captured, composer, RecomposeScopeImplKt.a(1));
                return Unit.INSTANCE;
            case 3:
                TariffSelectionScreenKt.TariffSelectionScreen((TariffSelectionViewModel) captured, composer, RecomposeScopeImplKt.a(1));
                return Unit.INSTANCE;
            case 4:
                TariffSelectionDialogScreenKt.TariffSelectionDialogScreen((TariffSelectionDialogViewModel) captured, composer, RecomposeScopeImplKt.a(1));
                return Unit.INSTANCE;
            case 5:
                PurchaseValidationsScreenKt.purchaseValidationsScreen((PurchaseValidationsViewModel) captured, composer, RecomposeScopeImplKt.a(1));
                return Unit.INSTANCE;
            // Kinds 6 to 11 call screens from the settings packages. The view model for kind 6
            // comes from sk.o2.consent.ui, not from a settings package.
            case 6:
                ConsentManagementScreenKt.consentManagementScreen((ConsentManagementViewModel) captured, composer, RecomposeScopeImplKt.a(1));
                return Unit.INSTANCE;
            case 7:
                ConsentManagementPartnersOffersScreenKt.partnersOffersScreen((ConsentManagementPartnersOffersViewModel) captured, composer, RecomposeScopeImplKt.a(1));
                return Unit.INSTANCE;
            case 8:
                ConsentManagementOffersScreenKt.ConsentManagementOffersScreen((ConsentManagementOffersViewModel) captured, composer, RecomposeScopeImplKt.a(1));
                return Unit.INSTANCE;
            case 9:
                ExtraSimScreenKt.extraSimScreen((ExtraSimViewModel) captured, composer, RecomposeScopeImplKt.a(1));
                return Unit.INSTANCE;
            case 10:
                CompatChangeLanguageScreenKt.compatChangeLanguageScreen((CompatChangeLanguageViewModel) captured, composer, RecomposeScopeImplKt.a(1));
                return Unit.INSTANCE;
            case 11:
                TariffChangeScreenKt.TariffChangeScreen((TariffChangeViewModel) captured, composer, RecomposeScopeImplKt.a(1));
                return Unit.INSTANCE;
            case 12:
                // Kind 12 is the only branch that renders HTML. Here captured must be a String
                // holding the markup, and the text gets the tag
                // tariffChangeScreenTariffSectionText through withTag.
                String str = (String) captured;
                // This is the same bit test as in kind 26. Flags 2 give false, and the else branch
                // then calls composer.F instead of drawing, while flags 0, 1 or 3 give true.
                if (composer.q(intValue & 1, (intValue & 3) != 2)) {
                    // Only the markup comes from captured. The padding values 20 and 22 and the
                    // theme text style are fixed in this branch.
                    HtmlTextKt.HtmlText(str, ModifierExtKt.withTag(PaddingKt.g(SizeKt.a, 20, 22), "tariffChangeScreenTariffSectionText"), 0L, MaterialTheme.c((Composer) composer).j, false, 0, 0, 0, null, null, null, composer, 0, 0, 2036);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            case 13:
                TariffChangeDialogScreenKt.tariffChangeDialogScreen((TariffChangeDialogViewModel) captured, composer, RecomposeScopeImplKt.a(1));
                return Unit.INSTANCE;
            // Kinds 14 and 15 both call into TariffServicesScreenKt. Kind 15 renders only
            // ServiceStatusText for a single Service, not a whole screen.
            case 14:
                TariffServicesScreenKt.TariffServicesScreen((TariffServicesViewModel) captured, composer, RecomposeScopeImplKt.a(1));
                return Unit.INSTANCE;
            case 15:
                TariffServicesScreenKt.ServiceStatusText((Service) captured, composer, RecomposeScopeImplKt.a(1));
                return Unit.INSTANCE;
            case 16:
                TerminationReasonScreenKt.terminationReasonScreen((TerminationReasonViewModel) captured, composer, RecomposeScopeImplKt.a(1));
                return Unit.INSTANCE;
            // Kinds 17 to 20 call the four eSIM dialog screens. Kind 20 calls
            // EsimNotEligibleScreen, even though its view model type is named
            // EsimNotEligibleDialogViewModel.
            case 17:
                EsimInfoDialogScreenKt.EsimInfoDialogScreen((EsimInfoDialogViewModel) captured, composer, RecomposeScopeImplKt.a(1));
                return Unit.INSTANCE;
            case 18:
                EsimInstallationFailedScreenKt.EsimInstallationFailedScreen((EsimInstallationFailedViewModel) captured, composer, RecomposeScopeImplKt.a(1));
                return Unit.INSTANCE;
            case 19:
                EsimNotActivatedYetScreenKt.EsimNotActivatedYetScreen((EsimNotActivatedYetViewModel) captured, composer, RecomposeScopeImplKt.a(1));
                return Unit.INSTANCE;
            case 20:
                EsimNotEligibleDialogScreenKt.EsimNotEligibleScreen((EsimNotEligibleDialogViewModel) captured, composer, RecomposeScopeImplKt.a(1));
                return Unit.INSTANCE;
            // Kinds 21 and 22 take view models from packages outside sk.o2.radost, while their
            // screens are under sk.o2.radost.user.
            case 21:
                BusinessMessagesSettingsScreenKt.BusinessMessagesSettingsScreen((BusinessMessagesSettingsViewModel) captured, composer, RecomposeScopeImplKt.a(1));
                return Unit.INSTANCE;
            case 22:
                ConsentSelfCareDialogScreenKt.ConsentSelfCareDialogScreen((ConsentSelfCareViewModel) captured, composer, RecomposeScopeImplKt.a(1));
                return Unit.INSTANCE;
            // Kinds 23 and 24 both use OverUsageDetailsDialogScreenKt. Kind 23 takes the view
            // model for the whole dialog, while kind 24 takes only its State, for the header.
            case 23:
                OverUsageDetailsDialogScreenKt.OverUsageDetailsDialogScreen((OverUsageDetailsDialogViewModel) captured, composer, RecomposeScopeImplKt.a(1));
                return Unit.INSTANCE;
            case 24:
                OverUsageDetailsDialogScreenKt.OverUsageDetailsDialogHeader((OverUsageDetailsDialogViewModel.State) captured, composer, RecomposeScopeImplKt.a(1));
                return Unit.INSTANCE;
            case 25:
                EsimChangeDoneScreenKt.EsimChangeDoneScreen((EsimChangeDoneViewModel) captured, composer, RecomposeScopeImplKt.a(1));
                return Unit.INSTANCE;
            case 26:
                // Kind 26 expects an Msisdn, which formatMsisdn formats each time the drawing
                // branch runs. The padding values 22 and 12, TextAlign(3) and the theme style are
                // fixed here.
                Msisdn msisdn = (Msisdn) captured;
                if (composer.q(intValue & 1, (intValue & 3) != 2)) {
                    Modifier modifier = Modifier.Companion.w;
                    Modifier paddedModifier = PaddingKt.g(modifier, 22, 12);
                    String formatMsisdn = MsisdnFormatterKt.formatMsisdn(msisdn);
                    TextStyle textStyle = MaterialTheme.c((Composer) composer).e;
                    TextKt.b(formatMsisdn, paddedModifier, 0L, 0L, null, 0L, null, new TextAlign(3), 0L, 0, false, 1, 0, null, textStyle, composer, 48, 3072, 56828);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            // Kinds 27 and 28 call the eSIM change screens for email confirmation and code entry.
            // The default branch covers installation.
            case 27:
                EsimEmailConfirmationScreenKt.EsimEmailConfirmationScreen((EsimEmailConfirmationViewModel) captured, composer, RecomposeScopeImplKt.a(1));
                return Unit.INSTANCE;
            case 28:
                EsimInsertCodeScreenKt.EsimInsertCodeScreen((EsimInsertCodeViewModel) captured, composer, RecomposeScopeImplKt.a(1));
                return Unit.INSTANCE;
            // Covers kind 29 and every value not listed above. A wrong kind still casts captured
            // to EsimChangeInstallViewModel here and throws a ClassCastException if captured is
            // not one.
            default:
                EsimChangeInstallScreenKt.EsimChangeInstallScreen((EsimChangeInstallViewModel) captured, composer, RecomposeScopeImplKt.a(1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Stores a Comparable as captured, so the String expected by kind 12 fits this constructor.
     * The caller must still supply the kind whose branch casts to that type.
     */
    public ScreenSwitchLambda(Comparable comparable, int kind) {
        this.kind = kind;
        this.captured = comparable;
    }
}
