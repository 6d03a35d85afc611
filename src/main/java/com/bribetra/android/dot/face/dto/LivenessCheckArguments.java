/*
 * Holds the fixed settings for a liveness check session, built through the nested Builder. Callers
 * set optional values on the Builder and then call build. build picks the camera hardware,
 * resolves and checks the camera id, and requires a segment list. It fills every other unset
 * number or enum from the Builder's defaults before calling the private constructor. The three
 * resource ids are the only values that may still be null after build.
 */
package com.bribetra.android.dot.face.dto;

import com.bribetra.android.commons.camera.CameraHardware;
import com.bribetra.android.commons.camera.DefaultCameraAdapter;
import com.bribetra.android.commons.camera.DefaultCameraHardware;
import com.bribetra.android.commons.camera.model.CameraSize;
import com.bribetra.android.dot.face.livenesscheck.model.SegmentConfiguration;

import j$.util.Objects;

import java.io.Serializable;
import java.util.List;

/**
 * Instances come only from Builder.build, since the constructor is private; every field is final
 * and set once.
 */
public class LivenessCheckArguments implements Serializable {

    private final int cameraId;
    private final CameraSize preferredCameraSize;
    private final double minFaceSizeRatio;
    private final double maxFaceSizeRatio;
    private final double proximityTolerance;
    /**
     * Holds the same list reference the Builder received, so later changes to that list are
     * visible through getSegmentList.
     */
    private final List<SegmentConfiguration> segmentList;
    private final int minValidSegmentCount;
    private final TransitionType transitionType;
    private final int dotSize;
    /**
     * This field and the two below are nullable: they stay null when their Builder setter was
     * never called, while the primitive fields always receive a default.
     */
    private final Integer dotColorResId;
    private final Integer drawableResId;
    private final Integer backgroundColorResId;

    /**
     * Takes values that are already resolved and does no checks, so all validation and defaulting
     * must happen in Builder.build.
     */
    private LivenessCheckArguments(final int cameraId,
                                   final CameraSize preferredCameraSize,
                                   final double minFaceSizeRatio,
                                   final double maxFaceSizeRatio,
                                   final double proximityTolerance,
                                   final List<SegmentConfiguration> segmentList,
                                   final int minValidSegmentCount,
                                   final TransitionType transitionType,
                                   final int dotSize,
                                   final Integer dotColorResId,
                                   final Integer drawableResId,
                                   final Integer backgroundColorResId) {

        this.cameraId = cameraId;
        this.preferredCameraSize = preferredCameraSize;
        this.minFaceSizeRatio = minFaceSizeRatio;
        this.maxFaceSizeRatio = maxFaceSizeRatio;
        this.proximityTolerance = proximityTolerance;
        this.segmentList = segmentList;
        this.minValidSegmentCount = minValidSegmentCount;
        this.transitionType = transitionType;
        this.dotSize = dotSize;
        this.dotColorResId = dotColorResId;
        this.drawableResId = drawableResId;
        this.backgroundColorResId = backgroundColorResId;
    }

    public Integer getBackgroundColorResId() {
        return backgroundColorResId;
    }

    public int getCameraId() {
        return cameraId;
    }

    public Integer getDotColorResId() {
        return dotColorResId;
    }

    public int getDotSize() {
        return dotSize;
    }

    public Integer getDrawableResId() {
        return drawableResId;
    }

    public double getMaxFaceSizeRatio() {
        return maxFaceSizeRatio;
    }

    public double getMinFaceSizeRatio() {
        return minFaceSizeRatio;
    }

    public int getMinValidSegmentCount() {
        return minValidSegmentCount;
    }

    public CameraSize getPreferredCameraSize() {
        return preferredCameraSize;
    }

    public double getProximityTolerance() {
        return proximityTolerance;
    }

    public List<SegmentConfiguration> getSegmentList() {
        return segmentList;
    }

    public TransitionType getTransitionType() {
        return transitionType;
    }

    /**
     * Type of transition between segments of the liveness check.
     */
    public enum TransitionType {
        MOVING,
        FADING
    }

    /**
     * The fields are boxed and start as null, meaning "not set". Each setter rejects null with
     * requireNonNull, so null here can only mean unset. build replaces it with a default or, for
     * the camera id and segment list, resolves or checks it. build does not clear any field, so
     * the same Builder can build again.
     */
    public static class Builder {

        /**
         * Fallbacks that build uses for unset fields; the preferred camera size is 800 by 600 via
         * CameraSize.of.
         */
        private static final CameraSize DEFAULT_PREFERRED_CAMERA_SIZE = CameraSize.of(800, 600);
        private static final double DEFAULT_MIN_FACE_SIZE_RATIO = 0.1d;
        private static final double DEFAULT_MAX_FACE_SIZE_RATIO = 0.28d;
        private static final double DEFAULT_PROXIMITY_TOLERANCE = 0.5d;
        private static final int DEFAULT_MIN_VALID_SEGMENT_COUNT = 4;
        private static final TransitionType DEFAULT_TRANSITION_TYPE = TransitionType.FADING;
        private static final int DEFAULT_DOT_SIZE = 50;


        /**
         * Stays null until cameraHardware is called or build creates a default; once set, later
         * build calls on the same Builder reuse it.
         */
        private CameraHardware cameraHardware;
        private Integer cameraId;
        private CameraSize preferredCameraSize;
        private Double minFaceSizeRatio;
        private Double maxFaceSizeRatio;
        private Double proximityTolerance;
        private List<SegmentConfiguration> segmentList;
        private Integer minValidSegmentCount;
        private TransitionType transitionType;
        private Integer dotSize;
        private Integer dotColorResId;
        private Integer drawableResId;
        private Integer backgroundColorResId;

        /**
         * Must run before resolveValidCameraId, which calls methods on cameraHardware and would
         * throw NullPointerException if it were still null.
         */
        private void resolveCameraHardware() {
            if (cameraHardware == null) {
                cameraHardware = new DefaultCameraHardware(new DefaultCameraAdapter());
            }
        }

        /**
         * Runs two checks in order. The id must pass isValidCameraId, and if it fails the message
         * reports getCameraCount. Only a valid id is then tested for facing the front.
         */
        private void validateCameraId(final int cameraId) {
            if (!cameraHardware.isValidCameraId(cameraId)) {
                throw new IllegalArgumentException("Camera with ID: " + cameraId +
                        " does not exist. Number of cameras is: " + cameraHardware.getCameraCount());
            } else if (!cameraHardware.isFrontCamera(cameraId)) {
                throw new IllegalArgumentException("Specified camera must be front facing.");
            }
        }

        /**
         * An explicit id wins; otherwise the hardware's front camera id is used. Either id goes
         * through validateCameraId, so a value from getFrontCameraId is checked too.
         */
        private int resolveValidCameraId() {
            final int resolvedCameraId = cameraId != null ? cameraId : cameraHardware.getFrontCameraId();
            validateCameraId(resolvedCameraId);
            return resolvedCameraId;
        }

        /**
         * The segment list has no default, so an unset list makes build throw
         * IllegalStateException.
         */
        private void validateSegmentList() {
            if (segmentList == null) {
                throw new IllegalStateException("'segmentList' cannot be null.");
            }
        }

        private List<SegmentConfiguration> resolveValidSegmentList() {
            validateSegmentList();
            return segmentList;
        }

        public Builder backgroundColorResId(final Integer backgroundColorResId) {
            Objects.requireNonNull(backgroundColorResId);
            this.backgroundColorResId = backgroundColorResId;
            return this;
        }

        /**
         * Constructor arguments are evaluated left to right, so the camera id is resolved before
         * the segment list is checked. With both a bad camera and no segment list, the camera's
         * IllegalArgumentException is the one thrown. Example: with only segmentList set, the
         * result has the hardware's front camera, 800x600, ratios 0.1 and 0.28, tolerance 0.5, 4
         * segments, FADING and dot size 50.
         */
        public LivenessCheckArguments build() {
            // Runs first because resolveValidCameraId, evaluated inside the constructor call
            // below, reads cameraHardware.
            resolveCameraHardware();

            return new LivenessCheckArguments(
                    resolveValidCameraId(),
                    preferredCameraSize != null ? preferredCameraSize : DEFAULT_PREFERRED_CAMERA_SIZE,
                    minFaceSizeRatio != null ? minFaceSizeRatio : DEFAULT_MIN_FACE_SIZE_RATIO,
                    maxFaceSizeRatio != null ? maxFaceSizeRatio : DEFAULT_MAX_FACE_SIZE_RATIO,
                    proximityTolerance != null ? proximityTolerance : DEFAULT_PROXIMITY_TOLERANCE,
                    resolveValidSegmentList(),
                    minValidSegmentCount != null ? minValidSegmentCount : DEFAULT_MIN_VALID_SEGMENT_COUNT,
                    transitionType != null ? transitionType : DEFAULT_TRANSITION_TYPE,
                    dotSize != null ? dotSize : DEFAULT_DOT_SIZE,
                    dotColorResId,
                    drawableResId,
                    backgroundColorResId
            );
        }

        /**
         * Without this call, build falls back to a DefaultCameraHardware over a
         * DefaultCameraAdapter.
         */
        public Builder cameraHardware(final CameraHardware cameraHardware) {
            Objects.requireNonNull(cameraHardware);
            this.cameraHardware = cameraHardware;
            return this;
        }

        /**
         * Replaces the front-camera lookup. The id is still checked in build, so an unknown or
         * non-front id fails there, not here.
         */
        public Builder cameraId(final Integer cameraId) {
            Objects.requireNonNull(cameraId);
            this.cameraId = cameraId;
            return this;
        }

        public Builder dotColorResId(final Integer dotColorResId) {
            Objects.requireNonNull(dotColorResId);
            this.dotColorResId = dotColorResId;
            return this;
        }

        public Builder dotSize(final Integer dotSize) {
            Objects.requireNonNull(dotSize);
            this.dotSize = dotSize;
            return this;
        }

        public Builder drawableResId(final Integer drawableResId) {
            Objects.requireNonNull(drawableResId);
            this.drawableResId = drawableResId;
            return this;
        }

        public Builder maxFaceSizeRatio(final Double maxFaceSizeRatio) {
            Objects.requireNonNull(maxFaceSizeRatio);
            this.maxFaceSizeRatio = maxFaceSizeRatio;
            return this;
        }

        public Builder minFaceSizeRatio(final Double minFaceSizeRatio) {
            Objects.requireNonNull(minFaceSizeRatio);
            this.minFaceSizeRatio = minFaceSizeRatio;
            return this;
        }

        public Builder minValidSegmentCount(final Integer minValidSegmentCount) {
            Objects.requireNonNull(minValidSegmentCount);
            this.minValidSegmentCount = minValidSegmentCount;
            return this;
        }

        public Builder preferredCameraSize(final CameraSize preferredCameraSize) {
            Objects.requireNonNull(preferredCameraSize);
            this.preferredCameraSize = preferredCameraSize;
            return this;
        }

        public Builder proximityTolerance(final Double proximityTolerance) {
            Objects.requireNonNull(proximityTolerance);
            this.proximityTolerance = proximityTolerance;
            return this;
        }

        /**
         * Required before build; a null here throws NullPointerException at once instead of the
         * IllegalStateException that build would throw later.
         */
        public Builder segmentList(final List<SegmentConfiguration> segmentList) {
            Objects.requireNonNull(segmentList);
            this.segmentList = segmentList;
            return this;
        }

        public Builder transitionType(final TransitionType transitionType) {
            Objects.requireNonNull(transitionType);
            this.transitionType = transitionType;
            return this;
        }
    }
}
