/*
 * Marker interface with no members; FaceCaptureController implements it.
 */
package sk.o2.facecapture.ui

public interface ProcessingOverlayManager
