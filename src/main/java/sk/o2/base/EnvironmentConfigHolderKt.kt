package sk.o2.base

/**
 * The secondary URL is used whenever useSecondaryBaseUrl() returns true.
 */
fun EnvironmentConfig.resolveBaseUrl(): String {
    return if (useSecondaryBaseUrl()) {
        secondaryBaseUrl()
    } else {
        primaryBaseUrl()
    }
}

fun EnvironmentConfig.isMojeO2(): Boolean {
    // Only the first project constant maps to true
    return when (project().ordinal) {
        0 -> true
        1, 2 -> false
        else -> throw NoWhenBranchMatchedException()
    }
}
