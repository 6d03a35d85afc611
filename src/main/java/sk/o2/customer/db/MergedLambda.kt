/*
 * Bundles many one-argument callbacks into one class. The id fixed at construction selects a
 * branch in invoke. That branch casts the untyped argument to what it expects and returns a new
 * state, a formatted string, or Unit after passing a name to an emitter. If the argument does not
 * match what the id expects, the cast throws ClassCastException. Ids outside 0 to 28 all reach the
 * last branch.
 */
package sk.o2.customer.db

import sk.o2.facereco.FaceRecoState
import sk.o2.facereco.documentcapture.DocumentCaptureViewModel
import sk.o2.facereco.documentcapture.DocumentSide
import sk.o2.facereco.documentreview.DocumentReviewViewModel
import sk.o2.facereco.facecapture.FaceCaptureViewModel
import sk.o2.facereco.facecapture.withCheckState
import sk.o2.facereco.livenesscheck.LivenessCheckViewModel
import sk.o2.facereco.livenesscheck.withCheckState

// Shared implementation of several small callbacks, selected by [id].
class MergedLambda(val id: Int) : (Any?) -> Any? {
    /**
     * Casts to function types and to Map.Entry cannot check type parameters at runtime, so a
     * mismatched lambda passes the cast and fails only when called.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? =
        when (id) {
            // Passes the name customer to the given emitter and returns Unit.
            0 -> {
                val emit = arg as (String) -> Unit
                emit("customer")
                Unit
            }
            1 -> {
                val state = arg as FaceRecoState
                // Clears the sixth property and keeps the others.
                state.copy(state.component1(), state.component2(), state.component3(), state.component4(), state.component5(), null)
            }
            // Ignores the argument and always starts capturing the back side.
            2 -> DocumentCaptureViewModel.State.Capturing(DocumentSide.BACK)
            // Only a Capturing state becomes CapturingFailed and keeps its document side; any
            // other state is returned unchanged.
            3 -> {
                val state = arg as DocumentCaptureViewModel.State
                if (state is DocumentCaptureViewModel.State.Capturing) {
                    DocumentCaptureViewModel.State.CapturingFailed(state.documentSide)
                } else {
                    state
                }
            }
            4 -> DocumentCaptureViewModel.State.FlipDocumentHint
            5 -> {
                val state = arg as DocumentReviewViewModel.State
                // Sets the second property to true and keeps the first.
                state.copy(state.component1(), true)
            }
            // Ids 6 and 7 both set the second property to false.
            6 -> {
                val state = arg as DocumentReviewViewModel.State
                state.copy(state.component1(), false)
            }
            7 -> {
                val state = arg as DocumentReviewViewModel.State
                state.copy(state.component1(), false)
            }
            // Ids 8 to 12 ignore the argument and return fixed face capture states.
            8 -> FaceCaptureViewModel.State.Capturing
            9 -> FaceCaptureViewModel.State.Capturing
            10 -> FaceCaptureViewModel.State.CapturingFailed
            11 -> FaceCaptureViewModel.State.CapturingFailed
            12 -> FaceCaptureViewModel.State.CapturingFailed
            // Ids 13 to 15 pass the given face capture state and a fixed check state to
            // withCheckState.
            13 -> (arg as FaceCaptureViewModel.State).withCheckState(FaceCaptureViewModel.State.CheckState.Checking)
            14 -> (arg as FaceCaptureViewModel.State).withCheckState(FaceCaptureViewModel.State.CheckState.Checked.Verified)
            15 -> (arg as FaceCaptureViewModel.State).withCheckState(FaceCaptureViewModel.State.CheckState.Checked.NotVerified)
            16 -> {
                val state = arg as FaceRecoState
                // Clears the fifth property and keeps the others.
                state.copy(state.component1(), state.component2(), state.component3(), state.component4(), null)
            }
            17 -> {
                val state = arg as FaceRecoState
                // Clears the fifth property and keeps the others.
                state.copy(state.component1(), state.component2(), state.component3(), state.component4(), null)
            }
            // Ids 18, 22 and 24 all return SegmentsGeneratingFailed whatever the argument.
            18 -> LivenessCheckViewModel.State.SegmentsGeneratingFailed
            // Ids 19 to 21 pass the given liveness state and a fixed check state to
            // withCheckState.
            19 -> (arg as LivenessCheckViewModel.State).withCheckState(LivenessCheckViewModel.State.CheckState.Checking)
            20 -> (arg as LivenessCheckViewModel.State).withCheckState(LivenessCheckViewModel.State.CheckState.Checked.Verified)
            21 -> (arg as LivenessCheckViewModel.State).withCheckState(
                LivenessCheckViewModel.State.CheckState.Checked.NotVerified,
            )
            22 -> LivenessCheckViewModel.State.SegmentsGeneratingFailed
            23 -> LivenessCheckViewModel.State.PathLoading
            24 -> LivenessCheckViewModel.State.SegmentsGeneratingFailed
            // Formats an entry as key, colon, space, value; a null key or value is written as
            // null.
            25 -> {
                val entry = arg as Map.Entry<*, *>
                "${entry.key}: ${entry.value}"
            }
            // Ids 26 to 28 each pass keyValue to the emitter.
            26 -> {
                val emit = arg as (String) -> Unit
                emit("keyValue")
                Unit
            }
            27 -> {
                val emit = arg as (String) -> Unit
                emit("keyValue")
                Unit
            }
            28 -> {
                val emit = arg as (String) -> Unit
                emit("keyValue")
                Unit
            }
            else -> {
                // Any id not matched above, negative ones included, emits
                // productCatalogueSyncTimestamp.
                val emit = arg as (String) -> Unit
                emit("productCatalogueSyncTimestamp")
                Unit
            }
        }
}
