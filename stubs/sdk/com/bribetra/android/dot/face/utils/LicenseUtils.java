/*
 * Stand-in for the licence loader of the face capture SDK (no registry serves it): reads the
 * licence file that the app ships as a raw resource.
 */
package com.bribetra.android.dot.face.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LicenseUtils {
    private LicenseUtils() {
    }

    public static byte[] loadRawLicense(Context context, int rawResourceId) throws IOException {
        try (InputStream input = context.getResources().openRawResource(rawResourceId)) {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
            return output.toByteArray();
        }
    }
}
