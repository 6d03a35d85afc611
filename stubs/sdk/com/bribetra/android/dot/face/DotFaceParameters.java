/*
 * Stand-in for the optional start parameters of the face capture SDK (no registry serves it);
 * the app passes none.
 */
package com.bribetra.android.dot.face;

public class DotFaceParameters {
}
