/*
 * Stand-in for the face auto capture view of the face and document capture SDK (no registry
 * serves it): the camera area that finds the face in the camera frames and hands its picture
 * over. Finding the face is the work of the SDK's engine, which starts only with a licence
 * (see com.bribetra.iface.IFace, which refuses every licence); the stand-in engine never starts,
 * so this view analyses no frame and hands no picture over. A missing camera permission is
 * reported.
 */
package com.bribetra.dot.face.autocapture;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

public class FaceAutoCaptureFragment extends Fragment {

    public interface Listener {
        void onCaptured(FaceAutoCaptureResult result);

        void onNoCameraPermission();
    }

    private Listener listener;

    /** A missing permission found before a listener was set, reported to the next one. */
    private boolean noCameraPermissionPending;

    public void setListener(Listener listener) {
        this.listener = listener;
        if (noCameraPermissionPending) {
            noCameraPermissionPending = false;
            listener.onNoCameraPermission();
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
        }
    }
}
