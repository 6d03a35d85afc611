/*
 * Builds the app's SQLDelight database. The factory functions pass a driver and one column adapter
 * per adapted table into AppDatabaseImpl, which creates one query holder per table group on that
 * driver and inherits transactions from TransacterImpl. Its Schema object creates a new database
 * by running the version-1 tables and then every numbered step of migrateInternal, and upgrades an
 * old one through migrate, which runs the same steps in ascending order and pauses after the
 * version each callback names. Steps add columns, rebuild tables by copy and rename, and keep
 * parent-child links between user, customer, subscriber and per-subscriber tables through triggers
 * and, from step 49, declared foreign keys.
 */
package sk.o2.radost.db.db

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import kotlin.Unit
import kotlin.reflect.KClass
import o2.esim.db.EsimParam
import o2.esim.db.EsimParamQueries
import sk.o2.approvals.db.Approval
import sk.o2.approvals.db.ApprovalQueries
import sk.o2.businessmessages.db.BusinessMessage
import sk.o2.businessmessages.db.BusinessMessageQueries
import sk.o2.complex.ComplexSyncTimestamp
import sk.o2.complex.ComplexSyncTimestampQueries
import sk.o2.config.db.ConfigQueries
import sk.o2.config.db.ConfigSyncTimestampQueries
import sk.o2.consent.db.Consent
import sk.o2.consent.db.ConsentQueries
import sk.o2.country.db.Country
import sk.o2.country.db.CountryQueries
import sk.o2.customer.db.Customer
import sk.o2.customer.db.CustomerQueries
import sk.o2.keyvaluestore.db.KeyValueQueries
import sk.o2.productcatalogue.db.ProductCatalogueSyncTimestamp
import sk.o2.productcatalogue.db.ProductCatalogueSyncTimestampQueries
import sk.o2.promocodes.db.PromoCode
import sk.o2.promocodes.db.PromoCodeQueries
import sk.o2.promocodes.db.PromoCodeSyncTimestamp
import sk.o2.promocodes.db.PromoCodeSyncTimestampQueries
import sk.o2.quasavel.db.BlockedCall
import sk.o2.quasavel.db.BlockedCallQueries
import sk.o2.radost.db.AppDatabase
import sk.o2.radost.easteregg.EasterEgg
import sk.o2.radost.easteregg.EasterEggQueries
import sk.o2.radost.onboarding.db.OnboardingFlowState
import sk.o2.radost.onboarding.db.OnboardingFlowStateQueries
import sk.o2.radost.onboarding.iddocument.db.IdDocument
import sk.o2.radost.onboarding.iddocument.db.IdDocumentQueries
import sk.o2.radost.purchase.documenttypeselection.FaceRecoEligibleDocument
import sk.o2.radost.purchase.documenttypeselection.FaceRecoEligibleDocumentsQueries
import sk.o2.radost.tariff.db.Tariff
import sk.o2.radost.tariff.db.TariffQueries
import sk.o2.radost.user.discount.db.Discount
import sk.o2.radost.user.discount.db.DiscountQueries
import sk.o2.radost.user.overusagedetails.db.AccumulatedOverUsage
import sk.o2.radost.user.overusagedetails.db.AccumulatedOverUsageQueries
import sk.o2.radost.user.payment.db.Debt
import sk.o2.radost.user.payment.db.DebtQueries
import sk.o2.radost.user.payment.db.PaymentTransaction
import sk.o2.radost.user.payment.db.PaymentTransactionQueries
import sk.o2.radost.user.payment.db.PaymentTransactionSyncTimestamp
import sk.o2.radost.user.payment.db.PaymentTransactionSyncTimestampQueries
import sk.o2.radost.user.roaming.db.RoamingZonePrice
import sk.o2.radost.user.roaming.db.RoamingZonePriceQueries
import sk.o2.radost.user.subscriber.db.Subscriber
import sk.o2.radost.user.subscriber.db.SubscriberQueries
import sk.o2.registeredcard.db.RegisteredCard
import sk.o2.registeredcard.db.RegisteredCardQueries
import sk.o2.servicedetails.db.ServiceDetails
import sk.o2.servicedetails.db.ServiceDetailsQueries
import sk.o2.servicedetails.db.ServiceOptions
import sk.o2.servicedetails.db.ServiceOptionsQueries
import sk.o2.services.db.Service
import sk.o2.services.db.ServiceQueries
import sk.o2.services.db.ServicesAssetUpdateTimestamp
import sk.o2.services.db.ServicesAssetUpdateTimestampQueries
import sk.o2.text.db.Texts
import sk.o2.text.db.TextsQueries
import sk.o2.text.db.TextsSyncTimestamp
import sk.o2.text.db.TextsSyncTimestampQueries
import sk.o2.url.db.Url
import sk.o2.url.db.UrlQueries
import sk.o2.user.db.User
import sk.o2.user.db.UserQueries

/**
 * Forwards the driver and the adapters, in constructor order, to AppDatabaseImpl and returns it
 * typed as the AppDatabase interface. Each adapter has its own type, so passing them in the wrong
 * order fails to compile rather than wiring one table's adapter to another table.
 */
internal fun createAppDatabase(
  reference: KClass<AppDatabase>,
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

/** The schema every SqlDriver of the app opens the database with. */
val AppDatabase.Companion.Schema: SqlSchema<QueryResult.Value<Unit>>
  get() = AppDatabaseImpl.Schema

/** The app's database on [driver], with the column adapter of each table that has adapted columns. */
operator fun AppDatabase.Companion.invoke(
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
): AppDatabase = createAppDatabase(
  AppDatabase::class,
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

/**
 * Implements every module's database interface at once: TransacterImpl supplies transaction
 * handling over the driver, and each property below gives the queries of one table group. The
 * adapters convert custom column types for their table; holders that take only the driver get
 * none. Nothing here creates or upgrades tables; that is the job of Schema, which the driver setup
 * has to run before these queries see the tables they expect.
 */
internal class AppDatabaseImpl(
      driver: SqlDriver,
      accumulatedOverUsageAdapter: AccumulatedOverUsage.Adapter,
      approvalAdapter: Approval.Adapter,
      blockedCallAdapter: BlockedCall.Adapter,
      businessMessageAdapter: BusinessMessage.Adapter,
      complexSyncTimestampAdapter: ComplexSyncTimestamp.Adapter,
      consentAdapter: Consent.Adapter,
      countryAdapter: Country.Adapter,
      customerAdapter: Customer.Adapter,
      debtAdapter: Debt.Adapter,
      discountAdapter: Discount.Adapter,
      easterEggAdapter: EasterEgg.Adapter,
      esimParamAdapter: EsimParam.Adapter,
      faceRecoEligibleDocumentAdapter: FaceRecoEligibleDocument.Adapter,
      idDocumentAdapter: IdDocument.Adapter,
      onboardingFlowStateAdapter: OnboardingFlowState.Adapter,
      paymentTransactionAdapter: PaymentTransaction.Adapter,
      paymentTransactionSyncTimestampAdapter: PaymentTransactionSyncTimestamp.Adapter,
      productCatalogueSyncTimestampAdapter: ProductCatalogueSyncTimestamp.Adapter,
      promoCodeAdapter: PromoCode.Adapter,
      promoCodeSyncTimestampAdapter: PromoCodeSyncTimestamp.Adapter,
      registeredCardAdapter: RegisteredCard.Adapter,
      roamingZonePriceAdapter: RoamingZonePrice.Adapter,
      serviceAdapter: Service.Adapter,
      serviceDetailsAdapter: ServiceDetails.Adapter,
      serviceOptionsAdapter: ServiceOptions.Adapter,
      servicesAssetUpdateTimestampAdapter: ServicesAssetUpdateTimestamp.Adapter,
      subscriberAdapter: Subscriber.Adapter,
      tariffAdapter: Tariff.Adapter,
      textsAdapter: Texts.Adapter,
      textsSyncTimestampAdapter: TextsSyncTimestamp.Adapter,
      urlAdapter: Url.Adapter,
      userAdapter: User.Adapter,
): TransacterImpl(driver), AppDatabase {
  // Each query holder is built eagerly here, once per database object, on the same driver that
  // TransacterImpl uses, so calls through any of them can run inside a transaction started on this
  // object.
  public override val accumulatedOverUsageQueries: AccumulatedOverUsageQueries =
      AccumulatedOverUsageQueries(driver, accumulatedOverUsageAdapter)

  // Like most holders here, this pairs the driver with its table's adapter; the adapter type
  // belongs to that table's row class, so it cannot be handed to another holder.
  public override val approvalQueries: ApprovalQueries = ApprovalQueries(driver, approvalAdapter)

  public override val blockedCallQueries: BlockedCallQueries = BlockedCallQueries(driver,
      blockedCallAdapter)

  public override val businessMessageQueries: BusinessMessageQueries =
      BusinessMessageQueries(driver, businessMessageAdapter)

  public override val complexSyncTimestampQueries: ComplexSyncTimestampQueries =
      ComplexSyncTimestampQueries(driver, complexSyncTimestampAdapter)

  // Config, its sync timestamp and keyValue take only the driver; their tables, as version1Tables
  // creates them, hold plain TEXT and INTEGER columns.
  public override val configQueries: ConfigQueries = ConfigQueries(driver)

  public override val configSyncTimestampQueries: ConfigSyncTimestampQueries =
      ConfigSyncTimestampQueries(driver)

  public override val consentQueries: ConsentQueries = ConsentQueries(driver, consentAdapter)

  public override val countryQueries: CountryQueries = CountryQueries(driver, countryAdapter)

  public override val customerQueries: CustomerQueries = CustomerQueries(driver, customerAdapter)

  public override val debtQueries: DebtQueries = DebtQueries(driver, debtAdapter)

  public override val discountQueries: DiscountQueries = DiscountQueries(driver, discountAdapter)

  public override val easterEggQueries: EasterEggQueries = EasterEggQueries(driver,
      easterEggAdapter)

  public override val esimParamQueries: EsimParamQueries = EsimParamQueries(driver,
      esimParamAdapter)

  public override val faceRecoEligibleDocumentsQueries: FaceRecoEligibleDocumentsQueries =
      FaceRecoEligibleDocumentsQueries(driver, faceRecoEligibleDocumentAdapter)

  public override val idDocumentQueries: IdDocumentQueries = IdDocumentQueries(driver,
      idDocumentAdapter)

  public override val keyValueQueries: KeyValueQueries = KeyValueQueries(driver)

  public override val onboardingFlowStateQueries: OnboardingFlowStateQueries =
      OnboardingFlowStateQueries(driver, onboardingFlowStateAdapter)

  public override val paymentTransactionQueries: PaymentTransactionQueries =
      PaymentTransactionQueries(driver, paymentTransactionAdapter)

  public override val paymentTransactionSyncTimestampQueries:
      PaymentTransactionSyncTimestampQueries =
      PaymentTransactionSyncTimestampQueries(driver, paymentTransactionSyncTimestampAdapter)

  public override val productCatalogueSyncTimestampQueries: ProductCatalogueSyncTimestampQueries =
      ProductCatalogueSyncTimestampQueries(driver, productCatalogueSyncTimestampAdapter)

  public override val promoCodeQueries: PromoCodeQueries = PromoCodeQueries(driver, promoCodeAdapter)

  public override val promoCodeSyncTimestampQueries: PromoCodeSyncTimestampQueries =
      PromoCodeSyncTimestampQueries(driver, promoCodeSyncTimestampAdapter)

  public override val registeredCardQueries: RegisteredCardQueries =
      RegisteredCardQueries(driver, registeredCardAdapter)

  public override val roamingZonePriceQueries: RoamingZonePriceQueries =
      RoamingZonePriceQueries(driver, roamingZonePriceAdapter)

  public override val serviceQueries: ServiceQueries = ServiceQueries(driver, serviceAdapter)

  public override val serviceDetailsQueries: ServiceDetailsQueries =
      ServiceDetailsQueries(driver, serviceDetailsAdapter)

  public override val serviceOptionsQueries: ServiceOptionsQueries =
      ServiceOptionsQueries(driver, serviceOptionsAdapter)

  public override val servicesAssetUpdateTimestampQueries: ServicesAssetUpdateTimestampQueries =
      ServicesAssetUpdateTimestampQueries(driver, servicesAssetUpdateTimestampAdapter)

  public override val subscriberQueries: SubscriberQueries = SubscriberQueries(driver,
      subscriberAdapter)

  public override val tariffQueries: TariffQueries = TariffQueries(driver, tariffAdapter)

  public override val textsQueries: TextsQueries = TextsQueries(driver, textsAdapter)

  public override val textsSyncTimestampQueries: TextsSyncTimestampQueries =
      TextsSyncTimestampQueries(driver, textsSyncTimestampAdapter)

  public override val urlQueries: UrlQueries = UrlQueries(driver, urlAdapter)

  public override val userQueries: UserQueries = UserQueries(driver, userAdapter)

  // Stateless schema object: create builds a new database and migrate upgrades an existing one,
  // and both end in migrateInternal, so a fresh install walks every step an upgraded install has
  // walked.
  public object Schema : SqlSchema<QueryResult.Value<Unit>> {
    // Must stay one more than the highest step number in migrateInternal: the last block, step 52,
    // runs only when newVersion is above 52, which 53 allows. Adding a step k means a block
    // guarded by oldVersion <= k && newVersion > k and raising this to k + 1; otherwise both a new
    // install and an upgrade stop short of the new step.
    override val version: Long
      get() = 53

    /**
     * The tables as they stood at version 1, which every later step builds on (with the columns that
     * the data steps after versions 2 and 7 read). A new database gets
     * these and then every step up to [version], so it has exactly the tables an upgraded one has.
     */
    internal val version1Tables: List<String> = listOf(
      """
      |CREATE TABLE user (
      |    id TEXT PRIMARY KEY NOT NULL,
      |    username TEXT NOT NULL,
      |    authenticatedVia TEXT,
      |    roles TEXT NOT NULL,
      |    segment TEXT,
      |    multipleSubscribers INTEGER NOT NULL DEFAULT 0
      |)
      """.trimMargin(),
      """
      |CREATE TABLE subscriber (
      |    id TEXT PRIMARY KEY NOT NULL,
      |    userId TEXT NOT NULL,
      |    msisdn TEXT NOT NULL,
      |    tariffId TEXT,
      |    dfault INTEGER NOT NULL,
      |    selected INTEGER NOT NULL DEFAULT 0,
      |    loaded INTEGER NOT NULL DEFAULT 0,
      |    name TEXT,
      |    activationTimestamp INTEGER,
      |    terminationTimestamp INTEGER,
      |    portInStatus TEXT,
      |    availableTariffs TEXT,
      |    debt TEXT,
      |    tariffChangeProcessing INTEGER,
      |    terminationProcessing INTEGER,
      |    portInProcessing INTEGER
      |)
      """.trimMargin(),
      """
      |CREATE TABLE service (
      |    id TEXT NOT NULL,
      |    name TEXT NOT NULL,
      |    grou TEXT NOT NULL,
      |    status TEXT NOT NULL,
      |    period TEXT NOT NULL,
      |    resetType TEXT NOT NULL,
      |    processing INTEGER,
      |    subscriberId TEXT NOT NULL
      |)
      """.trimMargin(),
      """
      |CREATE TABLE accumulatedOverUsage (
      |    id TEXT NOT NULL,
      |    data TEXT NOT NULL,
      |    syncTimestamp INTEGER NOT NULL,
      |    subscriberId TEXT NOT NULL
      |)
      """.trimMargin(),
      """
      |CREATE TABLE complexSyncTimestamp (
      |    syncTimestamp INTEGER,
      |    subscriberId TEXT NOT NULL
      |)
      """.trimMargin(),
      """
      |CREATE TABLE paymentTransaction (
      |    id TEXT NOT NULL,
      |    amount REAL NOT NULL,
      |    timestamp INTEGER NOT NULL,
      |    hasDetail INTEGER NOT NULL,
      |    type TEXT NOT NULL,
      |    tariffId TEXT,
      |    subscriberId TEXT NOT NULL
      |)
      """.trimMargin(),
      """
      |CREATE TABLE paymentTransactionSyncTimestamp (
      |    value INTEGER NOT NULL,
      |    subscriberId TEXT NOT NULL
      |)
      """.trimMargin(),
      """
      |CREATE TABLE registeredCard (
      |    id TEXT NOT NULL,
      |    subscriberId TEXT NOT NULL
      |)
      """.trimMargin(),
      """
      |CREATE TABLE servicesAssetUpdateTimestamp (
      |    updateTimestamp INTEGER NOT NULL,
      |    subscriberId TEXT NOT NULL
      |)
      """.trimMargin(),
      """
      |CREATE TABLE keyValue (
      |    key TEXT PRIMARY KEY NOT NULL,
      |    value TEXT NOT NULL
      |)
      """.trimMargin(),
      """
      |CREATE TABLE config (
      |    key TEXT PRIMARY KEY NOT NULL,
      |    value TEXT NOT NULL
      |)
      """.trimMargin(),
      """
      |CREATE TABLE configSyncTimestamp (
      |    syncTimestamp INTEGER
      |)
      """.trimMargin()
    )

    // Builds a new database from scratch. Because every table starts empty, the data statements of
    // the steps, such as the quote trimming of step 1, the copies of step 31 or the deletes of
    // step 50, touch no rows, and only the structural statements change anything.
    override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
      // Each statement runs with a null identifier, so the driver keeps no prepared statement for
      // it, and with zero bind parameters, since every value is written into the SQL text itself.
      version1Tables.forEach { driver.execute(null, it, 0) }
      // With version 53 this runs steps 1 through 52, the same sequence an install first created
      // at version 1 would pass through on upgrade.
      return migrateInternal(driver, oldVersion = 1, newVersion = version)
    }

    /**
     * Applies every schema step whose version lies in [oldVersion, newVersion).
     */
    fun migrateInternal(
      driver: SqlDriver,
      oldVersion: Long,
      newVersion: Long,
    ): QueryResult.Value<Unit> {
      // Each block below is one step k, run when oldVersion <= k and newVersion > k. For
      // oldVersion 30 and newVersion 53, the blocks for 30 through 52 run in file order and 1
      // through 29 are skipped; for equal versions none runs. Step 1 adds two columns and then
      // strips double quotes from the ends of stored text values.
      if (oldVersion <= 1 && newVersion > 1) {
        // Existing subscriber rows read NULL in the new column; the update then gives only rows
        // with loaded=1 one fixed value, so rows with loaded 0 keep NULL.
        driver.execute(null, "ALTER TABLE subscriber ADD COLUMN generatedTimestamp INTEGER", 0)
        driver.execute(null,
            "UPDATE subscriber SET generatedTimestamp = 1618856661927 WHERE loaded=1", 0)
        // SQLite adds a NOT NULL column only when it has a default, so every existing service row
        // receives 'PLACEHOLDER:ID' here, and later inserts that omit remoteId get the same
        // default.
        driver.execute(null,
            "ALTER TABLE service ADD COLUMN remoteId TEXT NOT NULL DEFAULT 'PLACEHOLDER:ID'", 0)
        // trim(x, '"') removes double-quote characters from both ends only, so "abc" becomes abc
        // while a quote inside the value stays. trim of NULL gives NULL, so nullable columns such
        // as segment and tariffId keep their NULLs.
        driver.execute(null, "UPDATE user SET id = trim(id, '\"')", 0)
        driver.execute(null, "UPDATE user SET segment = trim(segment, '\"')", 0)
        // Subscriber ids and every subscriberId column below are stripped the same way, so child
        // rows still match their subscriber afterwards; stripping only one side would leave every
        // join on subscriberId, and the triggers of later steps, comparing quoted with unquoted
        // text.
        driver.execute(null, "UPDATE subscriber SET id = trim(id, '\"')", 0)
        driver.execute(null, "UPDATE subscriber SET userId = trim(userId, '\"')", 0)
        driver.execute(null, "UPDATE subscriber SET msisdn = trim(msisdn, '\"')", 0)
        driver.execute(null, "UPDATE subscriber SET tariffId = trim(tariffId, '\"')", 0)
        driver.execute(null,
            "UPDATE accumulatedOverUsage SET subscriberId = trim(subscriberId, '\"')", 0)
        driver.execute(null,
            "UPDATE complexSyncTimestamp SET subscriberId = trim(subscriberId, '\"')", 0)
        driver.execute(null,
            "UPDATE paymentTransaction SET subscriberId = trim(subscriberId, '\"')", 0)
        driver.execute(null,
            "UPDATE paymentTransactionSyncTimestamp SET subscriberId = trim(subscriberId, '\"')", 0)
        driver.execute(null,
            "UPDATE registeredCard SET subscriberId = trim(subscriberId, '\"')", 0)
        driver.execute(null, "UPDATE service SET subscriberId = trim(subscriberId, '\"')", 0)
        driver.execute(null,
            "UPDATE servicesAssetUpdateTimestamp SET subscriberId = trim(subscriberId, '\"')", 0)
        // The remoteId trimmed next was only added by this step, so its rows hold the default,
        // which has no quotes and is left unchanged.
        driver.execute(null, "UPDATE service SET id = trim(id, '\"')", 0)
        driver.execute(null, "UPDATE service SET remoteId = trim(remoteId, '\"')", 0)
        driver.execute(null, "UPDATE service SET grou = trim(grou, '\"')", 0)
        driver.execute(null, "UPDATE service SET status = trim(status, '\"')", 0)
        driver.execute(null, "UPDATE service SET period = trim(period, '\"')", 0)
        driver.execute(null, "UPDATE service SET resetType = trim(resetType, '\"')", 0)
        driver.execute(null, "UPDATE service SET resetType = trim(resetType, '\"')", 0)
        // The type and tariffId of payment transactions are the last text columns stripped;
        // amount, timestamp and the other numeric columns are not touched.
        driver.execute(null, "UPDATE paymentTransaction SET type = trim(type, '\"')", 0)
        driver.execute(null, "UPDATE paymentTransaction SET tariffId = trim(tariffId, '\"')", 0)
      }
      // Step 2 adds columns to paymentTransaction, complexSyncTimestamp and service, creates debt,
      // discount, promoCode and promoCodeSyncTimestamp, and adds three mutation column triples to
      // subscriber and one to service. New nullable columns read NULL in old rows; pendingSync
      // reads 0 through its default.
      if (oldVersion <= 2 && newVersion > 2) {
        driver.execute(null, "ALTER TABLE paymentTransaction ADD COLUMN originalAmount REAL", 0)
        driver.execute(null,
            "ALTER TABLE complexSyncTimestamp ADD COLUMN pendingSync INTEGER DEFAULT 0", 0)
        driver.execute(null,
            "ALTER TABLE service ADD COLUMN recurringChargeExpirationTimestamp INTEGER", 0)
        // Unlike the other tables of this step, debt uses plain CREATE TABLE, so the step expects
        // no debt table yet and fails if one exists. The key (id, subscriberId) lets the same debt
        // id appear once per subscriber.
        driver.execute(null, """
            |CREATE TABLE debt (
            |    id TEXT NOT NULL,
            |    amount REAL NOT NULL,
            |    otherAmount REAL NOT NULL,
            |    suspended INTEGER NOT NULL,
            |    otherAmountLevel TEXT NOT NULL,
            |    lastOverUsagePaymentTimestamp INTEGER,
            |    otherAmountComputedTimestamp INTEGER,
            |    details TEXT,
            |    payment_mutationState TEXT NOT NULL,
            |    payment_mutationId TEXT,
            |    payment_mutationTimestamp INTEGER,
            |    subscriberId TEXT NOT NULL,
            |    PRIMARY KEY (id, subscriberId)
            |)
            """.trimMargin(), 0)
        // discount has no key or unique column, so nothing in the table stops one subscriber from
        // holding several discount rows; IF NOT EXISTS leaves an existing table and its columns
        // untouched.
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS discount (
            |    discountData TEXT,
            |    promoCode_mutationState TEXT NOT NULL,
            |    promoCode_mutationId TEXT,
            |    promoCode_mutationTimestamp INTEGER,
            |    subscriberId TEXT NOT NULL
            |)
            """.trimMargin(), 0)
        // promoCode rows are unique per pair of code id and subscriber, the same key shape as
        // debt.
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS promoCode (
            |    id TEXT NOT NULL,
            |    value TEXT NOT NULL,
            |    validToTimestamp INTEGER,
            |    type TEXT NOT NULL,
            |    subscriberId TEXT NOT NULL,
            |
            |    PRIMARY KEY (id, subscriberId)
            |)
            """.trimMargin(), 0)
        // promoCodeSyncTimestamp has no key either, so one subscriber can hold several sync rows
        // unless the queries prevent it.
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS promoCodeSyncTimestamp (
            |    syncTimestamp INTEGER NOT NULL,
            |    subscriberId TEXT NOT NULL
            |)
            """.trimMargin(), 0)
        // Each subscriber operation gets a state, id and timestamp column, all nullable, so
        // existing subscribers start with no operation recorded; the same three-column pattern
        // follows for termination and port-in.
        driver.execute(null, "ALTER TABLE subscriber ADD COLUMN tariffChange_mutationState TEXT", 0)
        driver.execute(null, "ALTER TABLE subscriber ADD COLUMN tariffChange_mutationId TEXT", 0)
        driver.execute(null,
            "ALTER TABLE subscriber ADD COLUMN tariffChange_mutationTimestamp INTEGER", 0)
        driver.execute(null, "ALTER TABLE subscriber ADD COLUMN termination_mutationState TEXT", 0)
        driver.execute(null, "ALTER TABLE subscriber ADD COLUMN termination_mutationId TEXT", 0)
        driver.execute(null,
            "ALTER TABLE subscriber ADD COLUMN termination_mutationTimestamp INTEGER", 0)
        driver.execute(null, "ALTER TABLE subscriber ADD COLUMN portIn_mutationState TEXT", 0)
        driver.execute(null, "ALTER TABLE subscriber ADD COLUMN portIn_mutationId TEXT", 0)
        driver.execute(null,
            "ALTER TABLE subscriber ADD COLUMN portIn_mutationTimestamp INTEGER", 0)
        // The service mutation columns are nullable here; step 26 rebuilds service with
        // mutationState NOT NULL.
        driver.execute(null, "ALTER TABLE service ADD COLUMN mutationState TEXT", 0)
        driver.execute(null, "ALTER TABLE service ADD COLUMN mutationId TEXT", 0)
        driver.execute(null, "ALTER TABLE service ADD COLUMN mutationTimestamp INTEGER", 0)
      }
      // Step 3 emulates foreign keys with triggers: each BEFORE INSERT trigger looks up the
      // subscriber named by the new row and, if none exists, RAISE(ABORT) stops the statement with
      // the given message. Example: inserting a debt row for subscriberId S fails unless a
      // subscriber with id S is present. Only inserts are checked until step 31 adds update
      // checks.
      if (oldVersion <= 3 && newVersion > 3) {
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS debt_subscriber_fake_foreign_key_integrity
            |BEFORE INSERT ON debt
            |FOR EACH ROW BEGIN
            |    SELECT CASE
            |        WHEN ((SELECT id FROM subscriber WHERE id = new.subscriberId) IS NULL)
            |        THEN RAISE(ABORT, 'insert on table "debt" violates foreign key constraint')
            |    END;
            |END
            """.trimMargin(), 0)
        // discount, promoCode and promoCodeSyncTimestamp get the same insert check as debt, so
        // none of the four tables created in step 2 accepts a row for an unknown subscriber.
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS discount_subscriber_fake_foreign_key_integrity
            |BEFORE INSERT ON discount
            |FOR EACH ROW BEGIN
            |    SELECT CASE
            |        WHEN ((SELECT id FROM subscriber WHERE id = new.subscriberId) IS NULL)
            |        THEN RAISE(ABORT, 'insert on table "discount" violates foreign key constraint')
            |    END;
            |END
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS promocode_subscriber_fake_foreign_key_integrity
            |BEFORE INSERT ON promoCode
            |FOR EACH ROW BEGIN
            |    SELECT CASE
            |        WHEN ((SELECT id FROM subscriber WHERE id = new.subscriberId) IS NULL)
            |        THEN RAISE(ABORT, 'insert on table "promoCode" violates foreign key constraint')
            |    END;
            |END
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS promocodesynctimestamp_subscriber_fake_foreign_key_integrity
            |BEFORE INSERT ON promoCodeSyncTimestamp
            |FOR EACH ROW BEGIN
            |    SELECT CASE
            |        WHEN ((SELECT id FROM subscriber WHERE id = new.subscriberId) IS NULL)
            |        THEN RAISE(ABORT, 'insert on table "promoCodeSyncTimestamp" violates foreign key constraint')
            |    END;
            |END
            """.trimMargin(), 0)
        // CREATE TRIGGER IF NOT EXISTS would keep an older trigger of the same name with its
        // shorter table list, so it is dropped first; each later step that adds a per-subscriber
        // table repeats this drop and recreate with a longer list.
        driver.execute(null, "DROP TRIGGER IF EXISTS subscriber_fake_foreign_key_cascade_delete", 0)
        // Deleting a subscriber first removes its rows from the eleven tables listed, so none is
        // left pointing at a missing subscriber; a table absent from this list keeps its rows.
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS subscriber_fake_foreign_key_cascade_delete
            |    BEFORE DELETE ON subscriber
            |FOR EACH ROW BEGIN
            |    DELETE FROM service WHERE subscriberId = old.id;
            |    DELETE FROM servicesAssetUpdateTimestamp WHERE subscriberId = old.id;
            |    DELETE FROM registeredCard WHERE subscriberId = old.id;
            |    DELETE FROM complexSyncTimestamp WHERE subscriberId = old.id;
            |    DELETE FROM paymentTransaction WHERE subscriberId = old.id;
            |    DELETE FROM paymentTransactionSyncTimestamp WHERE subscriberId = old.id;
            |    DELETE FROM accumulatedOverUsage WHERE subscriberId = old.id;
            |    DELETE FROM debt WHERE subscriberId = old.id;
            |    DELETE FROM discount WHERE subscriberId = old.id;
            |    DELETE FROM promoCode WHERE subscriberId = old.id;
            |    DELETE FROM promoCodeSyncTimestamp WHERE subscriberId = old.id;
            |END
            """.trimMargin(), 0)
      }
      // Step 4: NOT NULL needs a default, so every existing subscriber starts with
      // marketingApproval 0.
      if (oldVersion <= 4 && newVersion > 4) {
        driver.execute(null,
            "ALTER TABLE subscriber ADD COLUMN marketingApproval INTEGER NOT NULL DEFAULT 0", 0)
      }
      // Step 5 adds approval with its subscriber check, businessMessage with an index, the tables
      // url, tariff, serviceDetails, serviceOptions, country and idDocument, and a subscriber
      // cascade that now also clears approval.
      if (oldVersion <= 5 && newVersion > 5) {
        // approval is keyed by (id, subscriberId) like debt, so each subscriber holds at most one
        // row per approval id.
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS approval(
            |    id TEXT NOT NULL,
            |    checkBoxName TEXT,
            |    channels TEXT,
            |    approved INTEGER NOT NULL,
            |    subscriberId TEXT NOT NULL,
            |
            |    PRIMARY KEY (id, subscriberId)
            |)
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS approval_subscriber_fake_foreign_key_integrity
            |BEFORE INSERT ON approval
            |FOR EACH ROW BEGIN
            |    SELECT CASE
            |        WHEN ((SELECT id FROM subscriber WHERE id = new.subscriberId) IS NULL)
            |        THEN RAISE(ABORT, 'insert on table "approval" violates foreign key constraint')
            |    END;
            |END
            """.trimMargin(), 0)
        // businessMessage keys rows by id alone and stores the subscriber in _subscriberId; no
        // trigger in this file ties that column to subscriber, so deleting a subscriber leaves
        // these rows in place.
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS businessMessage (
            |    id TEXT NOT NULL PRIMARY KEY,
            |    category TEXT NOT NULL,
            |    title TEXT NOT NULL,
            |    body TEXT NOT NULL,
            |    timestamp INTEGER NOT NULL,
            |    imageUrl TEXT,
            |    actions TEXT,
            |    seen INTEGER NOT NULL,
            |    _subscriberId TEXT NOT NULL
            |)
            """.trimMargin(), 0)
        // Plain CREATE INDEX, so the step fails if the index already exists. The index leads with
        // _subscriberId, so lookups by subscriber, optionally narrowed by timestamp and then
        // category, can use it.
        driver.execute(null,
            "CREATE INDEX businessMessagesIndex ON businessMessage(_subscriberId, timestamp, category)",
            0)
        // The cascade is rebuilt to add approval as its twelfth table, dropped first for the same
        // reason as in step 3.
        driver.execute(null, "DROP TRIGGER IF EXISTS subscriber_fake_foreign_key_cascade_delete", 0)
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS subscriber_fake_foreign_key_cascade_delete
            |    BEFORE DELETE ON subscriber
            |FOR EACH ROW BEGIN
            |    DELETE FROM service WHERE subscriberId = old.id;
            |    DELETE FROM servicesAssetUpdateTimestamp WHERE subscriberId = old.id;
            |    DELETE FROM registeredCard WHERE subscriberId = old.id;
            |    DELETE FROM complexSyncTimestamp WHERE subscriberId = old.id;
            |    DELETE FROM paymentTransaction WHERE subscriberId = old.id;
            |    DELETE FROM paymentTransactionSyncTimestamp WHERE subscriberId = old.id;
            |    DELETE FROM accumulatedOverUsage WHERE subscriberId = old.id;
            |    DELETE FROM debt WHERE subscriberId = old.id;
            |    DELETE FROM discount WHERE subscriberId = old.id;
            |    DELETE FROM promoCode WHERE subscriberId = old.id;
            |    DELETE FROM promoCodeSyncTimestamp WHERE subscriberId = old.id;
            |    DELETE FROM approval WHERE subscriberId = old.id;
            |END
            """.trimMargin(), 0)
        // url has a unique key but no primary key, so each key appears once and inserting a
        // repeated key fails.
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS url (
            |    key TEXT UNIQUE NOT NULL,
            |    value TEXT NOT NULL
            |)
            """.trimMargin(), 0)
        // This first tariff table allows NULL in most columns; step 17 drops it and creates a
        // stricter one, losing its rows.
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS tariff (
            |    id TEXT UNIQUE NOT NULL,
            |    title TEXT NOT NULL,
            |    type TEXT NOT NULL,
            |    color TEXT,
            |    price REAL,
            |    period INTEGER,
            |    dataQuantity TEXT,
            |    voiceQuantity TEXT,
            |    euRoamingAllowance TEXT
            |)
            """.trimMargin(), 0)
        // serviceDetails gets resetIdOverride here; step 26 rebuilds the table without it.
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS serviceDetails (
            |    id TEXT UNIQUE NOT NULL,
            |    name TEXT NOT NULL,
            |    longName TEXT NOT NULL,
            |    resetId TEXT,
            |    resetIdOverride TEXT,
            |    resetAction TEXT,
            |    hasUnlimitedFu INTEGER,
            |    serviceTerms TEXT,
            |    googlePlayLink TEXT,
            |    productClass TEXT,
            |    additionalActivationText TEXT
            |)
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS serviceOptions (
            |    id TEXT UNIQUE NOT NULL,
            |    items TEXT NOT NULL
            |)
            """.trimMargin(), 0)
        // country and idDocument stand alone: no trigger in this file links them to subscriber,
        // and idDocument has no unique column.
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS country (
            |    id TEXT UNIQUE NOT NULL,
            |    name TEXT NOT NULL
            |)
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS idDocument (
            |    type TEXT NOT NULL,
            |    name TEXT NOT NULL,
            |    documentGroup TEXT NOT NULL
            |)
            """.trimMargin(), 0)
      }
      // Step 6: AUTOINCREMENT keeps SQLite from reusing the id of a deleted blockedCall row, so
      // ids only grow.
      if (oldVersion <= 6 && newVersion > 6) {
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS blockedCall(
            |    id INTEGER PRIMARY KEY AUTOINCREMENT,
            |    msisdn TEXT NOT NULL,
            |    timestamp INTEGER NOT NULL
            |)
            """.trimMargin(), 0)
      }
      // Step 7 gives subscriber a nullable tariff column next to the older tariffId; step 31 keeps
      // tariff and drops tariffId.
      if (oldVersion <= 7 && newVersion > 7) {
        driver.execute(null, "ALTER TABLE subscriber ADD COLUMN tariff TEXT", 0)
      }
      // Step 8: existing service rows read 0 for eligibleForExtraCredit through the default, and
      // textsSyncTimestamp stores a sync time and an eTag, both nullable.
      if (oldVersion <= 8 && newVersion > 8) {
        driver.execute(null,
            "ALTER TABLE service ADD COLUMN eligibleForExtraCredit INTEGER NOT NULL DEFAULT 0", 0)
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS textsSyncTimestamp (
            |    syncTimestamp INTEGER,
            |    eTag TEXT
            |)
            """.trimMargin(), 0)
      }
      // Step 9: texts is a single-column table with no key, so the schema puts no limit on how
      // many rows it holds.
      if (oldVersion <= 9 && newVersion > 9) {
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS texts (
            |    texts TEXT NOT NULL
            |)
            """.trimMargin(), 0)
      }
      // Step 10: onboardingFlowState has no key; only startedVia is required, and the flag columns
      // default to 0, so an insert that omits them stores 0.
      if (oldVersion <= 10 && newVersion > 10) {
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS onboardingFlowState (
            |    startedVia TEXT NOT NULL,
            |    transactionId TEXT,
            |    personalNumber TEXT,
            |    documentCaptureName TEXT,
            |    documentFrontImagePath TEXT,
            |    documentBackImagePath TEXT,
            |    documentFaceImagePath TEXT,
            |    detectedFaceImagePath TEXT,
            |    orderCreated INTEGER NOT NULL DEFAULT 0,
            |    orderCreatedMutationId TEXT,
            |    tariffId TEXT,
            |    firstName TEXT,
            |    lastName TEXT,
            |    email TEXT,
            |    shippingAddress TEXT,
            |    cardPaymentId INTEGER,
            |    approvals TEXT,
            |    clientRequestUniqueId TEXT,
            |    alternativeIdImagePaths TEXT,
            |    alternativeCustomerInformation TEXT,
            |    alternativeCustomerAddress TEXT,
            |    retailSimFlow INTEGER NOT NULL DEFAULT 0,
            |    awaitingActivation INTEGER NOT NULL DEFAULT 0,
            |    customerAlreadyIdentified INTEGER NOT NULL DEFAULT 0,
            |    scannedSim TEXT,
            |    msisdn TEXT,
            |    callMeBackMsisdn TEXT
            |)
            """.trimMargin(), 0)
      }
      // Step 11: nullable, so existing service rows read NULL; the column survives the step-26
      // rebuild of service.
      if (oldVersion <= 11 && newVersion > 11) {
        driver.execute(null, "ALTER TABLE service ADD COLUMN resetIdOverride TEXT", 0)
      }
      // Step 12 adds a nullable overUsageUnitPrice and sets 0.05 only on rows whose id is one of
      // the three listed; every other tariff keeps NULL. These values last only until step 17
      // drops the table.
      if (oldVersion <= 12 && newVersion > 12) {
        driver.execute(null, "ALTER TABLE tariff ADD COLUMN overUsageUnitPrice REAL", 0)
        driver.execute(null,
            "UPDATE tariff SET overUsageUnitPrice = 0.05 WHERE id IN ('O4:RA:PRP:TARIF:RADOST_MALA'," +
            "'O4:RA:PRP:TARIF:RADOST_VELKA','O4:RA:PRP:TARIF:RADOST_DATOVA')", 0)
      }
      // Step 13 adds a nullable text column to serviceDetails; the step-26 rebuild keeps it.
      if (oldVersion <= 13 && newVersion > 13) {
        driver.execute(null, "ALTER TABLE serviceDetails ADD COLUMN additionalActiveText TEXT", 0)
      }
      // Step 14: consent is keyed by type, so each type has one row and inserting a second of the
      // same type fails.
      if (oldVersion <= 14 && newVersion > 14) {
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS consent(
            |    type TEXT PRIMARY KEY,
            |    given INTEGER NOT NULL,
            |    uiText TEXT NOT NULL,
            |    timestamp INTEGER NOT NULL,
            |    synced INTEGER NOT NULL
            |)
            """.trimMargin(), 0)
      }
      // Step 15 adds userApproval, checked against user the way subscriber children are checked
      // against subscriber, and a delete trigger on user.
      if (oldVersion <= 15 && newVersion > 15) {
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS userApproval(
            |    id TEXT PRIMARY KEY NOT NULL,
            |    checkBoxName TEXT,
            |    approved INTEGER NOT NULL,
            |    userId TEXT NOT NULL
            |)
            """.trimMargin(), 0)
        driver.execute(null, "DROP TRIGGER IF EXISTS user_fake_foreign_key_cascade_delete", 0)
        // The body has no WHERE, so deleting any user row empties subscriber and userApproval
        // entirely; each subscriber row removed this way fires the subscriber cascade, which
        // clears that subscriber's child rows too.
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS user_fake_approvals_delete
            |    BEFORE DELETE ON user
            |FOR EACH ROW BEGIN
            |    DELETE FROM subscriber;
            |    DELETE FROM userApproval;
            |END
            """.trimMargin(), 0)
        // Inserting a userApproval whose userId matches no user row aborts with the message shown.
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS user_approval_user_fake_foreign_key_integrity
            |BEFORE INSERT ON userApproval
            |FOR EACH ROW BEGIN
            |    SELECT CASE
            |        WHEN ((SELECT id FROM user WHERE id = new.userId) IS NULL)
            |        THEN RAISE(ABORT, 'insert on table "userApproval" violates foreign key constraint')
            |    END;
            |END
            """.trimMargin(), 0)
      }
      // Step 16 sets channels to the text [] on every approval row, overwriting any stored value,
      // since it has no WHERE clause.
      if (oldVersion <= 16 && newVersion > 16) {
        driver.execute(null, "UPDATE approval SET channels = \"[]\"", 0)
      }
      // Step 17 drops tariff, losing its rows and the prices set in step 12, and recreates it with
      // most columns NOT NULL. It then removes the two keyValue rows whose keys start with
      // products_and_texts, so their stored timestamp and etag are gone after this step.
      if (oldVersion <= 17 && newVersion > 17) {
        driver.execute(null, "DROP TABLE IF EXISTS tariff", 0)
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS tariff (
            |    id TEXT UNIQUE NOT NULL,
            |    title TEXT NOT NULL,
            |    color TEXT NOT NULL,
            |    price REAL NOT NULL,
            |    period INTEGER NOT NULL,
            |    dataQuantity TEXT NOT NULL,
            |    voiceQuantity TEXT,
            |    euRoamingAllowance TEXT NOT NULL,
            |    overUsageUnitPrice REAL
            |)
            """.trimMargin(), 0)
        driver.execute(null,
            "DELETE FROM keyValue WHERE key='products_and_texts_last_updated_timestamp'", 0)
        driver.execute(null, "DELETE FROM keyValue WHERE key='products_and_texts_etag'", 0)
      }
      // Step 18: nullable, so existing promo codes read NULL for assignedToMsisdn.
      if (oldVersion <= 18 && newVersion > 18) {
        driver.execute(null, "ALTER TABLE promoCode ADD COLUMN assignedToMsisdn TEXT", 0)
      }
      // Step 19 adds a table shaped like textsSyncTimestamp, a nullable sync time and eTag; steps
      // 26, 32, 39, 40, 42 and 45 empty it again.
      if (oldVersion <= 19 && newVersion > 19) {
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS productCatalogueSyncTimestamp (
            |    syncTimestamp INTEGER,
            |    eTag TEXT
            |)
            """.trimMargin(), 0)
      }
      // Steps 20 to 22 each add one nullable column, so existing rows read NULL and no data
      // changes.
      if (oldVersion <= 20 && newVersion > 20) {
        driver.execute(null, "ALTER TABLE service ADD COLUMN antiFraudPeriodEndTimestamp INTEGER", 0)
      }
      if (oldVersion <= 21 && newVersion > 21) {
        driver.execute(null, "ALTER TABLE service ADD COLUMN listPriceWithVAT REAL", 0)
      }
      if (oldVersion <= 22 && newVersion > 22) {
        driver.execute(null, "ALTER TABLE user ADD COLUMN trustedDeviceUuid TEXT", 0)
      }
      // Step 23 drops both names a user delete trigger may carry and recreates it as
      // user_fake_foreign_key_cascade_delete with the body that step 15 gave
      // user_fake_approvals_delete, so afterwards only the first name exists.
      if (oldVersion <= 23 && newVersion > 23) {
        driver.execute(null, "DROP TRIGGER IF EXISTS user_fake_approvals_delete", 0)
        driver.execute(null, "DROP TRIGGER IF EXISTS user_fake_foreign_key_cascade_delete", 0)
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS user_fake_foreign_key_cascade_delete
            |    BEFORE DELETE ON user
            |FOR EACH ROW BEGIN
            |    DELETE FROM subscriber;
            |    DELETE FROM userApproval;
            |END
            """.trimMargin(), 0)
      }
      // Step 24 removes userApproval and its check trigger, then recreates the user delete trigger
      // without it: deleting any user row now only empties subscriber, whose own trigger clears
      // the child rows.
      if (oldVersion <= 24 && newVersion > 24) {
        driver.execute(null, "DROP TABLE IF EXISTS userApproval", 0)
        driver.execute(null,
            "DROP TRIGGER IF EXISTS user_approval_user_fake_foreign_key_integrity", 0)
        driver.execute(null, "DROP TRIGGER IF EXISTS user_fake_foreign_key_cascade_delete", 0)
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS user_fake_foreign_key_cascade_delete
            |    BEFORE DELETE ON user
            |FOR EACH ROW BEGIN
            |    DELETE FROM subscriber;
            |END
            """.trimMargin(), 0)
      }
      // Step 25: both columns are nullable, so flows already stored read NULL for them.
      if (oldVersion <= 25 && newVersion > 25) {
        driver.execute(null, "ALTER TABLE onboardingFlowState ADD COLUMN simType TEXT", 0)
        driver.execute(null, "ALTER TABLE onboardingFlowState ADD COLUMN purchaseType TEXT", 0)
      }
      // Step 26 rebuilds service and serviceDetails by drop and create, so all rows of both are
      // lost. The subscriber cascade and the service check trigger, which name service, are
      // dropped first and recreated once the new table exists.
      if (oldVersion <= 26 && newVersion > 26) {
        driver.execute(null, "DROP TRIGGER IF EXISTS subscriber_fake_foreign_key_cascade_delete", 0)
        driver.execute(null, "DROP TRIGGER IF EXISTS service_subscriber_fake_foreign_key_integrity",
            0)
        // Dropping a table also drops the triggers defined on it, but not triggers on other tables
        // whose bodies name it, which is why the subscriber cascade is handled separately.
        driver.execute(null, "DROP TABLE IF EXISTS service", 0)
        // The new service table is keyed by (id, subscriberId), requires mutationState and most
        // price and reset fields, and stores the group as serviceGroup instead of grou.
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS service (
            |    id TEXT NOT NULL,
            |    remoteId TEXT NOT NULL,
            |    name TEXT NOT NULL,
            |    serviceGroup TEXT NOT NULL,
            |    type TEXT NOT NULL,
            |    status TEXT NOT NULL,
            |    instanceId INTEGER,
            |    listPriority INTEGER NOT NULL,
            |    period TEXT NOT NULL,
            |    allowedActions TEXT NOT NULL,
            |    usage TEXT,
            |    aliquotPrice REAL,
            |    listPriceWithVAT REAL,
            |    priceWithVAT REAL,
            |    aliquotPriceWithVAT REAL,
            |    priceChange TEXT,
            |    recurringChargePriceWithVAT REAL,
            |    recurringChargeExpirationTimestamp INTEGER,
            |    resetPrice REAL NOT NULL,
            |    resetType TEXT NOT NULL,
            |    resetFUSize INTEGER NOT NULL,
            |    resetIdOverride TEXT,
            |    allowResetAfter INTEGER NOT NULL,
            |    parameters TEXT NOT NULL,
            |    serviceTermIds TEXT NOT NULL,
            |    activationUrl TEXT,
            |    eligibleForExtraCredit INTEGER NOT NULL DEFAULT 0,
            |    extraCredits TEXT,
            |    selectedOptions TEXT,
            |    antiFraudPeriodEndTimestamp INTEGER,
            |    mutationState TEXT NOT NULL,
            |    mutationId TEXT,
            |    mutationTimestamp INTEGER,
            |    subscriberId TEXT NOT NULL,
            |
            |    PRIMARY KEY (id, subscriberId)
            |)
            """.trimMargin(), 0)
        // The recreated cascade lists the same twelve tables as step 5.
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS subscriber_fake_foreign_key_cascade_delete
            |    BEFORE DELETE ON subscriber
            |FOR EACH ROW BEGIN
            |    DELETE FROM service WHERE subscriberId = old.id;
            |    DELETE FROM servicesAssetUpdateTimestamp WHERE subscriberId = old.id;
            |    DELETE FROM registeredCard WHERE subscriberId = old.id;
            |    DELETE FROM complexSyncTimestamp WHERE subscriberId = old.id;
            |    DELETE FROM paymentTransaction WHERE subscriberId = old.id;
            |    DELETE FROM paymentTransactionSyncTimestamp WHERE subscriberId = old.id;
            |    DELETE FROM accumulatedOverUsage WHERE subscriberId = old.id;
            |    DELETE FROM debt WHERE subscriberId = old.id;
            |    DELETE FROM discount WHERE subscriberId = old.id;
            |    DELETE FROM promoCode WHERE subscriberId = old.id;
            |    DELETE FROM promoCodeSyncTimestamp WHERE subscriberId = old.id;
            |    DELETE FROM approval WHERE subscriberId = old.id;
            |END
            """.trimMargin(), 0)
        // Like the step-3 triggers, this service check guards inserts only.
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS service_subscriber_fake_foreign_key_integrity
            |BEFORE INSERT ON service
            |FOR EACH ROW BEGIN
            |    SELECT CASE
            |        WHEN ((SELECT id FROM subscriber WHERE id = new.subscriberId) IS NULL)
            |        THEN RAISE(ABORT, 'insert on table "service" violates foreign key constraint')
            |    END;
            |END
            """.trimMargin(), 0)
        // serviceDetails comes back without resetIdOverride and with additionalDeactivationText;
        // additionalActiveText from step 13 is kept.
        driver.execute(null, "DROP TABLE IF EXISTS serviceDetails", 0)
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS serviceDetails (
            |    id TEXT UNIQUE NOT NULL,
            |    name TEXT NOT NULL,
            |    longName TEXT NOT NULL,
            |    resetId TEXT,
            |    resetAction TEXT,
            |    hasUnlimitedFu INTEGER,
            |    serviceTerms TEXT,
            |    googlePlayLink TEXT,
            |    productClass TEXT,
            |    additionalActivationText TEXT,
            |    additionalDeactivationText TEXT,
            |    additionalActiveText TEXT
            |)
            """.trimMargin(), 0)
        // With service and serviceDetails emptied, the product catalogue sync rows are deleted and
        // every complex sync timestamp is set to NULL; complexSyncTimestamp rows themselves stay,
        // only their time is cleared. Steps 28, 29, 33 and 40 repeat the null reset.
        driver.execute(null, "DELETE FROM productCatalogueSyncTimestamp", 0)
        driver.execute(null, "UPDATE complexSyncTimestamp SET syncTimestamp=NULL", 0)
      }
      // Step 27 adds subscriber email and the esimParam table, keyed by subscriberId alone so each
      // subscriber has at most one row; its check trigger and a cascade listing thirteen tables
      // follow.
      if (oldVersion <= 27 && newVersion > 27) {
        driver.execute(null, "ALTER TABLE subscriber ADD COLUMN email TEXT", 0)
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS esimParam(
            |    subscriberId TEXT NOT NULL,
            |    validationToken TEXT,
            |    esimChangeManualParams TEXT,
            |
            |    PRIMARY KEY (subscriberId)
            |)
            """.trimMargin(), 0)
        // Dropped before creation so a trigger already under this name is replaced rather than
        // kept with its old body.
        driver.execute(null,
            "DROP TRIGGER IF EXISTS esim_param_subscriber_fake_foreign_key_integrity", 0)
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS esim_param_subscriber_fake_foreign_key_integrity
            |BEFORE INSERT ON esimParam
            |FOR EACH ROW BEGIN
            |    SELECT CASE
            |        WHEN ((SELECT id FROM subscriber WHERE id = new.subscriberId) IS NULL)
            |        THEN RAISE(ABORT, 'insert on table "esimParam" violates foreign key constraint')
            |    END;
            |END
            """.trimMargin(), 0)
        driver.execute(null, "DROP TRIGGER IF EXISTS subscriber_fake_foreign_key_cascade_delete", 0)
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS subscriber_fake_foreign_key_cascade_delete
            |    BEFORE DELETE ON subscriber
            |FOR EACH ROW BEGIN
            |    DELETE FROM service WHERE subscriberId = old.id;
            |    DELETE FROM servicesAssetUpdateTimestamp WHERE subscriberId = old.id;
            |    DELETE FROM registeredCard WHERE subscriberId = old.id;
            |    DELETE FROM complexSyncTimestamp WHERE subscriberId = old.id;
            |    DELETE FROM paymentTransaction WHERE subscriberId = old.id;
            |    DELETE FROM paymentTransactionSyncTimestamp WHERE subscriberId = old.id;
            |    DELETE FROM accumulatedOverUsage WHERE subscriberId = old.id;
            |    DELETE FROM debt WHERE subscriberId = old.id;
            |    DELETE FROM discount WHERE subscriberId = old.id;
            |    DELETE FROM promoCode WHERE subscriberId = old.id;
            |    DELETE FROM promoCodeSyncTimestamp WHERE subscriberId = old.id;
            |    DELETE FROM approval WHERE subscriberId = old.id;
            |    DELETE FROM esimParam WHERE subscriberId = old.id;
            |END
            """.trimMargin(), 0)
      }
      // Steps 28 and 29 each add a nullable column and null all complex sync timestamps again;
      // step 30 adds one nullable onboarding column.
      if (oldVersion <= 28 && newVersion > 28) {
        driver.execute(null, "ALTER TABLE tariff ADD COLUMN annualPayment TEXT", 0)
        driver.execute(null, "UPDATE complexSyncTimestamp SET syncTimestamp=NULL", 0)
      }
      if (oldVersion <= 29 && newVersion > 29) {
        driver.execute(null, "ALTER TABLE debt ADD COLUMN annualAmount REAL", 0)
        driver.execute(null, "UPDATE complexSyncTimestamp SET syncTimestamp=NULL", 0)
      }
      if (oldVersion <= 30 && newVersion > 30) {
        driver.execute(null, "ALTER TABLE onboardingFlowState ADD COLUMN annualPaymentPeriodId TEXT",
            0)
      }
      // Step 31 splits the old user row into user and customer, turns subscriber.userId into
      // customerId, and moves every trigger to a new naming pattern with update checks beside
      // insert checks. All old-named triggers are dropped first, because the tables they watch or
      // name are about to be rebuilt; DROP TRIGGER IF EXISTS does nothing for a name that is
      // absent.
      if (oldVersion <= 31 && newVersion > 31) {
        driver.execute(null, "DROP TRIGGER IF EXISTS user_fake_foreign_key_cascade_delete", 0)
        driver.execute(null, "DROP TRIGGER IF EXISTS subscriber_user_fake_foreign_key_integrity", 0)
        driver.execute(null, "DROP TRIGGER IF EXISTS subscriber_fake_foreign_key_cascade_delete", 0)
        driver.execute(null, "DROP TRIGGER IF EXISTS service_subscriber_fake_foreign_key_integrity",
            0)
        driver.execute(null,
            "DROP TRIGGER IF EXISTS servicesassetupdatetimestamp_subscriber_fake_foreign_key_integrity",
            0)
        driver.execute(null,
            "DROP TRIGGER IF EXISTS registeredcard_subscriber_fake_foreign_key_integrity", 0)
        driver.execute(null,
            "DROP TRIGGER IF EXISTS complexsynctimestamp_subscriber_fake_foreign_key_integrity", 0)
        driver.execute(null,
            "DROP TRIGGER IF EXISTS paymenttansaction_subscriber_fake_foreign_key_integrity", 0)
        driver.execute(null,
            "DROP TRIGGER IF EXISTS paymenttansactionsynctimestamp_subscriber_fake_foreign_key_integrity",
            0)
        driver.execute(null,
            "DROP TRIGGER IF EXISTS accumulatedoverusage_subscriber_fake_foreign_key_integrity", 0)
        driver.execute(null, "DROP TRIGGER IF EXISTS debt_subscriber_fake_foreign_key_integrity", 0)
        driver.execute(null, "DROP TRIGGER IF EXISTS discount_subscriber_fake_foreign_key_integrity",
            0)
        driver.execute(null, "DROP TRIGGER IF EXISTS promocode_subscriber_fake_foreign_key_integrity",
            0)
        driver.execute(null,
            "DROP TRIGGER IF EXISTS promocodesynctimestamp_subscriber_fake_foreign_key_integrity", 0)
        driver.execute(null,
            "DROP TRIGGER IF EXISTS approval_subscriber_fake_foreign_key_integrity", 0)
        driver.execute(null,
            "DROP TRIGGER IF EXISTS esim_param_subscriber_fake_foreign_key_integrity", 0)
        // user loses segment and multipleSubscribers, which move to customer below.
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS user_tmp (
            |    id TEXT PRIMARY KEY NOT NULL,
            |    username TEXT NOT NULL,
            |    authenticatedVia TEXT,
            |    roles TEXT NOT NULL,
            |    trustedDeviceUuid TEXT
            |)
            """.trimMargin(), 0)
        // Every user row is copied under the id 'MIGRATION_USER_ID'. id is the primary key, so the
        // copy works for zero or one user row and fails with a constraint error for two.
        driver.execute(null, """
            |INSERT INTO user_tmp (id, username, authenticatedVia, roles, trustedDeviceUuid)
            |SELECT 'MIGRATION_USER_ID', username, authenticatedVia, roles, trustedDeviceUuid FROM user
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS customer (
            |    id TEXT PRIMARY KEY NOT NULL,
            |    segment TEXT,
            |    hasMultipleSubscribers INTEGER NOT NULL,
            |    userId TEXT UNIQUE NOT NULL
            |)
            """.trimMargin(), 0)
        // The customer row takes the old user id as its own id and points at the copied user
        // through 'MIGRATION_USER_ID'. Example: a user with id U becomes customer U, and
        // subscribers whose userId was U become subscribers of customer U below.
        driver.execute(null, """
            |INSERT INTO customer (id, segment, hasMultipleSubscribers, userId)
            |SELECT id, segment, multipleSubscribers, 'MIGRATION_USER_ID' FROM user
            """.trimMargin(), 0)
        // Dropping user also drops the triggers on it; the rename then puts user_tmp in its place.
        // This create, copy, drop and rename sequence is how the step removes columns and changes
        // constraints, and it repeats for subscriber.
        driver.execute(null, "DROP TABLE IF EXISTS user", 0)
        driver.execute(null, "ALTER TABLE user_tmp RENAME TO user", 0)
        // After this, inserting into user fails whenever a row already exists, so the table holds
        // at most one row; updates are not checked.
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS enforce_at_most_one_user
            |BEFORE INSERT ON user
            |FOR EACH ROW BEGIN
            |    SELECT CASE
            |        WHEN EXISTS (SELECT 1 FROM user)
            |        THEN RAISE(ABORT, 'at most one "user" row allowed')
            |    END;
            |END
            """.trimMargin(), 0)
        // subscriber_tmp keeps the mutation columns and replaces userId with customerId; tariffId,
        // availableTariffs, debt, the three processing flags and marketingApproval are not carried
        // over.
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS subscriber_tmp (
            |    id TEXT PRIMARY KEY NOT NULL,
            |    msisdn TEXT NOT NULL,
            |    dfault INTEGER NOT NULL,
            |    selected INTEGER NOT NULL DEFAULT 0,
            |    loaded INTEGER NOT NULL DEFAULT 0,
            |    name TEXT,
            |    -- Tariff change mutation
            |    tariffChange_mutationState TEXT,
            |    tariffChange_mutationId TEXT,
            |    tariffChange_mutationTimestamp INTEGER,
            |    --
            |    activationTimestamp INTEGER,
            |    terminationTimestamp INTEGER,
            |    -- Termination mutation
            |    termination_mutationState TEXT,
            |    termination_mutationId TEXT,
            |    termination_mutationTimestamp INTEGER,
            |    --
            |    portInStatus TEXT,
            |    -- Port in mutation
            |    portIn_mutationState TEXT,
            |    portIn_mutationId TEXT,
            |    portIn_mutationTimestamp INTEGER,
            |    --
            |    customerId TEXT NOT NULL,
            |    generatedTimestamp INTEGER,
            |    tariff TEXT,
            |    email TEXT
            |)
            """.trimMargin(), 0)
        // Both column lists are named, so values pair by name; each old row's userId lands in
        // customerId, matching the customer ids inserted above.
        driver.execute(null, """
            |INSERT INTO subscriber_tmp(
            |    id,
            |    msisdn,
            |    dfault,
            |    selected,
            |    loaded,
            |    name,
            |    tariffChange_mutationState,
            |    tariffChange_mutationId,
            |    tariffChange_mutationTimestamp,
            |    activationTimestamp,
            |    terminationTimestamp,
            |    termination_mutationState,
            |    termination_mutationId,
            |    termination_mutationTimestamp,
            |    portInStatus,
            |    portIn_mutationState,
            |    portIn_mutationId,
            |    portIn_mutationTimestamp,
            |    customerId,
            |    generatedTimestamp,
            |    tariff,
            |    email
            |)
            |SELECT
            |    id,
            |    msisdn,
            |    dfault,
            |    selected,
            |    loaded,
            |    name,
            |    tariffChange_mutationState,
            |    tariffChange_mutationId,
            |    tariffChange_mutationTimestamp,
            |    activationTimestamp,
            |    terminationTimestamp,
            |    termination_mutationState,
            |    termination_mutationId,
            |    termination_mutationTimestamp,
            |    portInStatus,
            |    portIn_mutationState,
            |    portIn_mutationId,
            |    portIn_mutationTimestamp,
            |    userId,
            |    generatedTimestamp,
            |    tariff,
            |    email
            |FROM subscriber
            """.trimMargin(), 0)
        driver.execute(null, "DROP TABLE IF EXISTS subscriber", 0)
        driver.execute(null, "ALTER TABLE subscriber_tmp RENAME TO subscriber", 0)
        // Deleting a user deletes its customers; with the customer trigger below and the
        // subscriber cascade, one user delete clears the whole chain down to per-subscriber rows.
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS user__on_delete_cascade
            |BEFORE DELETE ON user
            |FOR EACH ROW BEGIN
            |    DELETE FROM customer WHERE userId = old.id;
            |END
            """.trimMargin(), 0)
        // Changing a user id aborts while a customer refers to it, unless the old id is
        // 'MIGRATION_USER_ID'. Step 38 recreates this trigger without that exception.
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS user__prevent_pk_update_when_referenced
            |BEFORE UPDATE OF id ON user
            |FOR EACH ROW BEGIN
            |    SELECT CASE
            |        WHEN old.id <> 'MIGRATION_USER_ID' AND
            |        (
            |            EXISTS (SELECT 1 FROM customer WHERE userId = old.id)
            |        )
            |        THEN RAISE(ABORT, 'update on table "user" violates foreign key constraint: there are tables referencing primary key')
            |    END;
            |END
            """.trimMargin(), 0)
        // This and the next trigger reject a customer whose userId matches no user, on insert and
        // on update of userId.
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS customer__prevent_insert_with_non_existent_parent
            |BEFORE INSERT ON customer
            |FOR EACH ROW
            |    WHEN NOT EXISTS (SELECT 1 FROM user WHERE id = new.userId)
            |    BEGIN SELECT RAISE(ABORT, 'insert on table "customer" violates foreign key constraint: referenced primary key not found');
            |END
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS customer__prevent_update_with_non_existent_parent
            |BEFORE UPDATE OF userId ON customer
            |FOR EACH ROW
            |    WHEN NOT EXISTS (SELECT 1 FROM user WHERE id = new.userId)
            |    BEGIN SELECT RAISE(ABORT, 'update on table "customer" violates foreign key constraint: referenced primary key not found');
            |END
            """.trimMargin(), 0)
        // Deleting a customer deletes its subscribers, each of which fires the subscriber cascade.
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS customer_fake_foreign_key_cascade_delete
            |    BEFORE DELETE ON customer
            |FOR EACH ROW BEGIN
            |    DELETE FROM subscriber WHERE customerId = old.id;
            |END
            """.trimMargin(), 0)
        // A customer id cannot change while any subscriber refers to it.
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS customer__prevent_pk_update_when_referenced
            |BEFORE UPDATE OF id ON customer
            |FOR EACH ROW BEGIN
            |    SELECT CASE
            |        WHEN EXISTS (SELECT 1 FROM subscriber WHERE customerId = old.id)
            |        THEN RAISE(ABORT, 'update on table "customer" violates foreign key constraint: there are tables referencing the primary key')
            |    END;
            |END
            """.trimMargin(), 0)
        // Subscribers need an existing customer on insert and whenever customerId changes.
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS subscriber__prevent_insert_with_non_existent_parent
            |BEFORE INSERT ON subscriber
            |FOR EACH ROW
            |    WHEN NOT EXISTS (SELECT 1 FROM customer WHERE id = new.customerId)
            |    BEGIN SELECT RAISE(ABORT, 'insert on table "subscriber" violates foreign key constraint: customerId not found in user table');
            |END
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS subscriber__prevent_update_with_non_existent_parent
            |BEFORE UPDATE OF customerId ON subscriber
            |FOR EACH ROW
            |    WHEN NOT EXISTS (SELECT 1 FROM customer WHERE id = new.customerId)
            |    BEGIN SELECT RAISE(ABORT, 'update on table "subscriber" violates foreign key constraint: customerId not found in user table');
            |END
            """.trimMargin(), 0)
        // The subscriber cascade keeps the thirteen tables of step 27 under its new name.
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS subscriber__on_delete_cascade
            |    BEFORE DELETE ON subscriber
            |FOR EACH ROW BEGIN
            |    DELETE FROM service WHERE subscriberId = old.id;
            |    DELETE FROM servicesAssetUpdateTimestamp WHERE subscriberId = old.id;
            |    DELETE FROM registeredCard WHERE subscriberId = old.id;
            |    DELETE FROM complexSyncTimestamp WHERE subscriberId = old.id;
            |    DELETE FROM paymentTransaction WHERE subscriberId = old.id;
            |    DELETE FROM paymentTransactionSyncTimestamp WHERE subscriberId = old.id;
            |    DELETE FROM accumulatedOverUsage WHERE subscriberId = old.id;
            |    DELETE FROM debt WHERE subscriberId = old.id;
            |    DELETE FROM discount WHERE subscriberId = old.id;
            |    DELETE FROM promoCode WHERE subscriberId = old.id;
            |    DELETE FROM promoCodeSyncTimestamp WHERE subscriberId = old.id;
            |    DELETE FROM approval WHERE subscriberId = old.id;
            |    DELETE FROM esimParam WHERE subscriberId = old.id;
            |END
            """.trimMargin(), 0)
        // A subscriber id can change only while no row in any of the thirteen child tables refers
        // to it. Example: subscriber S with one debt row cannot be renamed; with no child rows it
        // can.
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS subscriber__prevent_pk_update_when_referenced
            |BEFORE UPDATE OF id ON subscriber
            |FOR EACH ROW BEGIN
            |    SELECT CASE
            |        WHEN EXISTS (SELECT 1 FROM service WHERE subscriberId = old.id)
            |        OR EXISTS (SELECT 1 FROM servicesAssetUpdateTimestamp WHERE subscriberId = old.id)
            |        OR EXISTS (SELECT 1 FROM registeredCard WHERE subscriberId = old.id)
            |        OR EXISTS (SELECT 1 FROM complexSyncTimestamp WHERE subscriberId = old.id)
            |        OR EXISTS (SELECT 1 FROM paymentTransaction WHERE subscriberId = old.id)
            |        OR EXISTS (SELECT 1 FROM paymentTransactionSyncTimestamp WHERE subscriberId = old.id)
            |        OR EXISTS (SELECT 1 FROM accumulatedOverUsage WHERE subscriberId = old.id)
            |        OR EXISTS (SELECT 1 FROM debt WHERE subscriberId = old.id)
            |        OR EXISTS (SELECT 1 FROM discount WHERE subscriberId = old.id)
            |        OR EXISTS (SELECT 1 FROM promoCode WHERE subscriberId = old.id)
            |        OR EXISTS (SELECT 1 FROM promoCodeSyncTimestamp WHERE subscriberId = old.id)
            |        OR EXISTS (SELECT 1 FROM approval WHERE subscriberId = old.id)
            |        OR EXISTS (SELECT 1 FROM esimParam WHERE subscriberId = old.id)
            |        THEN RAISE(ABORT, 'update on table "subscriber" violates foreign key constraint: there are tables referencing the primary key')
            |    END;
            |END
            """.trimMargin(), 0)
        // From here each child table gets a pair of triggers, one on insert and one on update of
        // subscriberId, that abort when the subscriber named by the new value does not exist. The
        // pairs follow the cascade's table order.
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS service__prevent_insert_with_non_existent_parent
            |BEFORE INSERT ON service
            |FOR EACH ROW
            |    WHEN NOT EXISTS (SELECT 1 FROM subscriber WHERE id = new.subscriberId)
            |    BEGIN SELECT RAISE(ABORT, 'insert on table "service" violates foreign key constraint: referenced primary key not found');
            |END
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS service__prevent_update_with_non_existent_parent
            |BEFORE UPDATE OF subscriberId ON service
            |FOR EACH ROW
            |    WHEN NOT EXISTS (SELECT 1 FROM subscriber WHERE id = new.subscriberId)
            |    BEGIN SELECT RAISE(ABORT, 'update on table "service" violates foreign key constraint: referenced primary key not found');
            |END
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS servicesAssetUpdateTimestamp__prevent_insert_with_non_existent_parent
            |BEFORE INSERT ON servicesAssetUpdateTimestamp
            |FOR EACH ROW
            |    WHEN NOT EXISTS (SELECT 1 FROM subscriber WHERE id = new.subscriberId)
            |    BEGIN SELECT RAISE(ABORT, 'insert on table "servicesAssetUpdateTimestamp" violates foreign key constraint: referenced primary key not found');
            |END
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS servicesAssetUpdateTimestamp__prevent_update_with_non_existent_parent
            |BEFORE UPDATE OF subscriberId ON servicesAssetUpdateTimestamp
            |FOR EACH ROW
            |    WHEN NOT EXISTS (SELECT 1 FROM subscriber WHERE id = new.subscriberId)
            |    BEGIN SELECT RAISE(ABORT, 'update on table "servicesAssetUpdateTimestamp" violates foreign key constraint: referenced primary key not found');
            |END
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS registeredCard__prevent_insert_with_non_existent_parent
            |BEFORE INSERT ON registeredCard
            |FOR EACH ROW
            |    WHEN NOT EXISTS (SELECT 1 FROM subscriber WHERE id = new.subscriberId)
            |    BEGIN SELECT RAISE(ABORT, 'insert on table "registeredCard" violates foreign key constraint: referenced primary key not found');
            |END
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS registeredCard__prevent_update_with_non_existent_parent
            |BEFORE UPDATE OF subscriberId ON registeredCard
            |FOR EACH ROW
            |    WHEN NOT EXISTS (SELECT 1 FROM subscriber WHERE id = new.subscriberId)
            |    BEGIN SELECT RAISE(ABORT, 'update on table "registeredCard" violates foreign key constraint: referenced primary key not found');
            |END
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS complexSyncTimestamp__prevent_insert_with_non_existent_parent
            |BEFORE INSERT ON complexSyncTimestamp
            |FOR EACH ROW
            |    WHEN NOT EXISTS (SELECT 1 FROM subscriber WHERE id = new.subscriberId)
            |    BEGIN SELECT RAISE(ABORT, 'insert on table "complexSyncTimestamp" violates foreign key constraint: referenced primary key not found');
            |END
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS complexSyncTimestamp__prevent_update_with_non_existent_parent
            |BEFORE UPDATE OF subscriberId ON complexSyncTimestamp
            |FOR EACH ROW
            |    WHEN NOT EXISTS (SELECT 1 FROM subscriber WHERE id = new.subscriberId)
            |    BEGIN SELECT RAISE(ABORT, 'update on table "complexSyncTimestamp" violates foreign key constraint: referenced primary key not found');
            |END
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS paymentTransaction__prevent_insert_with_non_existent_parent
            |BEFORE INSERT ON paymentTransaction
            |FOR EACH ROW
            |    WHEN NOT EXISTS (SELECT 1 FROM subscriber WHERE id = new.subscriberId)
            |    BEGIN SELECT RAISE(ABORT, 'insert on table "paymentTransaction" violates foreign key constraint: referenced primary key not found');
            |END
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS paymentTransaction__prevent_update_with_non_existent_parent
            |BEFORE UPDATE OF subscriberId ON paymentTransaction
            |FOR EACH ROW
            |    WHEN NOT EXISTS (SELECT 1 FROM subscriber WHERE id = new.subscriberId)
            |    BEGIN SELECT RAISE(ABORT, 'update on table "paymentTransaction" violates foreign key constraint: referenced primary key not found');
            |END
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS paymentTransactionSyncTimestamp__prevent_insert_with_non_existent_parent
            |BEFORE INSERT ON paymentTransactionSyncTimestamp
            |FOR EACH ROW
            |    WHEN NOT EXISTS (SELECT 1 FROM subscriber WHERE id = new.subscriberId)
            |    BEGIN SELECT RAISE(ABORT, 'insert on table "paymentTransactionSyncTimestamp" violates foreign key constraint: referenced primary key not found');
            |END
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS paymentTransactionSyncTimestamp__prevent_update_with_non_existent_parent
            |BEFORE UPDATE OF subscriberId ON paymentTransactionSyncTimestamp
            |FOR EACH ROW
            |    WHEN NOT EXISTS (SELECT 1 FROM subscriber WHERE id = new.subscriberId)
            |    BEGIN SELECT RAISE(ABORT, 'update on table "paymentTransactionSyncTimestamp" violates foreign key constraint: referenced primary key not found');
            |END
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS accumulatedOverUsage__prevent_insert_with_non_existent_parent
            |BEFORE INSERT ON accumulatedOverUsage
            |FOR EACH ROW
            |    WHEN NOT EXISTS (SELECT 1 FROM subscriber WHERE id = new.subscriberId)
            |    BEGIN SELECT RAISE(ABORT, 'insert on table "accumulatedOverUsage" violates foreign key constraint: referenced primary key not found');
            |END
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS accumulatedOverUsage__prevent_update_with_non_existent_parent
            |BEFORE UPDATE OF subscriberId ON accumulatedOverUsage
            |FOR EACH ROW
            |    WHEN NOT EXISTS (SELECT 1 FROM subscriber WHERE id = new.subscriberId)
            |    BEGIN SELECT RAISE(ABORT, 'update on table "accumulatedOverUsage" violates foreign key constraint: referenced primary key not found');
            |END
            """.trimMargin(), 0)
        // Each child table should appear both in a check pair and in the cascade list: a table in
        // only one list gets deletes without checks, or checks without deletes.
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS debt__prevent_insert_with_non_existent_parent
            |BEFORE INSERT ON debt
            |FOR EACH ROW
            |    WHEN NOT EXISTS (SELECT 1 FROM subscriber WHERE id = new.subscriberId)
            |    BEGIN SELECT RAISE(ABORT, 'insert on table "debt" violates foreign key constraint: referenced primary key not found');
            |END
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS debt__prevent_update_with_non_existent_parent
            |BEFORE UPDATE OF subscriberId ON debt
            |FOR EACH ROW
            |    WHEN NOT EXISTS (SELECT 1 FROM subscriber WHERE id = new.subscriberId)
            |    BEGIN SELECT RAISE(ABORT, 'update on table "debt" violates foreign key constraint: referenced primary key not found');
            |END
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS discount__prevent_insert_with_non_existent_parent
            |BEFORE INSERT ON discount
            |FOR EACH ROW
            |    WHEN NOT EXISTS (SELECT 1 FROM subscriber WHERE id = new.subscriberId)
            |    BEGIN SELECT RAISE(ABORT, 'insert on table "discount" violates foreign key constraint: referenced primary key not found');
            |END
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS discount__prevent_update_with_non_existent_parent
            |BEFORE UPDATE OF subscriberId ON discount
            |FOR EACH ROW
            |    WHEN NOT EXISTS (SELECT 1 FROM subscriber WHERE id = new.subscriberId)
            |    BEGIN SELECT RAISE(ABORT, 'update on table "discount" violates foreign key constraint: referenced primary key not found');
            |END
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS promoCode__prevent_insert_with_non_existent_parent
            |BEFORE INSERT ON promoCode
            |FOR EACH ROW
            |    WHEN NOT EXISTS (SELECT 1 FROM subscriber WHERE id = new.subscriberId)
            |    BEGIN SELECT RAISE(ABORT, 'insert on table "promoCode" violates foreign key constraint: referenced primary key not found');
            |END
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS promoCode__prevent_update_with_non_existent_parent
            |BEFORE UPDATE OF subscriberId ON promoCode
            |FOR EACH ROW
            |    WHEN NOT EXISTS (SELECT 1 FROM subscriber WHERE id = new.subscriberId)
            |    BEGIN SELECT RAISE(ABORT, 'update on table "promoCode" violates foreign key constraint: referenced primary key not found');
            |END
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS promoCodeSyncTimestamp__prevent_insert_with_non_existent_parent
            |BEFORE INSERT ON promoCodeSyncTimestamp
            |FOR EACH ROW
            |    WHEN NOT EXISTS (SELECT 1 FROM subscriber WHERE id = new.subscriberId)
            |    BEGIN SELECT RAISE(ABORT, 'insert on table "promoCodeSyncTimestamp" violates foreign key constraint: referenced primary key not found');
            |END
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS promoCodeSyncTimestamp__prevent_update_with_non_existent_parent
            |BEFORE UPDATE OF subscriberId ON promoCodeSyncTimestamp
            |FOR EACH ROW
            |    WHEN NOT EXISTS (SELECT 1 FROM subscriber WHERE id = new.subscriberId)
            |    BEGIN SELECT RAISE(ABORT, 'update on table "promoCodeSyncTimestamp" violates foreign key constraint: referenced primary key not found');
            |END
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS approval__prevent_insert_with_non_existent_parent
            |BEFORE INSERT ON approval
            |FOR EACH ROW
            |    WHEN NOT EXISTS (SELECT 1 FROM subscriber WHERE id = new.subscriberId)
            |    BEGIN SELECT RAISE(ABORT, 'insert on table "approval" violates foreign key constraint: referenced primary key not found');
            |END
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS approval__prevent_update_with_non_existent_parent
            |BEFORE UPDATE OF subscriberId ON approval
            |FOR EACH ROW
            |    WHEN NOT EXISTS (SELECT 1 FROM subscriber WHERE id = new.subscriberId)
            |    BEGIN SELECT RAISE(ABORT, 'update on table "approval" violates foreign key constraint: referenced primary key not found');
            |END
            """.trimMargin(), 0)
        // esimParam, the last table added before this step, gets its pair here too.
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS esimParam__prevent_insert_with_non_existent_parent
            |BEFORE INSERT ON esimParam
            |FOR EACH ROW
            |    WHEN NOT EXISTS (SELECT 1 FROM subscriber WHERE id = new.subscriberId)
            |    BEGIN SELECT RAISE(ABORT, 'insert on table "esimParam" violates foreign key constraint: referenced primary key not found');
            |END
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS esimParam__prevent_update_with_non_existent_parent
            |BEFORE UPDATE OF subscriberId ON esimParam
            |FOR EACH ROW
            |    WHEN NOT EXISTS (SELECT 1 FROM subscriber WHERE id = new.subscriberId)
            |    BEGIN SELECT RAISE(ABORT, 'update on table "esimParam" violates foreign key constraint: referenced primary key not found');
            |END
            """.trimMargin(), 0)
      }
      // Step 32 only empties productCatalogueSyncTimestamp.
      if (oldVersion <= 32 && newVersion > 32) {
        driver.execute(null, "DELETE FROM productCatalogueSyncTimestamp", 0)
      }
      // Step 33 rebuilds approval with a groupId column, losing its rows. The triggers on approval
      // go with the table, and the two subscriber triggers naming approval are dropped and
      // recreated around the rebuild; the step ends by nulling complex sync timestamps.
      if (oldVersion <= 33 && newVersion > 33) {
        driver.execute(null, "DROP TRIGGER IF EXISTS subscriber__on_delete_cascade", 0)
        driver.execute(null, "DROP TRIGGER IF EXISTS subscriber__prevent_pk_update_when_referenced",
            0)
        driver.execute(null,
            "DROP TRIGGER IF EXISTS approval__prevent_insert_with_non_existent_parent", 0)
        driver.execute(null,
            "DROP TRIGGER IF EXISTS approval__prevent_update_with_non_existent_parent", 0)
        driver.execute(null, "DROP TABLE IF EXISTS approval", 0)
        // Same key as before, (id, subscriberId), with groupId as the only new column.
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS approval(
            |    id TEXT NOT NULL,
            |    checkBoxName TEXT,
            |    channels TEXT,
            |    approved INTEGER NOT NULL,
            |    subscriberId TEXT NOT NULL,
            |    groupId TEXT,
            |
            |    PRIMARY KEY (id, subscriberId)
            |)
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS subscriber__on_delete_cascade
            |    BEFORE DELETE ON subscriber
            |FOR EACH ROW BEGIN
            |    DELETE FROM service WHERE subscriberId = old.id;
            |    DELETE FROM servicesAssetUpdateTimestamp WHERE subscriberId = old.id;
            |    DELETE FROM registeredCard WHERE subscriberId = old.id;
            |    DELETE FROM complexSyncTimestamp WHERE subscriberId = old.id;
            |    DELETE FROM paymentTransaction WHERE subscriberId = old.id;
            |    DELETE FROM paymentTransactionSyncTimestamp WHERE subscriberId = old.id;
            |    DELETE FROM accumulatedOverUsage WHERE subscriberId = old.id;
            |    DELETE FROM debt WHERE subscriberId = old.id;
            |    DELETE FROM discount WHERE subscriberId = old.id;
            |    DELETE FROM promoCode WHERE subscriberId = old.id;
            |    DELETE FROM promoCodeSyncTimestamp WHERE subscriberId = old.id;
            |    DELETE FROM approval WHERE subscriberId = old.id;
            |    DELETE FROM esimParam WHERE subscriberId = old.id;
            |END
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS subscriber__prevent_pk_update_when_referenced
            |BEFORE UPDATE OF id ON subscriber
            |FOR EACH ROW BEGIN
            |    SELECT CASE
            |        WHEN EXISTS (SELECT 1 FROM service WHERE subscriberId = old.id)
            |        OR EXISTS (SELECT 1 FROM servicesAssetUpdateTimestamp WHERE subscriberId = old.id)
            |        OR EXISTS (SELECT 1 FROM registeredCard WHERE subscriberId = old.id)
            |        OR EXISTS (SELECT 1 FROM complexSyncTimestamp WHERE subscriberId = old.id)
            |        OR EXISTS (SELECT 1 FROM paymentTransaction WHERE subscriberId = old.id)
            |        OR EXISTS (SELECT 1 FROM paymentTransactionSyncTimestamp WHERE subscriberId = old.id)
            |        OR EXISTS (SELECT 1 FROM accumulatedOverUsage WHERE subscriberId = old.id)
            |        OR EXISTS (SELECT 1 FROM debt WHERE subscriberId = old.id)
            |        OR EXISTS (SELECT 1 FROM discount WHERE subscriberId = old.id)
            |        OR EXISTS (SELECT 1 FROM promoCode WHERE subscriberId = old.id)
            |        OR EXISTS (SELECT 1 FROM promoCodeSyncTimestamp WHERE subscriberId = old.id)
            |        OR EXISTS (SELECT 1 FROM approval WHERE subscriberId = old.id)
            |        OR EXISTS (SELECT 1 FROM esimParam WHERE subscriberId = old.id)
            |        THEN RAISE(ABORT, 'update on table "subscriber" violates foreign key constraint: there are tables referencing the primary key')
            |    END;
            |END
            """.trimMargin(), 0)
        // approval's insert and update checks are restored here, since dropping the table removed
        // them.
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS approval__prevent_insert_with_non_existent_parent
            |BEFORE INSERT ON approval
            |FOR EACH ROW
            |    WHEN NOT EXISTS (SELECT 1 FROM subscriber WHERE id = new.subscriberId)
            |    BEGIN SELECT RAISE(ABORT, 'insert on table "approval" violates foreign key constraint: referenced primary key not found');
            |END
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS approval__prevent_update_with_non_existent_parent
            |BEFORE UPDATE OF subscriberId ON approval
            |FOR EACH ROW
            |    WHEN NOT EXISTS (SELECT 1 FROM subscriber WHERE id = new.subscriberId)
            |    BEGIN SELECT RAISE(ABORT, 'update on table "approval" violates foreign key constraint: referenced primary key not found');
            |END
            """.trimMargin(), 0)
        driver.execute(null, "UPDATE complexSyncTimestamp SET syncTimestamp=NULL", 0)
      }
      // Steps 34 and 35 each add a nullable column, step 36 empties textsSyncTimestamp, and step
      // 37 adds two nullable onboarding columns.
      if (oldVersion <= 34 && newVersion > 34) {
        driver.execute(null, "ALTER TABLE service ADD COLUMN aggregatedServiceIds TEXT", 0)
      }
      if (oldVersion <= 35 && newVersion > 35) {
        driver.execute(null, "ALTER TABLE onboardingFlowState ADD COLUMN reward TEXT", 0)
      }
      if (oldVersion <= 36 && newVersion > 36) {
        driver.execute(null, "DELETE FROM textsSyncTimestamp", 0)
      }
      if (oldVersion <= 37 && newVersion > 37) {
        driver.execute(null, "ALTER TABLE onboardingFlowState ADD COLUMN faceRecoState TEXT", 0)
        driver.execute(null, "ALTER TABLE onboardingFlowState ADD COLUMN checkpoint TEXT", 0)
      }
      // Step 38 recreates the user id update check without the 'MIGRATION_USER_ID' exception, so
      // any user id a customer refers to is now fixed.
      if (oldVersion <= 38 && newVersion > 38) {
        driver.execute(null, "DROP TRIGGER IF EXISTS user__prevent_pk_update_when_referenced", 0)
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS user__prevent_pk_update_when_referenced
            |BEFORE UPDATE OF id ON user
            |FOR EACH ROW BEGIN
            |    SELECT CASE
            |        WHEN EXISTS (SELECT 1 FROM customer WHERE userId = old.id)
            |        THEN RAISE(ABORT, 'update on table "user" violates foreign key constraint: there are tables referencing primary key')
            |    END;
            |END
            """.trimMargin(), 0)
      }
      // Step 39 adds uiCategoryId and empties productCatalogueSyncTimestamp.
      if (oldVersion <= 39 && newVersion > 39) {
        driver.execute(null, "ALTER TABLE serviceDetails ADD COLUMN uiCategoryId TEXT", 0)
        driver.execute(null, "DELETE FROM productCatalogueSyncTimestamp", 0)
      }
      // Step 40 adds roamingZonePrice, which has no key, and resets both complex and product
      // catalogue sync state.
      if (oldVersion <= 40 && newVersion > 40) {
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS roamingZonePrice (
            |    zone TEXT NOT NULL,
            |    priceType TEXT NOT NULL,
            |    value REAL NOT NULL
            |)
            """.trimMargin(), 0)
        driver.execute(null, "UPDATE complexSyncTimestamp SET syncTimestamp=NULL", 0)
        driver.execute(null, "DELETE FROM productCatalogueSyncTimestamp", 0)
      }
      // Step 41 adds easterEgg as the fourteenth per-subscriber table; its own triggers and both
      // subscriber triggers are dropped first so the recreated versions include it.
      if (oldVersion <= 41 && newVersion > 41) {
        driver.execute(null,
            "DROP TRIGGER IF EXISTS easterEgg__prevent_insert_with_non_existent_parent", 0)
        driver.execute(null,
            "DROP TRIGGER IF EXISTS easterEgg__prevent_update_with_non_existent_parent", 0)
        driver.execute(null, "DROP TRIGGER IF EXISTS subscriber__on_delete_cascade", 0)
        driver.execute(null, "DROP TRIGGER IF EXISTS subscriber__prevent_pk_update_when_referenced",
            0)
        // subscriberId is UNIQUE, so each subscriber has at most one easterEgg row; isOpened
        // starts at 0.
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS easterEgg (
            |    subscriberId TEXT UNIQUE NOT NULL,
            |    gift TEXT,
            |    isOpened INTEGER NOT NULL DEFAULT 0
            |)
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS easterEgg__prevent_insert_with_non_existent_parent
            |BEFORE INSERT ON easterEgg
            |FOR EACH ROW
            |    WHEN NOT EXISTS (SELECT 1 FROM subscriber WHERE id = new.subscriberId)
            |    BEGIN SELECT RAISE(ABORT, 'insert on table "easterEgg" violates foreign key constraint: referenced primary key not found');
            |END
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS easterEgg__prevent_update_with_non_existent_parent
            |BEFORE UPDATE OF subscriberId ON easterEgg
            |FOR EACH ROW
            |    WHEN NOT EXISTS (SELECT 1 FROM subscriber WHERE id = new.subscriberId)
            |    BEGIN SELECT RAISE(ABORT, 'update on table "easterEgg" violates foreign key constraint: referenced primary key not found');
            |END
            """.trimMargin(), 0)
        // The cascade now lists fourteen tables, and the id update check below lists the same
        // fourteen.
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS subscriber__on_delete_cascade
            |    BEFORE DELETE ON subscriber
            |FOR EACH ROW BEGIN
            |    DELETE FROM service WHERE subscriberId = old.id;
            |    DELETE FROM servicesAssetUpdateTimestamp WHERE subscriberId = old.id;
            |    DELETE FROM registeredCard WHERE subscriberId = old.id;
            |    DELETE FROM complexSyncTimestamp WHERE subscriberId = old.id;
            |    DELETE FROM paymentTransaction WHERE subscriberId = old.id;
            |    DELETE FROM paymentTransactionSyncTimestamp WHERE subscriberId = old.id;
            |    DELETE FROM accumulatedOverUsage WHERE subscriberId = old.id;
            |    DELETE FROM debt WHERE subscriberId = old.id;
            |    DELETE FROM discount WHERE subscriberId = old.id;
            |    DELETE FROM promoCode WHERE subscriberId = old.id;
            |    DELETE FROM promoCodeSyncTimestamp WHERE subscriberId = old.id;
            |    DELETE FROM approval WHERE subscriberId = old.id;
            |    DELETE FROM esimParam WHERE subscriberId = old.id;
            |    DELETE FROM easterEgg WHERE subscriberId = old.id;
            |END
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS subscriber__prevent_pk_update_when_referenced
            |BEFORE UPDATE OF id ON subscriber
            |FOR EACH ROW BEGIN
            |    SELECT CASE
            |        WHEN EXISTS (SELECT 1 FROM service WHERE subscriberId = old.id)
            |        OR EXISTS (SELECT 1 FROM servicesAssetUpdateTimestamp WHERE subscriberId = old.id)
            |        OR EXISTS (SELECT 1 FROM registeredCard WHERE subscriberId = old.id)
            |        OR EXISTS (SELECT 1 FROM complexSyncTimestamp WHERE subscriberId = old.id)
            |        OR EXISTS (SELECT 1 FROM paymentTransaction WHERE subscriberId = old.id)
            |        OR EXISTS (SELECT 1 FROM paymentTransactionSyncTimestamp WHERE subscriberId = old.id)
            |        OR EXISTS (SELECT 1 FROM accumulatedOverUsage WHERE subscriberId = old.id)
            |        OR EXISTS (SELECT 1 FROM debt WHERE subscriberId = old.id)
            |        OR EXISTS (SELECT 1 FROM discount WHERE subscriberId = old.id)
            |        OR EXISTS (SELECT 1 FROM promoCode WHERE subscriberId = old.id)
            |        OR EXISTS (SELECT 1 FROM promoCodeSyncTimestamp WHERE subscriberId = old.id)
            |        OR EXISTS (SELECT 1 FROM approval WHERE subscriberId = old.id)
            |        OR EXISTS (SELECT 1 FROM esimParam WHERE subscriberId = old.id)
            |        OR EXISTS (SELECT 1 FROM easterEgg WHERE subscriberId = old.id)
            |        THEN RAISE(ABORT, 'update on table "subscriber" violates foreign key constraint: there are tables referencing the primary key')
            |    END;
            |END
            """.trimMargin(), 0)
      }
      // Step 42 adds faceRecoEligibleDocument and an onboarding document column, and empties
      // productCatalogueSyncTimestamp.
      if (oldVersion <= 42 && newVersion > 42) {
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS faceRecoEligibleDocument (
            |    country TEXT NOT NULL,
            |    documentTypes TEXT NOT NULL
            |)
            """.trimMargin(), 0)
        driver.execute(null, "ALTER TABLE onboardingFlowState ADD COLUMN document TEXT", 0)
        driver.execute(null, "DELETE FROM productCatalogueSyncTimestamp", 0)
      }
      // This block is keyed to 45, so upgrades from 43, 44 or 45 begin their work here; it adds
      // one serviceDetails column and empties productCatalogueSyncTimestamp.
      if (oldVersion <= 45 && newVersion > 45) {
        driver.execute(null, "ALTER TABLE serviceDetails ADD COLUMN overridingActivationText TEXT",
            0)
        driver.execute(null, "DELETE FROM productCatalogueSyncTimestamp", 0)
      }
      // Step 46 rebuilds subscriber to add a required permissions column. The triggers on
      // customer, subscriber and every child table are dropped first and recreated after the
      // rename; the nbo drops do nothing when no such triggers exist.
      if (oldVersion <= 46 && newVersion > 46) {
        driver.execute(null, "DROP TRIGGER IF EXISTS customer_fake_foreign_key_cascade_delete", 0)
        driver.execute(null, "DROP TRIGGER IF EXISTS customer__prevent_pk_update_when_referenced", 0)
        driver.execute(null,
            "DROP TRIGGER IF EXISTS subscriber__prevent_insert_with_non_existent_parent", 0)
        driver.execute(null,
            "DROP TRIGGER IF EXISTS subscriber__prevent_update_with_non_existent_parent", 0)
        driver.execute(null, "DROP TRIGGER IF EXISTS subscriber__on_delete_cascade", 0)
        driver.execute(null, "DROP TRIGGER IF EXISTS subscriber__prevent_pk_update_when_referenced",
            0)
        driver.execute(null,
            "DROP TRIGGER IF EXISTS service__prevent_insert_with_non_existent_parent", 0)
        driver.execute(null,
            "DROP TRIGGER IF EXISTS service__prevent_update_with_non_existent_parent", 0)
        driver.execute(null,
            "DROP TRIGGER IF EXISTS servicesAssetUpdateTimestamp__prevent_insert_with_non_existent_parent",
            0)
        driver.execute(null,
            "DROP TRIGGER IF EXISTS servicesAssetUpdateTimestamp__prevent_update_with_non_existent_parent",
            0)
        driver.execute(null, "DROP TRIGGER IF EXISTS nbo__prevent_insert_with_non_existent_parent", 0)
        driver.execute(null, "DROP TRIGGER IF EXISTS nbo__prevent_update_with_non_existent_parent", 0)
        driver.execute(null,
            "DROP TRIGGER IF EXISTS registeredCard__prevent_insert_with_non_existent_parent", 0)
        driver.execute(null,
            "DROP TRIGGER IF EXISTS registeredCard__prevent_update_with_non_existent_parent", 0)
        driver.execute(null,
            "DROP TRIGGER IF EXISTS complexSyncTimestamp__prevent_insert_with_non_existent_parent", 0)
        driver.execute(null,
            "DROP TRIGGER IF EXISTS complexSyncTimestamp__prevent_update_with_non_existent_parent", 0)
        driver.execute(null,
            "DROP TRIGGER IF EXISTS paymentTransaction__prevent_insert_with_non_existent_parent", 0)
        driver.execute(null,
            "DROP TRIGGER IF EXISTS paymentTransaction__prevent_update_with_non_existent_parent", 0)
        driver.execute(null,
            "DROP TRIGGER IF EXISTS paymentTransactionSyncTimestamp__prevent_insert_with_non_existent_parent",
            0)
        driver.execute(null,
            "DROP TRIGGER IF EXISTS paymentTransactionSyncTimestamp__prevent_update_with_non_existent_parent",
            0)
        driver.execute(null,
            "DROP TRIGGER IF EXISTS accumulatedOverUsage__prevent_insert_with_non_existent_parent", 0)
        driver.execute(null,
            "DROP TRIGGER IF EXISTS accumulatedOverUsage__prevent_update_with_non_existent_parent", 0)
        driver.execute(null, "DROP TRIGGER IF EXISTS debt__prevent_insert_with_non_existent_parent",
            0)
        driver.execute(null, "DROP TRIGGER IF EXISTS debt__prevent_update_with_non_existent_parent",
            0)
        driver.execute(null,
            "DROP TRIGGER IF EXISTS discount__prevent_insert_with_non_existent_parent", 0)
        driver.execute(null,
            "DROP TRIGGER IF EXISTS discount__prevent_update_with_non_existent_parent", 0)
        driver.execute(null,
            "DROP TRIGGER IF EXISTS promoCode__prevent_insert_with_non_existent_parent", 0)
        driver.execute(null,
            "DROP TRIGGER IF EXISTS promoCode__prevent_update_with_non_existent_parent", 0)
        driver.execute(null,
            "DROP TRIGGER IF EXISTS promoCodeSyncTimestamp__prevent_insert_with_non_existent_parent",
            0)
        driver.execute(null,
            "DROP TRIGGER IF EXISTS promoCodeSyncTimestamp__prevent_update_with_non_existent_parent",
            0)
        driver.execute(null,
            "DROP TRIGGER IF EXISTS approval__prevent_insert_with_non_existent_parent", 0)
        driver.execute(null,
            "DROP TRIGGER IF EXISTS approval__prevent_update_with_non_existent_parent", 0)
        driver.execute(null,
            "DROP TRIGGER IF EXISTS esimParam__prevent_insert_with_non_existent_parent", 0)
        driver.execute(null,
            "DROP TRIGGER IF EXISTS esimParam__prevent_update_with_non_existent_parent", 0)
        driver.execute(null,
            "DROP TRIGGER IF EXISTS easterEgg__prevent_insert_with_non_existent_parent", 0)
        driver.execute(null,
            "DROP TRIGGER IF EXISTS easterEgg__prevent_update_with_non_existent_parent", 0)
        // tmp_subscriber has the step-31 layout plus permissions TEXT NOT NULL.
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS tmp_subscriber (
            |    id TEXT PRIMARY KEY NOT NULL,
            |    msisdn TEXT NOT NULL,
            |    dfault INTEGER NOT NULL,
            |    selected INTEGER NOT NULL DEFAULT 0,
            |    loaded INTEGER NOT NULL DEFAULT 0,
            |    name TEXT,
            |    -- Tariff change mutation
            |    tariffChange_mutationState TEXT,
            |    tariffChange_mutationId TEXT,
            |    tariffChange_mutationTimestamp INTEGER,
            |    --
            |    activationTimestamp INTEGER,
            |    terminationTimestamp INTEGER,
            |    -- Termination mutation
            |    termination_mutationState TEXT,
            |    termination_mutationId TEXT,
            |    termination_mutationTimestamp INTEGER,
            |    --
            |    portInStatus TEXT,
            |    -- Port in mutation
            |    portIn_mutationState TEXT,
            |    portIn_mutationId TEXT,
            |    portIn_mutationTimestamp INTEGER,
            |    --
            |    customerId TEXT NOT NULL,
            |    generatedTimestamp INTEGER,
            |    tariff TEXT,
            |    email TEXT,
            |    permissions TEXT NOT NULL
            |)
            """.trimMargin(), 0)
        // Columns are listed by name in a different order from the table, which works because
        // values pair with the named columns; every existing subscriber gets permissions '[]'.
        driver.execute(null, """
            |INSERT INTO tmp_subscriber(id, msisdn, permissions, selected, dfault, loaded, name, tariff,
            |tariffChange_mutationState, tariffChange_mutationId, tariffChange_mutationTimestamp,
            |activationTimestamp, terminationTimestamp, termination_mutationState, termination_mutationId, termination_mutationTimestamp,
            |portInStatus, portIn_mutationState, portIn_mutationId, portIn_mutationTimestamp,
            |customerId, generatedTimestamp, email)
            |SELECT id, msisdn, '[]', selected, dfault, loaded, name, tariff, tariffChange_mutationState,
            |tariffChange_mutationId, tariffChange_mutationTimestamp, activationTimestamp, terminationTimestamp,
            |termination_mutationState, termination_mutationId, termination_mutationTimestamp, portInStatus,
            |portIn_mutationState, portIn_mutationId, portIn_mutationTimestamp, customerId, generatedTimestamp, email
            |FROM subscriber
            """.trimMargin(), 0)
        // Dropping subscriber takes its own triggers with it; the rename then installs the rebuilt
        // table under the old name.
        driver.execute(null, "DROP TABLE IF EXISTS subscriber", 0)
        driver.execute(null, "ALTER TABLE tmp_subscriber RENAME TO subscriber", 0)
        // From here the step recreates the customer, subscriber and child-table triggers dropped
        // at its start, with the same bodies as before.
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS customer_fake_foreign_key_cascade_delete
            |    BEFORE DELETE ON customer
            |FOR EACH ROW BEGIN
            |    DELETE FROM subscriber WHERE customerId = old.id;
            |END
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS customer__prevent_pk_update_when_referenced
            |BEFORE UPDATE OF id ON customer
            |FOR EACH ROW BEGIN
            |    SELECT CASE
            |        WHEN EXISTS (SELECT 1 FROM subscriber WHERE customerId = old.id)
            |        THEN RAISE(ABORT, 'update on table "customer" violates foreign key constraint: there are tables referencing the primary key')
            |    END;
            |END
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS subscriber__prevent_insert_with_non_existent_parent
            |BEFORE INSERT ON subscriber
            |FOR EACH ROW
            |    WHEN NOT EXISTS (SELECT 1 FROM customer WHERE id = new.customerId)
            |    BEGIN SELECT RAISE(ABORT, 'insert on table "subscriber" violates foreign key constraint: customerId not found in user table');
            |END
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS subscriber__prevent_update_with_non_existent_parent
            |BEFORE UPDATE OF customerId ON subscriber
            |FOR EACH ROW
            |    WHEN NOT EXISTS (SELECT 1 FROM customer WHERE id = new.customerId)
            |    BEGIN SELECT RAISE(ABORT, 'update on table "subscriber" violates foreign key constraint: customerId not found in user table');
            |END
            """.trimMargin(), 0)
        // The cascade keeps the fourteen tables of step 41.
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS subscriber__on_delete_cascade
            |    BEFORE DELETE ON subscriber
            |FOR EACH ROW BEGIN
            |    DELETE FROM service WHERE subscriberId = old.id;
            |    DELETE FROM servicesAssetUpdateTimestamp WHERE subscriberId = old.id;
            |    DELETE FROM registeredCard WHERE subscriberId = old.id;
            |    DELETE FROM complexSyncTimestamp WHERE subscriberId = old.id;
            |    DELETE FROM paymentTransaction WHERE subscriberId = old.id;
            |    DELETE FROM paymentTransactionSyncTimestamp WHERE subscriberId = old.id;
            |    DELETE FROM accumulatedOverUsage WHERE subscriberId = old.id;
            |    DELETE FROM debt WHERE subscriberId = old.id;
            |    DELETE FROM discount WHERE subscriberId = old.id;
            |    DELETE FROM promoCode WHERE subscriberId = old.id;
            |    DELETE FROM promoCodeSyncTimestamp WHERE subscriberId = old.id;
            |    DELETE FROM approval WHERE subscriberId = old.id;
            |    DELETE FROM esimParam WHERE subscriberId = old.id;
            |    DELETE FROM easterEgg WHERE subscriberId = old.id;
            |END
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS subscriber__prevent_pk_update_when_referenced
            |BEFORE UPDATE OF id ON subscriber
            |FOR EACH ROW BEGIN
            |    SELECT CASE
            |        WHEN EXISTS (SELECT 1 FROM service WHERE subscriberId = old.id)
            |        OR EXISTS (SELECT 1 FROM servicesAssetUpdateTimestamp WHERE subscriberId = old.id)
            |        OR EXISTS (SELECT 1 FROM registeredCard WHERE subscriberId = old.id)
            |        OR EXISTS (SELECT 1 FROM complexSyncTimestamp WHERE subscriberId = old.id)
            |        OR EXISTS (SELECT 1 FROM paymentTransaction WHERE subscriberId = old.id)
            |        OR EXISTS (SELECT 1 FROM paymentTransactionSyncTimestamp WHERE subscriberId = old.id)
            |        OR EXISTS (SELECT 1 FROM accumulatedOverUsage WHERE subscriberId = old.id)
            |        OR EXISTS (SELECT 1 FROM debt WHERE subscriberId = old.id)
            |        OR EXISTS (SELECT 1 FROM discount WHERE subscriberId = old.id)
            |        OR EXISTS (SELECT 1 FROM promoCode WHERE subscriberId = old.id)
            |        OR EXISTS (SELECT 1 FROM promoCodeSyncTimestamp WHERE subscriberId = old.id)
            |        OR EXISTS (SELECT 1 FROM approval WHERE subscriberId = old.id)
            |        OR EXISTS (SELECT 1 FROM esimParam WHERE subscriberId = old.id)
            |        OR EXISTS (SELECT 1 FROM easterEgg WHERE subscriberId = old.id)
            |        THEN RAISE(ABORT, 'update on table "subscriber" violates foreign key constraint: there are tables referencing the primary key')
            |    END;
            |END
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS service__prevent_insert_with_non_existent_parent
            |BEFORE INSERT ON service
            |FOR EACH ROW
            |    WHEN NOT EXISTS (SELECT 1 FROM subscriber WHERE id = new.subscriberId)
            |    BEGIN SELECT RAISE(ABORT, 'insert on table "service" violates foreign key constraint: referenced primary key not found');
            |END
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS service__prevent_update_with_non_existent_parent
            |BEFORE UPDATE OF subscriberId ON service
            |FOR EACH ROW
            |    WHEN NOT EXISTS (SELECT 1 FROM subscriber WHERE id = new.subscriberId)
            |    BEGIN SELECT RAISE(ABORT, 'update on table "service" violates foreign key constraint: referenced primary key not found');
            |END
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS servicesAssetUpdateTimestamp__prevent_insert_with_non_existent_parent
            |BEFORE INSERT ON servicesAssetUpdateTimestamp
            |FOR EACH ROW
            |    WHEN NOT EXISTS (SELECT 1 FROM subscriber WHERE id = new.subscriberId)
            |    BEGIN SELECT RAISE(ABORT, 'insert on table "servicesAssetUpdateTimestamp" violates foreign key constraint: referenced primary key not found');
            |END
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS servicesAssetUpdateTimestamp__prevent_update_with_non_existent_parent
            |BEFORE UPDATE OF subscriberId ON servicesAssetUpdateTimestamp
            |FOR EACH ROW
            |    WHEN NOT EXISTS (SELECT 1 FROM subscriber WHERE id = new.subscriberId)
            |    BEGIN SELECT RAISE(ABORT, 'update on table "servicesAssetUpdateTimestamp" violates foreign key constraint: referenced primary key not found');
            |END
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS registeredCard__prevent_insert_with_non_existent_parent
            |BEFORE INSERT ON registeredCard
            |FOR EACH ROW
            |    WHEN NOT EXISTS (SELECT 1 FROM subscriber WHERE id = new.subscriberId)
            |    BEGIN SELECT RAISE(ABORT, 'insert on table "registeredCard" violates foreign key constraint: referenced primary key not found');
            |END
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS registeredCard__prevent_update_with_non_existent_parent
            |BEFORE UPDATE OF subscriberId ON registeredCard
            |FOR EACH ROW
            |    WHEN NOT EXISTS (SELECT 1 FROM subscriber WHERE id = new.subscriberId)
            |    BEGIN SELECT RAISE(ABORT, 'update on table "registeredCard" violates foreign key constraint: referenced primary key not found');
            |END
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS complexSyncTimestamp__prevent_insert_with_non_existent_parent
            |BEFORE INSERT ON complexSyncTimestamp
            |FOR EACH ROW
            |    WHEN NOT EXISTS (SELECT 1 FROM subscriber WHERE id = new.subscriberId)
            |    BEGIN SELECT RAISE(ABORT, 'insert on table "complexSyncTimestamp" violates foreign key constraint: referenced primary key not found');
            |END
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS complexSyncTimestamp__prevent_update_with_non_existent_parent
            |BEFORE UPDATE OF subscriberId ON complexSyncTimestamp
            |FOR EACH ROW
            |    WHEN NOT EXISTS (SELECT 1 FROM subscriber WHERE id = new.subscriberId)
            |    BEGIN SELECT RAISE(ABORT, 'update on table "complexSyncTimestamp" violates foreign key constraint: referenced primary key not found');
            |END
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS paymentTransaction__prevent_insert_with_non_existent_parent
            |BEFORE INSERT ON paymentTransaction
            |FOR EACH ROW
            |    WHEN NOT EXISTS (SELECT 1 FROM subscriber WHERE id = new.subscriberId)
            |    BEGIN SELECT RAISE(ABORT, 'insert on table "paymentTransaction" violates foreign key constraint: referenced primary key not found');
            |END
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS paymentTransaction__prevent_update_with_non_existent_parent
            |BEFORE UPDATE OF subscriberId ON paymentTransaction
            |FOR EACH ROW
            |    WHEN NOT EXISTS (SELECT 1 FROM subscriber WHERE id = new.subscriberId)
            |    BEGIN SELECT RAISE(ABORT, 'update on table "paymentTransaction" violates foreign key constraint: referenced primary key not found');
            |END
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS paymentTransactionSyncTimestamp__prevent_insert_with_non_existent_parent
            |BEFORE INSERT ON paymentTransactionSyncTimestamp
            |FOR EACH ROW
            |    WHEN NOT EXISTS (SELECT 1 FROM subscriber WHERE id = new.subscriberId)
            |    BEGIN SELECT RAISE(ABORT, 'insert on table "paymentTransactionSyncTimestamp" violates foreign key constraint: referenced primary key not found');
            |END
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS paymentTransactionSyncTimestamp__prevent_update_with_non_existent_parent
            |BEFORE UPDATE OF subscriberId ON paymentTransactionSyncTimestamp
            |FOR EACH ROW
            |    WHEN NOT EXISTS (SELECT 1 FROM subscriber WHERE id = new.subscriberId)
            |    BEGIN SELECT RAISE(ABORT, 'update on table "paymentTransactionSyncTimestamp" violates foreign key constraint: referenced primary key not found');
            |END
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS accumulatedOverUsage__prevent_insert_with_non_existent_parent
            |BEFORE INSERT ON accumulatedOverUsage
            |FOR EACH ROW
            |    WHEN NOT EXISTS (SELECT 1 FROM subscriber WHERE id = new.subscriberId)
            |    BEGIN SELECT RAISE(ABORT, 'insert on table "accumulatedOverUsage" violates foreign key constraint: referenced primary key not found');
            |END
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS accumulatedOverUsage__prevent_update_with_non_existent_parent
            |BEFORE UPDATE OF subscriberId ON accumulatedOverUsage
            |FOR EACH ROW
            |    WHEN NOT EXISTS (SELECT 1 FROM subscriber WHERE id = new.subscriberId)
            |    BEGIN SELECT RAISE(ABORT, 'update on table "accumulatedOverUsage" violates foreign key constraint: referenced primary key not found');
            |END
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS debt__prevent_insert_with_non_existent_parent
            |BEFORE INSERT ON debt
            |FOR EACH ROW
            |    WHEN NOT EXISTS (SELECT 1 FROM subscriber WHERE id = new.subscriberId)
            |    BEGIN SELECT RAISE(ABORT, 'insert on table "debt" violates foreign key constraint: referenced primary key not found');
            |END
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS debt__prevent_update_with_non_existent_parent
            |BEFORE UPDATE OF subscriberId ON debt
            |FOR EACH ROW
            |    WHEN NOT EXISTS (SELECT 1 FROM subscriber WHERE id = new.subscriberId)
            |    BEGIN SELECT RAISE(ABORT, 'update on table "debt" violates foreign key constraint: referenced primary key not found');
            |END
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS discount__prevent_insert_with_non_existent_parent
            |BEFORE INSERT ON discount
            |FOR EACH ROW
            |    WHEN NOT EXISTS (SELECT 1 FROM subscriber WHERE id = new.subscriberId)
            |    BEGIN SELECT RAISE(ABORT, 'insert on table "discount" violates foreign key constraint: referenced primary key not found');
            |END
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS discount__prevent_update_with_non_existent_parent
            |BEFORE UPDATE OF subscriberId ON discount
            |FOR EACH ROW
            |    WHEN NOT EXISTS (SELECT 1 FROM subscriber WHERE id = new.subscriberId)
            |    BEGIN SELECT RAISE(ABORT, 'update on table "discount" violates foreign key constraint: referenced primary key not found');
            |END
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS promoCode__prevent_insert_with_non_existent_parent
            |BEFORE INSERT ON promoCode
            |FOR EACH ROW
            |    WHEN NOT EXISTS (SELECT 1 FROM subscriber WHERE id = new.subscriberId)
            |    BEGIN SELECT RAISE(ABORT, 'insert on table "promoCode" violates foreign key constraint: referenced primary key not found');
            |END
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS promoCode__prevent_update_with_non_existent_parent
            |BEFORE UPDATE OF subscriberId ON promoCode
            |FOR EACH ROW
            |    WHEN NOT EXISTS (SELECT 1 FROM subscriber WHERE id = new.subscriberId)
            |    BEGIN SELECT RAISE(ABORT, 'update on table "promoCode" violates foreign key constraint: referenced primary key not found');
            |END
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS promoCodeSyncTimestamp__prevent_insert_with_non_existent_parent
            |BEFORE INSERT ON promoCodeSyncTimestamp
            |FOR EACH ROW
            |    WHEN NOT EXISTS (SELECT 1 FROM subscriber WHERE id = new.subscriberId)
            |    BEGIN SELECT RAISE(ABORT, 'insert on table "promoCodeSyncTimestamp" violates foreign key constraint: referenced primary key not found');
            |END
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS promoCodeSyncTimestamp__prevent_update_with_non_existent_parent
            |BEFORE UPDATE OF subscriberId ON promoCodeSyncTimestamp
            |FOR EACH ROW
            |    WHEN NOT EXISTS (SELECT 1 FROM subscriber WHERE id = new.subscriberId)
            |    BEGIN SELECT RAISE(ABORT, 'update on table "promoCodeSyncTimestamp" violates foreign key constraint: referenced primary key not found');
            |END
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS approval__prevent_insert_with_non_existent_parent
            |BEFORE INSERT ON approval
            |FOR EACH ROW
            |    WHEN NOT EXISTS (SELECT 1 FROM subscriber WHERE id = new.subscriberId)
            |    BEGIN SELECT RAISE(ABORT, 'insert on table "approval" violates foreign key constraint: referenced primary key not found');
            |END
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS approval__prevent_update_with_non_existent_parent
            |BEFORE UPDATE OF subscriberId ON approval
            |FOR EACH ROW
            |    WHEN NOT EXISTS (SELECT 1 FROM subscriber WHERE id = new.subscriberId)
            |    BEGIN SELECT RAISE(ABORT, 'update on table "approval" violates foreign key constraint: referenced primary key not found');
            |END
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS esimParam__prevent_insert_with_non_existent_parent
            |BEFORE INSERT ON esimParam
            |FOR EACH ROW
            |    WHEN NOT EXISTS (SELECT 1 FROM subscriber WHERE id = new.subscriberId)
            |    BEGIN SELECT RAISE(ABORT, 'insert on table "esimParam" violates foreign key constraint: referenced primary key not found');
            |END
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS esimParam__prevent_update_with_non_existent_parent
            |BEFORE UPDATE OF subscriberId ON esimParam
            |FOR EACH ROW
            |    WHEN NOT EXISTS (SELECT 1 FROM subscriber WHERE id = new.subscriberId)
            |    BEGIN SELECT RAISE(ABORT, 'update on table "esimParam" violates foreign key constraint: referenced primary key not found');
            |END
            """.trimMargin(), 0)
        // easterEgg's pair, dropped at the start of this step, is restored last.
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS easterEgg__prevent_insert_with_non_existent_parent
            |BEFORE INSERT ON easterEgg
            |FOR EACH ROW
            |    WHEN NOT EXISTS (SELECT 1 FROM subscriber WHERE id = new.subscriberId)
            |    BEGIN SELECT RAISE(ABORT, 'insert on table "easterEgg" violates foreign key constraint: referenced primary key not found');
            |END
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS easterEgg__prevent_update_with_non_existent_parent
            |BEFORE UPDATE OF subscriberId ON easterEgg
            |FOR EACH ROW
            |    WHEN NOT EXISTS (SELECT 1 FROM subscriber WHERE id = new.subscriberId)
            |    BEGIN SELECT RAISE(ABORT, 'update on table "easterEgg" violates foreign key constraint: referenced primary key not found');
            |END
            """.trimMargin(), 0)
      }
      // Step 49 replaces the trigger-emulated links between user, customer and subscriber with
      // declared foreign keys that cascade on delete. It drops every trigger of the step-31 naming
      // pattern, rebuilds customer and subscriber with FOREIGN KEY clauses, and recreates only the
      // subscriber cascade, the subscriber id check and the child pairs; the user and customer
      // triggers and subscriber's own parent checks are not recreated.
      if (oldVersion <= 49 && newVersion > 49) {
        driver.execute(null, "DROP TRIGGER IF EXISTS user__on_delete_cascade", 0)
        driver.execute(null, "DROP TRIGGER IF EXISTS user__prevent_pk_update_when_referenced", 0)
        driver.execute(null,
            "DROP TRIGGER IF EXISTS customer__prevent_insert_with_non_existent_parent", 0)
        driver.execute(null,
            "DROP TRIGGER IF EXISTS customer__prevent_update_with_non_existent_parent", 0)
        driver.execute(null, "DROP TRIGGER IF EXISTS customer_fake_foreign_key_cascade_delete", 0)
        driver.execute(null, "DROP TRIGGER IF EXISTS customer__prevent_pk_update_when_referenced", 0)
        driver.execute(null,
            "DROP TRIGGER IF EXISTS subscriber__prevent_insert_with_non_existent_parent", 0)
        driver.execute(null,
            "DROP TRIGGER IF EXISTS subscriber__prevent_update_with_non_existent_parent", 0)
        driver.execute(null, "DROP TRIGGER IF EXISTS subscriber__on_delete_cascade", 0)
        driver.execute(null, "DROP TRIGGER IF EXISTS subscriber__prevent_pk_update_when_referenced",
            0)
        driver.execute(null,
            "DROP TRIGGER IF EXISTS service__prevent_insert_with_non_existent_parent", 0)
        driver.execute(null,
            "DROP TRIGGER IF EXISTS service__prevent_update_with_non_existent_parent", 0)
        driver.execute(null,
            "DROP TRIGGER IF EXISTS servicesAssetUpdateTimestamp__prevent_insert_with_non_existent_parent",
            0)
        driver.execute(null,
            "DROP TRIGGER IF EXISTS servicesAssetUpdateTimestamp__prevent_update_with_non_existent_parent",
            0)
        driver.execute(null,
            "DROP TRIGGER IF EXISTS registeredCard__prevent_insert_with_non_existent_parent", 0)
        driver.execute(null,
            "DROP TRIGGER IF EXISTS registeredCard__prevent_update_with_non_existent_parent", 0)
        driver.execute(null,
            "DROP TRIGGER IF EXISTS complexSyncTimestamp__prevent_insert_with_non_existent_parent", 0)
        driver.execute(null,
            "DROP TRIGGER IF EXISTS complexSyncTimestamp__prevent_update_with_non_existent_parent", 0)
        driver.execute(null,
            "DROP TRIGGER IF EXISTS paymentTransaction__prevent_insert_with_non_existent_parent", 0)
        driver.execute(null,
            "DROP TRIGGER IF EXISTS paymentTransaction__prevent_update_with_non_existent_parent", 0)
        driver.execute(null,
            "DROP TRIGGER IF EXISTS paymentTransactionSyncTimestamp__prevent_insert_with_non_existent_parent",
            0)
        driver.execute(null,
            "DROP TRIGGER IF EXISTS paymentTransactionSyncTimestamp__prevent_update_with_non_existent_parent",
            0)
        driver.execute(null,
            "DROP TRIGGER IF EXISTS accumulatedOverUsage__prevent_insert_with_non_existent_parent", 0)
        driver.execute(null,
            "DROP TRIGGER IF EXISTS accumulatedOverUsage__prevent_update_with_non_existent_parent", 0)
        driver.execute(null, "DROP TRIGGER IF EXISTS debt__prevent_insert_with_non_existent_parent",
            0)
        driver.execute(null, "DROP TRIGGER IF EXISTS debt__prevent_update_with_non_existent_parent",
            0)
        driver.execute(null,
            "DROP TRIGGER IF EXISTS discount__prevent_insert_with_non_existent_parent", 0)
        driver.execute(null,
            "DROP TRIGGER IF EXISTS discount__prevent_update_with_non_existent_parent", 0)
        driver.execute(null,
            "DROP TRIGGER IF EXISTS promoCode__prevent_insert_with_non_existent_parent", 0)
        driver.execute(null,
            "DROP TRIGGER IF EXISTS promoCode__prevent_update_with_non_existent_parent", 0)
        driver.execute(null,
            "DROP TRIGGER IF EXISTS promoCodeSyncTimestamp__prevent_insert_with_non_existent_parent",
            0)
        driver.execute(null,
            "DROP TRIGGER IF EXISTS promoCodeSyncTimestamp__prevent_update_with_non_existent_parent",
            0)
        driver.execute(null,
            "DROP TRIGGER IF EXISTS approval__prevent_insert_with_non_existent_parent", 0)
        driver.execute(null,
            "DROP TRIGGER IF EXISTS approval__prevent_update_with_non_existent_parent", 0)
        driver.execute(null,
            "DROP TRIGGER IF EXISTS esimParam__prevent_insert_with_non_existent_parent", 0)
        driver.execute(null,
            "DROP TRIGGER IF EXISTS esimParam__prevent_update_with_non_existent_parent", 0)
        driver.execute(null,
            "DROP TRIGGER IF EXISTS easterEgg__prevent_insert_with_non_existent_parent", 0)
        driver.execute(null,
            "DROP TRIGGER IF EXISTS easterEgg__prevent_update_with_non_existent_parent", 0)
        driver.execute(null, """
            |CREATE TABLE customer_tmp (
            |    id TEXT PRIMARY KEY NOT NULL,
            |    segment TEXT,
            |    hasMultipleSubscribers INTEGER NOT NULL,
            |    userId TEXT UNIQUE NOT NULL,
            |
            |    FOREIGN KEY (userId) REFERENCES user(id) ON DELETE CASCADE
            |)
            """.trimMargin(), 0)
        // Copies every customer unchanged; the plain CREATE TABLE above makes the step fail if
        // customer_tmp already exists.
        driver.execute(null, """
            |INSERT INTO customer_tmp(id, segment, hasMultipleSubscribers, userId)
            |SELECT id, segment, hasMultipleSubscribers, userId
            |FROM customer
            """.trimMargin(), 0)
        driver.execute(null, "DROP TABLE IF EXISTS customer", 0)
        driver.execute(null, "ALTER TABLE customer_tmp RENAME TO customer", 0)
        // subscriber keeps the step-46 columns and adds a foreign key from customerId to customer,
        // cascading on delete.
        driver.execute(null, """
            |CREATE TABLE subscriber_tmp (
            |    id TEXT PRIMARY KEY NOT NULL,
            |    msisdn TEXT NOT NULL,
            |    dfault INTEGER NOT NULL,
            |    selected INTEGER NOT NULL DEFAULT 0,
            |    loaded INTEGER NOT NULL DEFAULT 0,
            |    name TEXT,
            |    -- Tariff change mutation
            |    tariffChange_mutationState TEXT,
            |    tariffChange_mutationId TEXT,
            |    tariffChange_mutationTimestamp INTEGER,
            |    --
            |    activationTimestamp INTEGER,
            |    terminationTimestamp INTEGER,
            |    -- Termination mutation
            |    termination_mutationState TEXT,
            |    termination_mutationId TEXT,
            |    termination_mutationTimestamp INTEGER,
            |    --
            |    portInStatus TEXT,
            |    -- Port in mutation
            |    portIn_mutationState TEXT,
            |    portIn_mutationId TEXT,
            |    portIn_mutationTimestamp INTEGER,
            |    --
            |    customerId TEXT NOT NULL,
            |    generatedTimestamp INTEGER,
            |    tariff TEXT,
            |    email TEXT,
            |    permissions TEXT NOT NULL,
            |
            |    FOREIGN KEY (customerId) REFERENCES customer(id) ON DELETE CASCADE
            |)
            """.trimMargin(), 0)
        driver.execute(null, """
            |INSERT INTO subscriber_tmp(
            |    id,
            |    msisdn,
            |    dfault,
            |    selected,
            |    loaded,
            |    name,
            |    tariffChange_mutationState,
            |    tariffChange_mutationId,
            |    tariffChange_mutationTimestamp,
            |    activationTimestamp,
            |    terminationTimestamp,
            |    termination_mutationState,
            |    termination_mutationId,
            |    termination_mutationTimestamp,
            |    portInStatus,
            |    portIn_mutationState,
            |    portIn_mutationId,
            |    portIn_mutationTimestamp,
            |    customerId,
            |    generatedTimestamp,
            |    tariff,
            |    email,
            |    permissions
            |)
            |SELECT
            |    id,
            |    msisdn,
            |    dfault,
            |    selected,
            |    loaded,
            |    name,
            |    tariffChange_mutationState,
            |    tariffChange_mutationId,
            |    tariffChange_mutationTimestamp,
            |    activationTimestamp,
            |    terminationTimestamp,
            |    termination_mutationState,
            |    termination_mutationId,
            |    termination_mutationTimestamp,
            |    portInStatus,
            |    portIn_mutationState,
            |    portIn_mutationId,
            |    portIn_mutationTimestamp,
            |    customerId,
            |    generatedTimestamp,
            |    tariff,
            |    email,
            |    permissions
            |FROM subscriber
            """.trimMargin(), 0)
        // Dropping the old subscriber table removes any trigger still on it, so the triggers below
        // attach to the renamed table.
        driver.execute(null, "DROP TABLE subscriber", 0)
        driver.execute(null, "ALTER TABLE subscriber_tmp RENAME TO subscriber", 0)
        // The subscriber cascade and id update check come back with their fourteen tables;
        // subscriber's link to its customer now rests on the declared foreign key.
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS subscriber__on_delete_cascade
            |    BEFORE DELETE ON subscriber
            |FOR EACH ROW BEGIN
            |    DELETE FROM service WHERE subscriberId = old.id;
            |    DELETE FROM servicesAssetUpdateTimestamp WHERE subscriberId = old.id;
            |    DELETE FROM registeredCard WHERE subscriberId = old.id;
            |    DELETE FROM complexSyncTimestamp WHERE subscriberId = old.id;
            |    DELETE FROM paymentTransaction WHERE subscriberId = old.id;
            |    DELETE FROM paymentTransactionSyncTimestamp WHERE subscriberId = old.id;
            |    DELETE FROM accumulatedOverUsage WHERE subscriberId = old.id;
            |    DELETE FROM debt WHERE subscriberId = old.id;
            |    DELETE FROM discount WHERE subscriberId = old.id;
            |    DELETE FROM promoCode WHERE subscriberId = old.id;
            |    DELETE FROM promoCodeSyncTimestamp WHERE subscriberId = old.id;
            |    DELETE FROM approval WHERE subscriberId = old.id;
            |    DELETE FROM esimParam WHERE subscriberId = old.id;
            |    DELETE FROM easterEgg WHERE subscriberId = old.id;
            |END
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS subscriber__prevent_pk_update_when_referenced
            |BEFORE UPDATE OF id ON subscriber
            |FOR EACH ROW BEGIN
            |    SELECT CASE
            |        WHEN EXISTS (SELECT 1 FROM service WHERE subscriberId = old.id)
            |        OR EXISTS (SELECT 1 FROM servicesAssetUpdateTimestamp WHERE subscriberId = old.id)
            |        OR EXISTS (SELECT 1 FROM registeredCard WHERE subscriberId = old.id)
            |        OR EXISTS (SELECT 1 FROM complexSyncTimestamp WHERE subscriberId = old.id)
            |        OR EXISTS (SELECT 1 FROM paymentTransaction WHERE subscriberId = old.id)
            |        OR EXISTS (SELECT 1 FROM paymentTransactionSyncTimestamp WHERE subscriberId = old.id)
            |        OR EXISTS (SELECT 1 FROM accumulatedOverUsage WHERE subscriberId = old.id)
            |        OR EXISTS (SELECT 1 FROM debt WHERE subscriberId = old.id)
            |        OR EXISTS (SELECT 1 FROM discount WHERE subscriberId = old.id)
            |        OR EXISTS (SELECT 1 FROM promoCode WHERE subscriberId = old.id)
            |        OR EXISTS (SELECT 1 FROM promoCodeSyncTimestamp WHERE subscriberId = old.id)
            |        OR EXISTS (SELECT 1 FROM approval WHERE subscriberId = old.id)
            |        OR EXISTS (SELECT 1 FROM esimParam WHERE subscriberId = old.id)
            |        OR EXISTS (SELECT 1 FROM easterEgg WHERE subscriberId = old.id)
            |        THEN RAISE(ABORT, 'update on table "subscriber" violates foreign key constraint: there are tables referencing the primary key')
            |    END;
            |END
            """.trimMargin(), 0)
        // The child pairs are restored as in step 46, so per-subscriber tables keep trigger checks
        // while subscriber itself relies on a declared key.
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS service__prevent_insert_with_non_existent_parent
            |BEFORE INSERT ON service
            |FOR EACH ROW
            |    WHEN NOT EXISTS (SELECT 1 FROM subscriber WHERE id = new.subscriberId)
            |    BEGIN SELECT RAISE(ABORT, 'insert on table "service" violates foreign key constraint: referenced primary key not found');
            |END
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS service__prevent_update_with_non_existent_parent
            |BEFORE UPDATE OF subscriberId ON service
            |FOR EACH ROW
            |    WHEN NOT EXISTS (SELECT 1 FROM subscriber WHERE id = new.subscriberId)
            |    BEGIN SELECT RAISE(ABORT, 'update on table "service" violates foreign key constraint: referenced primary key not found');
            |END
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS servicesAssetUpdateTimestamp__prevent_insert_with_non_existent_parent
            |BEFORE INSERT ON servicesAssetUpdateTimestamp
            |FOR EACH ROW
            |    WHEN NOT EXISTS (SELECT 1 FROM subscriber WHERE id = new.subscriberId)
            |    BEGIN SELECT RAISE(ABORT, 'insert on table "servicesAssetUpdateTimestamp" violates foreign key constraint: referenced primary key not found');
            |END
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS servicesAssetUpdateTimestamp__prevent_update_with_non_existent_parent
            |BEFORE UPDATE OF subscriberId ON servicesAssetUpdateTimestamp
            |FOR EACH ROW
            |    WHEN NOT EXISTS (SELECT 1 FROM subscriber WHERE id = new.subscriberId)
            |    BEGIN SELECT RAISE(ABORT, 'update on table "servicesAssetUpdateTimestamp" violates foreign key constraint: referenced primary key not found');
            |END
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS registeredCard__prevent_insert_with_non_existent_parent
            |BEFORE INSERT ON registeredCard
            |FOR EACH ROW
            |    WHEN NOT EXISTS (SELECT 1 FROM subscriber WHERE id = new.subscriberId)
            |    BEGIN SELECT RAISE(ABORT, 'insert on table "registeredCard" violates foreign key constraint: referenced primary key not found');
            |END
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS registeredCard__prevent_update_with_non_existent_parent
            |BEFORE UPDATE OF subscriberId ON registeredCard
            |FOR EACH ROW
            |    WHEN NOT EXISTS (SELECT 1 FROM subscriber WHERE id = new.subscriberId)
            |    BEGIN SELECT RAISE(ABORT, 'update on table "registeredCard" violates foreign key constraint: referenced primary key not found');
            |END
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS complexSyncTimestamp__prevent_insert_with_non_existent_parent
            |BEFORE INSERT ON complexSyncTimestamp
            |FOR EACH ROW
            |    WHEN NOT EXISTS (SELECT 1 FROM subscriber WHERE id = new.subscriberId)
            |    BEGIN SELECT RAISE(ABORT, 'insert on table "complexSyncTimestamp" violates foreign key constraint: referenced primary key not found');
            |END
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS complexSyncTimestamp__prevent_update_with_non_existent_parent
            |BEFORE UPDATE OF subscriberId ON complexSyncTimestamp
            |FOR EACH ROW
            |    WHEN NOT EXISTS (SELECT 1 FROM subscriber WHERE id = new.subscriberId)
            |    BEGIN SELECT RAISE(ABORT, 'update on table "complexSyncTimestamp" violates foreign key constraint: referenced primary key not found');
            |END
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS paymentTransaction__prevent_insert_with_non_existent_parent
            |BEFORE INSERT ON paymentTransaction
            |FOR EACH ROW
            |    WHEN NOT EXISTS (SELECT 1 FROM subscriber WHERE id = new.subscriberId)
            |    BEGIN SELECT RAISE(ABORT, 'insert on table "paymentTransaction" violates foreign key constraint: referenced primary key not found');
            |END
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS paymentTransaction__prevent_update_with_non_existent_parent
            |BEFORE UPDATE OF subscriberId ON paymentTransaction
            |FOR EACH ROW
            |    WHEN NOT EXISTS (SELECT 1 FROM subscriber WHERE id = new.subscriberId)
            |    BEGIN SELECT RAISE(ABORT, 'update on table "paymentTransaction" violates foreign key constraint: referenced primary key not found');
            |END
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS paymentTransactionSyncTimestamp__prevent_insert_with_non_existent_parent
            |BEFORE INSERT ON paymentTransactionSyncTimestamp
            |FOR EACH ROW
            |    WHEN NOT EXISTS (SELECT 1 FROM subscriber WHERE id = new.subscriberId)
            |    BEGIN SELECT RAISE(ABORT, 'insert on table "paymentTransactionSyncTimestamp" violates foreign key constraint: referenced primary key not found');
            |END
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS paymentTransactionSyncTimestamp__prevent_update_with_non_existent_parent
            |BEFORE UPDATE OF subscriberId ON paymentTransactionSyncTimestamp
            |FOR EACH ROW
            |    WHEN NOT EXISTS (SELECT 1 FROM subscriber WHERE id = new.subscriberId)
            |    BEGIN SELECT RAISE(ABORT, 'update on table "paymentTransactionSyncTimestamp" violates foreign key constraint: referenced primary key not found');
            |END
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS accumulatedOverUsage__prevent_insert_with_non_existent_parent
            |BEFORE INSERT ON accumulatedOverUsage
            |FOR EACH ROW
            |    WHEN NOT EXISTS (SELECT 1 FROM subscriber WHERE id = new.subscriberId)
            |    BEGIN SELECT RAISE(ABORT, 'insert on table "accumulatedOverUsage" violates foreign key constraint: referenced primary key not found');
            |END
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS accumulatedOverUsage__prevent_update_with_non_existent_parent
            |BEFORE UPDATE OF subscriberId ON accumulatedOverUsage
            |FOR EACH ROW
            |    WHEN NOT EXISTS (SELECT 1 FROM subscriber WHERE id = new.subscriberId)
            |    BEGIN SELECT RAISE(ABORT, 'update on table "accumulatedOverUsage" violates foreign key constraint: referenced primary key not found');
            |END
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS debt__prevent_insert_with_non_existent_parent
            |BEFORE INSERT ON debt
            |FOR EACH ROW
            |    WHEN NOT EXISTS (SELECT 1 FROM subscriber WHERE id = new.subscriberId)
            |    BEGIN SELECT RAISE(ABORT, 'insert on table "debt" violates foreign key constraint: referenced primary key not found');
            |END
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS debt__prevent_update_with_non_existent_parent
            |BEFORE UPDATE OF subscriberId ON debt
            |FOR EACH ROW
            |    WHEN NOT EXISTS (SELECT 1 FROM subscriber WHERE id = new.subscriberId)
            |    BEGIN SELECT RAISE(ABORT, 'update on table "debt" violates foreign key constraint: referenced primary key not found');
            |END
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS discount__prevent_insert_with_non_existent_parent
            |BEFORE INSERT ON discount
            |FOR EACH ROW
            |    WHEN NOT EXISTS (SELECT 1 FROM subscriber WHERE id = new.subscriberId)
            |    BEGIN SELECT RAISE(ABORT, 'insert on table "discount" violates foreign key constraint: referenced primary key not found');
            |END
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS discount__prevent_update_with_non_existent_parent
            |BEFORE UPDATE OF subscriberId ON discount
            |FOR EACH ROW
            |    WHEN NOT EXISTS (SELECT 1 FROM subscriber WHERE id = new.subscriberId)
            |    BEGIN SELECT RAISE(ABORT, 'update on table "discount" violates foreign key constraint: referenced primary key not found');
            |END
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS promoCode__prevent_insert_with_non_existent_parent
            |BEFORE INSERT ON promoCode
            |FOR EACH ROW
            |    WHEN NOT EXISTS (SELECT 1 FROM subscriber WHERE id = new.subscriberId)
            |    BEGIN SELECT RAISE(ABORT, 'insert on table "promoCode" violates foreign key constraint: referenced primary key not found');
            |END
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS promoCode__prevent_update_with_non_existent_parent
            |BEFORE UPDATE OF subscriberId ON promoCode
            |FOR EACH ROW
            |    WHEN NOT EXISTS (SELECT 1 FROM subscriber WHERE id = new.subscriberId)
            |    BEGIN SELECT RAISE(ABORT, 'update on table "promoCode" violates foreign key constraint: referenced primary key not found');
            |END
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS promoCodeSyncTimestamp__prevent_insert_with_non_existent_parent
            |BEFORE INSERT ON promoCodeSyncTimestamp
            |FOR EACH ROW
            |    WHEN NOT EXISTS (SELECT 1 FROM subscriber WHERE id = new.subscriberId)
            |    BEGIN SELECT RAISE(ABORT, 'insert on table "promoCodeSyncTimestamp" violates foreign key constraint: referenced primary key not found');
            |END
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS promoCodeSyncTimestamp__prevent_update_with_non_existent_parent
            |BEFORE UPDATE OF subscriberId ON promoCodeSyncTimestamp
            |FOR EACH ROW
            |    WHEN NOT EXISTS (SELECT 1 FROM subscriber WHERE id = new.subscriberId)
            |    BEGIN SELECT RAISE(ABORT, 'update on table "promoCodeSyncTimestamp" violates foreign key constraint: referenced primary key not found');
            |END
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS approval__prevent_insert_with_non_existent_parent
            |BEFORE INSERT ON approval
            |FOR EACH ROW
            |    WHEN NOT EXISTS (SELECT 1 FROM subscriber WHERE id = new.subscriberId)
            |    BEGIN SELECT RAISE(ABORT, 'insert on table "approval" violates foreign key constraint: referenced primary key not found');
            |END
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS approval__prevent_update_with_non_existent_parent
            |BEFORE UPDATE OF subscriberId ON approval
            |FOR EACH ROW
            |    WHEN NOT EXISTS (SELECT 1 FROM subscriber WHERE id = new.subscriberId)
            |    BEGIN SELECT RAISE(ABORT, 'update on table "approval" violates foreign key constraint: referenced primary key not found');
            |END
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS esimParam__prevent_insert_with_non_existent_parent
            |BEFORE INSERT ON esimParam
            |FOR EACH ROW
            |    WHEN NOT EXISTS (SELECT 1 FROM subscriber WHERE id = new.subscriberId)
            |    BEGIN SELECT RAISE(ABORT, 'insert on table "esimParam" violates foreign key constraint: referenced primary key not found');
            |END
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS esimParam__prevent_update_with_non_existent_parent
            |BEFORE UPDATE OF subscriberId ON esimParam
            |FOR EACH ROW
            |    WHEN NOT EXISTS (SELECT 1 FROM subscriber WHERE id = new.subscriberId)
            |    BEGIN SELECT RAISE(ABORT, 'update on table "esimParam" violates foreign key constraint: referenced primary key not found');
            |END
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS easterEgg__prevent_insert_with_non_existent_parent
            |BEFORE INSERT ON easterEgg
            |FOR EACH ROW
            |    WHEN NOT EXISTS (SELECT 1 FROM subscriber WHERE id = new.subscriberId)
            |    BEGIN SELECT RAISE(ABORT, 'insert on table "easterEgg" violates foreign key constraint: referenced primary key not found');
            |END
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TRIGGER IF NOT EXISTS easterEgg__prevent_update_with_non_existent_parent
            |BEFORE UPDATE OF subscriberId ON easterEgg
            |FOR EACH ROW
            |    WHEN NOT EXISTS (SELECT 1 FROM subscriber WHERE id = new.subscriberId)
            |    BEGIN SELECT RAISE(ABORT, 'update on table "easterEgg" violates foreign key constraint: referenced primary key not found');
            |END
            """.trimMargin(), 0)
      }
      // Step 51 has no statements. Deleting the user rows with foreign keys on cascades to the
      // customer, then to its subscribers, whose delete trigger clears their child rows. An
      // upgrade runs with foreign keys off, so the customers and subscribers are deleted here too.
      if (oldVersion <= 50 && newVersion > 50) {
        // Tables outside this chain and its fourteen child tables, such as tariff, texts,
        // onboardingFlowState, businessMessage and keyValue, keep their rows, apart from the
        // keyValue changes below.
        driver.execute(null, "DELETE FROM user", 0)
        driver.execute(null, "DELETE FROM customer", 0)
        driver.execute(null, "DELETE FROM subscriber", 0)
        // global_token and tokens are removed outright; deleting a key that is absent changes
        // nothing.
        driver.execute(null, "DELETE FROM keyValue WHERE key='global_token'", 0)
        driver.execute(null, "DELETE FROM keyValue WHERE key='tokens'", 0)
        // onboarding_tokens gets a fixed JSON value with accessToken and refreshToken fields.
        // UPDATE only rewrites an existing row, so a database without that key, a new one
        // included, ends the step without it.
        driver.execute(null,
            "UPDATE keyValue SET value='{\"accessToken\":\"DUMMY_ONBOARDING_ACCESS_TOKEN\",\"refreshToken\":\"DUMMY_ONBOARDING_REFRESH_TOKEN\"}' WHERE key='onboarding_tokens'",
            0)
      }
      // The registered card keeps the masked number and the consent it was registered under.
      if (oldVersion <= 52 && newVersion > 52) {
        // SQLite needs a default to add a NOT NULL column, so existing cards take the column
        // default; consent is nullable and reads NULL for them.
        driver.execute(null, "ALTER TABLE registeredCard ADD COLUMN number TEXT NOT NULL DEFAULT ''", 0)
        driver.execute(null, "ALTER TABLE registeredCard ADD COLUMN consent TEXT", 0)
      }
      // Every statement above runs synchronously, so the result is the ready Unit value rather
      // than a pending one.
      return QueryResult.Unit
    }

    /**
     * Runs the steps up to each callback's version, then the callback (a data migration that needs
     * the tables as they stood then), then the remaining steps.
     */
    public override fun migrate(
      driver: SqlDriver,
      oldVersion: Long,
      newVersion: Long,
      vararg callbacks: AfterVersion,
    ): QueryResult.Value<Unit> {
      // lastVersion is the version the database has reached so far; each segment below starts
      // where the previous one ended. Example: oldVersion 10, newVersion 53 and one callback after
      // 31 run steps 10 to 31, then the callback, then steps 32 to 52.
      var lastVersion = oldVersion
      // Callbacks outside [oldVersion, newVersion) are dropped: going from 10 to 53, a callback
      // after 5 or after 53 never runs. Sorting by afterVersion makes the segments ascend, and the
      // sort is stable, so callbacks with the same version keep the order they were given.
      callbacks.filter { it.afterVersion in oldVersion until newVersion }
        .sortedWith(AfterVersionComparator<AfterVersion>())
        .forEach { callback ->
          migrateInternal(driver, oldVersion = lastVersion, newVersion = callback.afterVersion + 1)
          // The callback sees the tables exactly as step afterVersion left them, before any later
          // step runs.
          callback.block(driver)
          // For a second callback with the same afterVersion, the next migrateInternal call gets
          // equal versions and runs no step, so the two callbacks run back to back.
          lastVersion = callback.afterVersion + 1
        }
      // If the last callback was after newVersion minus 1, lastVersion already equals newVersion
      // and no step remains; with no callbacks this single call does the whole upgrade.
      if (lastVersion < newVersion) {
        migrateInternal(driver, lastVersion, newVersion)
      }
      // Same ready Unit result as migrateInternal returns.
      return QueryResult.Unit
    }
  }
}
