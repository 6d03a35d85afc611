/*
 * Exposes a TariffSelectionDialogControllerComponentFactory as a read-only property that
 * implementing components must provide.
 */
package sk.o2.radost.purchase.tariffselection.dialog.di

import tariffselectiondialog.TariffSelectionDialogControllerComponentFactory

interface TariffSelectionDialogControllerParentComponent {
    val tariffSelectionDialogControllerComponentFactory: TariffSelectionDialogControllerComponentFactory
}
