/*
 * Builds the app's SQLDelight database for dependency injection. get() takes a driver from the
 * injected driver factory and a Json instance from the serialization module. It then builds one
 * column adapter per custom-typed column and groups them into each table's generated Adapter. Id
 * wrappers go through IdColumnAdapter, enums through SQLDelight's EnumColumnAdapter, and
 * structured values, lists, sets and maps through JsonColumnAdapter with a kotlinx serializer.
 * Many column adapters, such as those for subscriber ids, mutation ids and msisdns, are built once
 * and shared by several tables. Every argument here is positional, so each must follow the order
 * of the generated constructors.
 */
package sk.o2.radost.db.di

import app.cash.sqldelight.EnumColumnAdapter
import dagger.internal.Factory
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.serializer
import o2.esim.EsimId
import o2.esim.db.EsimParam
import sk.o2.approvals.ApprovalId
import sk.o2.approvals.Channel
import sk.o2.approvals.db.Approval
import sk.o2.businessmessages.BusinessMessage
import sk.o2.businessmessages.BusinessMessageId
import sk.o2.quasavel.db.BlockedCall
import sk.o2.complex.ComplexSyncTimestamp
import sk.o2.consent.Consent
import sk.o2.country.CountryId
import sk.o2.country.db.Country
import sk.o2.customer.CustomerId
import sk.o2.customer.CustomerSegment
import sk.o2.customer.db.Customer
import sk.o2.etag.ETag
import sk.o2.facereco.DocumentCountry
import sk.o2.facereco.DocumentType
import sk.o2.facereco.FaceRecoState
import sk.o2.msisdn.Msisdn
import sk.o2.mutation.MutationId
import sk.o2.mutation.db.DbMutationState
import sk.o2.promocodes.PromoCode
import sk.o2.promocodes.PromoCodeId
import sk.o2.promocodes.db.PromoCodeSyncTimestamp
import sk.o2.radost.EsimChangeManualInstallParams
import sk.o2.radost.db.AppDatabase
import sk.o2.radost.db.db.newInstance
import sk.o2.radost.easteregg.EasterEgg
import sk.o2.radost.easteregg.EasterEggGift
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.radost.onboarding.OnboardingFlowStateId
import sk.o2.radost.onboarding.db.OnboardingFlowState
import sk.o2.radost.onboarding.iddocument.IdDocumentGroup
import sk.o2.radost.onboarding.iddocument.IdDocumentId
import sk.o2.radost.onboarding.iddocument.db.IdDocument
import sk.o2.radost.purchase.documenttypeselection.FaceRecoEligibleDocument
import sk.o2.radost.tariff.AnnualPayment
import sk.o2.radost.tariff.TariffId
import sk.o2.radost.tariff.db.Tariff
import sk.o2.radost.user.discount.Discount
import sk.o2.radost.user.overusagedetails.AccumulatedOverUsage
import sk.o2.radost.user.payment.Debt
import sk.o2.radost.user.payment.DebtId
import sk.o2.radost.user.payment.PaymentTransaction
import sk.o2.radost.user.payment.db.PaymentTransactionSyncTimestamp
import sk.o2.radost.user.roaming.data.RoamingZone
import sk.o2.radost.user.roaming.data.RoamingZonePrice
import sk.o2.radost.user.subscriber.ActiveTariff
import sk.o2.radost.user.subscriber.PortInStatus
import sk.o2.radost.user.subscriber.db.Subscriber
import sk.o2.registeredcard.db.RegisteredCard
import sk.o2.serialization.SerializationModule_JsonFactory
import sk.o2.servicedetails.ServiceDetails
import sk.o2.servicedetails.ServiceDetailsId
import sk.o2.servicedetails.ServiceOptions
import sk.o2.servicedetails.ServiceOptionsId
import sk.o2.servicedetails.ServiceTerm
import sk.o2.services.AllowedAction
import sk.o2.services.ServiceExtraCredit
import sk.o2.services.ServiceGroup
import sk.o2.services.ServiceId
import sk.o2.services.ServiceOption
import sk.o2.services.ServiceParameter
import sk.o2.services.ServicePeriod
import sk.o2.services.ServicePriceChange
import sk.o2.services.ServiceRemoteId
import sk.o2.services.ServiceResetType
import sk.o2.services.ServiceStatus
import sk.o2.services.ServiceTermId
import sk.o2.services.ServiceType
import sk.o2.services.ServiceUsage
import sk.o2.services.db.Service
import sk.o2.services.db.ServicesAssetUpdateTimestamp
import sk.o2.sqldelight.IdColumnAdapter
import sk.o2.sqldelight.JsonColumnAdapter
import sk.o2.subscriber.SubscriberId
import sk.o2.subscriber.SubscriberPermission
import sk.o2.text.db.Texts
import sk.o2.text.db.TextsSyncTimestamp
import sk.o2.url.Url
import sk.o2.user.UserId
import sk.o2.user.UserRole
import sk.o2.user.db.User

/**
 * Factory for AppDatabase that holds only the driver factory. Each get() call asks that factory
 * for a driver, builds a fresh set of adapter objects and returns a new database object around
 * them.
 */
class DatabaseModule_DatabaseFactory(
    @JvmField val driverFactory: AndroidSqlDriverModule_DriverFactory
) : Factory<AppDatabase> {
    /**
     * Silences the IDE hint about explicit type arguments such as SetSerializer<UserRole> and
     * EnumColumnAdapter<CustomerSegment>, which are written out here even where they could be
     * inferred.
     */
    @Suppress("RemoveExplicitTypeArguments")
    override fun get(): AppDatabase {
        // The driver is obtained first and is passed unchanged as the first argument to
        // newInstance at the end.
        val driver = driverFactory.get()
        // This one Json instance is shared by every JsonColumnAdapter built below, so any change
        // to its configuration affects how all those columns write new values and read values
        // already stored.
        val json = SerializationModule_JsonFactory.json()
        // Each id adapter is given the wrapper type's constructor reference. The instances from
        // here to eTagAdapter are reused across tables: for example, msisdnAdapter goes to
        // Subscriber, PromoCode and BlockedCall, and twice to OnboardingFlowState.
        val msisdnAdapter = IdColumnAdapter(::Msisdn)
        val userIdAdapter = IdColumnAdapter(::UserId)
        val customerIdAdapter = IdColumnAdapter(::CustomerId)
        val subscriberIdAdapter = IdColumnAdapter(::SubscriberId)
        val tariffIdAdapter = IdColumnAdapter(::TariffId)
        val mutationIdAdapter = IdColumnAdapter(::MutationId)
        val serviceRemoteIdAdapter = IdColumnAdapter(::ServiceRemoteId)
        val serviceOptionsIdAdapter = IdColumnAdapter(::ServiceOptionsId)
        val urlAdapter = IdColumnAdapter(::Url)
        val eTagAdapter = IdColumnAdapter(::ETag)
        // Roles are held as a set: the serializer for one UserRole is wrapped in SetSerializer, so
        // duplicates collapse on decoding. For example, a stored collection naming the same role
        // twice reads back as a set with one element.
        val userRoleSerializer = serializer<UserRole>()
        val userRoleSetSerializer = SetSerializer<UserRole>(userRoleSerializer)
        val userRolesAdapter = JsonColumnAdapter(json, userRoleSetSerializer)
        // Table adapters take their column adapters positionally, in the order of that table's
        // custom-typed columns. Swapping two adapters of different types fails to compile, but
        // swapping two of the same type compiles and silently mixes up the columns.
        val userAdapter = User.Adapter(
          userIdAdapter,
          userRolesAdapter
        )
        // EnumColumnAdapter writes an enum as its constant name and reads it back by that name.
        // Renaming a CustomerSegment constant therefore makes rows that still hold the old name
        // fail to decode.
        val customerAdapter = Customer.Adapter(
          EnumColumnAdapter<CustomerSegment>(),
          customerIdAdapter,
          userIdAdapter
        )
        // Permissions use the companion's generated serializer, while user roles above use the
        // reified serializer<UserRole>() lookup. Both yield a KSerializer that SetSerializer then
        // wraps.
        val subscriberPermissionSerializer = SubscriberPermission.Companion.serializer()
        val subscriberPermissionSetSerializer = SetSerializer<SubscriberPermission>(subscriberPermissionSerializer)
        val subscriberPermissionsAdapter = JsonColumnAdapter(json, subscriberPermissionSetSerializer)
        val activeTariffSerializer = ActiveTariff.Companion.serializer()
        val activeTariffAdapter = JsonColumnAdapter(json, activeTariffSerializer)
        // The three EnumColumnAdapter<DbMutationState> and mutationIdAdapter pairs belong to
        // separate columns of the subscriber table. All three pairs have identical types, so
        // moving one pair to another slot would still compile while reading the wrong columns.
        val subscriberAdapter = Subscriber.Adapter(
          subscriberIdAdapter,
          msisdnAdapter,
          EnumColumnAdapter<DbMutationState>(),
          mutationIdAdapter,
          EnumColumnAdapter<DbMutationState>(),
          mutationIdAdapter,
          EnumColumnAdapter<PortInStatus>(),
          EnumColumnAdapter<DbMutationState>(),
          mutationIdAdapter,
          customerIdAdapter,
          activeTariffAdapter,
          subscriberPermissionsAdapter
        )
        // The service table's adapters follow. Its structured columns each get their own
        // serializer, and the list columns keep element order because ListSerializer preserves it.
        val serviceIdAdapter = IdColumnAdapter(::ServiceId)
        val serviceTypeSerializer = ServiceType.Companion.serializer()
        val serviceTypeAdapter = JsonColumnAdapter(json, serviceTypeSerializer)
        val serviceStatusSerializer = ServiceStatus.Companion.serializer()
        val serviceStatusAdapter = JsonColumnAdapter(json, serviceStatusSerializer)
        val allowedActionSerializer = serializer<AllowedAction>()
        val allowedActionListSerializer = ListSerializer<AllowedAction>(allowedActionSerializer)
        val allowedActionsAdapter = JsonColumnAdapter(json, allowedActionListSerializer)
        val serviceUsageSerializer = ServiceUsage.Companion.serializer()
        val serviceUsageAdapter = JsonColumnAdapter(json, serviceUsageSerializer)
        // An empty parameter list is still a valid value for this column and round-trips as an
        // empty list.
        val serviceParameterListSerializer = ListSerializer(ServiceParameter.Companion.serializer())
        val serviceParametersAdapter = JsonColumnAdapter(json, serviceParameterListSerializer)
        val serviceTermIdListSerializer = ListSerializer(ServiceTermId.Companion.serializer())
        val serviceTermIdsAdapter = JsonColumnAdapter(json, serviceTermIdListSerializer)
        val serviceExtraCreditListSerializer = ListSerializer(ServiceExtraCredit.Companion.serializer())
        val serviceExtraCreditsAdapter = JsonColumnAdapter(json, serviceExtraCreditListSerializer)
        val serviceOptionListSerializer = ListSerializer(ServiceOption.Companion.serializer())
        val serviceOptionsAdapter = JsonColumnAdapter(json, serviceOptionListSerializer)
        val servicePriceChangeSerializer = ServicePriceChange.Companion.serializer()
        val servicePriceChangeAdapter = JsonColumnAdapter(json, servicePriceChangeSerializer)
        val serviceRemoteIdListSerializer = ListSerializer(ServiceRemoteId.Companion.serializer())
        val serviceRemoteIdsAdapter = JsonColumnAdapter(json, serviceRemoteIdListSerializer)
        // serviceRemoteIdAdapter fills the second and the eleventh slot, once per remote-id
        // column. The last slot takes serviceRemoteIdsAdapter, which handles a list of ids and so
        // has a different type.
        val serviceAdapter = Service.Adapter(
          serviceIdAdapter,
          serviceRemoteIdAdapter,
          EnumColumnAdapter<ServiceGroup>(),
          serviceTypeAdapter,
          serviceStatusAdapter,
          EnumColumnAdapter<ServicePeriod>(),
          allowedActionsAdapter,
          serviceUsageAdapter,
          servicePriceChangeAdapter,
          EnumColumnAdapter<ServiceResetType>(),
          serviceRemoteIdAdapter,
          serviceParametersAdapter,
          serviceTermIdsAdapter,
          urlAdapter,
          serviceExtraCreditsAdapter,
          serviceOptionsAdapter,
          EnumColumnAdapter<DbMutationState>(),
          mutationIdAdapter,
          subscriberIdAdapter,
          serviceRemoteIdsAdapter
        )
        val serviceDetailsIdAdapter = IdColumnAdapter(::ServiceDetailsId)
        val serviceTermListSerializer = ListSerializer(ServiceTerm.Companion.serializer())
        val serviceTermsAdapter = JsonColumnAdapter(json, serviceTermListSerializer)
        // A second adapter for the same id type, built the same way as serviceDetailsIdAdapter and
        // passed only to the last slot of the service details table.
        val serviceDetailsSecondIdAdapter = IdColumnAdapter(::ServiceDetailsId)
        // Fully qualified because the imported ServiceDetails is the domain type, whose
        // ProductClass enum fills the sixth slot here.
        val serviceDetailsAdapter = sk.o2.servicedetails.db.ServiceDetails.Adapter(
          serviceRemoteIdAdapter,
          serviceRemoteIdAdapter,
          serviceDetailsIdAdapter,
          serviceTermsAdapter,
          urlAdapter,
          EnumColumnAdapter<ServiceDetails.ProductClass>(),
          serviceDetailsSecondIdAdapter
        )
        // The items column holds a whole list of ServiceOptions.Item values encoded in one column.
        val serviceOptionItemListSerializer = ListSerializer(ServiceOptions.Item.Companion.serializer())
        val serviceOptionItemsAdapter = JsonColumnAdapter(json, serviceOptionItemListSerializer)
        // Fully qualified to keep this table class apart from the imported ServiceOptions domain
        // type.
        val serviceOptionsDbAdapter = sk.o2.servicedetails.db.ServiceOptions.Adapter(
          serviceOptionsIdAdapter,
          serviceOptionItemsAdapter
        )
        // These three tables each have a single custom-typed column, filled by the shared
        // subscriber id adapter.
        val servicesAssetUpdateTimestampAdapter = ServicesAssetUpdateTimestamp.Adapter(subscriberIdAdapter)
        val registeredCardAdapter = RegisteredCard.Adapter(subscriberIdAdapter)
        val complexSyncTimestampAdapter = ComplexSyncTimestamp.Adapter(subscriberIdAdapter)
        val debtIdAdapter = IdColumnAdapter(::DebtId)
        // The serializer is reached through the full name of the domain Debt, because the table
        // class built below shares the simple name Debt.
        val detailListSerializer = ListSerializer(sk.o2.radost.user.payment.Debt.Detail.Companion.serializer())
        val debtDetailsAdapter = JsonColumnAdapter(json, detailListSerializer)
        // Debt rows combine an enum written by name, a list of details and the mutation state and
        // id pair that several other tables also carry.
        val debtAdapter = sk.o2.radost.user.payment.db.Debt.Adapter(
          debtIdAdapter,
          EnumColumnAdapter<Debt.OtherAmountLevel>(),
          debtDetailsAdapter,
          EnumColumnAdapter<DbMutationState>(),
          mutationIdAdapter,
          subscriberIdAdapter
        )
        val paymentTransactionAdapter = sk.o2.radost.user.payment.db.PaymentTransaction.Adapter(
          EnumColumnAdapter<PaymentTransaction.Type>(),
          tariffIdAdapter,
          subscriberIdAdapter
        )
        val paymentTransactionSyncTimestampAdapter = PaymentTransactionSyncTimestamp.Adapter(subscriberIdAdapter)
        val accumulatedOverUsageListSerializer = ListSerializer(AccumulatedOverUsage.Companion.serializer())
        val accumulatedOverUsageAdapter = JsonColumnAdapter(json, accumulatedOverUsageListSerializer)
        // The whole list of accumulated over-usage entries for a subscriber sits in one column
        // next to that subscriber's id.
        val overUsageAdapter = sk.o2.radost.user.overusagedetails.db.AccumulatedOverUsage.Adapter(subscriberIdAdapter, accumulatedOverUsageAdapter)
        val discountDataSerializer = Discount.Data.Companion.serializer()
        val discountDataAdapter = JsonColumnAdapter(json, discountDataSerializer)
        // discountDataAdapter encodes a single Discount.Data object rather than a list.
        val discountAdapter = sk.o2.radost.user.discount.db.Discount.Adapter(
          EnumColumnAdapter<DbMutationState>(),
          mutationIdAdapter,
          subscriberIdAdapter,
          discountDataAdapter
        )
        // Promo codes use their own id type, plus the shared subscriber id and msisdn adapters.
        val promoCodeIdAdapter = IdColumnAdapter(::PromoCodeId)
        val promoCodeAdapter = sk.o2.promocodes.db.PromoCode.Adapter(
          promoCodeIdAdapter,
          EnumColumnAdapter<PromoCode.Type>(),
          subscriberIdAdapter,
          msisdnAdapter
        )
        val promoCodeSyncTimestampAdapter = PromoCodeSyncTimestamp.Adapter(subscriberIdAdapter)
        // Business message actions are kept as an ordered list in one column, next to the category
        // enum that is written by name.
        val businessMessageIdAdapter = IdColumnAdapter(::BusinessMessageId)
        val businessMessageActionListSerializer = ListSerializer(BusinessMessage.Action.Companion.serializer())
        val businessMessageActionsAdapter = JsonColumnAdapter(json, businessMessageActionListSerializer)
        val businessMessageAdapter = sk.o2.businessmessages.db.BusinessMessage.Adapter(
          EnumColumnAdapter<BusinessMessage.Category>(),
          businessMessageIdAdapter,
          subscriberIdAdapter,
          businessMessageActionsAdapter
        )
        val approvalIdAdapter = IdColumnAdapter(::ApprovalId)
        // Channels form a set, so a channel listed twice in stored data reads back only once.
        val channelSerializer = serializer<Channel>()
        val channelSetSerializer = SetSerializer<Channel>(channelSerializer)
        val channelsAdapter = JsonColumnAdapter(json, channelSetSerializer)
        // Approval has two ApprovalId columns. This separately built instance of the same type
        // fills the fourth slot.
        val approvalSecondIdAdapter = IdColumnAdapter(::ApprovalId)
        val approvalAdapter = Approval.Adapter(
          approvalIdAdapter,
          channelsAdapter,
          subscriberIdAdapter,
          approvalSecondIdAdapter
        )
        // A tariff's annual payment is one serialized object, paired with the shared tariff id
        // adapter.
        val annualPaymentSerializer = AnnualPayment.Companion.serializer()
        val annualPaymentAdapter = JsonColumnAdapter(json, annualPaymentSerializer)
        val tariffAdapter = Tariff.Adapter(
          tariffIdAdapter,
          annualPaymentAdapter
        )
        // The url table reuses urlAdapter, the same instance that the Service and ServiceDetails
        // tables receive.
        val urlDbAdapter = sk.o2.url.db.Url.Adapter(urlAdapter)
        val idDocumentIdAdapter = IdColumnAdapter(::IdDocumentId)
        // Id documents pair their own id type with a group enum that is written by name.
        val idDocumentAdapter = IdDocument.Adapter(
          idDocumentIdAdapter,
          EnumColumnAdapter<IdDocumentGroup>()
        )
        val blockedCallAdapter = BlockedCall.Adapter(msisdnAdapter)
        // Texts keep a string-to-string map in one column. For example, a map with one key k and
        // value v reads back as that one entry.
        val stringSerializer = String.serializer()
        val stringMapSerializer = MapSerializer(stringSerializer, stringSerializer)
        val stringMapAdapter = JsonColumnAdapter(json, stringMapSerializer)
        val textsAdapter = Texts.Adapter(stringMapAdapter)
        // The adapters from here to documentAdapter serve only the onboarding flow state table.
        // stringListAdapter reuses the string serializer created for Texts.
        val startedViaSerializer = serializer<OnboardingFlow.StartedVia>()
        val startedViaAdapter = JsonColumnAdapter(json, startedViaSerializer)
        val shippingAddressSerializer = OnboardingFlow.State.ShippingAddress.Companion.serializer()
        val shippingAddressAdapter = JsonColumnAdapter(json, shippingAddressSerializer)
        val approvalStateListSerializer = ListSerializer(OnboardingFlow.State.Approval.Companion.serializer())
        val approvalStatesAdapter = JsonColumnAdapter(json, approvalStateListSerializer)
        val alternativeCustomerAddressSerializer = OnboardingFlow.State.AlternativeCustomerAddress.Companion.serializer()
        val alternativeCustomerAddressAdapter = JsonColumnAdapter(json, alternativeCustomerAddressSerializer)
        val stringListSerializer = ListSerializer(stringSerializer)
        val stringListAdapter = JsonColumnAdapter(json, stringListSerializer)
        val alternativeCustomerInformationSerializer = OnboardingFlow.State.AlternativeCustomerInformation.Companion.serializer()
        val alternativeCustomerInformationAdapter = JsonColumnAdapter(json, alternativeCustomerInformationSerializer)
        // SimType, PurchaseType and Document call serializer() on the type itself rather than
        // through Companion; each still yields the serializer that JsonColumnAdapter needs.
        val simTypeSerializer = OnboardingFlow.State.SimType.serializer()
        val simTypeAdapter = JsonColumnAdapter(json, simTypeSerializer)
        val purchaseTypeSerializer = OnboardingFlow.State.PurchaseType.serializer()
        val purchaseTypeAdapter = JsonColumnAdapter(json, purchaseTypeSerializer)
        val onboardingFlowStateIdAdapter = IdColumnAdapter(::OnboardingFlowStateId)
        val rewardSerializer = OnboardingFlow.State.Reward.Companion.serializer()
        val rewardAdapter = JsonColumnAdapter(json, rewardSerializer)
        val faceRecoStateSerializer = FaceRecoState.Companion.serializer()
        val faceRecoStateAdapter = JsonColumnAdapter(json, faceRecoStateSerializer)
        val documentSerializer = OnboardingFlow.Document.serializer()
        val documentAdapter = JsonColumnAdapter(json, documentSerializer)
        // msisdnAdapter fills two adjacent slots for two msisdn columns. Like the other repeated
        // types, their order is not checked by the compiler.
        val onboardingFlowStateAdapter = OnboardingFlowState.Adapter(
          startedViaAdapter,
          mutationIdAdapter,
          tariffIdAdapter,
          shippingAddressAdapter,
          approvalStatesAdapter,
          stringListAdapter,
          alternativeCustomerInformationAdapter,
          alternativeCustomerAddressAdapter,
          msisdnAdapter,
          msisdnAdapter,
          simTypeAdapter,
          purchaseTypeAdapter,
          onboardingFlowStateIdAdapter,
          rewardAdapter,
          faceRecoStateAdapter,
          EnumColumnAdapter<OnboardingFlow.Checkpoint>(),
          documentAdapter
        )
        // Consent has one custom-typed column, a type enum written by name.
        val consentAdapter = sk.o2.consent.db.Consent.Adapter(EnumColumnAdapter<Consent.Type>())
        val textsSyncTimestampAdapter = TextsSyncTimestamp.Adapter(eTagAdapter)
        // Fully qualified since this class is not imported. Like TextsSyncTimestamp, it takes the
        // shared eTagAdapter.
        val productCatalogueSyncTimestampAdapter = sk.o2.productcatalogue.db.ProductCatalogueSyncTimestamp.Adapter(eTagAdapter)
        // eSIM parameters pair the shared subscriber id with their own id type and one serialized
        // manual-install parameter object.
        val esimIdAdapter = IdColumnAdapter(::EsimId)
        val esimChangeManualInstallParamsSerializer = EsimChangeManualInstallParams.Companion.serializer()
        val esimChangeManualInstallParamsAdapter = JsonColumnAdapter(json, esimChangeManualInstallParamsSerializer)
        val esimParamAdapter = EsimParam.Adapter(
          subscriberIdAdapter,
          esimIdAdapter,
          esimChangeManualInstallParamsAdapter
        )
        // Both roaming columns are enums written by constant name, so renaming a RoamingZone or
        // PriceType constant breaks reading rows that hold the old name.
        val roamingZonePriceAdapter = sk.o2.radost.user.roaming.db.RoamingZonePrice.Adapter(
          EnumColumnAdapter<RoamingZone>(),
          EnumColumnAdapter<RoamingZonePrice.PriceType>()
        )
        // Easter egg rows pair a subscriber id with a gift enum written by name.
        val easterEggAdapter = EasterEgg.Adapter(subscriberIdAdapter, EnumColumnAdapter<EasterEggGift>())
        val documentTypeListSerializer = ListSerializer(DocumentType.Companion.serializer())
        val documentTypesAdapter = JsonColumnAdapter(json, documentTypeListSerializer)
        // The country is an enum written by name, and the eligible document types are an ordered
        // list in one column.
        val faceRecoEligibleDocumentAdapter = FaceRecoEligibleDocument.Adapter(
          EnumColumnAdapter<DocumentCountry>(),
          documentTypesAdapter
        )
        val countryIdAdapter = IdColumnAdapter(::CountryId)
        val countryAdapter = Country.Adapter(countryIdAdapter)
        // newInstance is the extension imported from sk.o2.radost.db.db. Its arguments are the
        // driver, then one adapter per table in the alphabetical order of the table class names,
        // from AccumulatedOverUsage to User. A new table's adapter therefore goes into its
        // alphabetical slot.
        return AppDatabase::class.newInstance(
          driver,
          overUsageAdapter,
          approvalAdapter,
          blockedCallAdapter,
          businessMessageAdapter,
          complexSyncTimestampAdapter,
          consentAdapter,
          countryAdapter,
          customerAdapter,
          debtAdapter,
          discountAdapter,
          easterEggAdapter,
          esimParamAdapter,
          faceRecoEligibleDocumentAdapter,
          idDocumentAdapter,
          onboardingFlowStateAdapter,
          paymentTransactionAdapter,
          paymentTransactionSyncTimestampAdapter,
          productCatalogueSyncTimestampAdapter,
          promoCodeAdapter,
          promoCodeSyncTimestampAdapter,
          registeredCardAdapter,
          roamingZonePriceAdapter,
          serviceAdapter,
          serviceDetailsAdapter,
          serviceOptionsDbAdapter,
          servicesAssetUpdateTimestampAdapter,
          subscriberAdapter,
          tariffAdapter,
          textsAdapter,
          textsSyncTimestampAdapter,
          urlDbAdapter,
          userAdapter
        )
    }

    /**
     * Declares no members.
     */
    companion object
}
