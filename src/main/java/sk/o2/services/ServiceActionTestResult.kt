package sk.o2.services

// Carries no usable data: hashing, printing and comparing with another instance always throw.
class ServiceActionTestResult {
    override fun hashCode(): Int {
        throw NullPointerException()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Identical references return true first, so only a distinct instance of this type throws.
        if (other is ServiceActionTestResult) throw NullPointerException()
        return false
    }

    override fun toString(): String {
        throw NullPointerException()
    }
}
