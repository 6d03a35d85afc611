/*
 * Declares an empty class with no members or behaviour.
 */
package sk.o2.facecapture.data

class FaceCaptureMapper
