// Part of the stand-in server (see StubServer.kt): the subscriber complex (services with their usage,
// and the debt) that the app fetches with the account. State: per subscriber id (the account's
// subscriber id), its services and its debt; GET api/subscriberComplex/1.0.0?subscriberId=<id>:<msisdn>
// answers them for a signed-in user, with the user's name and e-mail (AccountArea's contact). A service
// that ServiceArea holds for that user shows the state the service calls left (active or not, its
// instance and option); one it renewed (reset) counts its renewals and has its allowance back in full.
// Every allowance runs to the end of the line's current monthly period. A line starts with its tariff's
// included allowances (calls and texts, data) as the catalogue (CatalogueArea) holds that tariff, none
// when it lacks it; a line on a yearly plan has its yearly payment and the active ANNUAL_PAYMENT service
// that names the payment period; a line whose tariff was terminated (SettingsArea) has the active
// termination service (group T) that names its planned end.
package sk.o2.stubserver

import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class ComplexArea : StubArea() {
    class Service(
        val productId: String,
        val name: String,
        /** The backend's type code, e.g. DATA_PREP, UL_DATA_POST, DATA_ROAM_Z2, XMS_VOICE. */
        val type: String,
        val total: Double,
        var remaining: Double,
        /** MB, GB, MIN, SMS … */
        val unit: String,
        val group: String = "I",
        val active: Boolean = true,
        val instanceId: Long? = null,
        /** Comma-separated actions the subscriber may take, e.g. "reset,deactivate". */
        val allowedModification: String? = null,
        /** A discounted recurring charge (a promo code's discount on the tariff), or none. */
        val discount: Discount? = null,
        /** The service's option group and the item chosen in it (an automatic roaming package's size). */
        val optionId: String? = null,
        val optionValue: String? = null,
        /** The part of the allowance usable in the EU (in [unit]), and what is left of it; none when 0. */
        val euTotal: Double = 0.0,
        val euRemaining: Double = 0.0,
        /** The service's own end (a trial's last day) and its parameters (a trial's next tariff, Ra_Tariff). */
        val validTo: String? = null,
        val parameters: Map<String, String> = emptyMap(),
    )

    class Discount(val price: Double, val originalPrice: Double, val percent: Int?, val cycles: Int)

    class Debt(
        var rcAmount: Double = 0.0,
        var otherAmount: Double = 0.0,
        var suspended: Boolean = false,
        /** WITHOUT_DEBT, WITH_DEBT or WITH_DEBT_AND_BLOCKED. */
        var otherAmountLevel: String = "WITHOUT_DEBT",
        var lastOverUsagePaymentDateTime: String? = null,
        var balanceAt: String? = null,
    )

    /** A yearly plan's payment: the payment period's id, its prepaid periods and those left, and its state (NotPaid, Paid, PendingProlong, Pending). */
    class AnnualPayment(val periodId: String, val remainingPrePaidCycles: Int, val prePaidCycles: Int, var state: String)

    class Complex(included: (tariffId: String) -> List<Service>) {
        /** At first (when first read) the included allowances of the line's tariff ([tariffId]). */
        val services: MutableList<Service> by lazy { CopyOnWriteArrayList(included(tariffId)) }
        /** The yearly payment of a line on a yearly plan; none on a monthly one. */
        var annualPayment: AnnualPayment? = null
        /** The line's planned end once its tariff is terminated (the backend's timestamp form); none before. */
        var plannedTermination: String? = null
        var debt: Debt = Debt()
        /** The line's active tariff (the catalogue's tariff id) and its name. */
        var tariffId: String = "O4:RA:PRP:TARIF:RADOST_VELKA"
        var tariffName: String = "Veľká radosť"
        /** When the line was activated (the backend's timestamp form); by default long ago (no port-in prompt). */
        var activationDate: String = "2024-03-01T10:00:00+01:00"

        /** The end of the current monthly period: the first monthly anniversary of the activation after [now]. */
        fun periodEnd(now: OffsetDateTime = OffsetDateTime.now()): String {
            val start = OffsetDateTime.parse(activationDate)
            var months = 1L
            while (!start.plusMonths(months).isAfter(now)) months++
            return start.plusMonths(months).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx"))
        }
    }

    /** Subscriber id (as the account lists it) to its complex. */
    val complexes: MutableMap<String, Complex> = ConcurrentHashMap()

    fun of(subscriberId: String): Complex = complexes.getOrPut(subscriberId) { Complex(::included) }

    /** The allowances that the catalogue's tariff [tariffId] includes (calls and texts, data); none for a tariff it lacks. */
    private fun included(tariffId: String): List<Service> {
        val tariff = server.area<CatalogueArea>().tariffs.toList().firstOrNull { it["id"]?.jsonPrimitive?.content == tariffId }
        val allowances = tariff?.get("fuAllowances") as? JsonObject ?: return emptyList()
        // A quantity with its unit ("20 GB", or "20" and a unit beside it); none when it is no number.
        fun JsonObject.amount(quantity: String, unit: String): Pair<Double, String>? {
            val text = (get(quantity) as? JsonPrimitive)?.contentOrNull ?: return null
            val value = text.substringBefore(' ').toDoubleOrNull() ?: return null
            return value to ((get(unit) as? JsonPrimitive)?.contentOrNull ?: text.substringAfter(' ', "")).uppercase()
        }
        val data = allowances["data"] as? JsonObject
        val eu = data?.amount("euRoamingQuantity", "euRoamingUnit")?.first ?: 0.0
        return listOfNotNull(
            (allowances["xms"] as? JsonObject)?.amount("quantity", "unit")?.let { (total, unit) ->
                Service("O4:RA:PRP:XMS_VOICE", "Volania a SMS", "XMS_VOICE", total, total, unit)
            },
            data?.amount("quantity", "unit")?.let { (total, unit) ->
                Service("O4:RA:PRP:DATA", "Dáta", "DATA_PREP", total, total, unit, euTotal = eu, euRemaining = eu)
            },
        )
    }

    /** A service's parameters as the complex lists them (key and value each). */
    private fun parameters(values: Map<String, String>) = buildJsonObject {
        put("parameter", JsonArray(values.map { (key, value) -> buildJsonObject { put("key", key); put("value", value) } }))
    }

    override fun Routes.register() {
        get("api/subscriberComplex/1.0.0") { call ->
            val userId = server.area<AuthArea>().bearerUser(call) ?: return@get AccountArea.unauthorized()
            val (id, msisdn) = (call.query["subscriberId"] ?: "").split(':').let { it.first() to it.getOrNull(1) }
            val complex = of(id)
            val renewed = server.area<ServiceArea>().products[userId].orEmpty()
            val contact = server.area<AccountArea>().contact(userId)
            val periodEnd = complex.periodEnd()
            Reply.json(buildJsonObject {
                put("subscriberComplex", buildJsonObject {
                    put("subscriber", buildJsonObject {
                        put("subscriberId", id.filter(Char::isDigit).toLongOrNull() ?: 0L)
                        put("subscriberType", "PREPAID")
                        put("msisdn", msisdn?.toLongOrNull() ?: 0L)
                        put("status", "ACTIVE")
                        put("selfServiceManagement", true)
                        put("eligibleForApp", true)
                        put("hasMoreSubscribers", "N")
                        put("tariffs", JsonArray(listOf(buildJsonObject {
                            put("tariffId", complex.tariffId)
                            put("tariffName", complex.tariffName)
                            put("status", "A")
                        })))
                        put("activationDate", complex.activationDate)
                        put("BPFirstName", contact.firstName)
                        put("email", buildJsonObject { put("eInvoiceEmail", contact.email) })
                    })
                    put("servicesAndUsage", buildJsonObject {
                        put("service", JsonArray(complex.services.mapIndexed { index, service ->
                            val product = renewed[service.productId]
                            val resets = product?.resets ?: 0
                            val remaining = if (resets > 0) service.total else service.remaining
                            buildJsonObject {
                                put("productId", service.productId)
                                put("productName", service.name)
                                put("serviceGroup", service.group)
                                put("type", service.type)
                                put("status", if (product?.active ?: service.active) "A" else "D")
                                put("listPriority", index)
                                put("instanceId", if (product != null) product.instanceId else service.instanceId)
                                put("allowedModification.v2", service.allowedModification)
                                service.validTo?.let { put("validTo", it) }
                                if (service.parameters.isNotEmpty()) put("parameters", parameters(service.parameters))
                                put("optionId", product?.optionsId ?: service.optionId)
                                put("optionValue", product?.optionItemId ?: service.optionValue)
                                service.discount?.let { discount ->
                                    put("recurringCharge", JsonArray(listOf(buildJsonObject {
                                        put("priceWithVAT", discount.price)
                                        put("originalPriceWithVAT", discount.originalPrice)
                                        put("changeFeeRemainingRepetitions", discount.cycles)
                                        put("changeFeeDiscountPct", discount.percent)
                                    })))
                                }
                                put("fuAllowanceUsage", JsonArray(listOf(buildJsonObject {
                                    put("type", service.type)
                                    put("totalFU", service.total)
                                    put("totalFUUnit", service.unit)
                                    put("utilizedFU", service.total - remaining)
                                    put("utilizedFUUnit", service.unit)
                                    put("remainingFU", remaining)
                                    put("remainingFUUnit", service.unit)
                                    put("resetCount", resets)
                                    if (service.euTotal > 0) {
                                        put("totalEUFU", service.euTotal)
                                        put("totalEUFUUnit", service.unit)
                                        put("remainingEUFU", service.euRemaining)
                                        put("remainingEUFUUnit", service.unit)
                                    }
                                    put("validTo", periodEnd)
                                })))
                            }
                        } + listOfNotNull(complex.annualPayment?.let { payment ->
                            buildJsonObject {
                                put("productId", payment.periodId)
                                put("productName", "Ročná platba")
                                put("serviceGroup", "ANNUAL_PAYMENT")
                                put("status", "A")
                                put("listPriority", complex.services.size)
                            }
                        }, complex.plannedTermination?.let { date ->
                            buildJsonObject {
                                put("productId", "O4:RA:PLAN:MSISDN:TERMINATION")
                                put("productName", "Ukončenie programu")
                                put("serviceGroup", "T")
                                put("status", "A")
                                put("listPriority", complex.services.size + 1)
                                put("parameters", parameters(mapOf("plannedTerminationDate" to date)))
                            }
                        })))
                        complex.annualPayment?.let { payment ->
                            put("annualPayment", buildJsonObject {
                                put("remainingPrePaidCycles", payment.remainingPrePaidCycles)
                                put("prePaidCycles", payment.prePaidCycles)
                                put("state", payment.state)
                            })
                        }
                        put("usageAt", "2026-12-16T10:00:00+01:00")
                        put("currentDebt", complex.debt.let { debt ->
                            buildJsonObject {
                                put("rcAmount", debt.rcAmount)
                                put("otherAmount", debt.otherAmount)
                                put("isNtwSuspended", debt.suspended)
                                put("otherAmountLevel", debt.otherAmountLevel)
                                put("lastOverspendPayment", debt.lastOverUsagePaymentDateTime)
                                put("ballanceAt", debt.balanceAt)
                            }
                        })
                    })
                    put("productPromotions", JsonNull)
                })
            })
        }
    }
}
