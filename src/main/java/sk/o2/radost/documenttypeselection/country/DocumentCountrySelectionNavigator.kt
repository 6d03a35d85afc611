/*
 * Declares no members; the issuing-country selection controller implements it.
 */
package sk.o2.radost.documenttypeselection.country

interface DocumentCountrySelectionNavigator
