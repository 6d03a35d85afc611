/*
 * Marker interface with no members; CaptureSessionState implements it to tag itself as a capture
 * session.
 */
package com.bribetra.dot.capture;

public interface CaptureSessionMarker {
}
