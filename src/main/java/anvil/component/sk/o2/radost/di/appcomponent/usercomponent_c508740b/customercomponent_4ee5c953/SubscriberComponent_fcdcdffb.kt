/*
 * Declares the Dagger subcomponent bound to SubscriberScope, the innermost level below the
 * customer component. It has no members of its own: it combines SubscriberComponent,
 * MainSubscriberComponent, SubscriberRefreshComponent, ApproverComponent, MainControllerComponent
 * and many controller interfaces for dashboard, payments, eSIM change, roaming, settings, consents
 * and business messages. Dagger builds it through the nested SubcomponentFactory, whose creation
 * method comes from SubscriberComponent.Factory. The nested module and ParentComponent are empty,
 * so extending or installing them adds no bindings or methods.
 */
package anvil.component.sk.o2.radost.di.appcomponent.usercomponent_c508740b.customercomponent_4ee5c953

import com.squareup.anvil.annotations.MergeSubcomponent

import dagger.Module
import dagger.Subcomponent

import sk.o2.auth.di.SubscriberComponent
import sk.o2.base.di.SingleInstance
import sk.o2.base.di.SubscriberScope
import sk.o2.complex.SubscriberRefreshComponent
import sk.o2.radost.MainSubscriberComponent
import sk.o2.radost.login.user.ApproverComponent
import sk.o2.radost.main.di.MainControllerComponent
import sk.o2.radost.settings.applypromocode.di.ApplyPromoCodeControllerComponent
import sk.o2.radost.settings.cardchange.di.ChangeCardControllerParentComponent
import sk.o2.radost.settings.cardchange.dialog.di.CardRegistrationHintsDialogControllerComponent
import sk.o2.radost.settings.consent.di.ConsentManagementSettingsControllerComponent
import sk.o2.radost.settings.consent.networkbenchmark.di.NetworkBenchmarkingSettingsControllerComponent
import sk.o2.radost.settings.consent.partners.di.ConsentManagementPartnersOffersControllerComponent
import sk.o2.radost.settings.consent.radost.di.ConsentManagementOffersControllerComponent
import sk.o2.radost.settings.extrasim.di.ExtraSimControllerComponent
import sk.o2.radost.settings.language.di.CompatChangeLanguageControllerComponent
import sk.o2.radost.settings.marketingapproval.di.MarketingApprovalControllerComponent
import sk.o2.radost.settings.portin.di.PortInConfirmationDialogControllerComponent
import sk.o2.radost.settings.portin.di.PortInControllerComponent
import sk.o2.radost.settings.promocodes.di.PromoCodesControllerParentComponent
import sk.o2.radost.settings.tariffchange.di.TariffChangeControllerComponent
import sk.o2.radost.settings.tariffchange.dialog.di.TariffChangeDialogControllerComponent
import sk.o2.radost.settings.tariffservices.di.TariffServicesControllerComponent
import sk.o2.radost.settings.tarifftermination.reason.di.TerminationReasonControllerComponent
import sk.o2.radost.settings.tarifftermination.ui.di.TariffTerminationParentComponent
import sk.o2.radost.settings.ui.di.OtherControllerComponent
import sk.o2.radost.ui.easteregg.contact.di.EasterEggContactControllerComponent
import sk.o2.radost.ui.easteregg.gift.di.EasterEggGiftControllerComponent
import sk.o2.radost.user.businessmessages.detail.di.BusinessMessageDetailControllerComponent
import sk.o2.radost.user.businessmessages.list.di.BusinessMessagesControllerComponent
import sk.o2.radost.user.businessmessages.settings.di.BusinessMessagesSettingsControllerComponent
import sk.o2.radost.user.quasavel.fixrequest.di.FixRequestQuasaVelControllerComponent
import sk.o2.radost.user.quasavel.list.di.QuasaVelControllerComponent
import sk.o2.radost.user.quasavel.request.di.RequestQuasaVelControllerComponent
import sk.o2.radost.user.dashboard.consent.di.ConsentSelfCareDialogControllerComponent
import sk.o2.radost.user.dashboard.di.DashboardControllerComponent
import sk.o2.radost.user.dashboard.dialog.di.OverUsageDetailsDialogControllerComponent
import sk.o2.radost.user.dashboard.networkbenchmarker.di.RequestNetworkBenchmarkingControllerComponent
import sk.o2.radost.user.esim.change.done.di.EsimChangeDoneControllerComponent
import sk.o2.radost.user.esim.change.emailconfirmation.di.EsimEmailConfirmationControllerComponent
import sk.o2.radost.user.esim.change.insertcode.di.EsimInsertCodeControllerComponent
import sk.o2.radost.user.esim.change.install.di.EsimChangeInstallControllerComponent
import sk.o2.radost.user.esim.change.transfer.di.EsimStartChangeControllerComponent
import sk.o2.radost.user.esim.failed.di.EsimInstallFailedControllerComponent
import sk.o2.radost.user.esim.manualinstallation.done.di.EsimManualInstallationDoneControllerComponent
import sk.o2.radost.user.esim.manualinstallation.laststep.di.EsimManualInstallationLastStepControllerComponent
import sk.o2.radost.user.esim.manualinstallation.tutorial.di.EsimManualInstallationControllerComponent
import sk.o2.radost.user.payment.di.PaymentDialogControllerParentComponent
import sk.o2.radost.user.payment.transactions.di.PaymentTransactionDetailControllerComponent
import sk.o2.radost.user.payment.transactions.di.PaymentsControllerComponent
import sk.o2.radost.user.ratedevents.daterangepicker.di.DateRangePickerDialogControllerComponent
import sk.o2.radost.user.ratedevents.di.RatedEventsControllerComponent
import sk.o2.radost.user.roaming.dialog.activate.di.ActivateServiceDialogControllerComponent
import sk.o2.radost.user.roaming.dialog.info.di.ZoneInfoDialogControllerComponent
import sk.o2.radost.user.roaming.dialog.packagesettings.di.AutomaticPackageSettingsDialogControllerComponent
import sk.o2.radost.user.roaming.dialog.renew.di.RenewRoamingDialogControllerComponent
import sk.o2.radost.user.roaming.intro.di.RoamingIntroControllerComponent
import sk.o2.radost.user.roaming.search.di.RoamingSearchControllerComponent
import sk.o2.radost.user.roaming.zone1.di.RoamingZone1ControllerComponent
import sk.o2.radost.user.roaming.zone2.di.RoamingZone2ControllerComponent
import sk.o2.radost.user.roaming.zone3.di.RoamingZone3ControllerComponent
import sk.o2.radost.user.stories.di.InitialOrUpdateStoriesControllerComponent
import sk.o2.radost.user.subscriberselection.di.SubscriberSelectionControllerComponent

/**
 * SingleInstance is placed here as on the other three merged components. MergeSubcomponent binds
 * the interface to SubscriberScope, so Anvil merges contributions for that scope into it and
 * Dagger treats it as a subcomponent.
 */
@SingleInstance
@MergeSubcomponent(
    SubscriberScope::class
)
/**
 * Supertypes written as X.ParentComponent bring in only what that nested interface declares, not
 * the members of X itself; a plain X mixes all of X's methods into this component. Switching
 * between the two forms therefore changes which accessors callers can reach. The four eSIM failure
 * and manual-installation interfaces are the user.esim ones, and the onboarding component extends
 * unrelated types with the same simple names. Every inherited method needs bindings that Dagger
 * can resolve here or in the customer and user levels above, otherwise the build fails.
 */
public interface SubscriberComponent_fcdcdffb : SubscriberComponent,
    MainSubscriberComponent,
    PaymentDialogControllerParentComponent,
    PaymentTransactionDetailControllerComponent,
    PaymentsControllerComponent,
    SubscriberRefreshComponent,
    EasterEggContactControllerComponent,
    EasterEggGiftControllerComponent,
    FixRequestQuasaVelControllerComponent.ParentComponent,
    QuasaVelControllerComponent.ParentComponent,
    RequestQuasaVelControllerComponent.ParentComponent,
    EsimChangeDoneControllerComponent,
    EsimEmailConfirmationControllerComponent,
    EsimInsertCodeControllerComponent,
    EsimChangeInstallControllerComponent,
    EsimStartChangeControllerComponent,
    EsimInstallFailedControllerComponent,
    EsimManualInstallationDoneControllerComponent,
    EsimManualInstallationLastStepControllerComponent,
    EsimManualInstallationControllerComponent,
    BusinessMessageDetailControllerComponent,
    BusinessMessagesControllerComponent,
    BusinessMessagesSettingsControllerComponent,
    SubscriberSelectionControllerComponent.ParentComponent,
    ApplyPromoCodeControllerComponent.ParentComponent,
    ChangeCardControllerParentComponent,
    CardRegistrationHintsDialogControllerComponent.ParentComponent,
    ConsentManagementSettingsControllerComponent.ParentComponent,
    NetworkBenchmarkingSettingsControllerComponent,
    ConsentManagementPartnersOffersControllerComponent.ParentComponent,
    ConsentManagementOffersControllerComponent.ParentComponent,
    ExtraSimControllerComponent,
    CompatChangeLanguageControllerComponent,
    MarketingApprovalControllerComponent.ParentComponent,
    PortInConfirmationDialogControllerComponent.ParentComponent,
    PortInControllerComponent.ParentComponent,
    PromoCodesControllerParentComponent,
    TariffChangeControllerComponent,
    TariffChangeDialogControllerComponent,
    TariffServicesControllerComponent,
    TerminationReasonControllerComponent,
    TariffTerminationParentComponent,
    OtherControllerComponent,
    InitialOrUpdateStoriesControllerComponent,
    ConsentSelfCareDialogControllerComponent.ParentComponent,
    DashboardControllerComponent,
    OverUsageDetailsDialogControllerComponent,
    RequestNetworkBenchmarkingControllerComponent,
    DateRangePickerDialogControllerComponent,
    RatedEventsControllerComponent,
    ActivateServiceDialogControllerComponent,
    ZoneInfoDialogControllerComponent,
    AutomaticPackageSettingsDialogControllerComponent,
    RenewRoamingDialogControllerComponent,
    RoamingIntroControllerComponent,
    RoamingSearchControllerComponent,
    RoamingZone1ControllerComponent,
    RoamingZone2ControllerComponent,
    RoamingZone3ControllerComponent,
    ApproverComponent,
    MainControllerComponent {
  // Dagger uses this factory to create the subcomponent. Because it declares nothing itself, its
  // one creation method must be inherited from SubscriberComponent.Factory.
  @Subcomponent.Factory
  public interface SubcomponentFactory : SubscriberComponent.Factory

  // An empty Dagger module: it contributes no bindings, so including it anywhere changes nothing
  // in the graph.
  @Module
  public abstract class SubcomponentModule

  // Declares no members. CustomerComponent_4ee5c953 extends it, which adds only this type to that
  // component's supertypes.
  public interface ParentComponent
}
