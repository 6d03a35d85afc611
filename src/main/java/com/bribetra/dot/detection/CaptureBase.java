/*
 * Abstract base class with no members.
 */
package com.bribetra.dot.detection;

public abstract class CaptureBase {
}
