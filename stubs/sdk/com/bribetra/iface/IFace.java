/*
 * Stand-in for the native face engine of the face capture SDK (no registry serves it). It keeps
 * the engine's life cycle and its licence gate: a licence is issued for one device and signed by
 * the SDK's maker, and no licence exists for this stand-in, so initWithLicence refuses every
 * licence it is given and the engine never starts.
 */
package com.bribetra.iface;

import android.os.Build;

public final class IFace {

    private static final IFace INSTANCE = new IFace();


    private IFace() {
    }

    public static IFace getInstance() {
        return INSTANCE;
    }

    public String getVersion() {
        return "stand-in";
    }

    /**
     * Checks the licence for this device before the engine loads its models from modelPath.
     * Throws IFaceException when the licence is refused.
     */
    public synchronized void initWithLicence(byte[] licence, String modelPath) {
        if (licence == null || licence.length == 0) {
            throw new IFaceException("No licence given for device " + getHardwareId() + ".");
        }
        throw new IFaceException("Licence refused for device " + getHardwareId() + ".");
    }

    public synchronized void terminate() {
        // the stand-in engine holds nothing to free
    }

    /** The id of this device that a licence names. */
    public String getHardwareId() {
        return Integer.toHexString((Build.MANUFACTURER + "/" + Build.MODEL + "/" + Build.FINGERPRINT).hashCode());
    }
}
