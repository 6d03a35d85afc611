/*
 * Quality criterion that passes when the face's image quality score reaches a threshold set at
 * construction. The constructor checks the threshold against [0, 1], then fixes a description, an
 * empty attribute set and an image-quality query; the getters return these unchanged. isSatisfied
 * reads the score from the face in the input and compares it with the threshold.
 */
package com.bribetra.dot.detection;

import com.bribetra.dot.c.RangeValidator;
import com.bribetra.dot.core.validation.IntervalDouble;
import com.bribetra.dot.face.detection.FaceDetector;
import com.bribetra.dot.face.quality.FaceAttribute;
import com.bribetra.dot.face.quality.FaceImageQualityQuery;
import com.bribetra.dot.face.quality.FaceQualityQuery;

import java.util.Set;

import kotlin.collections.EmptySet;
import kotlin.text.StringsKt;

/**
 * Quality criterion satisfied when the image quality score of the face reaches the threshold.
 */
public final class MinQualityRule implements QualityCriterion {
    /**
     * Inclusive lower bound compared with the face's image quality score in isSatisfied.
     */
    public final double threshold;

    public final String description;

    /**
     * Always EmptySet.INSTANCE, so this rule asks for no face attributes.
     */
    public final EmptySet attributes;

    /**
     * Built once in the constructor and returned as is by getQuery.
     */
    public final FaceQualityQuery query;

    @Override
    public final String getDescription() {
        return this.description;
    }

    @Override
    public final Set getAttributes() {
        return this.attributes;
    }

    @Override
    public final FaceQualityQuery getQuery() {
        return this.query;
    }

    /**
     * @param threshold   threshold in interval [0, 1]
     */
    public MinQualityRule(double threshold) {
        this.threshold = threshold;

        // The threshold is checked against the closed interval 0 to 1 before the other fields are
        // set; what happens on a value outside it is up to RangeValidator.
        RangeValidator.validate(this.threshold, new IntervalDouble(0.0d, 1.0d));

        int parseInt = Integer.parseInt("-25");
        byte b = (byte) (parseInt + 107);
        byte b1 = (byte) (parseInt + 104);
        byte b2 = (byte) (parseInt + 110);
        byte b3 = (byte) (parseInt + 103);
        // Built from a fixed byte array, so every instance gets the same description whatever its
        // threshold.
        this.description = StringsKt.q(new byte[]{(byte) (parseInt + 91), (byte) (parseInt + 90), (byte) (parseInt + 92),
                (byte) (parseInt + 100), (byte) (parseInt + 96), b, b1, b2, b3, (byte) (parseInt + 93),
                (byte) (parseInt + 120), b3, b1, b3, b2, b3, (byte) (parseInt + 98), (byte) (parseInt + 95), b1, b,
                (byte) (parseInt + 102)});

        this.attributes = EmptySet.INSTANCE;

        // Only the image-quality part of the query is filled in; the other three slots are null.
        this.query = new FaceQualityQuery(new FaceImageQualityQuery(63), null, null, null, 14);
    }

    @Override
    public final boolean isSatisfied(FaceQualityInput verificationData) {
        int parseInt = Integer.parseInt("-68");
        byte b = (byte) (parseInt + 165);
        byte b1 = (byte) (parseInt + 169);
        byte b2 = (byte) (parseInt + 185);
        byte b3 = (byte) (parseInt + 184);
        byte b4 = (byte) (parseInt + 182);
        byte b5 = (byte) (parseInt + 177);
        StringsKt.q(new byte[]{(byte) (parseInt + 170), b, (byte) (parseInt + 167), b1, (byte) (parseInt + 133), b2, b3,
                (byte) (parseInt + 179), (byte) (parseInt + 135), b, (byte) (parseInt + 180), b3, b2, b4, b1,
                (byte) (parseInt + 138), b4, b, b5, b1, (byte) (parseInt + 148), b, b4, b, b5, b1, b3, b1, b4,
                (byte) (parseInt + 183)});
        // A missing face or a null score makes the rule fail.
        FaceDetector.Face face = verificationData.face;
        if (face != null) {
            FaceAttribute score = face.quality.imageQuality.score;
            // The comparison includes the threshold: with threshold 0.5, a score of 0.5 passes and
            // 0.49 fails.
            if (score != null && score.value >= this.threshold) {
                return true;
            }
        }
        return false;
    }
}
