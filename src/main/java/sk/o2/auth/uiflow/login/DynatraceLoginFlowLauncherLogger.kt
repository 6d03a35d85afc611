package sk.o2.auth.uiflow.login

import dev.zacsweers.metro.Inject
import sk.o2.dynatrace.Dynatrace
import sk.o2.install.InstallIdProvider

/**
 * Reports each started web login to Dynatrace, with the login's flow id and the installation.
 */
@Inject
class DynatraceLoginFlowLauncherLogger(
    val dynatrace: Dynatrace,
    val installationIdProvider: InstallIdProvider,
) : LoginFlowLauncher.Logger
