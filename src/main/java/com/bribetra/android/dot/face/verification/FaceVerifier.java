package com.bribetra.android.dot.face.verification;

import com.bribetra.android.dot.face.LogTags;
import com.bribetra.android.dot.face.dto.DetectionParameters;
import com.bribetra.android.dot.face.facemodel.FaceImage;
import com.bribetra.android.dot.face.handler.FaceHandler2;
import com.bribetra.android.dot.face.util.detection.ButtonClickListener;
import com.bribetra.commons.android.RawImageUtils;
import com.bribetra.commons.img.RawBGRImage;
import com.bribetra.iface.Face;
import com.bribetra.iface.FaceHandler;
import com.bribetra.iface.IFaceException;

import java.io.Closeable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Detects face from probe face image and verifies this face against specified template.
 */
@Deprecated
public class FaceVerifier implements Closeable {

    private static final String TAG = LogTags.forClass(FaceVerifier.class);

    /**
     * Single worker thread: queued verifications run one at a time in submission order, and every
     * Listener callback is made on this thread.
     */
    private final ExecutorService executorService = Executors.newSingleThreadExecutor();
    /**
     * Set while a verifyIfAvailable task is queued or running. The plain verify methods neither
     * check nor set it.
     */
    private final AtomicBoolean running = new AtomicBoolean();
    /**
     * Once set, every public entry point throws IllegalStateException. It is never cleared.
     */
    private final AtomicBoolean closed = new AtomicBoolean();

    /**
     * The reference template is created here, before the probe template is created in the next
     * overload.
     */
    private void verifyInternal(Face probeFace, Face referenceFace, float minSimilarityThreshold, long referenceTemplateId, Listener listener) {
        byte[] referenceTemplate = referenceFace.createTemplate();

        verifyInternal(probeFace, referenceTemplate, minSimilarityThreshold, referenceTemplateId, listener);
    }

    /**
     * Detects faces from the probe/reference face images and verifies faces similarity. Returns detection result using listener interface.
     *
     * @param probeFaceImage       probe face image which will be detected and verified
     * @param referenceFaceImage   reference face image which will be detected and used as face to compare with
     * @param threshold            score which has to be exceeded for faces to be considered to be similar
     * @param referenceTemplateId  custom reference template id provided alongside the listener's callback flow results
     * @param listener             callback listener for results
     */
    public void verify(FaceImage probeFaceImage, FaceImage referenceFaceImage, float threshold, long referenceTemplateId, Listener listener) {
        // Checked on the caller thread. Detection and matching run later on the worker, so this
        // method returns before any callback is made.
        if (closed.get()) {
            throw new IllegalStateException("FaceVerifier has been already closed.");
        }

        executorService.execute(new Runnable() {
            @Override
            public void run() {
                // The probe image is detected first. The reference image is detected only when the
                // probe holds exactly one face, so a probe failure is reported without processing
                // the reference.
                Face[] probeFaces = detectFaces(probeFaceImage);

                if (probeFaces == null || probeFaces.length == 0) {
                    listener.onFaceNotFoundOnProbeImage(referenceTemplateId);
                } else if (probeFaces.length > 1) {
                    listener.onMultipleFacesDetectedOnProbeImage(referenceTemplateId, probeFaces.length);
                } else {
                    Face[] referenceFaces = detectFaces(referenceFaceImage);

                    if (referenceFaces == null || referenceFaces.length == 0) {
                        listener.onFaceNotFoundOnReferenceImage(referenceTemplateId);
                    } else if (referenceFaces.length > 1) {
                        listener.onMultipleFacesDetectedOnReferenceImage(referenceTemplateId, referenceFaces.length);
                    } else {
                        verifyInternal(probeFaces[0], referenceFaces[0], threshold, referenceTemplateId, listener);
                    }
                }
            }
        });
    }

    /**
     * Detects faces from the probe/reference face images and verifies faces similarity, unless a verification is already running.
     *
     * @param probeFaceImage       probe face image which will be detected and verified
     * @param referenceFaceImage   reference face image which will be detected and used as face to compare with
     * @param threshold            score which has to be exceeded for faces to be considered to be similar
     * @param referenceTemplateId  custom reference template id provided alongside the listener's callback flow results
     * @param checkMultipleFaces   if true, multiple faces on the probe image are reported instead of being verified
     * @param listener             callback listener for results
     * @return                     true, if the async processing has begun
     *                             false, if processing was already running
     */
    public boolean verifyIfAvailable(FaceImage probeFaceImage, FaceImage referenceFaceImage, float threshold, long referenceTemplateId, boolean checkMultipleFaces, Listener listener) {
        if (closed.get()) {
            throw new IllegalStateException("FaceVerifier has been already closed.");
        }

        // Only one caller wins the false-to-true switch. Any call made while a task is pending
        // returns false, and its images are never processed.
        if (!running.compareAndSet(false, true)) {
            return false;
        }

        executorService.execute(new Runnable() {
            @Override
            public void run() {
                Face[] probeFaces = detectFaces(probeFaceImage);

                if (probeFaces == null || probeFaces.length == 0) {
                    listener.onFaceNotFoundOnProbeImage(referenceTemplateId);
                    // Each branch clears the flag itself after its callback returns, so the next
                    // verifyIfAvailable call is accepted only once the listener has been told.
                    running.set(false);
                } else if (probeFaces.length > 1 && checkMultipleFaces) {
                    // Reached only when checkMultipleFaces is true. Otherwise several probe faces
                    // fall through, and the first detected face is verified.
                    listener.onMultipleFacesDetectedOnProbeImage(referenceTemplateId, probeFaces.length);
                    running.set(false);
                } else {
                    // The reference image must still hold exactly one face, whatever
                    // checkMultipleFaces says.
                    Face[] referenceFaces = detectFaces(referenceFaceImage);

                    if (referenceFaces == null || referenceFaces.length == 0) {
                        listener.onFaceNotFoundOnReferenceImage(referenceTemplateId);
                        running.set(false);
                    } else if (referenceFaces.length > 1) {
                        listener.onMultipleFacesDetectedOnReferenceImage(referenceTemplateId, referenceFaces.length);
                        running.set(false);
                    } else {
                        try {
                            verifyInternal(probeFaces[0], referenceFaces[0], threshold, referenceTemplateId, listener);
                        } finally {
                            running.set(false);
                        }
                    }
                }
            }
        });
        return true;
    }

    private void verifyInternal(Face probeFace, byte[] referenceTemplate, float minSimilarityThreshold, long referenceTemplateId, Listener listener) {
        byte[] probeTemplate = probeFace.createTemplate();

        verifyInternal(probeTemplate, referenceTemplate, minSimilarityThreshold, referenceTemplateId, listener);
    }

    /**
     * Detects face from the probe images and verifies this face against the reference template. Returns face template verification result using {@link Listener}
     *
     * @param faceImage            probe face image which will be detected and verified
     * @param referenceTemplate    reference face template
     * @param threshold            score which has to be exceeded for faces to be considered to be similar
     * @param templateId           custom reference template id provided alongside the {@link Listener} callback results
     * @param listener             callback {@link Listener} to which the face verification results will be sent
     */
    public void verify(FaceImage faceImage, byte[] referenceTemplate, float threshold, long templateId, Listener listener) {
        if (closed.get()) {
            throw new IllegalStateException("FaceVerifier has been already closed.");
        }

        executorService.execute(new Runnable() {
            @Override
            public void run() {
                Face[] probeFaces = detectFaces(faceImage);

                if (probeFaces == null || probeFaces.length == 0) {
                    listener.onFaceNotFoundOnProbeImage(templateId);
                } else if (probeFaces.length > 1) {
                    listener.onMultipleFacesDetectedOnProbeImage(templateId, probeFaces.length);
                } else {
                    verifyInternal(probeFaces[0], referenceTemplate, threshold, templateId, listener);
                }
            }
        });
    }

    /**
     * Detects face from the probe images and verifies this face against the reference template. Returns face template verification result using
     * {@link Listener}
     * @param probeFaceImage                is a {@link FaceImage} object, that will be processed for face detection
     * @param referenceTemplate             This parameter takes a reference template as byte array
     * @param threshold                     score which has to be exceeded for faces to be considered to be similar
     * @param referenceTemplateId           custom reference template id provided alongside the {@link Listener} callback results
     * @param checkMultipleFaces            if true, multiple faces on the probe image are reported instead of being verified
     * @param listener                      To which the face verification results will be sent. Callbacks are documented in the {@link Listener}
     * @return                              true, if the async processing has begun
     *                                      false, if processing was already running
     */
    public boolean verifyIfAvailable(FaceImage probeFaceImage, byte[] referenceTemplate, float threshold, long referenceTemplateId, boolean checkMultipleFaces, Listener listener) {
        if (closed.get()) {
            throw new IllegalStateException("FaceVerifier has been already closed.");
        }

        if (!running.compareAndSet(false, true)) {
            return false;
        }

        executorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Face[] probeFaces = detectFaces(probeFaceImage);

                    if (probeFaces == null || probeFaces.length == 0) {
                        listener.onFaceNotFoundOnProbeImage(referenceTemplateId);
                    } else if (probeFaces.length > 1 && checkMultipleFaces) {
                        listener.onMultipleFacesDetectedOnProbeImage(referenceTemplateId, probeFaces.length);
                    } else {
                        // With checkMultipleFaces false and several probe faces, probeFaces[0] is the
                        // one matched.
                        verifyInternal(probeFaces[0], referenceTemplate, threshold, referenceTemplateId, listener);
                    }
                } finally {
                    // Cleared after the callback returns in every branch, so the listener runs before
                    // another verifyIfAvailable call can start.
                    running.set(false);
                }
            }
        });
        return true;
    }

    private void verifyInternal(byte[] probeTemplate, byte[] referenceTemplate, float minSimilarityScore, long referenceTemplateId, Listener listener) {
        // Null templates are rejected before matching. The exception is thrown on the worker
        // thread, so it never reaches the caller of verify.
        if (probeTemplate == null) {
            throw new IllegalArgumentException("probeTemplate cannot be null.");
        }
        if (referenceTemplate == null) {
            throw new IllegalArgumentException("referenceTemplate cannot be null.");
        }

        try {
            float score = FaceHandler2.getInstance().matchTemplates(probeTemplate, referenceTemplate);

            // Strict comparison: a score equal to the threshold is reported as not verified. For
            // example, threshold 0.5 and score 0.5 gives onFaceNotVerified.
            if (score > minSimilarityScore) {
                listener.onFaceVerified(referenceTemplateId, score);
            } else {
                listener.onFaceNotVerified(referenceTemplateId, score);
            }
        } catch (IFaceException ex) {
            // the templates cannot be matched with each other
            listener.onFaceTemplateIncompatible(referenceTemplateId);
        }
    }

    /**
     * Verifies probe template against the reference template. Returns face template verification result using
     * {@link Listener}
     *
     * @param probeTemplate        probe face template
     * @param referenceTemplate    reference face template
     * @param threshold            score the probe template has to exceed to be considered "verified" against the reference template
     * @param templateId           custom reference template id provided alongside the {@link Listener} callback results
     * @param listener             callback {@link Listener} to which the face verification results will be sent
     */
    public void verify(byte[] probeTemplate, byte[] referenceTemplate, float threshold, long templateId, Listener listener) {
        if (closed.get()) {
            throw new IllegalStateException("FaceVerifier has been already closed.");
        }

        executorService.execute(new Runnable() {
            @Override
            public void run() {
                // No detection here; both templates are matched exactly as given.
                verifyInternal(probeTemplate, referenceTemplate, threshold, templateId, listener);
            }
        });
    }

    private Face[] detectFaces(FaceImage image) {
        // The bitmap is converted to a raw BGR image, which is what detection runs on.
        RawBGRImage rawImage = RawImageUtils.toRawBGRImage(image.getBitmap());

        FaceHandler faceHandler = FaceHandler2.getInstance();
        double minFaceSizeRatio = image.getMinFaceSizeRatio();
        double maxFaceSizeRatio = image.getMaxFaceSizeRatio();

        // Face size limits are derived from the raw image width together with the image's own min
        // and max ratios.
        DetectionParameters parameters = ButtonClickListener.createDetectionParameters(faceHandler,
                rawImage.width,
                minFaceSizeRatio,
                maxFaceSizeRatio);

        return FaceHandler2.getInstance().detect(rawImage, parameters.getMinFaceSize(), parameters.getMaxFaceSize(), 10);
    }

    @Override
    public void close() {
        // Set before shutdown so new calls are refused while already queued tasks drain.
        closed.set(true);

        // shutdown does not interrupt anything. Tasks already queued still run and still call
        // their listeners.
        executorService.shutdown();

        try {
            // Waits at most 10 seconds. Tasks still running after that keep going, and an
            // interrupt here is swallowed without restoring the flag.
            executorService.awaitTermination(10, TimeUnit.SECONDS);
        } catch (InterruptedException ignored) {
        }
    }

    /**
     * Each verification that runs to completion ends in one of these callbacks, made on the worker
     * thread.
     */
    public interface Listener {
        /**
         * Called when probe face is successfully verified with reference face.
         * @param referenceTemplateId custom reference template id
         * @param similarityScore similarity score between probe face and reference face
         */
        void onFaceVerified(long referenceTemplateId, float similarityScore);

        /**
         * Called when probe face is not verified with reference face.
         * @param referenceTemplateId custom reference template id
         * @param similarityScore similarity score between probe face and reference face
         */
        void onFaceNotVerified(long referenceTemplateId, float similarityScore);

        /**
         * Called when reference face image processing ended with zero detected faces.
         * @param referenceTemplateId custom reference template id
         */
        void onFaceNotFoundOnReferenceImage(long referenceTemplateId);

        /**
         * Called when reference face image processing ended with multiple detected faces.
         * @param referenceTemplateId custom reference template id
         * @param faceCount number of detected faces on reference face image
         */
        void onMultipleFacesDetectedOnReferenceImage(long referenceTemplateId, int faceCount);

        /**
         * Called when probe face image processing ended with zero detected faces.
         * @param referenceTemplateId custom reference template id
         */
        void onFaceNotFoundOnProbeImage(long referenceTemplateId);

        /**
         * Called when probe face image processing ended with multiple detected faces.
         * @param referenceTemplateId custom reference template id
         * @param faceCount number of detected faces on probe face image
         */
        void onMultipleFacesDetectedOnProbeImage(long referenceTemplateId, int faceCount);

        /**
         * Called when the probe and reference templates cannot be matched with each other.
         * @param referenceTemplateId custom reference template id
         */
        void onFaceTemplateIncompatible(long referenceTemplateId);

    }
}
