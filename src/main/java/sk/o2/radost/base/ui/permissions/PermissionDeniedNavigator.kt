/*
 * Declares an empty interface that PermissionDeniedDialogController implements.
 */
package sk.o2.radost.base.ui.permissions

interface PermissionDeniedNavigator
