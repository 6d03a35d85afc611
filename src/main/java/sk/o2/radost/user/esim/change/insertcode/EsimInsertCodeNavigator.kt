package sk.o2.radost.user.esim.change.insertcode

/**
 * Declares no members, so EsimInsertCodeController implements it without adding navigation
 * methods.
 */
interface EsimInsertCodeNavigator {
}
