package com.bribetra.android.dot.face.verification;

import com.bribetra.android.dot.face.exception.TemplateVerifierException;
import com.bribetra.android.dot.face.handler.FaceHandler2;
import com.bribetra.iface.IFaceException;

/**
 * Verifies two face templates and returns their match score.
 */

public class TemplateVerifier {

    /**
     * Compare probe template against reference template and compute the match score
     * @param probe probe template
     * @param reference reference template
     * @return float match score value represent the similarity of the compared faces
     * @throws TemplateVerifierException provides IFaceException info in case of FaceSDK failure
     *
     */
    public float match(byte[] probe, byte[] reference) throws TemplateVerifierException {
        // Runs synchronously on the caller thread and returns the raw score with no threshold. SDK
        // failures reach the caller only as TemplateVerifierException.
        try {
            return FaceHandler2.getInstance().matchTemplates(probe, reference);
        } catch (IFaceException e) {
            throw new TemplateVerifierException(e);
        }
    }
}
