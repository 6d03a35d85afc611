/*
 * Maps an integer kind to a ready-made kotlinx.serialization serializer, or in two cases to a
 * Regex or a main-thread Handler, returned as Any through the function interface. Callers choose
 * the kind and must cast the result to the type that kind produces. The file-level suppressions
 * allow calls to constructors and factories that kotlinx.serialization marks internal, such as
 * SealedClassSerializer and createMarkedEnumSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package sk.o2.stories

import android.os.Handler
import android.os.Looper
import kotlin.reflect.KClass
import kotlin.text.Regex
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.createMarkedEnumSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer
import sk.o2.complex.model.ApiAccumulatedOtherCharge
import sk.o2.complex.model.ApiExtraCredit
import sk.o2.complex.model.ApiFuAllowanceUsage
import sk.o2.complex.model.ApiInvoicePaymentType
import sk.o2.complex.model.ApiNbo
import sk.o2.complex.model.ApiNboAnswer
import sk.o2.complex.model.ApiPriceLevel
import sk.o2.complex.model.ApiProductOption
import sk.o2.complex.model.ApiService
import sk.o2.complex.model.ApiServiceParameter
import sk.o2.complex.model.RecurringCharge
import sk.o2.serialization.LossyListSerializer
import sk.o2.subscriber.Credit
import sk.o2.subscriber.ExpiredCredit
import sk.o2.subscriber.ValidCredit

/**
 * Lazily creates the serializer (or other shared instance) selected by [kind].
 */
class StorySerializerProvider(
    val kind: Int,
) : () -> Any {

    /**
     * Each call builds a new instance and nothing is cached here, so sharing a result is up to the
     * caller. Several kinds give equal serializers: 0 and 4; 2, 20 and 26; and 10 to 12.
     */
    override fun invoke(): Any {
        // Any kind not listed, such as a negative value or 29 and above, falls to the else branch
        // and yields the list serializer for ApiAccumulatedOtherCharge.
        return when(kind) {
            0 -> ApiStoryMediaType.serializer()
            1 -> ApiStoryAction.serializer()
            2 -> ArrayListSerializer(StringSerializer)
            // Writes the ApiNboDetailStoryAction object under the serial name OPEN_DETAIL, the
            // same serializer that kind 6 uses for that subclass.
            3 -> ObjectSerializer("OPEN_DETAIL", ApiNboDetailStoryAction, emptyArray())
            4 -> ApiStoryMediaType.serializer()
            5 -> ApiNboStoryAction.serializer()
            // The subclass array and the serializer array are paired by index, so reordering one
            // without the other would give a subclass the wrong serializer.
            6 -> SealedClassSerializer(
                "sk.o2.stories.ApiNboStoryAction",
                ApiNboStoryAction::class,
                arrayOf<KClass<out ApiNboStoryAction>>(ApiNboAnswersStoryAction::class, ApiNboDetailStoryAction::class),
                arrayOf<KSerializer<out ApiNboStoryAction>>(
                    ApiNboAnswersStoryAction.serializer(),
                    ObjectSerializer("OPEN_DETAIL", ApiNboDetailStoryAction, emptyArray()),
                ),
                emptyArray(),
            )
            7 -> SealedClassSerializer(
                "sk.o2.stories.ApiStory",
                ApiStory::class,
                arrayOf<KClass<out ApiStory>>(ApiGeneralStory::class, ApiNboStory::class),
                arrayOf<KSerializer<out ApiStory>>(ApiGeneralStory.serializer(), ApiNboStory.serializer()),
                emptyArray(),
            )
            8 -> SealedClassSerializer(
                "sk.o2.stories.ApiStoryAction",
                ApiStoryAction::class,
                arrayOf<KClass<out ApiStoryAction>>(ApiBrowserStoryAction::class, ApiDeeplinkStoryAction::class),
                arrayOf<KSerializer<out ApiStoryAction>>(
                    ApiBrowserStoryAction.serializer(),
                    ApiDeeplinkStoryAction.serializer(),
                ),
                emptyArray(),
            )
            // Each entry's serial name is its own name, taken in declaration order.
            9 -> createSimpleEnumSerializer("sk.o2.stories.ApiStoryMediaType", ApiStoryMediaType.entries.toTypedArray())
            10 -> LossyListSerializer(ApiStory.serializer())
            11 -> LossyListSerializer(ApiStory.serializer())
            12 -> LossyListSerializer(ApiStory.serializer())
            13 -> SealedClassSerializer(
                "sk.o2.subscriber.Credit",
                Credit::class,
                arrayOf<KClass<out Credit>>(ExpiredCredit::class, ValidCredit::class),
                arrayOf<KSerializer<out Credit>>(
                    ObjectSerializer("expired", ExpiredCredit, emptyArray()),
                    ValidCredit.serializer(),
                ),
                emptyArray(),
            )
            // Writes ExpiredCredit under the name expired, the same object serializer that the
            // Credit serializer of kind 13 uses.
            14 -> ObjectSerializer("expired", ExpiredCredit, emptyArray())
            // Unlike most kinds, this returns a compiled Regex rather than a serializer.
            15 -> Regex("(%\\d*\\\$@)")
            // Work posted to this Handler runs on the main thread, whichever thread called invoke.
            16 -> Handler(Looper.getMainLooper())
            // The four strings are assigned to the ApiInvoicePaymentType entries by position, so
            // the first entry is written as comfortPay. The array of nulls means no entry carries
            // extra annotations.
            17 -> createMarkedEnumSerializer("sk.o2.complex.model.ApiInvoicePaymentType", ApiInvoicePaymentType.entries.toTypedArray(), arrayOf("comfortPay", "directDebit", "postOffice", "bankTransfer"), arrayOf(null, null, null, null))
            18 -> ArrayListSerializer(ApiNboAnswer.serializer())
            19 -> ArrayListSerializer(ApiNbo.serializer())
            20 -> ArrayListSerializer(StringSerializer)
            21 -> ArrayListSerializer(ApiFuAllowanceUsage.serializer())
            22 -> ArrayListSerializer(RecurringCharge.serializer())
            23 -> ArrayListSerializer(ApiExtraCredit.serializer())
            24 -> ArrayListSerializer(ApiProductOption.serializer())
            25 -> ArrayListSerializer(ApiPriceLevel.serializer())
            26 -> ArrayListSerializer(StringSerializer)
            27 -> ArrayListSerializer(ApiServiceParameter.serializer())
            28 -> ArrayListSerializer(ApiService.serializer())
            else -> ArrayListSerializer(ApiAccumulatedOtherCharge.serializer())
        }
    }
}
