package sk.o2.mutation

/** Whether a change is being sent or waits for the backend's confirmation (Sending or Sent). */
fun MutationState.isInProgress(): Boolean = this !is MutationState.None
