/*
 * Two phases: PRE_CANDIDATE_SELECTION has ordinal 0, and CANDIDATE_SELECTION has ordinal 1.
 */
package com.bribetra.dot.face.commons.autocapture

enum class Phase {
    PRE_CANDIDATE_SELECTION,
    CANDIDATE_SELECTION
}
