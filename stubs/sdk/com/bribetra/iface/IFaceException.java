/*
 * Stand-in for the face engine's error type of the face capture SDK (no registry serves it).
 */
package com.bribetra.iface;

public class IFaceException extends RuntimeException {
    public IFaceException(String message) {
        super(message);
    }
}
