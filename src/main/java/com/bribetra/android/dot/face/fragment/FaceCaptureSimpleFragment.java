/*
 * Runs a camera preview with a faces overlay and lets the host request a face capture on demand,
 * linking a view model to the views through LiveData observers. Setup happens in
 * onActivityCreated, after the views are bound: arguments are read from the bundle, the preview
 * rotation is computed, the view model is created and initialized, observers are registered and
 * camera permission is requested if missing. The camera starts in onResume and stops in onPause.
 * The preview view is added only when the model reports the camera opened with its size. Captured
 * faces and failures reach the host through the abstract callbacks.
 */
package com.bribetra.android.dot.face.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bribetra.android.commons.camera.CameraHardware;
import com.bribetra.android.commons.camera.DefaultCameraAdapter;
import com.bribetra.android.commons.camera.DefaultCameraHardware;
import com.bribetra.android.commons.camera.GetCameraInfoException;
import com.bribetra.android.commons.camera.PreviewConfig;
import com.bribetra.android.commons.camera.legacy.CameraUtils;
import com.bribetra.android.commons.camera.view.CameraLayout;
import com.bribetra.android.dot.face.LogTags;
import com.bribetra.android.dot.face.R;
import com.bribetra.android.dot.face.capture.model.DetectedFaceResult;
import com.bribetra.android.dot.face.dto.CameraEvent;
import com.bribetra.android.dot.face.dto.FaceCaptureSimpleArguments;
import com.bribetra.android.dot.face.dto.Photo;
import com.bribetra.android.dot.face.facemodel.DetectedFace;
import com.bribetra.android.dot.face.view.FacesOverlayView;
import com.bribetra.android.dot.face.viewmodel.FaceCaptureSimpleViewModel;
import com.bribetra.android.dot.face.viewmodel.FaceCaptureSimpleViewModelFactory;

import java.util.List;

/**
 * Subclasses implement the abstract callbacks to react to camera failures, a missing permission
 * and captured faces.
 */
public abstract class FaceCaptureSimpleFragment extends Fragment {

    private static final String TAG = LogTags.forClass(FaceCaptureSimpleFragment.class);

    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQUEST_CAMERA = 0;

    private FaceCaptureSimpleViewModel faceCaptureSimpleModel;
    private FaceCaptureSimpleArguments arguments;

    private FrameLayout cameraFrameLayout;
    private CameraLayout cameraLayout;
    private FacesOverlayView previewOverlayView;
    /**
     * Used only to tell the overlay whether the configured camera is front facing.
     */
    private final CameraHardware cameraHardware = new DefaultCameraHardware(new DefaultCameraAdapter());

    /**
     * Forwards preview configuration changes from the CameraLayout to the view model. The null
     * check covers changes that arrive while the model was never created, because setup returned
     * early.
     */
    private final CameraLayout.PreviewConfigListener previewConfigListener = new CameraLayout.PreviewConfigListener() {
        @Override
        public void onPreviewConfigChanged(PreviewConfig previewConfig) {
            if (faceCaptureSimpleModel != null) {
                faceCaptureSimpleModel.setPreviewConfig(previewConfig);
            }
        }
    };

    /**
     * Bundle key under which the host must store a FaceCaptureSimpleArguments; if the key is
     * absent, onActivityCreated throws IllegalArgumentException.
     */
    public static final String ARGUMENTS = "arguments";

    public FaceCaptureSimpleFragment() {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        if (getArguments() != null && getArguments().containsKey(ARGUMENTS)) {
            arguments = (FaceCaptureSimpleArguments) getArguments().getSerializable(ARGUMENTS);
        }

        if (arguments == null) {
            throw new IllegalArgumentException("'arguments' cannot be null. You need set fragment arguments with FaceCaptureSimpleArguments instance under FaceCaptureSimpleFragment.ARGUMENTS key.");
        }

        FaceCaptureSimpleViewModelFactory faceCaptureModelFactory = new FaceCaptureSimpleViewModelFactory(getActivity().getApplication(), arguments);

        int imageRotation;

        try {
            // If the camera info can't be read, the subclass is notified and setup stops with the
            // model left null. After that, onPause, onResume, requestPhoto and the config listener
            // do nothing.
            imageRotation = CameraUtils.calculatePreviewFrameRotationCompensation(getContext(), arguments.getCameraId());
        } catch (GetCameraInfoException e) {
            onCameraAccessFailed();
            return;
        }

        // Observers are tied to the view lifecycle owner, so they stop delivering when the
        // fragment's view is destroyed.
        faceCaptureSimpleModel = new ViewModelProvider(this, faceCaptureModelFactory).get(FaceCaptureSimpleViewModel.class);
        faceCaptureSimpleModel.init(imageRotation);
        faceCaptureSimpleModel.getCameraEvents().observe(getViewLifecycleOwner(), this::handleCameraEvent);
        faceCaptureSimpleModel.getPreviewFaces().observe(getViewLifecycleOwner(), this::handlePreviewFaces);
        faceCaptureSimpleModel.getCapturedFace().observe(getViewLifecycleOwner(), this::handleCapturedFace);

        // Only requests the permission; the camera itself starts in onResume, which checks that
        // the permission is held.
        checkPermissions();
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_face_capture_simple, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        cameraFrameLayout = view.findViewById(R.id.camera_frame);
        previewOverlayView = view.findViewById(R.id.preview_overlay);
    }

    @Override
    public void onPause() {
        super.onPause();

        if (faceCaptureSimpleModel == null) return;

        // Drops the preview view so that a fresh one, built with the size from the next
        // open-success event, is added after the camera restarts.
        cameraFrameLayout.removeView(cameraLayout);
        cameraLayout = null;
        faceCaptureSimpleModel.stopCamera();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (faceCaptureSimpleModel == null) return;
        if (!isCameraPermissionGranted()) return;

        faceCaptureSimpleModel.startCamera();
    }

    /**
     * A null list means no faces to show, so the overlay features are hidden.
     */
    private void handlePreviewFaces(List<DetectedFaceResult> detectedFaces) {
        if(detectedFaces != null) {
            // A non-null list must not be empty, since its first result's photo supplies the
            // preview configuration for the whole overlay.
            DetectedFaceResult detectedFaceResult = detectedFaces.get(0);
            Photo detectedPhoto = detectedFaceResult.getPhoto();
            // The overlay's preview config is given the photo's transformed image size, so that
            // face coordinates are scaled against the image they were detected in.
            previewOverlayView.setPreviewConfig(detectedPhoto.getPreviewConfig().withImageSize(detectedPhoto.calculateTransformedImageSize()));
            boolean isFrontFacingCamera = cameraHardware.isFrontCamera(arguments.getCameraId());
            previewOverlayView.updateFeatures(detectedFaces, isFrontFacingCamera);
        } else {
            previewOverlayView.hideFeatures();
        }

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

    private void handleCapturedFace(DetectedFace capturedFace) {
        onCapture(capturedFace);
    }

    private void onCameraOpenSuccess(CameraEvent cameraEvent) {
        // The event carries the size as a general value, so it is cast to the legacy Camera.Size
        // that CameraLayout takes.
        Camera.Size cameraSize = (Camera.Size) cameraEvent.getCameraSize();
        try {
            addCameraLayoutToCameraFrameLayoutIfDoesNotExist(cameraSize);
        } catch (GetCameraInfoException e) {
            onCameraAccessFailed();
        }
    }

    private void addCameraLayoutToCameraFrameLayoutIfDoesNotExist(Camera.Size cameraSize) {
        // The lookup by the camera_layout id keeps a repeated open-success event from stacking a
        // second preview view in the frame.
        if (cameraFrameLayout.findViewById(R.id.camera_layout) != null) return;

        addCameraLayoutToCameraFrameLayout(cameraSize);
    }

    private void addCameraLayoutToCameraFrameLayout(Camera.Size cameraSize) {
        // The view gets the id that the lookup above searches for. It also gets the camera id and
        // scale type from the arguments, plus the listener that feeds preview configs back to the
        // view model.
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

        requestPermissions(permissions, PERMISSION_REQUEST_CAMERA);
    }

    private void checkPermissions() {
        if (!isCameraPermissionGranted()) {
            requestCameraPermission();
        }
    }

    private boolean isCameraPermissionGranted() {
        return ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Camera permission request result callback.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // An empty permissions array means the request was interrupted before the user answered,
        // so no callback is fired.
        if (permissions.length == 0) return;

        // Checks the current permission state instead of reading grantResults.
        if (requestCode == PERMISSION_REQUEST_CAMERA && !isCameraPermissionGranted()) {
            onNoCameraPermission();
        }
    }


    /**
     * Explicitly request photo for processing.
     */
    public void requestPhoto() {
        // Ignored until onActivityCreated has created the model; the result arrives later through
        // onCapture.
        if (faceCaptureSimpleModel == null) return;

        faceCaptureSimpleModel.takePhoto();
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
     * Invoked when face capture is success. Implement to receive SDK's action.
     * @param face detected face that was captured
     */
    public abstract void onCapture(DetectedFace face);


    /**
     * Invoked when the fragment detects that it does not have required camera permission. Implement to receive SDK's action.
     */
    public abstract void onNoCameraPermission();



}
