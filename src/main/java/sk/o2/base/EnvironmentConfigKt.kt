package sk.o2.base

import sk.o2.radost.EnvironmentConfigImpl

/**
 * Only the PROD flavour counts as production, whatever the project.
 */
fun isProduction(): Boolean = (EnvironmentConfig.requireImpl() as EnvironmentConfigImpl).isProduction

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
