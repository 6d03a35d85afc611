// The serializer factories used below are internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package sk.o2.base.view

import android.util.Patterns
import kotlin.reflect.KClass
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer
import sk.o2.businessmessages.BusinessMessage
import sk.o2.config.ConfigurationResponse
import sk.o2.dynamiclink.DynamicLinkResponse
import sk.o2.facereco.DocumentCountry
import sk.o2.facereco.DocumentType
import sk.o2.facereco.FaceRecoState
import sk.o2.facereco.documentcapture.DocumentSide
import sk.o2.facereco.documentreview.AddressValidationStatuses
import sk.o2.facereco.documentreview.Pending

/**
 * Lazy initializers for regexes, serializers and default values, selected by [index].
 */
@OptIn(InternalSerializationApi::class)
class SwitchingSupplier(val index: Int) : Function0<Any> {

    /**
     * Builds a new object on each call, chosen only by index; any index outside 0 to 28, negatives
     * included, gets the last regex, and the caller must cast the result.
     */
    override fun invoke(): Any {
        // All five locals hold the same Pending object; 17 returns it and 18 passes four of them.
        val f0: Pending = Pending
        val f1: Pending = Pending
        val f2: Pending = Pending
        val f3: Pending = Pending
        val f4: Pending = Pending

        return when (index) {
            // Matches an opening li tag in any letter case, with or without attributes, such as
            // "<LI class=x>"; 1 matches the closing tag.
            0 -> Regex("(?i)<li[^>]*>")
            1 -> Regex("(?i)</li>")
            2 -> createSimpleEnumSerializer(
                "sk.o2.businessmessages.BusinessMessage.Action.Type",
                BusinessMessage.Action.Type.values()
            )
            3 -> Patterns.WEB_URL.toRegex()
            // Wraps the element serializer so a whole list of those elements is handled.
            4 -> ArrayListSerializer(ConfigurationResponse.ApiConfig.NameValue.serializer())
            5 -> ArrayListSerializer(DynamicLinkResponse.UtmParams.serializer())
            6 -> createSimpleEnumSerializer("sk.o2.facereco.DocumentCountry", DocumentCountry.values())
            7 -> createSimpleEnumSerializer("sk.o2.facereco.DocumentType", DocumentType.values())
            8 -> ArrayListSerializer(FaceRecoState.LivenessCheckPathSegment.serializer())
            9 -> FaceRecoState.BiometricCheck.serializer()
            10 -> DocumentCountry.serializer()
            11 -> DocumentType.serializer()
            // Subclasses and their serializers must be listed in the same order, since the two
            // arrays are paired by position.
            12 -> SealedClassSerializer(
                "sk.o2.facereco.FaceRecoState.BiometricCheck",
                FaceRecoState.BiometricCheck::class,
                arrayOf<KClass<out FaceRecoState.BiometricCheck>>(
                    FaceRecoState.BiometricCheck.NotVerified::class,
                    FaceRecoState.BiometricCheck.Verified::class
                ),
                arrayOf<KSerializer<out FaceRecoState.BiometricCheck>>(
                    FaceRecoState.BiometricCheck.NotVerified.serializer(),
                    FaceRecoState.BiometricCheck.Verified.serializer()
                ),
                emptyArray<Annotation>()
            )
            13 -> createSimpleEnumSerializer(
                "sk.o2.facereco.FaceRecoState.BiometricCheck.NotVerified.RepeatStep",
                FaceRecoState.BiometricCheck.NotVerified.RepeatStep.values()
            )
            14 -> createSimpleEnumSerializer(
                "sk.o2.facereco.FaceRecoState.Config.LivenessCheckPathTransition",
                FaceRecoState.Config.LivenessCheckPathTransition.values()
            )
            15 -> createSimpleEnumSerializer(
                "sk.o2.facereco.FaceRecoState.LivenessCheckPathSegment",
                FaceRecoState.LivenessCheckPathSegment.values()
            )
            16 -> createSimpleEnumSerializer("sk.o2.facereco.documentcapture.DocumentSide", DocumentSide.values())
            17 -> f0
            18 -> AddressValidationStatuses(
                f1,
                f2,
                f3,
                f4
            )
            // Two to 50 characters, none a digit, tab, line break, vertical tab, form feed or
            // listed symbol; "Ann-Marie" matches, "A" is too short.
            19 -> Regex("^[^\\d\\t\\r\\n\\v\\f!\"#\$%&()*+/:;<=>?@\\[\\\\\\]_{|}~]{2,50}\$")
            // Zero to ten digits, so the empty string also matches.
            20 -> Regex("^\\d{0,10}\$")
            // Digits then at most two letters, such as "12" or "12ab".
            21 -> Regex("^\\d+[A-Za-z]{0,2}\$")
            // Either five digits or three digits, a space and two digits, such as "81101" or "811
            // 01".
            22 -> Regex("^\\d{5}\$|^\\d{3}[ ]\\d{2}\$")
            // Two to twelve characters, starting with a letter or digit and ending with one to
            // four of them; hyphens, spaces and slashes fit only between.
            23 -> Regex("^[\\da-zA-Z]{1}[\\da-zA-Z- /]{0,6}[\\da-zA-Z]{1,4}\$")
            // Two digits, then a pair from 01–12 or 51–62, then 01–31, an optional slash, three
            // digits and an optional digit or "A"; "905112/123" matches.
            24 -> Regex("^\\d{2}([05][1-9]|[16][0-2])(0[1-9]|[1-2]\\d|3[01])/?\\d{3}[\\dA]?\$")
            // Day 01–31, month 01–12 and year 1900–2099 split by dots; days aren't checked per
            // month, so "31.02.2000" matches.
            25 -> Regex("^(0[1-9]|[12][0-9]|3[01])\\.(0[1-9]|1[0-2])\\.(19|20)\\d{2}\$")
            // The case-insensitive flag covers the rest of the pattern, so "ab123456" matches.
            26 -> Regex("^(?i)[A-Z]{2}\\d{6}\$")
            27 -> Regex("^[a-zA-Z0-9]{1,20}\$")
            // Only uppercase letters match here, so "ab1234567" fails while "AB1234567" passes.
            28 -> Regex("^[A-Z]{2}[0-9]{7}\$")
            else -> Regex("^[ a-zA-Z0-9.,()\\u00C1\\u00C4\\u00C9\\u00CB\\u00CD\\u00D3\\u00D4\\u00D6\\u00DA\\u00DC\\u00DA\\u00DD\\u00E1\\u00E2\\u00E4\\u00E9\\u00EB\\u00ED\\u00F3\\u00F4\\u00F6\\u00FA\\u00Fc\\u00FC\\u00FD\\u010C\\u010D\\u010F\\u0147\\u0148\\u0150\\u0151\\u0158\\u0159\\u0160\\u0161\\u0164\\u0165\\u016E\\u016F\\u0170\\u0171\\u017D\\u017E\\u013D\\u013E\\u011b\\u010E\\u002D\\u0154\\u0155\\u011A\\u011B\\u0158\\u0159]{2,46}\$")
        }
    }
}
