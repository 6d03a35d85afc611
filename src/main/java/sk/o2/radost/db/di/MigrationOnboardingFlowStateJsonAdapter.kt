/*
 * Converts MigrationOnboardingFlowState to and from a keyed record of 28 named values, one for
 * each argument of its constructor. The constructor resolves one typed field adapter for each
 * value type from moshi. Several keys share one field adapter, so the same object decodes and
 * encodes many keys. Reading walks the keys and maps each one to an index through options. It
 * stores each decoded value in a local, records in mask0 whether callMeBackMsisdn was seen, and
 * then builds the result either directly or through a reflected constructor cached in
 * constructorRef. Writing emits all 28 names in options order, each followed by its value.
 */
package sk.o2.radost.db.di

import java.lang.reflect.Constructor
import kc.c0_2
import kc.o_2
import kc.r_2
import kc.v_2
import kc.z_2
import mc.c_2
import msisdn.Msisdn
import mutation.MutationId
import sk.o2.radost.onboarding.OnboardingFlow
import tariff.TariffId

/**
 * moshi is a plain constructor parameter rather than a property, so it is used only to resolve the
 * field adapters below and is not kept afterwards.
 */
class MigrationOnboardingFlowStateJsonAdapter(
    moshi: z_2
) : o_2<MigrationOnboardingFlowState>() {
    /**
     * Each name's position in this list is the index that the when branches in b switch on. Index
     * 27 is callMeBackMsisdn, which lines up with bit 27 of mask0. Reordering or inserting names
     * must be mirrored in those branches and in that bit.
     */
    private val options: r_2.a_2 = r_2.a_2.a(
        "alternative",
        "startedVia",
        "transactionId",
        "personalNumber",
        "documentCaptureName",
        "documentFrontImagePath",
        "documentBackImagePath",
        "documentFaceImagePath",
        "detectedFaceImagePath",
        "orderCreated",
        "orderCreatedMutationId",
        "tariffId",
        "firstName",
        "lastName",
        "email",
        "shippingAddress",
        "cardPaymentId",
        "approvals",
        "clientRequestUniqueId",
        "alternativeIdImagePaths",
        "alternativeCustomerInformation",
        "alternativeCustomerAddress",
        "retailSimFlow",
        "awaitingActivation",
        "customerAlreadyIdentified",
        "scannedSim",
        "msisdn",
        "callMeBackMsisdn"
    )

    /**
     * The boxed Boolean class lets a missing or null value be held. This one field serves five
     * keys: alternative, orderCreated, retailSimFlow, awaitingActivation and
     * customerAlreadyIdentified, even though only "alternative" is passed as its name.
     */
    private val nullableBooleanAdapter: o_2<Boolean?> =
        moshi.d(
            Boolean::class.javaObjectType,
            kotlin.collections.emptySet(),
            "alternative"
        )

    /**
     * A single field for the one startedVia key, typed to the nullable enum-like StartedVia so an
     * absent value stays null.
     */
    private val nullableStartedViaAdapter: o_2<OnboardingFlow.StartedVia?> =
        moshi.d(
            OnboardingFlow.StartedVia::class.java,
            kotlin.collections.emptySet(),
            "startedVia"
        )

    /**
     * Shared by all eleven plain string keys, from transactionId through clientRequestUniqueId,
     * although only "transactionId" is passed as its name.
     */
    private val nullableStringAdapter: o_2<String?> =
        moshi.d(
            String::class.java,
            kotlin.collections.emptySet(),
            "transactionId"
        )

    /**
     * Used by exactly one key, orderCreatedMutationId, whose value keeps its MutationId type
     * rather than being read as a raw string.
     */
    private val nullableMutationIdAdapter: o_2<MutationId?> =
        moshi.d(
            MutationId::class.java, kotlin.collections.emptySet(), "orderCreatedMutationId"
        )

    private val nullableTariffIdAdapter: o_2<TariffId?> =
        moshi.d(TariffId::class.java, kotlin.collections.emptySet(), "tariffId")

    private val nullableShippingAddressAdapter: o_2<OnboardingFlow.State.ShippingAddress?> =
        moshi.d(
            OnboardingFlow.State.ShippingAddress::class.java,
            kotlin.collections.emptySet(), "shippingAddress"
        )

    /**
     * The boxed Long class lets cardPaymentId stay null when it is absent, instead of being forced
     * to a primitive zero.
     */
    private val nullableLongAdapter: o_2<Long?> =
        moshi.d(
            Long::class.javaObjectType,
            kotlin.collections.emptySet(), "cardPaymentId"
        )

    /**
     * Both List and the Approval element class are passed, matching the declared type
     * List<Approval>? of the approvals key.
     */
    private val nullableListOfApprovalAdapter: o_2<List<OnboardingFlow.State.Approval>?> =
        moshi.d(
            c0_2.e(
                List::class.java, OnboardingFlow.State.Approval::class.java
            ), kotlin.collections.emptySet(), "approvals"
        )

    /**
     * Built the same way as the approvals field but with String as the element class, for
     * alternativeIdImagePaths.
     */
    private val nullableListOfStringAdapter: o_2<List<String>?> =
        moshi.d(
            c0_2.e(
                List::class.java, String::class.java
            ), kotlin.collections.emptySet(), "alternativeIdImagePaths"
        )

    private val nullableAlternativeCustomerInformationAdapter:
            o_2<OnboardingFlow.State.AlternativeCustomerInformation?> =
        moshi.d(
            OnboardingFlow.State.AlternativeCustomerInformation::class.java,
            kotlin.collections.emptySet(), "alternativeCustomerInformation"
        )

    private val nullableAlternativeCustomerAddressAdapter:
            o_2<OnboardingFlow.State.AlternativeCustomerAddress?> =
        moshi.d(
            OnboardingFlow.State.AlternativeCustomerAddress::class.java,
            kotlin.collections.emptySet(), "alternativeCustomerAddress"
        )

    private val nullableSimAdapter: o_2<OnboardingFlow.State.Sim?> =
        moshi.d(
            OnboardingFlow.State.Sim::class.java,
            kotlin.collections.emptySet(), "scannedSim"
        )

    /**
     * One field covers both msisdn and callMeBackMsisdn.
     */
    private val nullableMsisdnAdapter: o_2<Msisdn?> =
        moshi.d(
            Msisdn::class.java,
            kotlin.collections.emptySet(), "msisdn"
        )

    @Volatile
    private var constructorRef: Constructor<MigrationOnboardingFlowState>? = null

    /**
     * Decodes one MigrationOnboardingFlowState. Every local starts as null, so any key missing
     * from the input reaches the constructor as null. A key that appears twice keeps only its last
     * value. mask0 starts at -1, with all 32 bits set, and only the callMeBackMsisdn branch
     * changes it.
     */
    override fun b(reader: r_2): MigrationOnboardingFlowState {
        var mask0 = -1
        var alternative: Boolean? = null
        var startedVia: OnboardingFlow.StartedVia? = null
        var transactionId: String? = null
        var personalNumber: String? = null
        var documentCaptureName: String? = null
        var documentFrontImagePath: String? = null
        var documentBackImagePath: String? = null
        var documentFaceImagePath: String? = null
        var detectedFaceImagePath: String? = null
        var orderCreated: Boolean? = null
        var orderCreatedMutationId: MutationId? = null
        var tariffId: TariffId? = null
        var firstName: String? = null
        var lastName: String? = null
        var email: String? = null
        var shippingAddress: OnboardingFlow.State.ShippingAddress? = null
        var cardPaymentId: Long? = null
        var approvals: List<OnboardingFlow.State.Approval>? = null
        var clientRequestUniqueId: String? = null
        var alternativeIdImagePaths: List<String>? = null
        var alternativeCustomerInformation: OnboardingFlow.State.AlternativeCustomerInformation? = null
        var alternativeCustomerAddress: OnboardingFlow.State.AlternativeCustomerAddress? = null
        var retailSimFlow: Boolean? = null
        var awaitingActivation: Boolean? = null
        var customerAlreadyIdentified: Boolean? = null
        var scannedSim: OnboardingFlow.State.Sim? = null
        var msisdn: Msisdn? = null
        var callMeBackMsisdn: Msisdn? = null
        reader.b()
        while (reader.C()) {
            when (reader.u0(options)) {
                -1 -> {
                    reader.z0()
                    reader.B0()
                }
                0 -> {
                    // Each numbered branch hands the reader to the field adapter for that key's
                    // type and keeps the result. The branch number must equal the key's position
                    // in options.
                    alternative = nullableBooleanAdapter.b(reader)
                }
                1 -> {
                    startedVia = nullableStartedViaAdapter.b(reader)
                }
                2 -> {
                    transactionId = nullableStringAdapter.b(reader)
                }
                3 -> {
                    personalNumber = nullableStringAdapter.b(reader)
                }
                4 -> {
                    documentCaptureName = nullableStringAdapter.b(reader)
                }
                5 -> {
                    documentFrontImagePath = nullableStringAdapter.b(reader)
                }
                6 -> {
                    documentBackImagePath = nullableStringAdapter.b(reader)
                }
                7 -> {
                    documentFaceImagePath = nullableStringAdapter.b(reader)
                }
                8 -> {
                    detectedFaceImagePath = nullableStringAdapter.b(reader)
                }
                9 -> {
                    orderCreated = nullableBooleanAdapter.b(reader)
                }
                10 -> {
                    orderCreatedMutationId = nullableMutationIdAdapter.b(reader)
                }
                11 -> {
                    tariffId = nullableTariffIdAdapter.b(reader)
                }
                12 -> {
                    firstName = nullableStringAdapter.b(reader)
                }
                13 -> {
                    lastName = nullableStringAdapter.b(reader)
                }
                14 -> {
                    email = nullableStringAdapter.b(reader)
                }
                15 -> {
                    shippingAddress = nullableShippingAddressAdapter.b(reader)
                }
                16 -> {
                    cardPaymentId = nullableLongAdapter.b(reader)
                }
                17 -> {
                    approvals = nullableListOfApprovalAdapter.b(reader)
                }
                18 -> {
                    // clientRequestUniqueId goes through the shared string field like the other
                    // text keys, so it gets no extra checks here.
                    clientRequestUniqueId = nullableStringAdapter.b(reader)
                }
                19 -> {
                    alternativeIdImagePaths = nullableListOfStringAdapter.b(reader)
                }
                20 -> {
                    alternativeCustomerInformation =
                        nullableAlternativeCustomerInformationAdapter.b(reader)
                }
                21 -> {
                    alternativeCustomerAddress =
                        nullableAlternativeCustomerAddressAdapter.b(reader)
                }
                22 -> {
                    retailSimFlow = nullableBooleanAdapter.b(reader)
                }
                23 -> {
                    awaitingActivation = nullableBooleanAdapter.b(reader)
                }
                24 -> {
                    customerAlreadyIdentified = nullableBooleanAdapter.b(reader)
                }
                25 -> {
                    scannedSim = nullableSimAdapter.b(reader)
                }
                26 -> {
                    msisdn = nullableMsisdnAdapter.b(reader)
                }
                27 -> {
                    callMeBackMsisdn = nullableMsisdnAdapter.b(reader)
                    // Clearing bit 27 records that callMeBackMsisdn was present. 0x8000000 is 1
                    // shl 27, which is 134217728, so mask0 goes from -1 to -134217729. This
                    // happens even when the value read is null, so an explicit null is passed
                    // through as null.
                    mask0 = mask0 and 0x8000000.inv()
                }
            }
        }
        // After the loop, mask0 alone decides which constructor builds the result. Nothing else
        // records which keys were present.
        reader.e()
        // Only bit 27 cleared: every parameter was read, so the primary constructor can be used;
        // otherwise the synthetic defaults constructor fills in the missing values.
        return if (mask0 == 0x8000000.inv()) {
            // Used when mask0 is exactly -134217729. Every value, including a null
            // callMeBackMsisdn, is passed exactly as read.
            MigrationOnboardingFlowState(
                alternative = alternative,
                startedVia = startedVia,
                transactionId = transactionId,
                personalNumber = personalNumber,
                documentCaptureName = documentCaptureName,
                documentFrontImagePath = documentFrontImagePath,
                documentBackImagePath = documentBackImagePath,
                documentFaceImagePath = documentFaceImagePath,
                detectedFaceImagePath = detectedFaceImagePath,
                orderCreated = orderCreated,
                orderCreatedMutationId = orderCreatedMutationId,
                tariffId = tariffId,
                firstName = firstName,
                lastName = lastName,
                email = email,
                shippingAddress = shippingAddress,
                cardPaymentId = cardPaymentId,
                approvals = approvals,
                clientRequestUniqueId = clientRequestUniqueId,
                alternativeIdImagePaths = alternativeIdImagePaths,
                alternativeCustomerInformation = alternativeCustomerInformation,
                alternativeCustomerAddress = alternativeCustomerAddress,
                retailSimFlow = retailSimFlow,
                awaitingActivation = awaitingActivation,
                customerAlreadyIdentified = customerAlreadyIdentified,
                scannedSim = scannedSim,
                msisdn = msisdn,
                callMeBackMsisdn = callMeBackMsisdn
            )
        } else {
            // Reached when callMeBackMsisdn was absent, so mask0 is still -1. The parameter list
            // is the 28 value types in constructor order, followed by an Int that carries the bit
            // mask and a final c_2.c. This matches the shape of the constructor Kotlin generates
            // for default arguments. A mismatch in this list makes getDeclaredConstructor throw
            // NoSuchMethodException.
            val localConstructor = constructorRef ?: MigrationOnboardingFlowState::class.java.getDeclaredConstructor(
                Boolean::class.javaObjectType,
                OnboardingFlow.StartedVia::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                MutationId::class.java,
                TariffId::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                OnboardingFlow.State.ShippingAddress::class.java,
                Long::class.javaObjectType,
                List::class.java,
                String::class.java,
                List::class.java,
                OnboardingFlow.State.AlternativeCustomerInformation::class.java,
                OnboardingFlow.State.AlternativeCustomerAddress::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                OnboardingFlow.State.Sim::class.java,
                Msisdn::class.java,
                Msisdn::class.java,
                Int::class.javaPrimitiveType,
                c_2.c
            ).also { constructorRef = it }
            // mask0 goes in as the Int argument. With every bit set, Kotlin's default-argument
            // handling substitutes the declared default for any parameter that has one, and passes
            // the others as read. The final null fills the last parameter. Any exception thrown
            // inside the constructor arrives wrapped in InvocationTargetException.
            localConstructor.newInstance(
                alternative,
                startedVia,
                transactionId,
                personalNumber,
                documentCaptureName,
                documentFrontImagePath,
                documentBackImagePath,
                documentFaceImagePath,
                detectedFaceImagePath,
                orderCreated,
                orderCreatedMutationId,
                tariffId,
                firstName,
                lastName,
                email,
                shippingAddress,
                cardPaymentId,
                approvals,
                clientRequestUniqueId,
                alternativeIdImagePaths,
                alternativeCustomerInformation,
                alternativeCustomerAddress,
                retailSimFlow,
                awaitingActivation,
                customerAlreadyIdentified,
                scannedSim,
                msisdn,
                callMeBackMsisdn,
                mask0,
                null
            )
        }
    }

    /**
     * Encodes a non-null value. A null value_ throws NullPointerException before anything is
     * written. Each of the 28 names is written through writer.E and then passed, with its
     * property, to the same field adapter that b uses for that key. Null properties are handed
     * over unchanged, and their name is still written.
     */
    override fun f(writer: v_2, value_: MigrationOnboardingFlowState?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        // Names are emitted in the same order as options, so output read back by b meets its
        // branches in index order 0 through 27.
        writer.E("alternative")
        nullableBooleanAdapter.f(writer, value_.alternative)
        writer.E("startedVia")
        nullableStartedViaAdapter.f(writer, value_.startedVia)
        writer.E("transactionId")
        nullableStringAdapter.f(writer, value_.transactionId)
        writer.E("personalNumber")
        nullableStringAdapter.f(writer, value_.personalNumber)
        writer.E("documentCaptureName")
        nullableStringAdapter.f(writer, value_.documentCaptureName)
        writer.E("documentFrontImagePath")
        nullableStringAdapter.f(writer, value_.documentFrontImagePath)
        writer.E("documentBackImagePath")
        nullableStringAdapter.f(writer, value_.documentBackImagePath)
        writer.E("documentFaceImagePath")
        nullableStringAdapter.f(writer, value_.documentFaceImagePath)
        writer.E("detectedFaceImagePath")
        nullableStringAdapter.f(writer, value_.detectedFaceImagePath)
        writer.E("orderCreated")
        nullableBooleanAdapter.f(writer, value_.orderCreated)
        writer.E("orderCreatedMutationId")
        nullableMutationIdAdapter.f(writer, value_.orderCreatedMutationId)
        writer.E("tariffId")
        nullableTariffIdAdapter.f(writer, value_.tariffId)
        writer.E("firstName")
        nullableStringAdapter.f(writer, value_.firstName)
        writer.E("lastName")
        nullableStringAdapter.f(writer, value_.lastName)
        writer.E("email")
        nullableStringAdapter.f(writer, value_.email)
        writer.E("shippingAddress")
        nullableShippingAddressAdapter.f(writer, value_.shippingAddress)
        writer.E("cardPaymentId")
        nullableLongAdapter.f(writer, value_.cardPaymentId)
        writer.E("approvals")
        nullableListOfApprovalAdapter.f(writer, value_.approvals)
        writer.E("clientRequestUniqueId")
        nullableStringAdapter.f(writer, value_.clientRequestUniqueId)
        writer.E("alternativeIdImagePaths")
        nullableListOfStringAdapter.f(writer, value_.alternativeIdImagePaths)
        writer.E("alternativeCustomerInformation")
        nullableAlternativeCustomerInformationAdapter.f(writer, value_.alternativeCustomerInformation)
        writer.E("alternativeCustomerAddress")
        nullableAlternativeCustomerAddressAdapter.f(writer, value_.alternativeCustomerAddress)
        writer.E("retailSimFlow")
        nullableBooleanAdapter.f(writer, value_.retailSimFlow)
        writer.E("awaitingActivation")
        nullableBooleanAdapter.f(writer, value_.awaitingActivation)
        writer.E("customerAlreadyIdentified")
        nullableBooleanAdapter.f(writer, value_.customerAlreadyIdentified)
        writer.E("scannedSim")
        nullableSimAdapter.f(writer, value_.scannedSim)
        writer.E("msisdn")
        nullableMsisdnAdapter.f(writer, value_.msisdn)
        // callMeBackMsisdn is always written, so reading this output back clears bit 27 and takes
        // the direct constructor path.
        writer.E("callMeBackMsisdn")
        nullableMsisdnAdapter.f(writer, value_.callMeBackMsisdn)
        writer.f()
    }

    /**
     * Returns a fixed label naming the target type. It does not depend on any instance state.
     */
    override fun toString(): String = "GeneratedJsonAdapter(MigrationOnboardingFlowState)"
}
