/*
 * Declares an empty marker interface that SystemPermissionDeniedDialogController implements.
 */
package sk.o2.radost.base.ui.systempermissions

interface SystemPermissionDeniedNavigator
