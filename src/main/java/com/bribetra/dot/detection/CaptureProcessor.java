/*
 * Processes each camera frame for face capture. process runs the analyzer on the frame, calls the
 * listener only when a face is found, submits the frame's raw bytes with capture metadata and a
 * flag to the event sink, and returns a detection result. process never moves the state machine
 * and always reports CapturePhase.IN_PROGRESS. The state machine is used only by reset, which
 * sends it back to its initial state.
 */
package com.bribetra.dot.detection;

import android.hardware.camera2.TotalCaptureResult;

import com.bribetra.dot.c.OptionalHolder;
import com.bribetra.dot.ca.ScannerHandle;
import com.bribetra.dot.ca.TaskInputHolder;
import com.bribetra.dot.core.geometry.TiltAngles;
import com.bribetra.dot.face.autocapture.FaceAutoCaptureDetection;
import com.bribetra.dot.face.commons.autocapture.DetectionPosition;
import com.bribetra.dot.face.detection.FaceDetector;
import com.bribetra.dot.capture.CapturePhase;
import com.bribetra.dot.capture.FaceImageListener;
import com.bribetra.dot.capture.FrameProcessor;
import com.bribetra.dot.capture.ProcessingStep;
import com.bribetra.dot.image.BgrRawImage;

import java.util.List;

import kotlin.text.StringsKt;

public final class CaptureProcessor implements FrameProcessor {
    /**
     * Used only by reset; process neither reads nor advances it.
     */
    public final CaptureStateMachine processor;
    public final FaceFrameAnalyzer analyzer;
    public final FaceImageListener listener;
    /**
     * Receives one CaptureInput for every processed frame, whether or not a face was found.
     */
    public final ScannerHandle eventSink;

    /**
     * Only stores the four collaborators; nothing is analyzed or submitted until process is
     * called.
     */
    public CaptureProcessor(CaptureStateMachine processor, FaceFrameAnalyzer analyzer, FaceImageListener listener, ScannerHandle eventSink) {
        int parseInt = Integer.parseInt("-88");
        byte b1 = (byte) (parseInt + 198);
        byte b2 = (byte) (parseInt + 193);
        byte b3 = (byte) (parseInt + 189);
        byte b4 = (byte) (parseInt + 203);
        byte b5 = (byte) (parseInt + 204);
        StringsKt.q(new byte[]{(byte) (parseInt + 197), (byte) (parseInt + 185), (byte) (parseInt + 191), b1, b2,
                (byte) (parseInt + 190), (byte) (parseInt + 157), (byte) (parseInt + 209), b3, (byte) (parseInt + 164),
                b2, (byte) (parseInt + 206), b3, b1, b3, b4, b4, (byte) (parseInt + 155), (byte) (parseInt + 199), b1,
                b5, b3, (byte) (parseInt + 208), b5});
        int parseInt1 = Integer.parseInt("-10");
        byte b6 = (byte) (parseInt1 + 125);
        byte b8 = (byte) (parseInt1 + 111);
        byte b9 = (byte) (parseInt1 + 124);
        byte b10 = (byte) (parseInt1 + 121);
        StringsKt.q(new byte[]{b6, (byte) (parseInt1 + 107), (byte) (parseInt1 + 119), (byte) (parseInt1 + 122),
                (byte) (parseInt1 + 118), b8, (byte) (parseInt1 + 90), b9, b10, (byte) (parseInt1 + 109), b8, b6, b6,
                b10, b9});
        int parseInt2 = Integer.parseInt("-56");
        byte b11 = (byte) (parseInt2 + 165);
        byte b12 = (byte) (parseInt2 + 157);
        byte b13 = (byte) (parseInt2 + 173);
        byte b14 = (byte) (parseInt2 + 153);
        StringsKt.q(new byte[]{b11, b12, (byte) (parseInt2 + 156), (byte) (parseInt2 + 161), b13, b11,
                (byte) (parseInt2 + 126), b14, (byte) (parseInt2 + 155), b12, (byte) (parseInt2 + 125),
                (byte) (parseInt2 + 174), b14, (byte) (parseInt2 + 164), b13, b14, (byte) (parseInt2 + 172),
                (byte) (parseInt2 + 167), (byte) (parseInt2 + 170)});
        int parseInt3 = Integer.parseInt("-38");
        byte b15 = (byte) (parseInt3 + 139);
        byte b16 = (byte) (parseInt3 + 154);
        byte b17 = (byte) (parseInt3 + 135);
        byte b18 = (byte) (parseInt3 + 138);
        byte b19 = (byte) (parseInt3 + 152);
        StringsKt.q(new byte[]{(byte) (parseInt3 + 147), b15, b16, b17, b18, b17, b16, b17, (byte) (parseInt3 + 120),
                b15, (byte) (parseInt3 + 137), (byte) (parseInt3 + 149), b19, b18, b15, b19});
        this.processor = processor;
        this.analyzer = analyzer;
        this.listener = listener;
        this.eventSink = eventSink;
    }

    @Override
    public final void reset() {
        // Sends the state machine back to its own initialState field; the analyzer, listener and
        // sink are left untouched.
        this.processor.moveTo(this.processor.initialState);
    }

    @Override
    public final ProcessingStep.Result process(ProcessingStep.Input frameWithMetadata) {
        int parseInt = Integer.parseInt("-20");
        StringsKt.q(new byte[]{});
        TaskInputHolder.CaptureInput taskInput;
        // Timestamp, image and tilt angles are packed into one FaceAnalysisInput for the analyzer.
        long timestamp = frameWithMetadata.timestamp;
        BgrRawImage image = frameWithMetadata.image;
        TiltAngles tiltAngles = frameWithMetadata.tiltAngles;
        FaceAnalysisInput input = new FaceAnalysisInput(timestamp, image, tiltAngles);
        FaceAnalysisResult it = this.analyzer.analyze(input);

        // The analyzer's issue list serves two purposes: it goes to the listener and it sets the
        // capture flag below.
        List issues = it.issues;
        FaceDetector.Face face = it.detection.face;
        // The listener fires only on frames with a detected face. It receives the image from the
        // analysis result, the issues and the face's size as a ratio of the image's shorter side.
        if (face != null) {
            DetectionPosition position = face.position;
            FaceImageListener faceListener = this.listener;
            BgrRawImage bgrRawImage = it.image;
            faceListener.onFaceDetected(bgrRawImage, issues, position.sizeToImageShorterSideRatio);
        }
        // The sink gets the original input frame's bytes, not the image returned by the analyzer.
        byte[] imageBytes = image.bytes;
        TotalCaptureResult captureResult = frameWithMetadata.captureResult;
        int parseInt1 = Integer.parseInt("-112");
        byte b3 = (byte) (parseInt1 + 179);
        byte b4 = (byte) (parseInt1 + 181);
        byte b5 = (byte) (parseInt1 + 207);
        byte b6 = (byte) (parseInt1 + 196);
        byte b8 = (byte) (parseInt1 + 180);
        // The third argument is true only when the issue list lacks one specific string value, so
        // each submitted frame carries a flag derived from this frame's analysis.
        taskInput = new TaskInputHolder.CaptureInput(imageBytes, captureResult, !issues.contains(StringsKt.q(new byte[]{(byte) (parseInt1 + 182), (byte) (parseInt1 + 177), b3, b4, b5,
                (byte) (parseInt1 + 190), (byte) (parseInt1 + 191), b6, b5, b8, b4, b6, b4, b3, b6, b4, b8})), frameWithMetadata.timestamp);
        // Submitted on every call, including frames with no face.
        this.eventSink.submit(taskInput);
        // The detection wraps the full analysis result together with an OptionalHolder that holds
        // null.
        FaceAutoCaptureDetection faceAutoCaptureDetection = new FaceAutoCaptureDetection(it, new OptionalHolder(null));
        // The phase is always IN_PROGRESS and the third argument is always null, so no frame
        // completes the capture from here.
        return new ProcessingStep.Result<>(faceAutoCaptureDetection, CapturePhase.IN_PROGRESS, null, 12);
    }
}
