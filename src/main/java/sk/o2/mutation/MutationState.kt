/*
 * Models a mutation's send progress as a closed set of states: nothing pending, sending in
 * progress, or sent with its id and a timestamp; when expressions over it need no else branch.
 */
package sk.o2.mutation

public sealed class MutationState {

    public data object None : MutationState()

    public data object Sending : MutationState()

    /**
     * Two Sent states are equal only when both id and timestamp match.
     */
    public class Sent(public val id: MutationId, public val timestamp: Long) : MutationState() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Sent) return false
            if (id != other.id) return false
            if (timestamp != other.timestamp) return false
            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + timestamp.hashCode()
            return result
        }

        override fun toString(): String {
            return "Sent(id=$id, timestamp=$timestamp)"
        }
    }
}
