/*
 * Replaces the session state's excluded attributes with a set holding only ACTIVE, dropping
 * earlier entries.
 */
package com.bribetra.dot.detection

import com.bribetra.dot.capture.DetectionState
import kotlinx.coroutines.flow.update

suspend fun excludedAttributesUpdater(owner: FaceSession) {
    owner.stateFlow.update {
        it.copy(excludedAttributes = setOf(DetectionState.AttributeFlags.ACTIVE))
    }
}
