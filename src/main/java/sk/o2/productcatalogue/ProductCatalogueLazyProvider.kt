// Serializer factories from kotlinx.serialization internals are called directly.
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package sk.o2.productcatalogue

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import java.text.Collator
import java.util.Locale
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.createAnnotatedEnumSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer
import sk.o2.facereco.DocumentCountry
import sk.o2.facereco.DocumentType
import sk.o2.promocodes.remote.ApiPromoCodeWrapper
import sk.o2.push.logger.ApiLogMessage
import sk.o2.push.router.ApiPushMessage
import sk.o2.radost.base.theme.fontFamily
import sk.o2.radost.base.theme.platformTextStyle
import sk.o2.radost.base.ui.SimpleErrorDialogController
import sk.o2.radost.base.ui.systempermissions.CameraPermissionsDialogController
import sk.o2.radost.documenttypeselection.reasoning.DocumentCaptureReasoningDialogController
import sk.o2.radost.intro.ui.dialog.OnboardingInterruptedDialogController
import sk.o2.radost.intro.ui.dialog.RetailSimOnboardingDialogController
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.radost.onboarding.data.remote.PrepaidActivationOrderRequest
import sk.o2.radost.ui.esim.dialog.notactivatedyet.EsimNotActivatedYetDialogController

// Creates the value selected by index: serializers, regexes, a text style or a dialog controller.
public class ProductCatalogueLazyProvider(
  public val index: kotlin.Int,
) : () -> Any? {
  /**
   * Builds a fresh object on each call, picked by index; nothing here is cached, so callers keep
   * the result themselves and cast it to the type they expect for that index.
   */
  override fun invoke(): Any? {
    when (index) {
      0 -> {
        // Each list serializer encodes a list by handing every element to the element serializer
        // it wraps, so index 0 reads a JSON array of multi-SIM categories.
        return ArrayListSerializer<sk.o2.productcatalogue.ApiMultiSimCategory>(ApiMultiSimCategory.serializer())
      }
      1 -> {
        return ArrayListSerializer<sk.o2.productcatalogue.ApiProductOptions.Option>(ApiProductOptions.Option.serializer())
      }
      2 -> {
        return ArrayListSerializer<sk.o2.productcatalogue.ApiProduct>(ApiProduct.serializer())
      }
      3 -> {
        return ArrayListSerializer<sk.o2.productcatalogue.ApiProductOptions>(ApiProductOptions.serializer())
      }
      4 -> {
        return ArrayListSerializer<sk.o2.productcatalogue.ApiTariffDetails.UniqueSellingPoint>(ApiTariffDetails.UniqueSellingPoint.serializer())
      }
      5 -> {
        // Polymorphic serializer for tariff details: the class array and the serializer array pair
        // by position, so the first subclass uses the first serializer; the empty array means no
        // class-level annotations.
        return SealedClassSerializer<sk.o2.productcatalogue.ApiTariffDetails>("sk.o2.productcatalogue.ApiTariffDetails", ApiTariffDetails::class, arrayOf(ApiFullTariffDetails::class, ApiSimpleTariffDetails::class), arrayOf(ApiFullTariffDetails.serializer(), ApiSimpleTariffDetails.serializer()), emptyArray())
      }
      6 -> {
        // Plain list of strings, with each element going through the built-in string serializer.
        return ArrayListSerializer<kotlin.String>(StringSerializer)
      }
      7 -> {
        // Matches a whole string of 5 to 15 uppercase letters or digits: "ABC12" matches, while
        // "abc12" and "AB1" do not.
        return Regex("(^[A-Z0-9]{5,15}$)")
      }
      8 -> {
        return ArrayListSerializer<sk.o2.promocodes.remote.ApiPromoCodeWrapper>(ApiPromoCodeWrapper.serializer())
      }
      9 -> {
        // Serial names pair with the enum constants by position, so the first value in values() is
        // written as "info" and the second as "warning"; the two null entries mean neither
        // constant carries annotations.
        return createAnnotatedEnumSerializer("sk.o2.push.logger.ApiLogMessage.Type", ApiLogMessage.Type.values(), arrayOf("info", "warning"), arrayOf<kotlin.Array<kotlin.Annotation>?>(null, null))
      }
      10 -> {
        return ArrayListSerializer<sk.o2.push.router.ApiPushMessage.Action>(ApiPushMessage.Action.serializer())
      }
      11 -> {
        return SimpleErrorDialogController(2131887176, 2131887175)
      }
      12 -> {
        // Centered 20 sp text that uses the shared theme font family and platform style.
        return TextStyle(fontSize = 20.sp, fontWeight = FontWeight.D, fontFamily = fontFamily, textAlign = TextAlign.Center, platformStyle = platformTextStyle)
      }
      13 -> {
        return DocumentCaptureReasoningDialogController()
      }
      14 -> {
        // Orders document types with the highest ordinal first; only types with equal ordinals
        // fall back to their names, compared by a collator for the device's default locale.
        return compareByDescending<DocumentType> { it.ordinal }.thenBy(Collator.getInstance(Locale.getDefault())) { it.name }
      }
      15 -> {
        return RetailSimOnboardingDialogController()
      }
      16 -> {
        return OnboardingInterruptedDialogController()
      }
      17 -> {
        // This simple enum serializer writes each checkpoint under its constant name.
        return createSimpleEnumSerializer(serialName = "sk.o2.radost.onboarding.OnboardingFlow.Checkpoint", values = OnboardingFlow.Checkpoint.values())
      }
      18 -> {
        return DocumentCountry.serializer()
      }
      19 -> {
        return DocumentType.serializer()
      }
      20 -> {
        return createSimpleEnumSerializer(serialName = "sk.o2.radost.onboarding.OnboardingFlow.State.PurchaseType", values = OnboardingFlow.State.PurchaseType.values())
      }
      21 -> {
        // Follows the same pattern as the tariff details: the Esim and Sim subclasses are paired
        // with their serializers by position.
        return SealedClassSerializer<sk.o2.radost.onboarding.OnboardingFlow.State.SimType>("sk.o2.radost.onboarding.OnboardingFlow.State.SimType", OnboardingFlow.State.SimType::class, arrayOf(OnboardingFlow.State.SimType.Esim::class, OnboardingFlow.State.SimType.Sim::class), arrayOf(OnboardingFlow.State.SimType.Esim.serializer(), OnboardingFlow.State.SimType.Sim.serializer()), emptyArray())
      }
      22 -> {
        return OnboardingFlow.State.SimType.Esim.Status.serializer()
      }
      23 -> {
        return createSimpleEnumSerializer(serialName = "sk.o2.radost.onboarding.OnboardingFlow.State.SimType.Esim.Status", values = OnboardingFlow.State.SimType.Esim.Status.values())
      }
      24 -> {
        return CameraPermissionsDialogController()
      }
      25 -> {
        // List of approvals in the activation order request, with each element encoded by the
        // approval serializer.
        return ArrayListSerializer<sk.o2.radost.onboarding.data.remote.PrepaidActivationOrderRequest.Approval>(PrepaidActivationOrderRequest.Approval.serializer())
      }
      26 -> {
        return createSimpleEnumSerializer(serialName = "sk.o2.radost.onboarding.data.remote.PrepaidActivationOrderRequest.DeliveryMethod", values = PrepaidActivationOrderRequest.DeliveryMethod.values())
      }
      27 -> {
        return EsimNotActivatedYetDialogController()
      }
      28 -> {
        return EsimNotActivatedYetDialogController()
      }
      else -> {
        // Any index outside 0 to 28, negative ones included, lands here: a regex that matches one
        // non-digit character, so replace on "0901 234" with "" gives "0901234".
        return Regex("[^\\d]")
      }
    }
  }
}
