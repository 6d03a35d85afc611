package com.bribetra.dot.detection;

import com.bribetra.dot.image.ImageSize;
import com.bribetra.dot.image.ImageSizeExtKt;

import kotlin.text.StringsKt;

/**
 * A utility class for validation of face size.
 *
 */
public final class FaceSizeValidator implements FaceSizeRule {

    /**
     * Validates if the face size is valid.
     *
     * @param faceSize a size of the detected face in pixels
     * @param imageSize a size of the image the face was detected in
     * @throws IllegalArgumentException if the face size is below the minimum
     */
    @Override
    public final void validateFaceSize(int faceSize, ImageSize imageSize) {
        int parseInt = Integer.parseInt("-7");
        byte b1 = (byte) (parseInt + 112);
        byte b2 = (byte) (parseInt + 108);
        StringsKt.q(new byte[]{b1, (byte) (parseInt + 116), (byte) (parseInt + 104), (byte) (parseInt + 110), b2,
                (byte) (parseInt + 90), b1, (byte) (parseInt + 129), b2});

        // Minimal valid face size is 3 pixels
        if (faceSize < 3) {
            throw new IllegalArgumentException("Min valid face size is 3 pixels, but was " + faceSize);
        }

        // Minimum grows with the shorter side of the image
        int minFaceSize = ImageSizeExtKt.shorterSide(imageSize) * 10 / 1200;
        if (faceSize < minFaceSize) {
            throw new IllegalArgumentException("Min valid face size is " + minFaceSize + " pixels, but was " + faceSize);
        }
    }
}
