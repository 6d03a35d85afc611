/*
 * Marker interface with no members; DocumentTypeSelectionController implements it and passes
 * itself to the view model.
 */
package sk.o2.radost.documenttypeselection

internal interface DocumentTypeSelectionNavigator
