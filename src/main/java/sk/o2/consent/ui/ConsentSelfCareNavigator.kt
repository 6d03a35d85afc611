package sk.o2.consent.ui

/** The self-care consent sheet closes itself once the consents are sent. */
interface ConsentSelfCareNavigator {
    fun dismissDialog()
}
