/*
 * Three eSIM installation error kinds; declaration order fixes their ordinal values.
 */
package sk.o2.radost.ui.esim.dialog.installationfailed

enum class EsimInstallationErrorType {
  GENERAL,
  AUTOMATIC_INSTALL_FAILED,
  EXIT_INSTALL
}
