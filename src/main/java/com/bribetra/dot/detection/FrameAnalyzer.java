/*
 * Turns a FaceAnalysisInput into a FaceAnalysisResult and can be closed like any AutoCloseable.
 */
package com.bribetra.dot.detection;

public interface FrameAnalyzer extends AutoCloseable {
    FaceAnalysisResult analyze(FaceAnalysisInput input);
}
