// Part of the stand-in server (see StubServer.kt): the charges above the tariff (over-usage). State:
// the charges, each with the time it was made; GET api/prepaidFixUsage/1.0.0?from=&to=&amount= answers
// those of the period (from/to in epoch millis, either may be missing).
package sk.o2.stubserver

import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class OverUsageArea : StubArea() {
    class Charge(val at: Long, val category: String, val unitIso: String, val quantity: Double, val valueWithVat: Double)

    val charges: MutableList<Charge> = CopyOnWriteArrayList()

    override fun Routes.register() {
        get("api/prepaidFixUsage/1.0.0") { call ->
            val from = call.query["from"]?.toLongOrNull() ?: Long.MIN_VALUE
            val to = call.query["to"]?.toLongOrNull() ?: Long.MAX_VALUE
            val inPeriod = charges.filter { it.at in from..to }
            Reply.json(buildJsonObject {
                put("prepaidFixUsage", buildJsonObject {
                    put("billCycleStartDate", JsonPrimitive(null as String?))
                    put("billCycleEndDate", JsonPrimitive(null as String?))
                    put("accummulatedCharges", JsonArray(inPeriod.map {
                        buildJsonObject {
                            put("category", it.category)
                            put("chargeUnitISO", it.unitIso)
                            put("chargeQuantity", it.quantity)
                            put("chargeValueWithVAT", it.valueWithVat)
                        }
                    }))
                })
            })
        }
    }
}
