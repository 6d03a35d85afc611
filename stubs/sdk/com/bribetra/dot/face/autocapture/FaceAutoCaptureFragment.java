/*
 * Stand-in for the face auto capture view of the face and document capture SDK (no registry
 * serves it): the camera area that hands over the picture of the face. The SDK's engine starts
 * only with a licence (see com.bribetra.iface.IFace, which refuses every licence): while it is not
 * started (DotFace) this view takes no picture. With the engine started and the camera allowed, it
 * takes one frame from the stand-in camera (device.Camera: a solid grey 480 x 640 frame; it finds no face in
 * it) and hands it over, on the main looper, once the view is in front. A missing camera permission
 * is reported.
 */
package com.bribetra.dot.face.autocapture;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bribetra.android.dot.face.DotFace;
import com.bribetra.dot.image.BitmapFactory;

import device.Camera;

public class FaceAutoCaptureFragment extends Fragment {

    public interface Listener {
        void onCaptured(FaceAutoCaptureResult result);

        void onNoCameraPermission();
    }

    private Listener listener;

    /** A missing permission found before a listener was set, reported to the next one. */
    private boolean noCameraPermissionPending;

    private final Handler handler = new Handler(Looper.getMainLooper());

    /** Whether this view took its picture already. */
    private boolean captured;

    /** The picture taken and not handed over yet. */
    private FaceAutoCaptureResult pendingResult;

    public void setListener(Listener listener) {
        this.listener = listener;
        if (noCameraPermissionPending) {
            noCameraPermissionPending = false;
            listener.onNoCameraPermission();
        }
        if (pendingResult != null) {
            handler.post(this::handOver);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout preview = new FrameLayout(inflater.getContext());
        preview.setBackgroundColor(Color.BLACK);
        return preview;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (listener != null) {
                listener.onNoCameraPermission();
            } else {
                noCameraPermissionPending = true;
            }
        } else if (!captured && DotFace.getInstance().isInitialized()) {
            captured = true;
            pendingResult = new FaceAutoCaptureResult(BitmapFactory.create(Camera.frame(480, 640)));
        }
        if (pendingResult != null) {
            handler.post(this::handOver);
        }
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void handOver() {
        if (pendingResult != null && listener != null && isResumed()) {
            FaceAutoCaptureResult result = pendingResult;
            pendingResult = null;
            listener.onCaptured(result);
        }
    }
}
