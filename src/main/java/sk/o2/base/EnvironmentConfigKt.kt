package sk.o2.base

/**
 * Only ordinal 0 counts as production. Ordinals past 2 throw rather than falling back to a
 * default.
 */
fun isProduction(): Boolean =
    when (EnvironmentConfig.project().ordinal) {
        0 -> true
        1,
        2 -> false
        else -> throw NoWhenBranchMatchedException()
    }

/**
 * Fails when the current project is not one of the known ones.
 */
fun requireKnownEnvironment(): Unit =
    when (EnvironmentConfig.project().ordinal) {
        0 -> Unit
        2 -> Unit
        1 -> Unit
        else -> throw NoWhenBranchMatchedException()
    }
