/*
 * Builds the app's one SQLDelight AppDatabase and makes its parts available to the dependency
 * graph. database() passes the injected SqlDriver and Json to the generated constructor. It also
 * passes one adapter for each table that has custom column types; these adapters convert typed
 * ids, enums and JSON-encoded objects to stored column values and back. Each query provider takes
 * that AppDatabase as input and returns one of its generated query objects, so they all share one
 * driver and one set of adapters. daoTransacter wraps the same database in a DaoTransactor, so
 * callers can run several statements as one transaction without seeing AppDatabase.
 */
package sk.o2.radost.db.di

import app.cash.sqldelight.EnumColumnAdapter
import app.cash.sqldelight.db.SqlDriver

import dagger.Module
import dagger.Provides

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.SingleIn

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

import o2.esim.db.EsimParam
import o2.esim.db.EsimParamQueries

import sk.o2.approvals.Channel
import sk.o2.approvals.db.Approval
import sk.o2.approvals.db.ApprovalQueries
import sk.o2.businessmessages.BusinessMessage
import sk.o2.businessmessages.db.BusinessMessageQueries
import sk.o2.quasavel.db.BlockedCall
import sk.o2.quasavel.db.BlockedCallQueries
import sk.o2.complex.ComplexSyncTimestamp
import sk.o2.complex.ComplexSyncTimestampQueries
import sk.o2.config.db.ConfigQueries
import sk.o2.config.db.ConfigSyncTimestampQueries
import sk.o2.consent.db.ConsentQueries
import sk.o2.country.db.Country
import sk.o2.country.db.CountryQueries
import sk.o2.customer.db.Customer
import sk.o2.customer.db.CustomerQueries
import sk.o2.facereco.DocumentType
import sk.o2.facereco.FaceRecoState
import sk.o2.keyvaluestore.db.KeyValueQueries
import sk.o2.productcatalogue.db.ProductCatalogueSyncTimestamp
import sk.o2.productcatalogue.db.ProductCatalogueSyncTimestampQueries
import sk.o2.promocodes.db.PromoCodeQueries
import sk.o2.promocodes.db.PromoCodeSyncTimestamp
import sk.o2.promocodes.db.PromoCodeSyncTimestampQueries
import sk.o2.radost.EsimChangeManualInstallParams
import sk.o2.radost.db.AppDatabase
import sk.o2.radost.db.db.invoke
import sk.o2.radost.easteregg.EasterEgg
import sk.o2.radost.easteregg.EasterEggQueries
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.radost.onboarding.db.OnboardingFlowState
import sk.o2.radost.onboarding.db.OnboardingFlowStateQueries
import sk.o2.radost.onboarding.iddocument.db.IdDocument
import sk.o2.radost.onboarding.iddocument.db.IdDocumentQueries
import sk.o2.radost.purchase.documenttypeselection.FaceRecoEligibleDocument
import sk.o2.radost.purchase.documenttypeselection.FaceRecoEligibleDocumentsQueries
import sk.o2.radost.tariff.AnnualPayment
import sk.o2.radost.tariff.db.Tariff
import sk.o2.radost.tariff.db.TariffQueries
import sk.o2.radost.user.discount.Discount
import sk.o2.radost.user.discount.db.DiscountQueries
import sk.o2.radost.user.overusagedetails.AccumulatedOverUsage
import sk.o2.radost.user.overusagedetails.db.AccumulatedOverUsageQueries
import sk.o2.radost.user.payment.Debt
import sk.o2.radost.user.payment.DebtId
import sk.o2.radost.user.payment.db.DebtQueries
import sk.o2.radost.user.payment.db.PaymentTransactionQueries
import sk.o2.radost.user.payment.db.PaymentTransactionSyncTimestamp
import sk.o2.radost.user.payment.db.PaymentTransactionSyncTimestampQueries
import sk.o2.radost.user.roaming.db.RoamingZonePriceQueries
import sk.o2.radost.user.subscriber.ActiveTariff
import sk.o2.radost.user.subscriber.db.Subscriber
import sk.o2.radost.user.subscriber.db.SubscriberQueries
import sk.o2.registeredcard.db.RegisteredCard
import sk.o2.registeredcard.db.RegisteredCardQueries
import sk.o2.servicedetails.ServiceOptions
import sk.o2.servicedetails.ServiceTerm
import sk.o2.servicedetails.db.ServiceDetailsQueries
import sk.o2.servicedetails.db.ServiceOptionsQueries
import sk.o2.services.AllowedAction
import sk.o2.services.ServiceExtraCredit
import sk.o2.services.ServiceOption
import sk.o2.services.ServiceParameter
import sk.o2.services.ServicePriceChange
import sk.o2.services.ServiceRemoteId
import sk.o2.services.ServiceStatus
import sk.o2.services.ServiceTermId
import sk.o2.services.ServiceType
import sk.o2.services.ServiceUsage
import sk.o2.services.db.Service
import sk.o2.services.db.ServiceQueries
import sk.o2.services.db.ServicesAssetUpdateTimestamp
import sk.o2.services.db.ServicesAssetUpdateTimestampQueries
import sk.o2.sqldelight.DaoTransactor
import sk.o2.sqldelight.IdColumnAdapter
import sk.o2.sqldelight.JsonColumnAdapter
import sk.o2.subscriber.SubscriberPermission
import sk.o2.text.db.Texts
import sk.o2.text.db.TextsQueries
import sk.o2.text.db.TextsSyncTimestamp
import sk.o2.text.db.TextsSyncTimestampQueries
import sk.o2.url.db.Url
import sk.o2.url.db.UrlQueries
import sk.o2.user.UserRole
import sk.o2.user.db.User
import sk.o2.user.db.UserQueries
import sk.o2.approvals.ApprovalId
import sk.o2.approvals.ApprovalGroupId
import sk.o2.country.CountryId
import sk.o2.customer.CustomerId
import sk.o2.esim.EsimValidationToken
import sk.o2.mutation.MutationId
import sk.o2.msisdn.Msisdn
import sk.o2.net.ETag
import sk.o2.radost.onboarding.iddocument.IdDocumentType
import sk.o2.radost.paymentperiod.PaymentPeriodId
import sk.o2.promocodes.PromoCodeId
import sk.o2.services.ServiceAction
import sk.o2.services.ServiceId
import sk.o2.servicedetails.ServiceUiCategoryId
import sk.o2.services.ServiceOptionsId
import sk.o2.subscriber.SubscriberId
import sk.o2.tariff.TariffId
import sk.o2.url.Url as UrlValue
import sk.o2.user.UserId

/**
 * A Dagger module contributed to AppScope through Metro, so its providers are added to that
 * scope's graph without being listed by hand. As an object it holds no state, and every provider
 * is a plain function of its parameters.
 */
@Module
@ContributesTo(AppScope::class)
object DatabaseModule {
    /**
     * SingleIn(AppScope) makes the graph call this once per AppScope graph and hand the same
     * AppDatabase to every dependent. Without the scope, each injection site would get a separate
     * database wrapper with its own adapter instances. Some row classes below, such as those for
     * Debt, Discount, BusinessMessage and ServiceOptions, are written with their full package
     * names because a domain class with the same simple name is imported.
     */
    @Provides
    @SingleIn(AppScope::class)
    fun database(
        driver: SqlDriver,
        json: Json,
    ): AppDatabase {
        // The call resolves through the imported invoke operator, which takes the driver and one
        // named Adapter argument for each table with custom-typed columns; a missing or misnamed
        // argument fails to compile. EnumColumnAdapter, from SQLDelight, stores a constant by its
        // name, so renaming a constant breaks reading rows saved earlier. IdColumnAdapter is given
        // an id type's constructor reference, such as ::SubscriberId. JsonColumnAdapter pairs the
        // shared Json with the column's serializer. For example, Subscriber's allowedActions
        // column uses SetSerializer(SubscriberPermission.serializer()), so changing that class
        // changes how stored text is read back.
        return AppDatabase(
            driver = driver,
            AccumulatedOverUsageAdapter = sk.o2.radost.user.overusagedetails.db.AccumulatedOverUsage.Adapter(
                subscriberIdAdapter = IdColumnAdapter(::SubscriberId),
                data_Adapter = JsonColumnAdapter(
                    json = json,
                    serializer = ListSerializer(AccumulatedOverUsage.serializer()),
                ),
            ),
            ApprovalAdapter = Approval.Adapter(
                idAdapter = IdColumnAdapter(::ApprovalId),
                channelsAdapter = JsonColumnAdapter(
                    json = json,
                    serializer = serializer<Set<Channel>>(),
                ),
                subscriberIdAdapter = IdColumnAdapter(::SubscriberId),
                groupIdAdapter = IdColumnAdapter(::ApprovalGroupId),
            ),
            BlockedCallAdapter = BlockedCall.Adapter(
                msisdnAdapter = IdColumnAdapter(::Msisdn),
            ),
            BusinessMessageAdapter = sk.o2.businessmessages.db.BusinessMessage.Adapter(
                categoryAdapter = EnumColumnAdapter(),
                idAdapter = IdColumnAdapter(BusinessMessage::Id),
                subscriberIdAdapter = IdColumnAdapter(::SubscriberId),
                actionsAdapter = JsonColumnAdapter(
                    json = json,
                    serializer = ListSerializer(BusinessMessage.Action.serializer()),
                ),
            ),
            ComplexSyncTimestampAdapter = ComplexSyncTimestamp.Adapter(
                subscriberIdAdapter = IdColumnAdapter(::SubscriberId),
            ),
            ConsentAdapter = sk.o2.consent.db.Consent.Adapter(
                typeAdapter = EnumColumnAdapter(),
            ),
            CountryAdapter = Country.Adapter(
                idAdapter = IdColumnAdapter(::CountryId),
            ),
            CustomerAdapter = Customer.Adapter(
                segmentAdapter = EnumColumnAdapter(),
                idAdapter = IdColumnAdapter(::CustomerId),
                ownerIdAdapter = IdColumnAdapter(::UserId),
            ),
            DebtAdapter = sk.o2.radost.user.payment.db.Debt.Adapter(
                idAdapter = IdColumnAdapter(::DebtId),
                otherAmountLevelAdapter = EnumColumnAdapter(),
                detailsAdapter = JsonColumnAdapter(
                    json = json,
                    serializer = ListSerializer(Debt.Detail.serializer()),
                ),
                paymentMutationStateAdapter = EnumColumnAdapter(),
                mutationIdAdapter = IdColumnAdapter(::MutationId),
                subscriberIdAdapter = IdColumnAdapter(::SubscriberId),
            ),
            DiscountAdapter = sk.o2.radost.user.discount.db.Discount.Adapter(
                mutationStateAdapter = EnumColumnAdapter(),
                mutationIdAdapter = IdColumnAdapter(::MutationId),
                subscriberIdAdapter = IdColumnAdapter(::SubscriberId),
                discountDataAdapter = JsonColumnAdapter(
                    json = json,
                    serializer = Discount.Data.serializer(),
                ),
            ),
            EasterEggAdapter = EasterEgg.Adapter(
                subscriberIdAdapter = IdColumnAdapter(::SubscriberId),
                giftAdapter = EnumColumnAdapter(),
            ),
            EsimParamAdapter = EsimParam.Adapter(
                subscriberIdAdapter = IdColumnAdapter(::SubscriberId),
                validationTokenAdapter = IdColumnAdapter(::EsimValidationToken),
                valueAdapter = JsonColumnAdapter(
                    json = json,
                    serializer = EsimChangeManualInstallParams.serializer(),
                ),
            ),
            FaceRecoEligibleDocumentAdapter = FaceRecoEligibleDocument.Adapter(
                countryAdapter = EnumColumnAdapter(),
                documentTypesAdapter = JsonColumnAdapter(
                    json = json,
                    serializer = ListSerializer(DocumentType.serializer()),
                ),
            ),
            IdDocumentAdapter = IdDocument.Adapter(
                typeAdapter = IdColumnAdapter(::IdDocumentType),
                documentGroupAdapter = EnumColumnAdapter(),
            ),
            OnboardingFlowStateAdapter = OnboardingFlowState.Adapter(
                startedViaAdapter = JsonColumnAdapter(
                    json = json,
                    serializer = serializer<OnboardingFlow.StartedVia>(),
                ),
                checkpointAdapter = EnumColumnAdapter(),
                tariffIdAdapter = IdColumnAdapter(::TariffId),
                faceRecoStateAdapter = JsonColumnAdapter(
                    json = json,
                    serializer = FaceRecoState.serializer(),
                ),
                alternativeCustomerInformationAdapter = JsonColumnAdapter(
                    json = json,
                    serializer = OnboardingFlow.State.AlternativeCustomerInformation.serializer(),
                ),
                alternativeCustomerAddressAdapter = JsonColumnAdapter(
                    json = json,
                    serializer = OnboardingFlow.State.AlternativeCustomerAddress.serializer(),
                ),
                alternativeIdImagePathsAdapter = JsonColumnAdapter(
                    json = json,
                    serializer = ListSerializer(String.serializer()),
                ),
                approvalsAdapter = JsonColumnAdapter(
                    json = json,
                    serializer = ListSerializer(OnboardingFlow.State.Approval.serializer()),
                ),
                shippingAddressAdapter = JsonColumnAdapter(
                    json = json,
                    serializer = OnboardingFlow.State.ShippingAddress.serializer(),
                ),
                orderCreatedMutationIdAdapter = IdColumnAdapter(::MutationId),
                msisdnAdapter = IdColumnAdapter(::Msisdn),
                callMeBackMsisdnAdapter = IdColumnAdapter(::Msisdn),
                simTypeAdapter = JsonColumnAdapter(
                    json = json,
                    serializer = OnboardingFlow.State.SimType.serializer(),
                ),
                rewardAdapter = JsonColumnAdapter(
                    json = json,
                    serializer = OnboardingFlow.State.Reward.serializer(),
                ),
                documentAdapter = JsonColumnAdapter(
                    json = json,
                    serializer = OnboardingFlow.Document.serializer(),
                ),
                purchaseTypeAdapter = EnumColumnAdapter(),
                annualPaymentPeriodIdAdapter = IdColumnAdapter(::PaymentPeriodId),
            ),
            PaymentTransactionAdapter = sk.o2.radost.user.payment.db.PaymentTransaction.Adapter(
                typeAdapter = EnumColumnAdapter(),
                tariffIdAdapter = IdColumnAdapter(::TariffId),
                subscriberIdAdapter = IdColumnAdapter(::SubscriberId),
            ),
            PaymentTransactionSyncTimestampAdapter = PaymentTransactionSyncTimestamp.Adapter(
                subscriberIdAdapter = IdColumnAdapter(::SubscriberId),
            ),
            ProductCatalogueSyncTimestampAdapter = ProductCatalogueSyncTimestamp.Adapter(
                eTagAdapter = IdColumnAdapter(::ETag),
            ),
            PromoCodeAdapter = sk.o2.promocodes.db.PromoCode.Adapter(
                idAdapter = IdColumnAdapter(::PromoCodeId),
                typeAdapter = EnumColumnAdapter(),
                iccidAdapter = IdColumnAdapter(::SubscriberId),
                msisdnAdapter = IdColumnAdapter(::Msisdn),
            ),
            PromoCodeSyncTimestampAdapter = PromoCodeSyncTimestamp.Adapter(
                subscriberIdAdapter = IdColumnAdapter(::SubscriberId),
            ),
            RegisteredCardAdapter = RegisteredCard.Adapter(
                subscriberIdAdapter = IdColumnAdapter(::SubscriberId),
            ),
            RoamingZonePriceAdapter = sk.o2.radost.user.roaming.db.RoamingZonePrice.Adapter(
                zoneAdapter = EnumColumnAdapter(),
                priceTypeAdapter = EnumColumnAdapter(),
            ),
            ServiceAdapter = Service.Adapter(
                idAdapter = IdColumnAdapter(::ServiceId),
                remoteIdAdapter = IdColumnAdapter(::ServiceRemoteId),
                serviceGroupAdapter = EnumColumnAdapter(),
                typeAdapter = JsonColumnAdapter(json, ServiceType.serializer()),
                statusAdapter = JsonColumnAdapter(json, ServiceStatus.serializer()),
                periodAdapter = EnumColumnAdapter(),
                allowedActionsAdapter = JsonColumnAdapter(
                    json,
                    serializer<List<AllowedAction>>(),
                ),
                usageAdapter = JsonColumnAdapter(json, ServiceUsage.serializer()),
                priceChangeAdapter = JsonColumnAdapter(json, ServicePriceChange.serializer()),
                resetTypeAdapter = EnumColumnAdapter(),
                resetIdOverrideAdapter = IdColumnAdapter(::ServiceRemoteId),
                parametersAdapter = JsonColumnAdapter(json, ListSerializer(ServiceParameter.serializer())),
                serviceTermIdsAdapter = JsonColumnAdapter(json, ListSerializer(ServiceTermId.serializer())),
                activationUrlAdapter = IdColumnAdapter(::UrlValue),
                extraCreditsAdapter = JsonColumnAdapter(json, ListSerializer(ServiceExtraCredit.serializer())),
                selectedOptionsAdapter = JsonColumnAdapter(json, ListSerializer(ServiceOption.serializer())),
                mutationStateAdapter = EnumColumnAdapter(),
                mutationIdAdapter = IdColumnAdapter(::MutationId),
                subscriberIdAdapter = IdColumnAdapter(::SubscriberId),
                aggregatedServiceIdsAdapter = JsonColumnAdapter(json, ListSerializer(ServiceRemoteId.serializer())),
            ),
            ServiceDetailsAdapter = sk.o2.servicedetails.db.ServiceDetails.Adapter(
                idAdapter = IdColumnAdapter(::ServiceRemoteId),
                resetIdAdapter = IdColumnAdapter(::ServiceRemoteId),
                resetActionAdapter = IdColumnAdapter(::ServiceAction),
                serviceTermsAdapter = JsonColumnAdapter(json, ListSerializer(ServiceTerm.serializer())),
                googlePlayLinkAdapter = IdColumnAdapter(::UrlValue),
                productClassAdapter = EnumColumnAdapter(),
                uiCategoryIdAdapter = IdColumnAdapter(::ServiceUiCategoryId),
            ),
            ServiceOptionsAdapter = sk.o2.servicedetails.db.ServiceOptions.Adapter(
                idAdapter = IdColumnAdapter(::ServiceOptionsId),
                itemsAdapter = JsonColumnAdapter(json, ListSerializer(ServiceOptions.Item.serializer())),
            ),
            ServicesAssetUpdateTimestampAdapter = ServicesAssetUpdateTimestamp.Adapter(
                subscriberIdAdapter = IdColumnAdapter(::SubscriberId),
            ),
            SubscriberAdapter = Subscriber.Adapter(
                idAdapter = IdColumnAdapter(::SubscriberId),
                msisdnAdapter = IdColumnAdapter(::Msisdn),
                tariffChangeStateAdapter = EnumColumnAdapter(),
                tariffChangeTargetAdapter = IdColumnAdapter(::MutationId),
                terminationStateAdapter = EnumColumnAdapter(),
                terminationTargetAdapter = IdColumnAdapter(::MutationId),
                portInStateAdapter = EnumColumnAdapter(),
                portInMutationStateAdapter = EnumColumnAdapter(),
                portInTargetAdapter = IdColumnAdapter(::MutationId),
                customerIdAdapter = IdColumnAdapter(::CustomerId),
                activeTariffAdapter = JsonColumnAdapter(
                    json = json,
                    serializer = ActiveTariff.serializer(),
                ),
                allowedActionsAdapter = JsonColumnAdapter(
                    json = json,
                    serializer = SetSerializer(SubscriberPermission.serializer()),
                ),
            ),
            TariffAdapter = Tariff.Adapter(
                idAdapter = IdColumnAdapter(::TariffId),
                jsonAdapter = JsonColumnAdapter(
                    json = json,
                    serializer = AnnualPayment.serializer(),
                ),
            ),
            TextsAdapter = Texts.Adapter(
                imagesAdapter = JsonColumnAdapter(
                    json = json,
                    serializer = MapSerializer(String.serializer(), String.serializer()),
                ),
            ),
            TextsSyncTimestampAdapter = TextsSyncTimestamp.Adapter(
                eTagAdapter = IdColumnAdapter(::ETag),
            ),
            UrlAdapter = Url.Adapter(
                valueAdapter = IdColumnAdapter(::UrlValue),
            ),
            UserAdapter = User.Adapter(
                idAdapter = IdColumnAdapter(::UserId),
                jsonAdapter = JsonColumnAdapter(
                    json = json,
                    serializer = SetSerializer(String.serializer()),
                ),
            ),
        )
    }

    /**
     * Unscoped, so each injection calls this again. It only reads a property of the scoped
     * AppDatabase, however, so every UserQueries handed out works through the same driver and
     * adapters. Every query provider below follows this same pattern of returning one property of
     * the database.
     */
    @Provides
    fun userQueries(database: AppDatabase): UserQueries {
        return database.userQueries
    }

    /**
     * Dagger keys this binding by its CustomerQueries return type, not by the method name. A
     * second provider of the same type in the graph would be a duplicate-binding error.
     */
    @Provides
    fun customerQueries(database: AppDatabase): CustomerQueries {
        return database.customerQueries
    }

    /**
     * Needs the AppDatabase binding above to be present in the same graph. The database parameter
     * is what ties this provider to the scoped instance.
     */
    @Provides
    fun debtQueries(database: AppDatabase): DebtQueries {
        return database.debtQueries
    }

    @Provides
    fun paymentTransactionQueries(database: AppDatabase): PaymentTransactionQueries {
        return database.paymentTransactionQueries
    }

    @Provides
    fun paymentTransactionSyncTimestampQueries(database: AppDatabase): PaymentTransactionSyncTimestampQueries {
        return database.paymentTransactionSyncTimestampQueries
    }

    @Provides
    fun accumulatedOverUsageQueries(database: AppDatabase): AccumulatedOverUsageQueries {
        return database.accumulatedOverUsageQueries
    }

    @Provides
    fun discountQueries(database: AppDatabase): DiscountQueries {
        return database.discountQueries
    }

    @Provides
    fun promoCodeQueries(database: AppDatabase): PromoCodeQueries {
        return database.promoCodeQueries
    }

    @Provides
    fun promoCodeSyncTimestampQueries(database: AppDatabase): PromoCodeSyncTimestampQueries {
        return database.promoCodeSyncTimestampQueries
    }

    @Provides
    fun easterEggQueries(database: AppDatabase): EasterEggQueries {
        return database.easterEggQueries
    }

    /**
     * The method is named businessMessagesQueries, while the property is businessMessageQueries.
     * Injection matches on the return type, so the difference in names has no effect.
     */
    @Provides
    fun businessMessagesQueries(database: AppDatabase): BusinessMessageQueries {
        return database.businessMessageQueries
    }

    @Provides
    fun subscriberQueries(database: AppDatabase): SubscriberQueries {
        return database.subscriberQueries
    }

    @Provides
    fun serviceQueries(database: AppDatabase): ServiceQueries {
        return database.serviceQueries
    }

    @Provides
    fun serviceDetailsQueries(database: AppDatabase): ServiceDetailsQueries {
        return database.serviceDetailsQueries
    }

    @Provides
    fun serviceOptionsQueries(database: AppDatabase): ServiceOptionsQueries {
        return database.serviceOptionsQueries
    }

    @Provides
    fun productCatalogueSyncTimestampQueries(database: AppDatabase): ProductCatalogueSyncTimestampQueries {
        return database.productCatalogueSyncTimestampQueries
    }

    @Provides
    fun servicesAssetUpdateTimestampQueries(database: AppDatabase): ServicesAssetUpdateTimestampQueries {
        return database.servicesAssetUpdateTimestampQueries
    }

    @Provides
    fun complexSyncTimestampQueries(database: AppDatabase): ComplexSyncTimestampQueries {
        return database.complexSyncTimestampQueries
    }

    @Provides
    fun consentQueries(database: AppDatabase): ConsentQueries {
        return database.consentQueries
    }

    /**
     * ConfigQueries, ConfigSyncTimestampQueries and KeyValueQueries have no matching Adapter
     * argument in database(). If a column in their schema were given a custom Kotlin type,
     * SQLDelight would require a new adapter argument in that constructor call.
     */
    @Provides
    fun configQueries(database: AppDatabase): ConfigQueries {
        return database.configQueries
    }

    @Provides
    fun textsQueries(database: AppDatabase): TextsQueries {
        return database.textsQueries
    }

    @Provides
    fun urlQueries(database: AppDatabase): UrlQueries {
        return database.urlQueries
    }

    @Provides
    fun textsSyncTimestampQueries(database: AppDatabase): TextsSyncTimestampQueries {
        return database.textsSyncTimestampQueries
    }

    /**
     * Paired with configQueries above. Both objects come from the same database, so statements on
     * each can be grouped in one DaoTransactor transaction.
     */
    @Provides
    fun configSyncTimestampQueries(database: AppDatabase): ConfigSyncTimestampQueries {
        return database.configSyncTimestampQueries
    }

    @Provides
    fun onboardingFlowStateQueries(database: AppDatabase): OnboardingFlowStateQueries {
        return database.onboardingFlowStateQueries
    }

    @Provides
    fun tariffQueries(database: AppDatabase): TariffQueries {
        return database.tariffQueries
    }

    @Provides
    fun keyValueQueries(database: AppDatabase): KeyValueQueries {
        return database.keyValueQueries
    }

    @Provides
    fun idDocumentQueries(database: AppDatabase): IdDocumentQueries {
        return database.idDocumentQueries
    }

    /**
     * The method name, the property name and the type name differ in wording here. Only the
     * FaceRecoEligibleDocumentsQueries type matters to consumers that inject it.
     */
    @Provides
    fun faceRecoDocumentsQueries(database: AppDatabase): FaceRecoEligibleDocumentsQueries {
        return database.faceRecoEligibleDocumentsQueries
    }

    @Provides
    fun registeredCardQueries(database: AppDatabase): RegisteredCardQueries {
        return database.registeredCardQueries
    }

    @Provides
    fun approvalQueries(database: AppDatabase): ApprovalQueries {
        return database.approvalQueries
    }

    @Provides
    fun roamingZonePriceQueries(database: AppDatabase): RoamingZonePriceQueries {
        return database.roamingZonePriceQueries
    }

    @Provides
    fun blockedCallQueries(database: AppDatabase): BlockedCallQueries {
        return database.blockedCallQueries
    }

    /**
     * The method name uses the plural esimParams, while the type and property are singular.
     * Consumers inject EsimParamQueries.
     */
    @Provides
    fun esimParamsQueries(database: AppDatabase): EsimParamQueries {
        return database.esimParamQueries
    }

    @Provides
    fun countryQueries(database: AppDatabase): CountryQueries {
        return database.countryQueries
    }

    /**
     * Exposes transactions through the DaoTransactor interface, so consumers can group several
     * query calls atomically while depending only on that interface and not on AppDatabase. The
     * provider is unscoped, so each injection gets a new wrapper. Every wrapper delegates to the
     * single scoped database, so transactions started from different wrappers still run on the
     * same driver.
     */
    @Provides
    fun daoTransacter(database: AppDatabase): DaoTransactor {
        // The anonymous object holds no state of its own beyond the captured database reference.
        // Creating a new one for each injection is therefore cheap and has no effect on behavior.
        return object : DaoTransactor {
            /**
             * The type parameter lets callers return a value computed inside the transaction. For
             * example, a row read back after inserts can be returned from body and then out of
             * transaction.
             */
            override fun <T> transaction(body: () -> T): T {
                // SQLDelight's transactionWithResult runs body inside a transaction. When body
                // returns normally, it commits and returns body's value; when body throws, it
                // rolls back and the exception reaches the caller. A call made while a transaction
                // on this database is already open joins that enclosing transaction, which commits
                // only when the outermost body completes.
                return database.transactionWithResult { body() }
            }
        }
    }
}
