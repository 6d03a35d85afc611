/*
 * Starts the web login through AuthFlowHelper, giving it the stored token as the value to launch.
 * When that token parses as a URI with a state query parameter, it first logs a Dynatrace action
 * and event tagged with that flow id.
 */
package sk.o2.auth.uiflow.login

import android.net.Uri
import sk.o2.auth.AuthRepository
import sk.o2.auth.uiflow.AuthFlowHelper

class LoginFlowLauncherImpl(
    private val authRepository: AuthRepository,
    private val flowHelper: AuthFlowHelper,
    private val logger: DynatraceLoginFlowLauncherLogger,
) : LoginFlowLauncher {
    override suspend fun launchFlow(): Boolean {
        return flowHelper.launchFlow {
            val storedToken = authRepository.getStoredToken()
            val dynatrace = logger.dynatrace
            // The login URL carries the flow id in its "state" query parameter
            val flowId = Uri.parse(storedToken).getQueryParameter("state")
            // Without a state parameter nothing is logged, but the token is still returned to the
            // helper.
            if (flowId != null) {
                val action = dynatrace.enterAction("Login initiated")
                action.addProperty("flow_id", flowId)
                action.endAction()
                dynatrace.sendEvent(
                    "login_initiated",
                    mapOf(
                        "flow_id" to flowId,
                        "installation_id" to logger.installationIdProvider.getInstallId(),
                    ),
                )
            }
            storedToken
        }
    }
}
