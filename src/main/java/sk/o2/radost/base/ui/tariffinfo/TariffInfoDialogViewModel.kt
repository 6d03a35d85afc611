/*
 * Declares an empty view model class with no state or behaviour.
 */
package sk.o2.radost.base.ui.tariffinfo

class TariffInfoDialogViewModel
