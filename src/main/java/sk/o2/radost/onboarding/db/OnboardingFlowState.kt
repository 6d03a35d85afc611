/*
 * Holds one row of the onboardingFlowState table as an immutable value, with one property per
 * column in the same order that OnboardingFlowStateQueries selects and inserts them. The queries
 * class builds it from a cursor through its constructor and writes it back through insert. The
 * nested Adapter supplies the converter for every column that is stored as text, whether a text
 * id, JSON or an enum constant name. Columns without an adapter map straight to String, Long or
 * Boolean. Because it is a data class, equality compares all 34 properties, so two states are
 * equal only if every column matches.
 */
package sk.o2.radost.onboarding.db

import app.cash.sqldelight.EnumColumnAdapter
import sk.o2.facereco.FaceRecoState
import sk.o2.msisdn.Msisdn
import sk.o2.mutation.MutationId
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.radost.paymentperiod.PaymentPeriodId
import sk.o2.sqldelight.IdColumnAdapter
import sk.o2.sqldelight.JsonColumnAdapter
import sk.o2.tariff.TariffId

/**
 * Only five properties are non-null: startedVia and the four Booleans orderCreated, retailSimFlow,
 * awaitingActivation and customerAlreadyIdentified. The query reads those with !!, so a stored
 * NULL in any of them makes loading throw instead of returning a row. Every other property is null
 * exactly when its column is NULL, and in that case its adapter is never called. The constructor's
 * parameter order is a positional contract with the 34-argument mapper. For example, cursor index
 * 8 is orderCreated, the ninth parameter. Reordering or adding a property therefore has to be
 * mirrored in the SELECT, the mapper signature and the INSERT.
 */
public data class OnboardingFlowState(
  public val startedVia: OnboardingFlow.StartedVia,
  public val transactionId: kotlin.String?,
  public val personalNumber: kotlin.String?,
  public val documentCaptureName: kotlin.String?,
  public val documentFrontImagePath: kotlin.String?,
  public val documentBackImagePath: kotlin.String?,
  public val documentFaceImagePath: kotlin.String?,
  public val detectedFaceImagePath: kotlin.String?,
  public val orderCreated: kotlin.Boolean,
  public val orderCreatedMutationId: sk.o2.mutation.MutationId?,
  public val tariffId: sk.o2.tariff.TariffId?,
  public val firstName: kotlin.String?,
  public val lastName: kotlin.String?,
  public val email: kotlin.String?,
  public val shippingAddress: sk.o2.radost.onboarding.OnboardingFlow.State.ShippingAddress?,
  public val cardPaymentId: kotlin.Long?,
  public val approvals: kotlin.collections.List<sk.o2.radost.onboarding.OnboardingFlow.State.Approval>?,
  public val clientRequestUniqueId: kotlin.String?,
  public val alternativeIdImagePaths: kotlin.collections.List<kotlin.String>?,
  public val alternativeCustomerInformation:
      sk.o2.radost.onboarding.OnboardingFlow.State.AlternativeCustomerInformation?,
  public val alternativeCustomerAddress:
      sk.o2.radost.onboarding.OnboardingFlow.State.AlternativeCustomerAddress?,
  public val retailSimFlow: kotlin.Boolean,
  public val awaitingActivation: kotlin.Boolean,
  public val customerAlreadyIdentified: kotlin.Boolean,
  public val scannedSim: kotlin.String?,
  public val msisdn: sk.o2.msisdn.Msisdn?,
  public val callMeBackMsisdn: sk.o2.msisdn.Msisdn?,
  public val simType: sk.o2.radost.onboarding.OnboardingFlow.State.SimType?,
  public val purchaseType: sk.o2.radost.onboarding.OnboardingFlow.State.PurchaseType?,
  public val annualPaymentPeriodId: sk.o2.radost.paymentperiod.PaymentPeriodId?,
  public val reward: sk.o2.radost.onboarding.OnboardingFlow.State.Reward?,
  public val faceRecoState: sk.o2.facereco.FaceRecoState?,
  public val checkpoint: sk.o2.radost.onboarding.OnboardingFlow.Checkpoint?,
  public val document: sk.o2.radost.onboarding.OnboardingFlow.Document?,
) {
  // Converts non-primitive columns to and from their stored text. JsonColumnAdapter values are
  // kept as JSON text and IdColumnAdapter values as text ids. purchaseType and checkpoint go through
  // EnumColumnAdapter, which stores the constant name, so renaming a constant leaves
  // existing rows undecodable. Columns with no adapter here are read as plain SQL types.
  public class Adapter(
    public val shippingAddressAdapter: JsonColumnAdapter<OnboardingFlow.State.ShippingAddress>,
    public val orderCreatedMutationIdAdapter: IdColumnAdapter<MutationId>,
    public val tariffIdAdapter: IdColumnAdapter<TariffId>,
    public val approvalsAdapter: JsonColumnAdapter<List<OnboardingFlow.State.Approval>>,
    public val alternativeIdImagePathsAdapter: JsonColumnAdapter<List<String>>,
    public val alternativeCustomerInformationAdapter:
        JsonColumnAdapter<OnboardingFlow.State.AlternativeCustomerInformation>,
    public val alternativeCustomerAddressAdapter:
        JsonColumnAdapter<OnboardingFlow.State.AlternativeCustomerAddress>,
    public val rewardAdapter: JsonColumnAdapter<OnboardingFlow.State.Reward>,
    public val msisdnAdapter: IdColumnAdapter<Msisdn>,
    public val callMeBackMsisdnAdapter: IdColumnAdapter<Msisdn>,
    public val checkpointAdapter: EnumColumnAdapter<OnboardingFlow.Checkpoint>,
    public val documentAdapter: JsonColumnAdapter<OnboardingFlow.Document>,
    public val annualPaymentPeriodIdAdapter: IdColumnAdapter<PaymentPeriodId>,
    public val faceRecoStateAdapter: JsonColumnAdapter<FaceRecoState>,
    public val simTypeAdapter: JsonColumnAdapter<OnboardingFlow.State.SimType>,
    public val purchaseTypeAdapter: EnumColumnAdapter<OnboardingFlow.State.PurchaseType>,
    public val startedViaAdapter: JsonColumnAdapter<OnboardingFlow.StartedVia>,
  )
}
