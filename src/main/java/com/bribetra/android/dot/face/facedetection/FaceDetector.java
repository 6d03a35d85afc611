/*
 * Runs face detection on a bitmap. It converts the bitmap to a raw BGR image, turns the image's
 * min and max face size ratios into a size range via FaceSizeCalculator and the shared handler,
 * and detects up to the requested number of faces. Each result is then wrapped together with the
 * full raw image in a DetectedFace.
 */
package com.bribetra.android.dot.face.facedetection;

import androidx.annotation.NonNull;

import com.bribetra.android.dot.face.LogTags;
import com.bribetra.android.dot.face.detection.size.FaceSizeCalculator;
import com.bribetra.android.dot.face.dto.DetectionRange;
import com.bribetra.android.dot.face.iface.FaceHandler2;
import com.bribetra.android.dot.face.facemodel.DetectedFace;
import com.bribetra.android.dot.face.facemodel.FaceImage;
import com.bribetra.commons.android.RawImageUtils;
import com.bribetra.commons.img.RawBGRImage;
import com.bribetra.iface.Face;
import com.bribetra.iface.FaceHandler;

import java.util.ArrayList;
import java.util.List;

public class FaceDetector {

    private static final String TAG = LogTags.tagFor(FaceDetector.class);

    public List<DetectedFace> detectFaces(@NonNull FaceImage image, int maxFacesToDetect) {
        RawBGRImage rawBGRImage = RawImageUtils.toRawBGRImage(image.getBitmap());
        FaceHandler faceHandler = FaceHandler2.getHandler();

        double minFaceSizeRatio = image.getMinFaceSizeRatio();
        double maxFaceSizeRatio = image.getMaxFaceSizeRatio();

        // Only the raw image width is passed in, so the size range is derived from width and the
        // two ratios, not from height.
        DetectionRange detectedFaceSizeRange = FaceSizeCalculator.createDetectionRange(faceHandler, rawBGRImage.width, minFaceSizeRatio, maxFaceSizeRatio);

        Face[] detectedFaces = FaceHandler2.getHandler().detect(rawBGRImage, detectedFaceSizeRange.getMinSize(), detectedFaceSizeRange.getMaxSize(), maxFacesToDetect);

        List<DetectedFace> faces = new ArrayList<>();
        // Every DetectedFace shares the same rawBGRImage instance. An empty detection array yields
        // an empty list.
        for (Face detectedFace : detectedFaces) {
            faces.add(new DetectedFace(rawBGRImage, detectedFace));
        }
        return faces;
    }
}
