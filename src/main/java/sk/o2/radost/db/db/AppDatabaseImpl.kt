package sk.o2.radost.db.db

import app.cash.sqldelight.db.SqlDriver
import kotlin.jvm.internal.ClassReference
import o2.esim.db.EsimParam
import sk.o2.approvals.db.Approval
import sk.o2.businessmessages.db.BusinessMessage
import sk.o2.quasavel.db.BlockedCall
import sk.o2.complex.ComplexSyncTimestamp
import sk.o2.consent.db.Consent
import sk.o2.country.db.Country
import sk.o2.customer.db.Customer
import sk.o2.productcatalogue.db.ProductCatalogueSyncTimestamp
import sk.o2.promocodes.db.PromoCode
import sk.o2.promocodes.db.PromoCodeSyncTimestamp
import sk.o2.radost.db.AppDatabase
import sk.o2.radost.easteregg.EasterEgg
import sk.o2.radost.onboarding.db.OnboardingFlowState
import sk.o2.radost.onboarding.iddocument.db.IdDocument
import sk.o2.radost.purchase.documenttypeselection.FaceRecoEligibleDocument
import sk.o2.radost.tariff.db.Tariff
import sk.o2.radost.user.discount.db.Discount
import sk.o2.radost.user.overusagedetails.db.AccumulatedOverUsage
import sk.o2.radost.user.payment.db.Debt
import sk.o2.radost.user.payment.db.PaymentTransaction
import sk.o2.radost.user.payment.db.PaymentTransactionSyncTimestamp
import sk.o2.radost.user.roaming.db.RoamingZonePrice
import sk.o2.radost.user.subscriber.db.Subscriber
import sk.o2.registeredcard.db.RegisteredCard
import sk.o2.servicedetails.db.ServiceDetails
import sk.o2.servicedetails.db.ServiceOptions
import sk.o2.services.db.Service
import sk.o2.services.db.ServicesAssetUpdateTimestamp
import sk.o2.text.db.Texts
import sk.o2.text.db.TextsSyncTimestamp
import sk.o2.url.db.Url
import sk.o2.user.db.User

/**
 * Builds the combined database on one driver, with one column adapter for each table that has
 * adapted columns. Callers outside this module can't reach it because it is internal. The adapters
 * reach AppDatabaseImpl by position, in alphabetical table order. Each adapter has its own type,
 * so a wrong order fails to compile and can't wire the wrong adapter to a table. A new table with
 * adapted columns needs its adapter added in both the parameter list and the call, at the same
 * place in the order.
 */
internal fun createAppDatabase(
  reference: ClassReference,
  driver: SqlDriver,
  AccumulatedOverUsageAdapter: AccumulatedOverUsage.Adapter,
  ApprovalAdapter: Approval.Adapter,
  BlockedCallAdapter: BlockedCall.Adapter,
  BusinessMessageAdapter: BusinessMessage.Adapter,
  ComplexSyncTimestampAdapter: ComplexSyncTimestamp.Adapter,
  ConsentAdapter: Consent.Adapter,
  CountryAdapter: Country.Adapter,
  CustomerAdapter: Customer.Adapter,
  DebtAdapter: Debt.Adapter,
  DiscountAdapter: Discount.Adapter,
  EasterEggAdapter: EasterEgg.Adapter,
  EsimParamAdapter: EsimParam.Adapter,
  FaceRecoEligibleDocumentAdapter: FaceRecoEligibleDocument.Adapter,
  IdDocumentAdapter: IdDocument.Adapter,
  OnboardingFlowStateAdapter: OnboardingFlowState.Adapter,
  PaymentTransactionAdapter: PaymentTransaction.Adapter,
  PaymentTransactionSyncTimestampAdapter: PaymentTransactionSyncTimestamp.Adapter,
  ProductCatalogueSyncTimestampAdapter: ProductCatalogueSyncTimestamp.Adapter,
  PromoCodeAdapter: PromoCode.Adapter,
  PromoCodeSyncTimestampAdapter: PromoCodeSyncTimestamp.Adapter,
  RegisteredCardAdapter: RegisteredCard.Adapter,
  RoamingZonePriceAdapter: RoamingZonePrice.Adapter,
  ServiceAdapter: Service.Adapter,
  ServiceDetailsAdapter: ServiceDetails.Adapter,
  ServiceOptionsAdapter: ServiceOptions.Adapter,
  ServicesAssetUpdateTimestampAdapter: ServicesAssetUpdateTimestamp.Adapter,
  SubscriberAdapter: Subscriber.Adapter,
  TariffAdapter: Tariff.Adapter,
  TextsAdapter: Texts.Adapter,
  TextsSyncTimestampAdapter: TextsSyncTimestamp.Adapter,
  UrlAdapter: Url.Adapter,
  UserAdapter: User.Adapter
): AppDatabase = AppDatabaseImpl(
  driver,
  AccumulatedOverUsageAdapter,
  ApprovalAdapter,
  BlockedCallAdapter,
  BusinessMessageAdapter,
  ComplexSyncTimestampAdapter,
  ConsentAdapter,
  CountryAdapter,
  CustomerAdapter,
  DebtAdapter,
  DiscountAdapter,
  EasterEggAdapter,
  EsimParamAdapter,
  FaceRecoEligibleDocumentAdapter,
  IdDocumentAdapter,
  OnboardingFlowStateAdapter,
  PaymentTransactionAdapter,
  PaymentTransactionSyncTimestampAdapter,
  ProductCatalogueSyncTimestampAdapter,
  PromoCodeAdapter,
  PromoCodeSyncTimestampAdapter,
  RegisteredCardAdapter,
  RoamingZonePriceAdapter,
  ServiceAdapter,
  ServiceDetailsAdapter,
  ServiceOptionsAdapter,
  ServicesAssetUpdateTimestampAdapter,
  SubscriberAdapter,
  TariffAdapter,
  TextsAdapter,
  TextsSyncTimestampAdapter,
  UrlAdapter,
  UserAdapter
)
