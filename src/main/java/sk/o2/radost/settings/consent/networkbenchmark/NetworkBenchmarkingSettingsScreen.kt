/*
 * Renders the network benchmarking settings as a toolbar, a centered description and a single
 * toggle row, and turns taps on the toggle into benchmarker calls.
 * NetworkBenchmarkingSettingsScreen collects the view model's state and wires the callbacks.
 * NetworkBenchmarkingSettingsContent draws only from the state and callbacks it is given. When
 * enabling, missing permissions lead to a permission request in place of the enable call.
 */
package sk.o2.radost.settings.consent.networkbenchmark

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import sk.o2.networkbenchmarker.ui.NetworkBenchmarkingSettingsViewModel
import sk.o2.radost.base.composables.Divider
import sk.o2.radost.base.composables.ScreenRoot
import sk.o2.radost.base.composables.SimpleToolbarWithTitle
import sk.o2.radost.base.theme.ItemSpacing
import sk.o2.radost.base.theme.ScreenPadding
import sk.o2.radost.settings.consent.composables.ConsentChannel
import sk.o2.systempermissions.SystemPermission
import sk.o2.text.Texts

@Composable
fun NetworkBenchmarkingSettingsScreen(model: NetworkBenchmarkingSettingsViewModel) {
    ScreenRoot {
        // Collected inside ScreenRoot, so each new state recomposes the content and moves the
        // toggle.
        val state by model.state.collectAsState()
        NetworkBenchmarkingSettingsContent(
            state = state,
            backClicked = { model.backClicked() },
            onChange = {
                val networkBenchmarker = model.networkBenchmarker
                if (model.state.value.enabled) {
                    // The checked value passed to onChange is ignored. The current enabled flag
                    // alone picks the branch, so a tap while enabled always disables.
                    networkBenchmarker.disable()
                } else {
                    // Enabling needs a location permission and the phone state permission first
                    val systemPermissionRequester = model.systemPermissionRequester
                    val fineLocationGranted = systemPermissionRequester.isGranted(SystemPermission.ACCESS_FINE_LOCATION)
                    val coarseLocationGranted = systemPermissionRequester.isGranted(SystemPermission.ACCESS_COARSE_LOCATION)
                    val phoneStateGranted = systemPermissionRequester.isGranted(SystemPermission.READ_PHONE_STATE)
                    // Either location permission is enough, but phone state is required, because
                    // && binds tighter than ||. With fine=false, coarse=true and phone=true, no
                    // request is made. With fine=true, coarse=true and phone=false, a request is
                    // made.
                    if (!fineLocationGranted && !coarseLocationGranted || !phoneStateGranted) {
                        // All three permissions are requested together, even ones already granted,
                        // in the linked set's order. Enable is not called on this path.
                        systemPermissionRequester.requestPermissions(
                            linkedSetOf(
                                SystemPermission.ACCESS_FINE_LOCATION,
                                SystemPermission.ACCESS_COARSE_LOCATION,
                                SystemPermission.READ_PHONE_STATE
                            )
                        )
                    } else {
                        // Reached only when at least one location permission and phone state are
                        // granted.
                        networkBenchmarker.enable()
                    }
                }
            }
        )
    }
}

/**
 * Takes plain state and callbacks, so it can be drawn without a view model, for example in a
 * preview.
 */
@Composable
fun NetworkBenchmarkingSettingsContent(
    state: NetworkBenchmarkingSettingsViewModel.State,
    backClicked: () -> Unit,
    onChange: (Boolean) -> Unit
) {
    Column(modifier = Modifier.fillMaxSize()) {
        // The toolbar's back action is the backClicked callback, which the screen maps to
        // model.backClicked.
        SimpleToolbarWithTitle(Texts.getText(R.string.o2_network_benchmarks_settings_title), backClicked)
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(ScreenPadding)
        ) {
            Text(
                text = Texts.getText(R.string.o2_network_benchmarks_settings_description),
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colors.surface),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1
            )
            // The spacer and divider separate the description from the toggle row below.
            Spacer(modifier = Modifier.height(ItemSpacing))
            Divider()
            // The callback's text argument is dropped, and only the checked flag is passed on.
            ConsentChannel(
                Texts.getText(R.string.o2_network_benchmarks_settings_toggle_label),
                Texts.getText(R.string.o2_network_benchmarks_settings_toggle_helper),
                state.enabled,
                { _, checked ->
                    onChange(checked)
                },
            )
        }
    }
}
