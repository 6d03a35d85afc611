/*
 * Maps an integer index to a ready-made object: kotlinx.serialization serializers for enums,
 * sealed hierarchies, singleton objects, lists and string maps of API types, or, at indexes 2 and
 * 3, phone-number regexes. The index is fixed at construction and invoke switches on it, so one
 * instance always yields the same kind of object. Because the class is a Function0, an instance
 * can be passed anywhere a no-argument factory is expected. The file-level opt-in and suppressed
 * visibility checks let it call classes and factories from kotlinx.serialization's internal
 * package directly.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package sk.o2.facereco.remote

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.LinkedHashMapSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer
import kotlin.reflect.KClass

import sk.o2.nbo.ApiNboReactionResponse
import sk.o2.net.ErrorResponse
import sk.o2.payment.model.ApiPaymentMethod
import sk.o2.productcatalogue.ApiBundlingTierDetails
import sk.o2.productcatalogue.ApiFullTariffDetails
import sk.o2.productcatalogue.ApiProduct
import sk.o2.productcatalogue.ApiRoamingZonePrice
import sk.o2.productcatalogue.ApiTariffDetails
import sk.o2.serialization.LossyListSerializer

/**
 * Lazily built serializers and MSISDN regexes, picked by [index].
 */
class SerializerProvider(val index: Int) : Function0<Any> {
    /**
     * Nothing is cached here: each branch that calls a constructor creates a new object on every
     * invoke. The result is typed Any, so the caller must cast it to the type its index gives,
     * such as KSerializer for 0 or Regex for 2.
     */
    override final fun invoke(): Any {
        return when (index) {
            // Indexes 0 and 1 give enum serializers that write each constant by its name, under
            // the fully qualified serial name passed in.
            0 -> createSimpleEnumSerializer("sk.o2.facereco.remote.ApiStatus.Result", ApiStatus.Result.values())
            1 -> createSimpleEnumSerializer("sk.o2.facereco.remote.ApiStatus.Status", ApiStatus.Status.values())
            // Matches a nine-digit number whose first digit is 8 or 9, in groups of three with an
            // optional plain or non-breaking space between them. It may be preceded by +421, 00421
            // or 421 (each optionally followed by whitespace), by a single 0, or by nothing. For
            // example, "+421 905 123 456" and "0905123456" match, but "0705123456" does not.
            2 -> Regex("^((\\+|00)?421\\s?|0?)([89]\\d{2})(\\s|\\u00a0)?(\\d{3})(\\s|\\u00a0)?(\\d{3})$")
            // Same as index 2, except that the first group may also be 111 or 222, so "0111 123
            // 456" matches here but not at index 2.
            3 -> Regex("^((\\+|00)?421\\s?|0?)(([89]\\d{2})|111|222)(\\s|\\u00a0)?(\\d{3})(\\s|\\u00a0)?(\\d{3})$")
            // Subclasses and serializers are paired by array position: Blank is paired with the
            // object serializer and PromotionItem with its own. A new subtype must go into both
            // arrays at the same position. The trailing empty array passes no class annotations.
            4 -> SealedClassSerializer(
                "sk.o2.nbo.ApiNboReactionResponse",
                ApiNboReactionResponse::class,
                arrayOf<KClass<out ApiNboReactionResponse>>(
                    ApiNboReactionResponse.Blank::class,
                    ApiNboReactionResponse.PromotionItem::class,
                ),
                arrayOf<KSerializer<out ApiNboReactionResponse>>(
                    ObjectSerializer("nbo", ApiNboReactionResponse.Blank, emptyArray()),
                    ApiNboReactionResponse.PromotionItem.serializer(),
                ),
                emptyArray(),
            )
            // Built separately from the same serializer inside index 4; decoding returns the Blank
            // singleton itself.
            5 -> ObjectSerializer("nbo", ApiNboReactionResponse.Blank, emptyArray())
            6 -> ArrayListSerializer(ErrorResponse.Parameter.serializer())
            7 -> ArrayListSerializer(DoubleSerializer)
            8 -> ArrayListSerializer(ApiPaymentMethod.Param.serializer())
            9 -> ArrayListSerializer(ApiPaymentMethod.serializer())
            10 -> ApiFullTariffDetails.FuAllowances.serializer()
            11 -> ArrayListSerializer(ApiTariffDetails.UniqueSellingPoint.serializer())
            12 -> LossyListSerializer(ApiFullTariffDetails.EligibleProduct.serializer())
            // Indexes 13 and 15 give the same kind of string-list serializer, each as its own
            // instance.
            13 -> ArrayListSerializer(StringSerializer)
            14 -> ArrayListSerializer(ApiFullTariffDetails.PromotionHighlight.serializer())
            15 -> ArrayListSerializer(StringSerializer)
            16 -> ArrayListSerializer(ApiFullTariffDetails.MultiSimSlot.serializer())
            // These three subclasses are likewise matched to their serializers by array position.
            17 -> SealedClassSerializer(
                "sk.o2.productcatalogue.ApiFullTariffDetails.EligibleProduct",
                ApiFullTariffDetails.EligibleProduct::class,
                arrayOf<KClass<out ApiFullTariffDetails.EligibleProduct>>(
                    ApiFullTariffDetails.EligibleProductAnnualPayment::class,
                    ApiFullTariffDetails.EligibleProductService::class,
                    ApiFullTariffDetails.EligibleProductSubscription::class,
                ),
                arrayOf<KSerializer<out ApiFullTariffDetails.EligibleProduct>>(
                    ApiFullTariffDetails.EligibleProductAnnualPayment.serializer(),
                    ApiFullTariffDetails.EligibleProductService.serializer(),
                    ApiFullTariffDetails.EligibleProductSubscription.serializer(),
                ),
                emptyArray(),
            )
            18 -> ArrayListSerializer(ApiFullTariffDetails.PriceLevel.serializer())
            19 -> SealedClassSerializer(
                "sk.o2.productcatalogue.ApiFullTariffDetails.FuAllowances",
                ApiFullTariffDetails.FuAllowances::class,
                arrayOf<KClass<out ApiFullTariffDetails.FuAllowances>>(
                    ApiFullTariffDetails.FuAllowancesVoiceSmsData::class,
                    ApiFullTariffDetails.FuAllowancesXmsData::class,
                ),
                arrayOf<KSerializer<out ApiFullTariffDetails.FuAllowances>>(
                    ApiFullTariffDetails.FuAllowancesVoiceSmsData.serializer(),
                    ApiFullTariffDetails.FuAllowancesXmsData.serializer(),
                ),
                emptyArray(),
            )
            // Indexes 20, 21, 22, 26 and 27 all give string-to-string map serializers, which
            // decode into a LinkedHashMap that keeps entries in the order they were read.
            20 -> LinkedHashMapSerializer(StringSerializer, StringSerializer)
            21 -> LinkedHashMapSerializer(StringSerializer, StringSerializer)
            22 -> LinkedHashMapSerializer(StringSerializer, StringSerializer)
            23 -> ArrayListSerializer(ApiProduct.ServiceTerms.serializer())
            24 -> ArrayListSerializer(ApiProduct.ProductStaticAttributes.serializer())
            25 -> ArrayListSerializer(ApiTariffDetails.serializer())
            26 -> LinkedHashMapSerializer(StringSerializer, StringSerializer)
            27 -> LinkedHashMapSerializer(StringSerializer, StringSerializer)
            // Index 28 is the last explicit case; 29 and any other value, negative ones included,
            // falls to the roaming-zone price list serializer below.
            28 -> ArrayListSerializer(ApiBundlingTierDetails.serializer())
            else -> ArrayListSerializer(ApiRoamingZonePrice.serializer())
        }
    }
}
