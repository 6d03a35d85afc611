/*
 * Converts PrepaidActivationOrderRequest to and from a JSON object of eleven keys. The nested
 * shipping address, approvals list and SIM are delegated to adapters obtained from the shared
 * Moshi instance. fromJson gathers values in local variables while walking keys in any order, and
 * checks required fields only after the closing brace. toJson writes all eleven keys in a fixed
 * order that differs from the options order. The property isEsimOrder travels under the JSON key
 * esimOrder, so both directions must use that key.
 */
package sk.o2.radost.onboarding.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class PrepaidActivationOrderRequestJsonAdapter(
	moshi: Moshi,
) : JsonAdapter<PrepaidActivationOrderRequest>() {
	/**
	 * Indices 0 to 10 follow this order, and the when branches in fromJson are numbered to match.
	 */
	private val options: Options = Options.of("tariffId", "email", "shippingAddress", "paymentId",
			"clientRequestUniqueId", "approvals", "sim", "annualPayment", "esimOrder",
			"rewardedOrganization", "rewardedSalesman")

	/**
	 * Declared non-null to match the required tariffId. A null result is still possible on JSON
	 * null, and branch 0 turns it into an error.
	 */
	private val tariffIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
			"tariffId")

	/**
	 * This String? adapter also reads and writes annualPayment, paymentId, clientRequestUniqueId,
	 * rewardedOrganization and rewardedSalesman, which share its nullable string type.
	 */
	private val emailAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
			"email")

	private val shippingAddressAdapter: JsonAdapter<PrepaidActivationOrderRequest.ShippingAddress> =
			moshi.adapter(PrepaidActivationOrderRequest.ShippingAddress::class.java, emptySet(),
			"shippingAddress")

	/**
	 * The List<Approval> type is built at runtime with Types.newParameterizedType, because a plain
	 * class literal cannot carry the element type.
	 */
	private val approvalsAdapter: JsonAdapter<List<PrepaidActivationOrderRequest.Approval>?> =
			moshi.adapter(Types.newParameterizedType(List::class.java,
			PrepaidActivationOrderRequest.Approval::class.java), emptySet(), "approvals")

	private val simAdapter: JsonAdapter<PrepaidActivationOrderRequest.Sim?> =
			moshi.adapter(PrepaidActivationOrderRequest.Sim::class.java, emptySet(), "sim")

	/**
	 * Named after the property isEsimOrder, but used under the JSON key esimOrder at branch 8 and
	 * in toJson.
	 */
	private val isEsimOrderAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
			emptySet(), "isEsimOrder")

	public override fun fromJson(reader: JsonReader): PrepaidActivationOrderRequest {
		var tariffId: String? = null
		var email: String? = null
		var shippingAddress: PrepaidActivationOrderRequest.ShippingAddress? = null
		var paymentId: String? = null
		var clientRequestUniqueId: String? = null
		var approvals: List<PrepaidActivationOrderRequest.Approval>? = null
		var sim: PrepaidActivationOrderRequest.Sim? = null
		var annualPayment: String? = null
		var isEsimOrder: Boolean? = null
		var rewardedOrganization: String? = null
		var rewardedSalesman: String? = null
		reader.beginObject()
		while (reader.hasNext()) {
			// selectName returns the key's index in options wherever the key appears in the
			// object; for example, "sim" gives 6 and "annualPayment" gives 7.
			when (reader.selectName(options)) {
				// Only tariffId, shippingAddress and esimOrder are required: each rejects an
				// explicit null here and an absent key after endObject.
				0 -> tariffId = tariffIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tariffId", "tariffId", reader)

				1 -> email = emailAdapter.fromJson(reader)

				2 -> shippingAddress = shippingAddressAdapter.fromJson(reader) ?:
						throw Util.unexpectedNull("shippingAddress", "shippingAddress", reader)

				3 -> paymentId = emailAdapter.fromJson(reader)

				4 -> clientRequestUniqueId = emailAdapter.fromJson(reader)

				// A JSON null or an absent approvals key leaves the list null, not empty.
				5 -> approvals = approvalsAdapter.fromJson(reader)

				6 -> sim = simAdapter.fromJson(reader)

				7 -> annualPayment = emailAdapter.fromJson(reader)

				// The error names both isEsimOrder and esimOrder, so a failure can be traced to
				// the key on the wire.
				8 -> isEsimOrder = isEsimOrderAdapter.fromJson(reader) ?:
						throw Util.unexpectedNull("isEsimOrder", "esimOrder", reader)

				9 -> rewardedOrganization = emailAdapter.fromJson(reader)

				10 -> rewardedSalesman = emailAdapter.fromJson(reader)

				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		// Required checks come after endObject, so a missing key is reported only once the whole
		// object has been read.
		reader.endObject()
		// Example: an object holding just tariffId, a complete shippingAddress and esimOrder is
		// enough; the other fields all stay null.
		return PrepaidActivationOrderRequest(
			tariffId = tariffId ?: throw Util.missingProperty("tariffId", "tariffId", reader),
			annualPayment = annualPayment,
			email = email,
			shippingAddress = shippingAddress ?: throw Util.missingProperty("shippingAddress",
					"shippingAddress", reader),
			paymentId = paymentId,
			clientRequestUniqueId = clientRequestUniqueId,
			approvals = approvals,
			sim = sim,
			isEsimOrder = isEsimOrder ?: throw Util.missingProperty("isEsimOrder", "esimOrder", reader),
			rewardedOrganization = rewardedOrganization,
			rewardedSalesman = rewardedSalesman,
		)
	}

	/**
	 * Writes every key in this fixed order, nulls included; null values are emitted or dropped
	 * according to the writer's serializeNulls setting. fromJson matches keys by name, so this
	 * order need not follow options.
	 */
	public override fun toJson(writer: JsonWriter, value_: PrepaidActivationOrderRequest?): Unit {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("tariffId")
		tariffIdAdapter.toJson(writer, value_.tariffId)
		writer.name("annualPayment")
		emailAdapter.toJson(writer, value_.annualPayment)
		writer.name("email")
		emailAdapter.toJson(writer, value_.email)
		writer.name("shippingAddress")
		shippingAddressAdapter.toJson(writer, value_.shippingAddress)
		writer.name("paymentId")
		emailAdapter.toJson(writer, value_.paymentId)
		writer.name("clientRequestUniqueId")
		emailAdapter.toJson(writer, value_.clientRequestUniqueId)
		writer.name("approvals")
		approvalsAdapter.toJson(writer, value_.approvals)
		writer.name("sim")
		simAdapter.toJson(writer, value_.sim)
		writer.name("esimOrder")
		isEsimOrderAdapter.toJson(writer, value_.isEsimOrder)
		writer.name("rewardedOrganization")
		emailAdapter.toJson(writer, value_.rewardedOrganization)
		writer.name("rewardedSalesman")
		emailAdapter.toJson(writer, value_.rewardedSalesman)
		writer.endObject()
	}

	public override fun toString(): String = buildString(51) { append("GeneratedJsonAdapter(").append("PrepaidActivationOrderRequest").append(')') }
}
