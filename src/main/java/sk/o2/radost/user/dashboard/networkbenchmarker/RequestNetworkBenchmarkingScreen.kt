/*
 * Draws the prompt for turning on network benchmarking and turns its two button taps into view
 * model actions. A full-size column holds a weighted, scrollable area with the illustration,
 * heading and explanation, and the two buttons sit below it at the bottom. Confirming checks which
 * permissions are granted: if they are not enough, it requests all three, and otherwise it enables
 * benchmarking and closes the screen. Declining disables benchmarking and closes the screen.
 */
package sk.o2.radost.user.dashboard.networkbenchmarker

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Spacer
import sk.o2.compose.composables.withTag
import sk.o2.networkbenchmarker.ui.RequestNetworkBenchmarkingViewModel
import sk.o2.radost.base.composables.PrimaryPositiveButton
import sk.o2.radost.base.composables.ScreenRoot
import sk.o2.radost.base.composables.SecondaryPositiveButton
import sk.o2.radost.base.theme.darkBlueColor
import sk.o2.radost.base.theme.defaultPadding
import sk.o2.radost.base.theme.sectionSpacing
import sk.o2.systempermissions.SystemPermission
import sk.o2.text.Texts

@Composable
fun RequestNetworkBenchmarkingControllerScreen(model: RequestNetworkBenchmarkingViewModel) {
    // ScreenBody receives only plain lambdas, so the layout itself has no dependency on the view
    // model.
    ScreenRoot {
        ScreenBody(
            onConfirm = { requestMissingPermissions(model) },
            onSecondary = { disableNetworkBenchmarking(model) }
        )
    }
}

@Composable
fun ScreenBody(onConfirm: () -> Unit, onSecondary: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(defaultPadding),
        verticalArrangement = Arrangement.Top
    ) {

        // weight(1f) gives this inner column whatever height the buttons leave. verticalScroll
        // lets long text scroll inside that space instead of pushing the buttons off screen.
        Column(
            modifier = Modifier
                .weight(1f, fill = true)
                .verticalScroll(rememberScrollState(), enabled = true)
                .withTag("requestNetworkBenchmarkingColumn"),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null contentDescription marks the illustration as decorative, so accessibility
            // services skip it.
            Image(painter = painterResource(id = sk.o2.networkbenchmarker.R.drawable.ic_illu_speed_slow), contentDescription = null,
                Modifier
                    .withTag("requestNetworkBenchmarkingImage"))
            Spacer(modifier = Modifier.height(sectionSpacing))
            Text(
                text = Texts.getText(R.string.Start_network_benchmarking),
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .semantics(mergeDescendants = false) {
                        // Marks the title as a heading so accessibility users can jump to it.
                        this.heading()
                    }
                    .withTag("requestNetworkBenchmarkingTitle"),
                style = MaterialTheme.typography.h6,
                color = MaterialTheme.colors.darkBlueColor
            )
            Spacer(modifier = Modifier.height(defaultPadding))
            Text(
                text = Texts.getText(R.string.This_will_allow_O2_),
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .withTag("requestNetworkBenchmarkingText"),
                style = MaterialTheme.typography.body2
            )
        }
        PrimaryPositiveButton(
            text = Texts.getText(R.string.Turn_on_benchmarking),
            onClick = onConfirm,
            modifier = Modifier.fillMaxWidth()
        )
        Spacer(modifier = Modifier.height(10.dp))

        SecondaryPositiveButton(
            text = Texts.getText(R.string.Not_now),
            onClick = onSecondary,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

/**
 * If coarse location and phone state are granted but fine location is not, the check passes, so
 * benchmarking is enabled and the screen closes. If fine location is granted but phone state is
 * missing, the check fails and all three permissions are requested.
 */
private fun requestMissingPermissions(viewModel: RequestNetworkBenchmarkingViewModel) {
    val fineLocationGranted = viewModel.permissionRequester.isGranted(SystemPermission.ACCESS_FINE_LOCATION)
    val coarseLocationGranted = viewModel.permissionRequester.isGranted(SystemPermission.ACCESS_COARSE_LOCATION)
    val isReadPhoneStateGranted = viewModel.permissionRequester.isGranted(SystemPermission.READ_PHONE_STATE)
    when {
        // Either location permission is enough, phone state access is always required
        ((!fineLocationGranted && !coarseLocationGranted) || !isReadPhoneStateGranted) -> {
            // The whole set is requested even when some permissions are already held. This path
            // neither enables benchmarking nor closes the screen.
            viewModel.permissionRequester.requestPermissions(setOf(SystemPermission.ACCESS_FINE_LOCATION,SystemPermission.ACCESS_COARSE_LOCATION, SystemPermission.READ_PHONE_STATE))
        }
        else -> {
            viewModel.networkBenchmarker.enable()
            viewModel.controller.close()
        }
    }
}

/**
 * Benchmarking is turned off before the screen closes, the same disable step the controller takes
 * on back.
 */
private fun disableNetworkBenchmarking(viewModel: RequestNetworkBenchmarkingViewModel) {
    viewModel.networkBenchmarker.disable()
    viewModel.controller.close()
}
