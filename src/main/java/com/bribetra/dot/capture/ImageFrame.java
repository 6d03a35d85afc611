/*
 * Generic interface over an image type that declares no members.
 */
package com.bribetra.dot.capture;

public interface ImageFrame<IMAGE> {
}
