/*
 * Returns one of thirty objects chosen by kind for the face recognition code: kind 0 gives a
 * Regex, and every other kind gives a kotlinx.serialization serializer used by a request, response
 * or state class. Values above 28 all fall to the default and get ApiStatus.Result's serializer.
 * invoke keeps no state, so each call builds a new Regex, list serializer or enum serializer.
 * Several status types appear twice, once through their companion's serializer() and once as a
 * simple enum serializer built here by name.
 */
package sk.o2.facereco.documentreview;

import java.lang.annotation.Annotation;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.text.Regex;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.StringSerializer;

import sk.o2.facereco.FaceRecoState;
import sk.o2.facereco.documentcapture.DocumentSide;
import sk.o2.facereco.livenesscheck.LivenessCheckPath;
import sk.o2.facereco.remote.ApiBiometricCheckResponse;
import sk.o2.facereco.remote.ApiConfig;
import sk.o2.facereco.remote.ApiDocumentConfirmRequest;
import sk.o2.facereco.remote.ApiDocumentConfirmResponse;
import sk.o2.facereco.remote.ApiDocumentDataValidationResponse;
import sk.o2.facereco.remote.ApiDocumentReviewResponse;
import sk.o2.facereco.remote.ApiFaceDetectionResponse;
import sk.o2.facereco.remote.ApiLivenessCheckPathResponse;
import sk.o2.facereco.remote.ApiLivenessCheckRequest;
import sk.o2.facereco.remote.ApiLivenessCheckResponse;
import sk.o2.facereco.remote.ApiProcessDocumentResponse;
import sk.o2.facereco.remote.ApiStatus;

public final class DocumentReviewProvider implements Function0 {

    // Selects which regex or serializer invoke() returns.
    public final int kind;

    public DocumentReviewProvider(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Lazy lazy = DocumentReviewRegex.regex;
                // The pattern allows optional leading spaces, then one or more runs of allowed
                // characters separated by plain spaces, and it must end on an allowed character.
                // Allowed are ASCII letters and digits, period, comma, parentheses and each
                // escaped code point listed; both character classes are identical. Examples: "Ab
                // 12" and "  Ab" match; "Ab " fails because a space must be followed by another
                // allowed character; "" fails because + needs at least one character; a tab
                // between words fails because only spaces separate runs.
                return new Regex("^[ ]*[a-zA-Z0-9.,()\\u013A\\u0139\\u00C1\\u00C4\\u00C9\\u00CB\\u00CD\\u00D3\\u00D4\\u00D6\\u00DA\\u00DC\\u00DA\\u00DD\\u00E1\\u00E2\\u00E4\\u00E9\\u00EB\\u00ED\\u00F3\\u00F4\\u00F6\\u00FA\\u00Fc\\u00FC\\u00FD\\u010C\\u010D\\u010F\\u0147\\u0148\\u0150\\u0151\\u0158\\u0159\\u0160\\u0161\\u0164\\u0165\\u016E\\u016F\\u0170\\u0171\\u017D\\u017E\\u013D\\u013E\\u011b\\u010E\\u002D\\u0154\\u0155\\u011A\\u011B\\u0158\\u0159]+([ ]*[a-zA-Z0-9.,()\\u013A\\u0139\\u00C1\\u00C4\\u00C9\\u00CB\\u00CD\\u00D3\\u00D4\\u00D6\\u00DA\\u00DC\\u00DA\\u00DD\\u00E1\\u00E2\\u00E4\\u00E9\\u00EB\\u00ED\\u00F3\\u00F4\\u00F6\\u00FA\\u00Fc\\u00FC\\u00FD\\u010C\\u010D\\u010F\\u0147\\u0148\\u0150\\u0151\\u0158\\u0159\\u0160\\u0161\\u0164\\u0165\\u016E\\u016F\\u0170\\u0171\\u017D\\u017E\\u013D\\u013E\\u011b\\u010E\\u002D\\u0154\\u0155\\u011A\\u011B\\u0158\\u0159]+)*$");
            case 1:
                LivenessCheckPath.Companion companion = LivenessCheckPath.Companion;
                // Cases 1 and 19 both return a new list serializer for LivenessCheckPathSegment
                // elements.
                return new ArrayListSerializer(FaceRecoState.LivenessCheckPathSegment.Companion.serializer());
            case 2:
                LivenessCheckPath.Companion companion2 = LivenessCheckPath.Companion;
                // Simple enum serializers encode each constant by its name, take their serial name
                // from the string given, and fail on an unknown name when decoding.
                return EnumsKt.createSimpleEnumSerializer("sk.o2.facereco.FaceRecoState.Config.LivenessCheckPathTransition", FaceRecoState.Config.LivenessCheckPathTransition.values());
            case 3:
                ApiBiometricCheckResponse.Companion companion3 = ApiBiometricCheckResponse.Companion;
                return ApiBiometricCheckResponse.Status.Companion.serializer();
            case 4:
                // Cases 3 and 4 both target ApiBiometricCheckResponse.Status: case 3 asks the
                // companion for its serializer, while case 4 builds a simple enum serializer from
                // values() directly. The pairs 7 and 9, 10 and 12, 16 and 17, 18 and 20, 22 and
                // 23, and 24 and 27 follow the same split.
                return EnumsKt.createSimpleEnumSerializer("sk.o2.facereco.remote.ApiBiometricCheckResponse.Status", ApiBiometricCheckResponse.Status.values());
            case 5:
                ApiConfig.Companion companion4 = ApiConfig.Companion;
                // Cases 5, 6, 8, 11, 13 and 15 each wrap the generated $serializer of one nested
                // class in a list serializer, so each element is encoded with that class's
                // serializer.
                return new ArrayListSerializer(ApiConfig.Param.$serializer.INSTANCE);
            case 6:
                ApiDocumentConfirmRequest.Field.Companion companion5 = ApiDocumentConfirmRequest.Field.Companion;
                return new ArrayListSerializer(ApiDocumentConfirmRequest.Field.Line.$serializer.INSTANCE);
            case 7:
                ApiDocumentConfirmResponse.Companion companion6 = ApiDocumentConfirmResponse.Companion;
                return ApiDocumentConfirmResponse.Status.Companion.serializer();
            case 8:
                ApiDocumentConfirmResponse.Companion companion7 = ApiDocumentConfirmResponse.Companion;
                return new ArrayListSerializer(ApiDocumentConfirmResponse.Validation.$serializer.INSTANCE);
            case 9:
                return EnumsKt.createSimpleEnumSerializer("sk.o2.facereco.remote.ApiDocumentConfirmResponse.Status", ApiDocumentConfirmResponse.Status.values());
            case 10:
                ApiDocumentDataValidationResponse.Companion companion8 = ApiDocumentDataValidationResponse.Companion;
                return ApiDocumentDataValidationResponse.Status.Companion.serializer();
            case 11:
                ApiDocumentDataValidationResponse.Companion companion9 = ApiDocumentDataValidationResponse.Companion;
                return new ArrayListSerializer(ApiDocumentDataValidationResponse.Register.$serializer.INSTANCE);
            case 12:
                return EnumsKt.createSimpleEnumSerializer("sk.o2.facereco.remote.ApiDocumentDataValidationResponse.Status", ApiDocumentDataValidationResponse.Status.values());
            case 13:
                ApiDocumentReviewResponse.Companion companion10 = ApiDocumentReviewResponse.Companion;
                return new ArrayListSerializer(ApiDocumentReviewResponse.DocumentImage.$serializer.INSTANCE);
            case 14:
                ApiDocumentReviewResponse.DocumentImage.Companion companion11 = ApiDocumentReviewResponse.DocumentImage.Companion;
                // Cases 14 and 25 both return DocumentSide's companion serializer, one for the
                // document image and one for the process document response.
                return DocumentSide.Companion.serializer();
            case 15:
                ApiDocumentReviewResponse.Field.Companion companion12 = ApiDocumentReviewResponse.Field.Companion;
                return new ArrayListSerializer(ApiDocumentReviewResponse.Field.Line.$serializer.INSTANCE);
            case 16:
                ApiFaceDetectionResponse.Companion companion13 = ApiFaceDetectionResponse.Companion;
                return ApiFaceDetectionResponse.Status.Companion.serializer();
            case 17:
                // Unlike the other enum cases, this one passes explicit arrays of four entries: a
                // name only in the first slot, nulls in the other three name slots, and no
                // annotations in any slot.
                return EnumsKt.a("sk.o2.facereco.remote.ApiFaceDetectionResponse.Status", ApiFaceDetectionResponse.Status.values(), new String[]{"FACE_CONFIRMED", null, null, null}, new Annotation[][]{null, null, null, null});
            case 18:
                ApiLivenessCheckPathResponse.Companion companion14 = ApiLivenessCheckPathResponse.Companion;
                return ApiLivenessCheckPathResponse.Status.Companion.serializer();
            case 19:
                ApiLivenessCheckPathResponse.Companion companion15 = ApiLivenessCheckPathResponse.Companion;
                return new ArrayListSerializer(FaceRecoState.LivenessCheckPathSegment.Companion.serializer());
            case 20:
                return EnumsKt.createSimpleEnumSerializer("sk.o2.facereco.remote.ApiLivenessCheckPathResponse.Status", ApiLivenessCheckPathResponse.Status.values());
            case 21:
                ApiLivenessCheckRequest.Companion companion16 = ApiLivenessCheckRequest.Companion;
                // Cases 21 and 26 both return a list serializer of plain strings.
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 22:
                ApiLivenessCheckResponse.Companion companion17 = ApiLivenessCheckResponse.Companion;
                return ApiLivenessCheckResponse.Status.Companion.serializer();
            case 23:
                return EnumsKt.createSimpleEnumSerializer("sk.o2.facereco.remote.ApiLivenessCheckResponse.Status", ApiLivenessCheckResponse.Status.values());
            case 24:
                ApiProcessDocumentResponse.Companion companion18 = ApiProcessDocumentResponse.Companion;
                return ApiProcessDocumentResponse.Status.Companion.serializer();
            case 25:
                ApiProcessDocumentResponse.Companion companion19 = ApiProcessDocumentResponse.Companion;
                return DocumentSide.Companion.serializer();
            case 26:
                ApiProcessDocumentResponse.Companion companion20 = ApiProcessDocumentResponse.Companion;
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 27:
                return EnumsKt.createSimpleEnumSerializer("sk.o2.facereco.remote.ApiProcessDocumentResponse.Status", ApiProcessDocumentResponse.Status.values());
            case 28:
                ApiStatus.Companion companion21 = ApiStatus.Companion;
                // Case 28 and the default both serve ApiStatus, covering its Status and Result
                // types; any unknown kind ends up with the Result serializer.
                return ApiStatus.Status.Companion.serializer();
            default:
                ApiStatus.Companion companion22 = ApiStatus.Companion;
                return ApiStatus.Result.Companion.serializer();
        }
    }
}
