package com.bribetra.android.dot.face.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import com.bribetra.android.commons.camera.CameraHardware;
import com.bribetra.android.commons.camera.DefaultCameraAdapter;
import com.bribetra.android.commons.camera.DefaultCameraHardware;
import com.bribetra.android.commons.camera.GetCameraInfoException;
import com.bribetra.android.commons.camera.PreviewConfig;
import com.bribetra.android.commons.camera.legacy.CameraUtils;
import com.bribetra.android.commons.camera.view.CameraLayout;
import com.bribetra.android.dot.face.LogTags;
import com.bribetra.android.dot.face.R;
import com.bribetra.android.dot.face.capture.CaptureStates;
import com.bribetra.android.dot.face.capture.model.CaptureStateEvent;
import com.bribetra.android.dot.face.capture.model.OverlayUiState;
import com.bribetra.android.dot.face.dto.CameraEvent;
import com.bribetra.android.dot.face.dto.FaceCaptureArguments;
import com.bribetra.android.dot.face.dto.Photo;
import com.bribetra.android.dot.face.facecapture.steps.CaptureStepId;
import com.bribetra.android.dot.face.facemodel.DetectedFace;
import com.bribetra.android.dot.face.utils.Utils;
import com.bribetra.android.dot.face.view.OverlayView;
import com.bribetra.android.dot.face.viewmodel.FaceCaptureViewModel2;
import com.bribetra.android.dot.face.viewmodel.FaceCaptureViewModelFactory;

/**
 * Camera feed, face tracking and face capture fragment.
 * <p>
 * You must request camera access permission from the user.
 * Subclasses implement the abstract callbacks, which notify about various (error) events, such as face capturing
 * completion or missing camera permission.
 */
public abstract class FaceCaptureFragment extends Fragment {
    /**
     * Request code for the camera permission request; onRequestPermissionsResult reacts only to
     * this code.
     */
    private static final String TAG = LogTags.forClass(FaceCaptureFragment.class);
    private static final int PERMISSION_REQUEST_CAMERA = 0;
    // Minimum time (ms) for showing instruction in case if a lot of events come in quick succession
    private static final int MINIMUM_INSTRUCTION_DISPLAY_DURATION_MILLIS = 800;
    // Optimal eye distance ratio for the preview overlay
    private static final float OPTIMAL_EYE_DIST_RATIO = 0.19F;

    /**
     * Stays null when the preview rotation lookup fails in onActivityCreated. onPause, onResume
     * and the preview listener all check for null and then do nothing.
     */
    private FaceCaptureViewModel2 faceCaptureModel;
    private FaceCaptureArguments arguments;

    private FrameLayout cameraFrameLayout;
    private CameraLayout cameraLayout;
    private OverlayView previewOverlayView;
    private TextView instructionTextView;
    private ImageView instructionImageView;
    private final CameraHardware cameraHardware = new DefaultCameraHardware(new DefaultCameraAdapter());

    // Preview instruction (below the face circle) need to be displayed for some minimum
    // duration to give user time to read the instruction.
    // These variables are used for this purpose:
    private int instructionText;
    /**
     * Pending deferred instruction update. It is cancelled whenever a newer instruction is
     * submitted or the overlay goes idle.
     */
    private Runnable instructionShowJob = null;

    /**
     * Forwards each preview geometry change from the camera layout to the view model. Changes are
     * dropped while the model does not exist.
     */
    private final CameraLayout.PreviewConfigListener previewConfigListener = new CameraLayout.PreviewConfigListener() {
        @Override
        public void onPreviewConfigChanged(PreviewConfig previewConfig) {
            if (faceCaptureModel != null) {
                faceCaptureModel.setPreviewConfig(previewConfig);
            }
        }
    };

    /**
     * Bundle key under which callers must put a FaceCaptureArguments instance.
     */
    public static final String ARGUMENTS = "arguments";

    public FaceCaptureFragment() {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (getArguments() != null && getArguments().containsKey(ARGUMENTS)) {
            arguments = (FaceCaptureArguments) getArguments().getSerializable(ARGUMENTS);
        }

        // A missing key or a null value both end here. The fragment cannot run without the camera
        // id and options.
        if (arguments == null) {
            throw new IllegalArgumentException("'arguments' cannot be null. You need set fragment arguments with FaceCaptureArguments instance under FaceCaptureFragment.ARGUMENTS key.");
        }

        FaceCaptureViewModelFactory faceCaptureModelFactory = new FaceCaptureViewModelFactory(getActivity().getApplication(), arguments);

        int imageRotation;

        try {

            // The rotation depends on the chosen camera. On failure the subclass is notified and
            // setup stops, so no observers are registered and the model stays null.
            imageRotation = CameraUtils.calculatePreviewFrameRotationCompensation(getContext(), arguments.getCameraId());

        } catch (GetCameraInfoException e) {

            onCameraAccessFailed();

            return;

        }

        // The view model is scoped to this fragment, so a retained instance may be returned. init
        // still runs on every call.
        faceCaptureModel = new ViewModelProvider(this, faceCaptureModelFactory).get(FaceCaptureViewModel2.class);
        faceCaptureModel.init(imageRotation);
        // The observers are bound to the view lifecycle. They go away with the view, and no
        // duplicates build up when the view is recreated.
        faceCaptureModel.getCameraEvents().observe(getViewLifecycleOwner(), this::handleCameraEvent);
        faceCaptureModel.getCaptureStateEvents().observe(getViewLifecycleOwner(), this::handleCaptureState);
        faceCaptureModel.getPreviewOverlayState().observe(getViewLifecycleOwner(), this::updatePreviewOverlayView);
        faceCaptureModel.getCaptureDoneEvents().observe(getViewLifecycleOwner(), this::handleCaptureDone);
        // previewOverlayView is already set here because onViewCreated runs before
        // onActivityCreated.
        setupPreviewOverlayView();
        checkPermissions();
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_face_capture, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        cameraFrameLayout = view.findViewById(R.id.camera_frame);
        previewOverlayView = view.findViewById(R.id.preview_overlay);
        instructionTextView = view.findViewById(R.id.instruction_text);
        instructionImageView = view.findViewById(R.id.instruction_image);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Null means setup failed earlier and there is no camera to stop.
        if (faceCaptureModel == null) return;

        // Removing the layout lets the next camera-open event add a fresh one. That add is skipped
        // while a view with this id is still present.
        if (cameraLayout != null) {
            cameraFrameLayout.removeView(cameraLayout);
            cameraLayout = null;
        }

        faceCaptureModel.stopCamera();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (faceCaptureModel == null) return;

        // Without permission the camera is not started. A later onResume, for example after the
        // permission dialog closes, tries again.
        if (!isCameraPermissionGranted()) return;

        faceCaptureModel.startCamera();
    }

    /**
     * Update UI overlay based on current detection state.
     */
    private void updatePreviewOverlayView(OverlayUiState overlayState) {
        if (overlayState.getCaptureState() == CaptureStates.CaptureState.IDLE) {
            // No preview, hide overlay:
            instructionTextView.setVisibility(View.GONE);
            // Cancel any deferred instruction so it cannot reappear while idle.
            if (instructionShowJob != null) {
                instructionTextView.removeCallbacks(instructionShowJob);
                instructionShowJob = null;
                instructionText = 0;
            }
            return;
        } else {
            // Show overlay for supported step:
            instructionTextView.setVisibility(View.VISIBLE);
        }
        // Update face circle size and position (if any):
        previewOverlayView.setPreviewConfig(overlayState.getPreviewConfig());
        boolean isFrontFacingCamera = cameraHardware.isFrontCamera(arguments.getCameraId());
        previewOverlayView.setFace(overlayState.getFaceCenter(), overlayState.getRadius(), overlayState.getColor(), overlayState.getStrokeWidth(), isFrontFacingCamera);
        // 0 means no instruction has been shown yet. The first instruction, and any during
        // capturing, bypass the minimum display time.
        boolean instant = overlayState.getCaptureState() == CaptureStates.CaptureState.CAPTURING ||
                instructionText == 0;
        // The instruction color arrives as a color resource and is resolved here. The background
        // stays a resource id.
        submitInstruction(
                overlayState.getInstructionText(),
                getContext().getColor(overlayState.getInstructionColor()),
                overlayState.getInstructionBackground(),
                instant
        );
    }

    private void handleCaptureState(CaptureStateEvent captureStateEvent) {
        // Null events are ignored.
        if (captureStateEvent != null) {
            onCaptureStateChange(captureStateEvent.getStepId(), captureStateEvent.getPhoto());
        }
    }

    /**
     * The payload carries nothing. Each emission finishes the capture.
     */
    private void handleCaptureDone(Void unused) {
        captureDone();
    }

    private void handleCameraEvent(CameraEvent cameraEvent) {
        switch (cameraEvent.getType()) {
            case CAMERA_OPEN_FAIL:
                onCameraInitFailed();
                break;
            case CAMERA_OPEN_SUCCESS:
                onCameraOpenSuccess(cameraEvent);
                break;
            default:
                break;
        }
    }

    private void onCameraOpenSuccess(CameraEvent cameraEvent) {
        // Expects a legacy Camera.Size in open-success events. Any other type fails this cast.
        Camera.Size cameraSize = (Camera.Size) cameraEvent.getCameraSize();
        // GetCameraInfoException is unchecked here. It is reported as a camera access failure.
        try {
            addCameraLayoutToCameraFrameLayoutIfDoesNotExist(cameraSize);
        } catch (GetCameraInfoException e) {
            onCameraAccessFailed();
        }
    }

    private void removeFaceCircle() {
        // The null center is what removes the circle. The other arguments only fill the signature.
        previewOverlayView.setFace(null, 100, R.color.dot_face_capture_progress_valid, null, false);
    }

    private void addCameraLayoutToCameraFrameLayoutIfDoesNotExist(Camera.Size cameraSize) {
        // LiveData re-delivers its last value to a new observer, so open-success can arrive again.
        // The id check keeps a second layout from being added.
        if (cameraFrameLayout.findViewById(R.id.camera_layout) != null) return;

        addCameraLayoutToCameraFrameLayout(cameraSize);
    }

    private void addCameraLayoutToCameraFrameLayout(Camera.Size cameraSize) {
        this.cameraLayout = new CameraLayout(
                getContext(),
                R.id.camera_layout,
                cameraSize,
                arguments.getCameraId(),
                arguments.getCameraPreviewScaleType(),
                previewConfigListener
        );
        cameraFrameLayout.addView(this.cameraLayout);
    }

    private void requestCameraPermission() {
        String[] permissions = {Manifest.permission.CAMERA};

        // Using the fragment's requestPermissions routes the result to this fragment's
        // onRequestPermissionsResult.
        requestPermissions(permissions, PERMISSION_REQUEST_CAMERA);
    }

    private void setupPreviewOverlayView() {
        previewOverlayView.setSizeRatio(OPTIMAL_EYE_DIST_RATIO);
    }

    private void checkPermissions() {
        if (!isCameraPermissionGranted()) {
            requestCameraPermission();
        }
    }

    /**
     * Invoked when face capture is complete. Invokes its delegate.
     */
    private void captureDone() {
        // Without the check animation the face is delivered at once, while the camera is still
        // running.
        if(!arguments.isShowCheckAnimation()) {
            onCaptureSuccess(faceCaptureModel.getCapturedFace());
            return;
        }
        // Stop the preview and clear the circle before showing the check mark.
        cameraFrameLayout.removeView(cameraLayout);
        cameraLayout = null;
        faceCaptureModel.stopCamera();
        removeFaceCircle();
        // The drawable may inflate as either the framework or the compat animated type, so start
        // whichever it is.
        if (Utils.isAnimationSupported()) {
            instructionImageView.setImageResource(R.drawable.avd_done_big);
            if (instructionImageView.getDrawable() instanceof AnimatedVectorDrawable) {
                ((AnimatedVectorDrawable) instructionImageView.getDrawable()).start();
            } else if (instructionImageView.getDrawable() instanceof AnimatedVectorDrawableCompat) {
                ((AnimatedVectorDrawableCompat) instructionImageView.getDrawable()).start();
            }
        } else {
            instructionImageView.setImageResource(R.drawable.ic_done_big);
        }
        // Delivery waits 2000 ms so the check mark can be seen first.
        instructionImageView.postDelayed(new Runnable() {
            @Override
            public void run() {
                onCaptureSuccess(faceCaptureModel.getCapturedFace());
            }
        }, 2000);
    }



    private boolean isCameraPermissionGranted() {
        return ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Show instruction label above face circle.
     *
     * Instruction visible for some time will never change, to display instructions for at least some
     * duration. If update is request earlier, it will be deferred until the time is right.
     *
     * @param textId                Text to be shown.
     * @param colorScheme           Colors to be used with text.
     * @param backgroundColorScheme Background resource to be used with text.
     */
    private void showInstructionDelayed(int textId, int colorScheme, int backgroundColorScheme) {
        // instructionText holds the latest requested text, not necessarily the one on screen.
        // Repeating it does not restart the timer. Example: B requested at 0 ms shows at 800 ms; C
        // requested at 500 ms cancels B and shows at 1300 ms.
        if (textId == instructionText) return;  // min visibility duration has started already
        instructionText = textId;
        // Only the most recently requested instruction may be shown when its delay runs out.
        if (instructionShowJob != null) instructionTextView.removeCallbacks(instructionShowJob);

        instructionShowJob = () -> updateInstructionTextView(textId, colorScheme, backgroundColorScheme);

        instructionTextView.postDelayed(instructionShowJob, MINIMUM_INSTRUCTION_DISPLAY_DURATION_MILLIS);
    }

    /**
     * Show instruction label above face circle. Instruction will replace any previous instruction
     * immediately (if any) and cannot be replaced by anything for a short time.
     *
     * @param textId      Text to be shown.
     * @param colorScheme Colors to be used with text.
     */
    private void showInstructionInstantly(int textId, int colorScheme, int backgroundColorScheme) {
        // Cancel the pending deferred update so it cannot overwrite this instruction later.
        if (instructionShowJob != null) instructionTextView.removeCallbacks(instructionShowJob);
        updateInstructionTextView(textId, colorScheme, backgroundColorScheme);
        // Recording the id makes a later deferred request with the same text a no-op.
        instructionText = textId;
    }

    /**
     * Internal helper for showing new instruction immediately or with delay
     *
     * @param instructionText               Text to be shown
     * @param instructionColor              Colors to be used with text
     * @param instructionBackgroundResCode  Resource code of background to be used with instruction textg
     * @param instant                       Determine if the instruction should be immediate now or after some delay
     */
    private void submitInstruction(
            final int instructionText,
            final int instructionColor,
            final int instructionBackgroundResCode,
            final boolean instant
    ) {
        if (instant) showInstructionInstantly(instructionText, instructionColor, instructionBackgroundResCode);
        else showInstructionDelayed(instructionText, instructionColor, instructionBackgroundResCode);
    }

    /**
     * text is a string resource id, and backgroundRes is a drawable resource id.
     */
    private void updateInstructionTextView(int text, int color, int backgroundRes) {
        instructionTextView.setBackgroundResource(backgroundRes);
        instructionTextView.setTextColor(color);
        instructionTextView.setText(text);
    }

    /**
     * Camera permission request result callback.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Empty arrays mean the request was interrupted. That is treated as a cancellation, not a
        // denial.
        if (permissions.length == 0) return;

        // This checks the current permission state rather than grantResults.
        if (requestCode == PERMISSION_REQUEST_CAMERA && !isCameraPermissionGranted()) {
            onNoCameraPermission();
        }
    }

    /**
     * Invoked when SDK wants to handle camera initialization exception. Implement to receive SDK's action.
     */
    public abstract void onCameraAccessFailed();

    /**
     * Called if the camera feed can't be opened.
     */
    public abstract void onCameraInitFailed();

    /**
     * Invoked when face detection state has changed. Implement to receive SDK's action.
     * @param stepId current capture step.
     * @param photo photo of the current step.
     */
    public abstract void onCaptureStateChange(CaptureStepId stepId, Photo photo);

    /**
     * Invoked when the fragment detects that it does not have required camera permission. Implement to receive SDK's action.
     */
    public abstract void onNoCameraPermission();

    /**
     * Invoked when face capture is done. Implement to receive SDK's action.
     * @param detectedFace detected face.
     */
    public abstract void onCaptureSuccess(DetectedFace detectedFace);

}
