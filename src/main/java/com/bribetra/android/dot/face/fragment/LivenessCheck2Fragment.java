/*
 * Runs a two-phase camera screen. First it captures a face, then it runs a liveness check. Camera
 * work and detection go to a view model, and each outcome is reported through abstract callbacks
 * that a subclass implements. onViewCreated finds the views. onActivityCreated then reads the
 * serialized arguments, works out the dot size and color, builds the view model, observes its
 * camera events and capture state, builds the transition view and asks for camera permission.
 * Camera events drive the rest: opening adds a preview and fades an overlay, capture animates a
 * dot into the liveness check, and the check's result is routed to a callback.
 */
package com.bribetra.android.dot.face.fragment;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bribetra.android.commons.camera.GetCameraInfoException;
import com.bribetra.android.commons.camera.PreviewConfig;
import com.bribetra.android.commons.camera.legacy.CameraUtils;
import com.bribetra.android.commons.camera.view.CameraLayout;
import com.bribetra.android.dot.face.LogTags;
import com.bribetra.android.dot.face.R;
import com.bribetra.android.dot.face.capture.state.CaptureState;
import com.bribetra.android.dot.face.dto.CameraEvent;
import com.bribetra.android.dot.face.dto.LivenessCheck2Arguments;
import com.bribetra.android.dot.face.dto.Photo;
import com.bribetra.android.dot.face.facecapture.steps.CaptureStepId;
import com.bribetra.android.dot.face.facemodel.DetectedFace;
import com.bribetra.android.dot.face.livenesscheck.LivenessCheckResult;
import com.bribetra.android.dot.face.livenesscheck.controller.FaceLivenessState;
import com.bribetra.android.dot.face.livenesscheck.liveness.LivenessFrame;
import com.bribetra.android.dot.face.livenesscheck.liveness.SegmentPhoto;
import com.bribetra.android.dot.face.livenesscheck.transition.DotTransitionView;
import com.bribetra.android.dot.face.livenesscheck.transition.FadingTransitionView;
import com.bribetra.android.dot.face.livenesscheck.transition.MovingTransitionView;
import com.bribetra.android.dot.face.livenesscheck.transition.StaticTransitionView;
import com.bribetra.android.dot.face.livenesscheck.transition.TransitionView;
import com.bribetra.android.dot.face.utils.Utils;
import com.bribetra.android.dot.face.viewmodel.LivenessCheck2Model;
import com.bribetra.android.dot.face.viewmodel.LivenessCheck2ViewModelFactory;

import java.util.List;

public abstract class LivenessCheck2Fragment extends Fragment {

    private static final String TAG = LogTags.forClass(LivenessCheck2Fragment.class);

    /**
     * A bundle key for an instance of {@link LivenessCheck2Arguments}, which holds all configurations.
     */
    public static final String ARGUMENTS = "arguments";

    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult to
     * recognize the camera request.
     */
    private static final int PERMISSION_REQUEST_CAMERA = 0;

    /**
     * Read from the fragment's arguments bundle in onActivityCreated; if it is still null there,
     * that method throws, so later code relies on it being set.
     */
    private LivenessCheck2Arguments arguments;

    /**
     * Stays null if the preview rotation could not be computed, and onResume, onPause and
     * startLivenessCheck return early in that case.
     */
    private LivenessCheck2Model livenessCheck2Model;

    private ViewGroup livenessCheckFragmentContainer;

    private FrameLayout cameraFrameLayout;

    /**
     * Created on a camera-open event and set back to null in onPause, so each resume builds a
     * fresh preview.
     */
    private CameraLayout cameraLayout;

    private TextView instructionTextView;

    private View circleOverlayView;

    private View fullFrameOverlayView;

    /**
     * Dot that grows in faceCaptureDone when capture ends; it is hidden again before the liveness
     * check starts.
     */
    private View dotView;

    /**
     * Pixel width used both for the dot view and for the dot style of a DotTransitionView.
     */
    private float dotSizePixels;

    /**
     * Color resource from the arguments or, when none is given, the theme's colorAccent.
     */
    private @ColorRes int dotColorResId;

    /**
     * Built in setupTransitionalView as one of the transition view types and cast to
     * TransitionView wherever it is driven.
     */
    private View transitionalView;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The key is checked first, so a bundle without it leaves arguments null and reaches the
        // exception below.
        if (getArguments() != null && getArguments().containsKey(ARGUMENTS)) {
            arguments = (LivenessCheck2Arguments) getArguments().getSerializable(ARGUMENTS);
        }

        if (arguments == null) {
            throw new IllegalArgumentException("'arguments' cannot be null. You need set fragment arguments with LivenessCheck2Arguments instance under LivenessCheck2Fragment.ARGUMENTS key.");
        }

        // The configured dot size is passed with the dip unit, and the result is used later as a
        // pixel width.
        dotSizePixels = Utils.toPixels(getActivity(), arguments.getDotSize(), TypedValue.COMPLEX_UNIT_DIP);
        dotColorResId = arguments.getDotColorResId() != null ? arguments.getDotColorResId() : Utils.resolveColorAttrResourceId(getContext(), R.attr.colorAccent);

        final ViewModelProvider.Factory factory = new LivenessCheck2ViewModelFactory(getActivity().getApplication(), arguments);

        // The rotation is computed before the view model exists. If camera info cannot be read,
        // setup stops here: no model, no observers, no transition view and no permission request.
        final int frameRotation;
        try {
            frameRotation = CameraUtils.calculatePreviewFrameRotationCompensation(getContext(), arguments.getCameraId());
        } catch (GetCameraInfoException e) {
            onCameraAccessFailed();
            return;
        }

        // The model is scoped to this fragment through ViewModelProvider(this, ...), so the
        // factory is used only when no model exists yet for this fragment.
        livenessCheck2Model = new ViewModelProvider(this, factory).get(LivenessCheck2Model.class);

        livenessCheck2Model.setFrameRotationCompensation(frameRotation);

        // The observers are tied to the view lifecycle, which exists because onViewCreated already
        // ran, so events stop arriving once the view is destroyed.
        livenessCheck2Model.getCameraEvent().observe(getViewLifecycleOwner(), cameraEvent -> handleCameraEvent(cameraEvent));
        livenessCheck2Model.getCaptureState().observe(getViewLifecycleOwner(), captureState -> handleCaptureState(captureState));

        // Both helpers use the views found in onViewCreated and the dot size and color computed
        // above, so they must run after both.
        setupDotView();
        setupTransitionalView();

        // The camera is not started here; onResume starts it once the permission check there
        // passes.
        checkPermissions();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false, so the returned view is attached by the fragment
        // framework.
        return inflater.inflate(R.layout.fragment_liveness_check_2, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        livenessCheckFragmentContainer = view.findViewById(R.id.liveness_check_fragment_container);
        cameraFrameLayout = view.findViewById(R.id.camera_frame);
        instructionTextView = view.findViewById(R.id.instruction);
        circleOverlayView = view.findViewById(R.id.circle_overlay);
        fullFrameOverlayView = view.findViewById(R.id.full_frame_overlay);
        dotView = view.findViewById(R.id.dot);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Without a model (setup failed) or without camera permission, resume does nothing and the
        // camera stays closed.
        if (livenessCheck2Model == null) {
            return;
        }

        if (!isCameraPermissionGranted()) {
            return;
        }

        livenessCheck2Model.startCamera();
    }

    @Override
    public void onPause() {
        super.onPause();

        if (livenessCheck2Model == null) {
            return;
        }

        // Removing the preview lets the next CAMERA_OPEN_SUCCESS find no existing camera_layout,
        // so a new preview is built and the overlay animation runs again.
        cameraFrameLayout.removeView(cameraLayout);
        cameraLayout = null;

        livenessCheck2Model.stopCamera();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Android passes empty arrays when a permission request is interrupted, so there is
        // nothing to evaluate.
        if (permissions.length == 0) {
            return;
        }

        if (requestCode == PERMISSION_REQUEST_CAMERA) {
            // The outcome is read by querying the permission state again, not from grantResults.
            if (!isCameraPermissionGranted()) {
                onNoCameraPermission();
            }
        }
    }

    /**
     * Called with the captured face on FACE_CAPTURE_SUCCESS, before the dot and overlay animation
     * that leads into the liveness check.
     */
    public abstract void onCaptureSuccess(DetectedFace detectedFace);

    /**
     * Called for every non-null capture state, after the instruction text has been updated.
     */
    public abstract void onCaptureStateChange(CaptureStepId stepId, Photo photo);

    /**
     * Called before the instruction text is changed for the new state.
     */
    public abstract void onLivenessStateChange(FaceLivenessState state);

    /**
     * Called when the result state is 1, with the overall score and the segment photos.
     */
    public abstract void onLivenessCheckDone(float overallSegmentsScore, List<SegmentPhoto> photos);

    public abstract void onLivenessCheckFailEyesNotDetected();

    public abstract void onLivenessCheckFailFaceTrackingFailed();

    public abstract void onLivenessCheckFailNoMoreSegments();

    /**
     * Called when camera info cannot be read, either while computing rotation in setup or while
     * building the preview layout.
     */
    public abstract void onCameraAccessFailed();

    /**
     * Called when the model reports CAMERA_OPEN_FAIL.
     */
    public abstract void onCameraInitFail();

    /**
     * Called after a completed permission request leaves the camera permission ungranted.
     */
    public abstract void onNoCameraPermission();

    private void checkPermissions() {
        if (!isCameraPermissionGranted()) {
            requestCameraPermission();
        }
    }

    /**
     * Only a GradientDrawable background is recolored; any other background keeps the color it
     * already has.
     */
    private void setupDotView() {
        final Drawable background = dotView.getBackground();

        if (background instanceof GradientDrawable) {
            ((GradientDrawable) background).setColor(getContext().getColor(dotColorResId));
        }
    }

    /**
     * Each event type carries a different payload, and the cast in each case expects the matching
     * type; unknown types are ignored.
     */
    private void handleCameraEvent(CameraEvent cameraEvent) {
        switch (cameraEvent.getType()) {
            case CAMERA_OPEN_SUCCESS:
                onCameraOpenSuccess(cameraEvent);
                break;

            case CAMERA_OPEN_FAIL:
                onCameraInitFail();
                break;

            case FACE_CAPTURE_SUCCESS:
                onCaptureSuccess((DetectedFace) cameraEvent.getData());
                // The subclass is notified first, then the animation that ends in
                // startLivenessCheck begins.
                faceCaptureDone();
                break;

            case LIVENESS_CHECK_START_TRANSITION:
                // The frame is handed to the transition view; when that transition finishes, its
                // listener notifies the model 150 ms later.
                LivenessFrame livenessFrame = (LivenessFrame) cameraEvent.getData();
                ((TransitionView) transitionalView).startTransition(livenessFrame);
                break;

            case LIVENESS_CHECK_STATE_CHANGED:
                livenessCheckStateChanged((FaceLivenessState) cameraEvent.getData());
                break;

            case LIVENESS_CHECK_DONE:
                livenessCheckDone((LivenessCheckResult) cameraEvent.getData());
                break;

            default:
                break;
        }
    }

    private void handleCaptureState(CaptureState captureState) {
        // A null state shows the centering instruction without calling onCaptureStateChange.
        if (captureState == null) {
            instructionTextView.setText(R.string.dot_face_capture_instruction_step_position_centering);
            instructionTextView.setVisibility(View.VISIBLE);
            return;
        }

        instructionTextView.setText(captureState.getInstructionResId());
        instructionTextView.setVisibility(View.VISIBLE);

        onCaptureStateChange(captureState.getStep().getStepId(), captureState.getStep().getPhoto());
    }

    /**
     * A result state with no matching case falls through the switch, and no callback is made.
     */
    private void livenessCheckDone(LivenessCheckResult livenessCheckResult) {
        // 1: finished, 2: no more segments, 3: eyes not detected, 4: face tracking failed
        switch (livenessCheckResult.getState()) {
            case 1:
                onLivenessCheckDone(livenessCheckResult.getScore(), livenessCheckResult.getSegmentPhotoList());
                break;

            case 2:
                onLivenessCheckFailNoMoreSegments();
                break;

            case 3:
                onLivenessCheckFailEyesNotDetected();
                break;

            case 4:
                onLivenessCheckFailFaceTrackingFailed();
                break;
        }
    }

    /**
     * TOO_CLOSE and TOO_FAR tell the user to move, OK hides the text, and NO_FACE and LOST share
     * one instruction; any other state leaves the current text unchanged.
     */
    private void livenessCheckStateChanged(FaceLivenessState state) {
        onLivenessStateChange(state);

        switch (state) {
            case TOO_CLOSE:
                instructionTextView.setText(R.string.dot_face_capture_instruction_step_position_too_close);
                instructionTextView.setVisibility(View.VISIBLE);
                break;

            case TOO_FAR:
                instructionTextView.setText(R.string.dot_face_capture_instruction_step_position_too_far);
                instructionTextView.setVisibility(View.VISIBLE);
                break;

            case OK:
                instructionTextView.setVisibility(View.GONE);
                break;

            case NO_FACE:
            case LOST:
                instructionTextView.setText(R.string.dot_liveness_check_instruction_look_straight);
                instructionTextView.setVisibility(View.VISIBLE);
                break;

            case LOW_QUALITY_FACE:
                instructionTextView.setText(R.string.dot_liveness_check_instruction_low_quality_face);
                instructionTextView.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void onCameraOpenSuccess(CameraEvent cameraEvent) {
        // For this event type the payload is the preview size chosen by the model.
        final Camera.Size selectedSize = (Camera.Size) cameraEvent.getData();

        try {
            addCameraLayoutToCameraFrameLayoutIfDoesNotExist(selectedSize);
        } catch (GetCameraInfoException e) {
            onCameraAccessFailed();
        }
    }

    /**
     * Forwards the preview configuration reported by CameraLayout to the model; the null check
     * covers a model that was never created.
     */
    private final CameraLayout.PreviewConfigListener previewConfigListener = previewConfig -> {
        if (livenessCheck2Model != null) {
            livenessCheck2Model.setPreviewConfig(previewConfig);
        }
    };

    /**
     * The lookup uses R.id.camera_layout, the same id given to each new CameraLayout, so repeated
     * open events add at most one preview and animate the overlay once.
     */
    private void addCameraLayoutToCameraFrameLayoutIfDoesNotExist(Camera.Size cameraPreviewSize) {
        final View existingInstance = cameraFrameLayout.findViewById(R.id.camera_layout);

        if (existingInstance != null) {
            return;
        }

        addCameraLayoutToCameraFrameLayout(cameraPreviewSize);

        animateFullFrameOverlayView();
    }

    private void addCameraLayoutToCameraFrameLayout(Camera.Size cameraPreviewSize) {
        cameraLayout = new CameraLayout(getContext(), R.id.camera_layout, cameraPreviewSize, arguments.getCameraId(), arguments.getCameraPreviewScaleType(), previewConfigListener);
        cameraFrameLayout.addView(cameraLayout);
    }

    /**
     * In phase 0 the circle shows and the overlay fades from opaque to clear. In phase 1 the dot
     * width is set and the liveness check restarts, and the overlay fades to the configured alpha:
     * with alpha 0.4 it goes from 1.0 to 0.4 over 1000 ms. Any other phase from the model throws.
     */
    private void animateFullFrameOverlayView() {
        final float endValue;

        // Phase 0: face capture, phase 1: liveness check
        switch (livenessCheck2Model.getPhase()) {
            case 0:
                circleOverlayView.setVisibility(View.VISIBLE);
                endValue = 0.0f;
                break;

            case 1:
                // Sets the dot to full size at once, because in this phase the growing animation
                // in faceCaptureDone does not run.
                ViewGroup.LayoutParams layoutParams = dotView.getLayoutParams();
                layoutParams.width = (int) dotSizePixels;
                dotView.setLayoutParams(layoutParams);
                startLivenessCheck();
                endValue = arguments.getCameraPreviewOverlayAlpha();
                break;

            default:
                throw new RuntimeException("Unsupported phase.");
        }

        // Animates the view's alpha property by name, starting fully opaque.
        final ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(fullFrameOverlayView, View.ALPHA.getName(), 1.0f, endValue);

        objectAnimator.setDuration(1000);

        objectAnimator.start();
    }

    private boolean isCameraPermissionGranted() {
        // requireContext throws if the fragment is not attached, so this is only valid while
        // attached.
        return ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    private void requestCameraPermission() {
        requestPermissions(new String[]{Manifest.permission.CAMERA}, PERMISSION_REQUEST_CAMERA);
    }

    /**
     * Four animations run together for 1000 ms. The circle fades out, the overlay fades in to the
     * configured alpha, and the dot fades in while its width grows. When they end, the dot is
     * hidden and the liveness check starts.
     */
    private void faceCaptureDone() {

        instructionTextView.setVisibility(View.GONE);

        final ObjectAnimator circleOverlayViewHideAnimator = ObjectAnimator.ofFloat(circleOverlayView, View.ALPHA.getName(), 1.0f, 0.0f);
        final ObjectAnimator fullFrameOverlayViewShowAnimator = ObjectAnimator.ofFloat(fullFrameOverlayView, View.ALPHA.getName(), 0.0f, arguments.getCameraPreviewOverlayAlpha());
        final ObjectAnimator dotViewShowAnimator = ObjectAnimator.ofFloat(dotView, View.ALPHA.getName(), 0.0f, 1.0f);

        // Width is animated by rewriting the layout params on each frame: if the dot measures 0 px
        // and dotSizePixels is 40, the width steps from 0 up to 40.
        final ValueAnimator dotViewSizeAnimator = ValueAnimator.ofInt(dotView.getMeasuredWidth(), (int) dotSizePixels);

        dotViewSizeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int animatedValue = (Integer) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = dotView.getLayoutParams();
                layoutParams.width = animatedValue;
                dotView.setLayoutParams(layoutParams);
            }
        });

        final AnimatorSet animatorSet = new AnimatorSet();

        animatorSet.playTogether(circleOverlayViewHideAnimator, fullFrameOverlayViewShowAnimator, dotViewShowAnimator, dotViewSizeAnimator);

        animatorSet.setDuration(1000);

        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // noop
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                dotView.setVisibility(View.GONE);
                startLivenessCheck();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // noop
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                // noop
            }
        });

        animatorSet.start();
    }

    /**
     * Shows the watch instruction and prepares the transition view. After a 1000 ms start delay,
     * it fades the text out over the default animator duration. Only when that fade ends is the
     * model told to start detection.
     */
    public void startLivenessCheck() {
        if (livenessCheck2Model == null) {
            return;
        }

        instructionTextView.setText(R.string.dot_liveness_check_instruction_watch_object);
        instructionTextView.setVisibility(View.VISIBLE);

        ((TransitionView) transitionalView).prepare();


        final ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(instructionTextView, TextView.ALPHA.getName(), 1.0f, 0.0f);

        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // noop
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                instructionTextView.setVisibility(View.GONE);
                // Alpha is restored so that later instructions from livenessCheckStateChanged
                // appear fully opaque after only a visibility change.
                instructionTextView.setAlpha(1.0f);
                livenessCheck2Model.startLivenessDetection();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // noop
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                // noop
            }
        });

        objectAnimator.setStartDelay(1000);

        objectAnimator.start();
    }

    /**
     * Power save mode forces the static view. Otherwise the configured transition type chooses
     * moving or fading, and any other type throws.
     */
    private void setupTransitionalView() {
        PowerManager powerManager = (PowerManager) getContext().getSystemService(Context.POWER_SERVICE);
        if (powerManager.isPowerSaveMode()) {
            transitionalView = new StaticTransitionView(getContext());
        }

        if (transitionalView == null) {
            switch (arguments.getTransitionType()) {

                case MOVING:
                    transitionalView = new MovingTransitionView(getContext());
                    break;

                case FADING:
                    transitionalView = new FadingTransitionView(getContext());
                    break;

                default:
                    throw new IllegalArgumentException("Unsupported transition type value: " + arguments.getTransitionType());
            }
        }

        // Only DotTransitionView takes the dot size and color, so the dot it draws matches the dot
        // view.
        if (transitionalView instanceof DotTransitionView) {
            ((DotTransitionView) transitionalView).setDotStyle(dotSizePixels, dotColorResId);
        }

        ((TransitionView) transitionalView).setListener(() -> {
            // The model learns that a transition has finished only 150 ms after the transition
            // view reports it.
            transitionalView.postDelayed(() -> {
                livenessCheck2Model.onTransitionFinished();
            }, 150);
        });

        // Inserting at childCount - 1 places the view just below the container's last child, so
        // that child stays drawn on top; with four children it goes in at index 3.
        livenessCheckFragmentContainer.addView(transitionalView, livenessCheckFragmentContainer.getChildCount() - 1);
    }
}
