/*
 * Declares an interface with no members, which LivenessCheckController implements.
 */
package sk.o2.livenesscheck.ui

interface ProcessingOverlayManager
