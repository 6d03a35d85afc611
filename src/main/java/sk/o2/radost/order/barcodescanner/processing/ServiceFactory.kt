/*
 * Builds one value per call, chosen by the index fixed at construction: a compiled regular
 * expression, a dialog controller with set arguments, or a kotlinx.serialization serializer for an
 * enum, a list or the sealed tariff hierarchy. Because it is a no-argument function, it can be
 * stored and called later, and each call runs its branch again. The result is Any?, so callers
 * cast it to the type their index maps to. The file-level opt-in and suppression let the enum
 * branches reach the library's internal createSimpleEnumSerializer.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package sk.o2.radost.order.barcodescanner.processing

import kotlin.reflect.KClass

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer

import sk.o2.radost.base.ui.SimpleDialogController
import sk.o2.radost.base.ui.cardregistration.CardRegistrationErrorDialogController
import sk.o2.radost.purchase.card.dialog.OnboardingCardRegistrationHintsDialogController
import sk.o2.radost.purchase.ordercreated.ui.PurchaseOrderCreatedErrorDialogController
import sk.o2.radost.settings.cardchange.dialog.CardRegistrationHintsDialogController
import sk.o2.radost.settings.portin.PortInInactiveMsisdnErrorDialogController
import sk.o2.radost.settings.portin.PortInInfoDialog
import sk.o2.radost.user.quasavel.list.QuasaVelInfoDetailDialogController
import sk.o2.radost.user.dashboard.consent.ConsentSelfCareDialogController
import sk.o2.radost.user.dashboard.dialog.OverUsageDetailsDialogController
import sk.o2.radost.user.overusagedetails.AccumulatedOverUsage
import sk.o2.radost.user.overusagedetails.ApiAccumulatedCharge
import sk.o2.radost.user.payment.Debt
import sk.o2.radost.user.payment.PaymentErrorDialogController
import sk.o2.radost.user.payment.data.ApiTransaction
import sk.o2.radost.user.roaming.data.RoamingZone
import sk.o2.radost.user.roaming.dialog.info.ZoneInfoDialogController
import sk.o2.radost.user.subscriber.ActiveTariff
import sk.o2.radost.user.subscriber.AnnualPayment
import sk.o2.radost.user.subscriber.DataTariff
import sk.o2.radost.user.subscriber.MaxTariff
import sk.o2.radost.user.subscriber.MidTariff
import sk.o2.radost.user.subscriber.MinTariff
import sk.o2.radost.user.subscriber.PaymentPeriod
import sk.o2.radost.user.subscriber.TrialTariff

class ServiceFactory(private val caseIndex: Int) : () -> Any?
{
  override fun invoke(): Any?
  {
    // Indexes 27 and 28, and every value outside 0 to 28 including negative ones, fall through to
    // the PaymentPeriod serializer, so a wrong index fails only when the result is cast or used.
    return when (caseIndex)
    {
      // Matches a single character that is not a digit; for example, deleting every match from
      // "a1-b2" leaves "12".
      0 -> Regex("[^\\d]")
      // Anchored match for exactly eighteen digits in six groups of three, with at most one
      // whitespace character between groups, so both "123 456 789 012 345 678" and the unspaced
      // run pass, while a leading or trailing space fails.
      1 -> Regex("^\\d{3}\\s?\\d{3}\\s?\\d{3}\\s?\\d{3}\\s?\\d{3}\\s?\\d{3}$")
      // The whole input must be exactly eight digits.
      2 -> Regex("^\\d{8}$")
      3 ->
        OnboardingCardRegistrationHintsDialogController()
      4 ->
        PurchaseOrderCreatedErrorDialogController()

      // Builds the same controller as index 4, with no arguments.
      5 ->
        PurchaseOrderCreatedErrorDialogController()

      6 -> CardRegistrationErrorDialogController.forPurchaseOrderCreated(false)
      7 -> CardRegistrationErrorDialogController.forPayment(false)
      8 ->
        CardRegistrationHintsDialogController()

      9 ->
        PortInInactiveMsisdnErrorDialogController()

      10 ->
        PortInInfoDialog()

      11 ->
        QuasaVelInfoDetailDialogController()

      12 ->
        OverUsageDetailsDialogController()

      13 ->
        ConsentSelfCareDialogController()

      // The serial name must stay the enum's full name, and the descriptor lists the constants in
      // values() order.
      14 -> createSimpleEnumSerializer(
        "sk.o2.radost.user.overusagedetails.AccumulatedOverUsage.Category",
        AccumulatedOverUsage.Category.values(),
      )
      15 -> ListSerializer(ApiAccumulatedCharge.serializer())
      16 -> createSimpleEnumSerializer(
        "sk.o2.radost.user.payment.Debt.Detail.Category",
        Debt.Detail.Category.values(),
      )
      17 ->
        PaymentErrorDialogController()

      18 -> ListSerializer(ApiTransaction.serializer())
      19 -> Regex("\\p{InCombiningDiacriticalMarks}+")
      20 ->
        ZoneInfoDialogController(RoamingZone.ZONE_1)

      21 ->
        ZoneInfoDialogController(RoamingZone.ZONE_2)

      // Indexes 22 and 23 build the same dialog type, differing only in the allowlist or denylist
      // title and message resources.
      22 ->
        SimpleDialogController(
          titleRes = R.string.device_series_allowlist_dialog_title,
          messageRes = R.string.device_series_allowlist_dialog_info,
          confirmRes = R.string.common_button_ok,
        )

      23 ->
        SimpleDialogController(
          titleRes = R.string.device_series_denylist_dialog_title,
          messageRes = R.string.device_series_denylist_dialog_info,
          confirmRes = R.string.common_button_ok,
        )

      24 ->
        ZoneInfoDialogController(RoamingZone.ZONE_3)

      // The two arrays pair by position, so each subclass must sit at the same index as its
      // serializer, and both list the same five tariffs.
      25 -> SealedClassSerializer(
        serialName = "sk.o2.radost.user.subscriber.ActiveTariff",
        baseClass = ActiveTariff::class,
        subclasses = arrayOf<KClass<out ActiveTariff>>(

          DataTariff::class,

          MaxTariff::class,

          MidTariff::class,

          MinTariff::class,

          TrialTariff::class,

        ),
        subclassSerializers = arrayOf<KSerializer<out ActiveTariff>>(

          DataTariff.serializer(),

          MaxTariff.serializer(),

          MidTariff.serializer(),

          MinTariff.serializer(),

          TrialTariff.serializer(),

        ),
        classAnnotations = emptyArray<Annotation>(),
      )

      26 -> createSimpleEnumSerializer(
        "sk.o2.radost.user.subscriber.AnnualPayment.State",
        AnnualPayment.State.values(),
      )
      27 ->
        PaymentPeriod.serializer()

      28 ->
        PaymentPeriod.serializer()

      else ->
        PaymentPeriod.serializer()
    }
  }
}
