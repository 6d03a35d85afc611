/*
 * Invoking the supplier maps an integer index to a kotlinx.serialization serializer, so a caller
 * holding only a () -> Any gets the serializer on demand. Several indices share a serializer. For
 * example, 0, 4, 7 and 15 each give a list of liveness path segments. Any index outside 0 to 15,
 * including negatives, falls to the else branch and gets the BiometricCheck serializer.
 */
package sk.o2.radost.db.migration

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.serializer
import sk.o2.facereco.DocumentCountry
import sk.o2.facereco.DocumentType
import sk.o2.facereco.FaceRecoState
import sk.o2.radost.onboarding.OnboardingFlow

/**
 * Lazily supplies the serializers used by the migration classes, selected by [index].
 */
class SerializerSupplier(val index: Int) : () -> Any {
    /**
     * The result is typed Any, so callers must cast it to the serializer type they expect. Nothing
     * is cached, and each call evaluates the branch again.
     */
    override fun invoke() = when (index) {
        0 -> ListSerializer(FaceRecoState.LivenessCheckPathSegment.serializer())
        1 -> FaceRecoState.BiometricCheck.serializer()
        2 -> DocumentCountry.serializer()
        3 -> DocumentType.serializer()
        4 -> ListSerializer(FaceRecoState.LivenessCheckPathSegment.serializer())
        5 -> FaceRecoState.BiometricCheck.serializer()
        6 -> DocumentCountry.serializer()
        7 -> ListSerializer(FaceRecoState.LivenessCheckPathSegment.serializer())
        8 -> FaceRecoState.BiometricCheck.serializer()
        9 -> DocumentCountry.serializer()
        10 -> LegacyTariff.serializer()
        11 -> serializer<OnboardingFlow.StartedVia>()
        12 -> ListSerializer(OnboardingFlow.State.Approval.serializer())
        13 -> ListSerializer(String.serializer())
        14 -> Tariff.serializer()
        15 -> ListSerializer(FaceRecoState.LivenessCheckPathSegment.serializer())
        else -> FaceRecoState.BiometricCheck.serializer()
    }
}
