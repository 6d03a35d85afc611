/*
 * Quality criterion whose three getters return null and whose check passes only when the detected
 * face has a non-null quality attribute with a value at or below zero.
 */
package com.bribetra.dot.detection;

import com.bribetra.dot.face.detection.FaceDetector;
import com.bribetra.dot.face.quality.FaceAttribute;
import com.bribetra.dot.face.quality.FaceQualityQuery;

import java.util.Set;

import kotlin.text.StringsKt;

public final class EmptyQualityRule implements QualityCriterion {

    @Override
    public final Set getAttributes() {
        // Returns null rather than an empty set, so any caller reading attributes from this rule
        // must handle null.
        return null;
    }

    @Override
    public final FaceQualityQuery getQuery() {
        return null;
    }

    @Override
    public final String getDescription() {
        return null;
    }

    @Override
    public final boolean isSatisfied(FaceQualityInput verificationData) {
        int parseInt = Integer.parseInt("-67");
        byte b = (byte) (parseInt + 164);
        byte b1 = (byte) (parseInt + 168);
        byte b2 = (byte) (parseInt + 184);
        byte b3 = (byte) (parseInt + 183);
        byte b4 = (byte) (parseInt + 181);
        byte b5 = (byte) (parseInt + 176);
        StringsKt.q(new byte[]{(byte) (parseInt + 169), b, (byte) (parseInt + 166), b1, (byte) (parseInt + 132), b2, b3,
                (byte) (parseInt + 178), (byte) (parseInt + 134), b, (byte) (parseInt + 179), b3, b2, b4, b1,
                (byte) (parseInt + 137), b4, b, b5, b1, (byte) (parseInt + 147), b, b4, b, b5, b1, b3, b1, b4,
                (byte) (parseInt + 182)});
        // With no face in the input, the rule is not satisfied.
        FaceDetector.Face face = verificationData.face;
        if (face != null) {
            // Read from the face's quality data; a null attribute also makes the rule fail.
            FaceAttribute attribute = face.quality.attributeQuality.attribute;
            // The test is less than or equal to zero: a value of 0.0 passes, while 0.1 fails.
            if (attribute != null && attribute.value <= 0.0) {
                return true;
            }
        }
        return false;
    }
}
