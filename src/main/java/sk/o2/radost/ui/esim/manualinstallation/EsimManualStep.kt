/*
 * Eight manual eSIM installation steps; declaration order fixes each constant's ordinal value.
 */
package sk.o2.radost.ui.esim.manualinstallation

enum class EsimManualStep {
  SETTINGS,
  SIM_MANAGER,
  ADD_ESIM,
  USE_QR_CODE,
  ADD_MANUALLY,
  COPY_ACTIVATION_CODE,
  PASTE_ACTIVATION_CODE,
  PREFERRED_ESIM_CARD
}
