/*
 * Runs a face liveness check on screen and reports its outcome through abstract callbacks that a
 * subclass implements. After the view is inflated and its views are looked up, onActivityCreated
 * reads the serialized arguments, builds the view model, subscribes to its LiveData streams, adds
 * the background and the transition view, and asks for camera permission. Camera-open events add a
 * preview surface, start signals show an instruction and start the transition, and face states and
 * results become instruction text or callbacks. The preview surface is removed on pause and the
 * model is paused; on resume the model restarts only when camera permission is held.
 */
package com.bribetra.android.dot.face.fragment;

import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bribetra.android.commons.camera.GetCameraInfoException;
import com.bribetra.android.commons.camera.SurfaceHolderCallback;
import com.bribetra.android.commons.camera.legacy.CameraUtils;
import com.bribetra.android.commons.camera.view.CameraTransparentSurfaceView;
import com.bribetra.android.dot.face.LogTags;
import com.bribetra.android.dot.face.R;
import com.bribetra.android.dot.face.device.TransitionSupportChecker;
import com.bribetra.android.dot.face.dto.CameraEvent;
import com.bribetra.android.dot.face.dto.LivenessCheckArguments;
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
import com.bribetra.android.dot.face.viewmodel.LivenessCheckViewModel2;
import com.bribetra.android.dot.face.viewmodel.LivenessCheckViewModelFactory;

import java.util.List;

/**
 * Fragment with built-in UI and logic. Set {@link LivenessCheckArguments} to fragment's arguments under {@link #ARGUMENTS} key.
 */
public abstract class LivenessCheckFragment extends Fragment {
    private static final String TAG = LogTags.forClass(LivenessCheckFragment.class);

    private static final int PERMISSION_REQUEST_CAMERA = 0;

    private FrameLayout cameraFrame;
    private ViewGroup livenessCheckFragmentContainer;
    private CameraTransparentSurfaceView cameraTransparentSurfaceView;
    private View transitionalView;
    private TextView instructionTextView;

    private LivenessCheckViewModel2 livenessCheckModel;

    private LivenessCheckArguments arguments;

    private int dotColorResId;
    private float dotSizePixels;
    private int backgroundColorResId;

    public static final String ARGUMENTS = "arguments";

    /**
     * Passes the end of a transition to the model 150 ms later instead of at once. Keeping the
     * Runnable in a field lets a lost face cancel that pending call.
     */
    private final TransitionView.TransitionFinishedListener transitionViewListener = new TransitionView.TransitionFinishedListener() {

        @Override
        public void onTransitionFinished() {
            transitionalView.postDelayed(delayedTransitionFinished, 150);
        }
    };

    private Runnable delayedTransitionFinished = new Runnable() {

        @Override
        public void run() {
            livenessCheckModel.onTransitionFinished();
        }
    };

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The arguments must be a LivenessCheckArguments stored under ARGUMENTS. A missing key or
        // a null value leaves the field null, and setup then fails with an
        // IllegalArgumentException.
        if (getArguments() != null && getArguments().containsKey(ARGUMENTS)) {
            arguments = (LivenessCheckArguments) getArguments().getSerializable(ARGUMENTS);
        }

        if (arguments == null) {
            throw new IllegalArgumentException("'arguments' cannot be null. You need set fragment arguments with LivenessCheckArguments instance under LivenessCheckFragment.ARGUMENTS key.");
        }

        dotSizePixels = Utils.toPixels(getActivity(), arguments.getDotSize(), TypedValue.COMPLEX_UNIT_DIP);

        // A colour resource given in the arguments wins. If none is given, the theme's colorAccent
        // is used for the dot and plain white for the background.
        dotColorResId = arguments.getDotColorResId() != null ? arguments.getDotColorResId()
                : Utils.resolveColorAttrResourceId(getContext(), R.attr.colorAccent);

        backgroundColorResId = arguments.getBackgroundColorResId() != null ? arguments.getBackgroundColorResId()
                : android.R.color.white;

        ViewModelProvider.Factory factory = new LivenessCheckViewModelFactory(
                getActivity().getApplication(),
                arguments
        );

        // The preview rotation is computed before the model exists. If the camera info cannot be
        // read, the subclass is told and setup stops, so the model stays null. This is why
        // onPause, onResume and startLivenessCheck check for null.
        int previewFrameRotation;
        try {
            previewFrameRotation = CameraUtils.calculatePreviewFrameRotationCompensation(getContext(), arguments.getCameraId());
        } catch (GetCameraInfoException exception) {
            onCameraAccessFailed();
            return;
        }

        livenessCheckModel = new ViewModelProvider(this, factory).get(LivenessCheckViewModel2.class);

        livenessCheckModel.setPreviewFrameRotationCompensation(previewFrameRotation);

        // Every observer is tied to the view lifecycle, so callbacks stop once the fragment's view
        // is destroyed.
        livenessCheckModel.getCameraEvent().observe(getViewLifecycleOwner(),
                (CameraEvent cameraEvent) -> {
                    handleCameraEvent(cameraEvent);
                }
        );

        livenessCheckModel.getLivenessCheckStart().observe(getViewLifecycleOwner(), new Observer<LivenessCheckResult>() {
            @Override
            public void onChanged(@Nullable LivenessCheckResult livenessCheckResult) {
                start(livenessCheckResult);
            }
        });

        livenessCheckModel.getLivenessFrame().observe(getViewLifecycleOwner(), new Observer<LivenessFrame>() {

            @Override
            public void onChanged(@Nullable LivenessFrame livenessFrame) {
                ((TransitionView) transitionalView).onLivenessFrame(livenessFrame);
            }
        });

        livenessCheckModel.getFaceLivenessState().observe(getViewLifecycleOwner(), new Observer<FaceLivenessState>() {

            @Override
            public void onChanged(@Nullable FaceLivenessState faceLivenessState) {
                if (faceLivenessState == null) {
                    return;
                }

                onLivenessStateChange(faceLivenessState);

                switch (faceLivenessState) {
                    case OK:
                        hideInstructionText();
                        break;
                    case NO_FACE:
                    case LOST:
                        // Only LOST cancels a transition-finished call that is still pending, so
                        // the model is not told a transition ended after the face was lost.
                        // NO_FACE shows the same text but leaves a pending call in place.
                        if (faceLivenessState == FaceLivenessState.LOST) {
                            transitionalView.removeCallbacks(delayedTransitionFinished);
                        }
                        showInstructionText(R.string.dot_liveness_check_instruction_look_straight);
                        break;
                    case TOO_FAR:
                        showInstructionText(R.string.dot_face_capture_instruction_step_position_too_far);
                        break;
                    case TOO_CLOSE:
                        showInstructionText(R.string.dot_face_capture_instruction_step_position_too_close);
                        break;
                    case LOW_QUALITY_FACE:
                        showInstructionText(R.string.dot_liveness_check_instruction_low_quality_face);
                        break;
                }
            }
        });

        livenessCheckModel.getLivenessCheckResult().observe(getViewLifecycleOwner(), new Observer<LivenessCheckResult>() {

            @Override
            public void onChanged(@Nullable LivenessCheckResult livenessCheckResult) {
                // Each numeric state code is sent to one callback; any other code does nothing.
                // The comment in start() marks code 3 as eyes not detected.
                switch (livenessCheckResult.getState()) {
                    case 1:
                        onLivenessCheckDone(
                                livenessCheckResult.getScore(),
                                livenessCheckResult.getSegmentPhotoList()
                        );
                        break;
                    case 2:
                        onLivenessCheckFailedNoMoreSegments();
                        break;
                    case 3:
                        onLivenessCheckFailedEyesNotDetected();
                        break;
                    case 4:
                        onLivenessCheckFailedFaceTrackingFailed();
                        break;
                    case 5:
                        onNoFrontCamera();
                        break;
                    case 6:
                        onNoCameraPermission();
                        break;
                }
            }
        });

        // These run after the observers are registered and rely on onViewCreated having set the
        // container. The transition view needs the arguments and the dot values computed above.
        setupLivenessCheckFragmentContainer();
        setupTransitionView();

        checkPermissions();
    }

    /**
     * Checking for the camera_layout id makes repeated open-success events add a single surface.
     * After onPause removes the surface, the next success adds a new one and calls onCameraReady
     * again.
     */
    private void addCameraLayoutToCameraFrameLayoutIfDoesNotExist() {
        View cameraLayout = cameraFrame.findViewById(R.id.camera_layout);
        if (cameraLayout != null) {
            return;
        }

        addSurfaceViewToCameraFrameLayout();
        onCameraReady();
    }

    private void addSurfaceViewToCameraFrameLayout() {
        final FragmentActivity activity = getActivity();

        int cameraId = arguments.getCameraId();

        CameraTransparentSurfaceView surfaceView = new CameraTransparentSurfaceView(activity);
        Context surfaceViewContext = surfaceView.getContext();
        // The callback gets the surface view's own context and the camera id from the arguments.
        // The id set below is what the existence check looks for.
        SurfaceHolderCallback callback = new SurfaceHolderCallback(surfaceViewContext, cameraId);
        surfaceView.getHolder().addCallback(callback);
        cameraTransparentSurfaceView = surfaceView;

        cameraTransparentSurfaceView.setId(R.id.camera_layout);
        cameraFrame.addView(cameraTransparentSurfaceView);
    }

    private void checkPermissions() {
        if (!isCameraPermissionGranted()) {
            requestCameraPermission();
        }
    }

    /**
     * Only the alpha changes. The text view stays in the layout and keeps its last text until
     * showInstructionText replaces it.
     */
    private void hideInstructionText() {
        instructionTextView.setAlpha(0.0f);
    }

    private boolean isCameraPermissionGranted() {
        return ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_liveness_check, container, false);
    }

    private void handleCameraEvent(CameraEvent cameraEvent) {
        switch (cameraEvent.getType()) {
            case CAMERA_OPEN_FAIL:
                onCameraInitFailed();
                break;
            case CAMERA_OPEN_SUCCESS:
                onCameraOpenSuccess();
                break;
        }
    }

    /**
     * Any GetCameraInfoException thrown while the surface is added is reported as a camera access
     * failure rather than a camera init failure.
     */
    private void onCameraOpenSuccess() {
        try {
            addCameraLayoutToCameraFrameLayoutIfDoesNotExist();
        } catch (GetCameraInfoException exception) {
            onCameraAccessFailed();
        }
    }

    public abstract void onCameraAccessFailed();

    public abstract void onCameraInitFailed();

    public abstract void onCameraReady();

    /**
     * Receives the result's score and its segment photo list when the result state is 1.
     */
    public abstract void onLivenessCheckDone(float s, List<SegmentPhoto> segmentPhotoList);

    public abstract void onLivenessCheckFailedEyesNotDetected();

    public abstract void onLivenessCheckFailedFaceTrackingFailed();

    public abstract void onLivenessCheckFailedNoMoreSegments();

    public abstract void onLivenessStateChange(FaceLivenessState faceLivenessState);

    public abstract void onNoCameraPermission();

    public abstract void onNoFrontCamera();

    @Override
    public void onPause() {
        super.onPause();
        if (livenessCheckModel == null) {
            return;
        }

        // The surface is removed on each pause, so a fresh one must be added after the camera
        // opens again.
        cameraFrame.removeView(cameraTransparentSurfaceView);
        cameraTransparentSurfaceView = null;

        livenessCheckModel.pause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // An empty permissions array is ignored, so no callback fires for it. Otherwise a camera
        // request that still lacks permission reports onNoCameraPermission.
        if (permissions.length == 0) {
            return; // nothing to do
        }

        if (requestCode == PERMISSION_REQUEST_CAMERA) {
            if (!isCameraPermissionGranted()) {
                onNoCameraPermission();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (livenessCheckModel == null) {
            return;
        }

        // Without permission the model stays paused. The permission result path reports the
        // denial, and the model is resumed on a later resume once permission is granted.
        if (!isCameraPermissionGranted()) {
            return;
        }

        livenessCheckModel.resume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        livenessCheckFragmentContainer = view.findViewById(R.id.liveness_check_fragment_container);
        cameraFrame = view.findViewById(R.id.camera_frame);
        instructionTextView = view.findViewById(R.id.instruction);
    }

    private void requestCameraPermission() {
        requestPermissions(new String[]{ Manifest.permission.CAMERA }, PERMISSION_REQUEST_CAMERA);
    }

    /**
     * Assumes setupTransitionView has run, because the cast would fail on a null view.
     */
    public void restartTransitionView() {
        ((TransitionView) transitionalView).startTransition();
    }

    public void startLivenessCheck() {
        if (livenessCheckModel == null) {
            return;
        }

        // Passes a null previous result; start() treats null as "eyes found" and shows the
        // standard watch-object instruction.
        livenessCheckModel.startLivenessCheck((LivenessCheckResult) null);
    }

    private void setupLivenessCheckFragmentContainer() {
        livenessCheckFragmentContainer.setBackgroundResource(backgroundColorResId);
    }

    private void setupTransitionView() {
        // Power-save mode or an unsupported device forces the static transition. In that case the
        // configured transition type is never read.
        PowerManager powerManager = (PowerManager) getContext().getSystemService(Context.POWER_SERVICE);
        if (powerManager.isPowerSaveMode() || !TransitionSupportChecker.isSupported(getContext())) {
            transitionalView = new StaticTransitionView(getContext());
        }

        if (transitionalView == null) {
            // Only MOVING and FADING are accepted here; any other type throws.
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

        if (transitionalView instanceof DotTransitionView) {
            // A drawable resource from the arguments takes precedence. Otherwise a dot is drawn
            // with the pixel size and colour resolved in onActivityCreated.
            if (arguments.getDrawableResId() != null) {
                ((DotTransitionView) transitionalView).setup(arguments.getDrawableResId());
            } else {
                ((DotTransitionView) transitionalView).setupDot(dotSizePixels, dotColorResId);
            }
        }

        ((TransitionView) transitionalView).setListener(transitionViewListener);

        // Index 1 places the view after the container's first child in drawing order. The
        // container must already hold at least one child, or addView throws.
        livenessCheckFragmentContainer.addView(transitionalView, 1);
    }

    private void showInstructionText(@StringRes int instructionTextStringResId) {
        instructionTextView.setText(instructionTextStringResId);
        instructionTextView.setAlpha(1.0f);
    }

    private void start(LivenessCheckResult livenessCheckResult) {
        // state 3: eyes were not detected in the previous attempt
        boolean eyesFound = livenessCheckResult == null || livenessCheckResult.getState() != 3;

        showInstructionText(eyesFound ? R.string.dot_liveness_check_instruction_watch_object :
                R.string.dot_liveness_check_instruction_watch_object_no_eyes);

        ((TransitionView) transitionalView).startTransition();

        // The instruction stays fully visible for the 2000 ms start delay and then fades from
        // alpha 1 to 0. The model is only told the instruction is hidden when the fade ends.
        ObjectAnimator instructionAnimator = ObjectAnimator.ofFloat(instructionTextView, "alpha", 1, 0);
        instructionAnimator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                livenessCheckModel.onInstructionHidden();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        instructionAnimator.setStartDelay(2000);
        instructionAnimator.start();
    }
}
