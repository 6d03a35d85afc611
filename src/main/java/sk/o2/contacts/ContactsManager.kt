package sk.o2.contacts

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import sk.o2.msisdn.Msisdn

/** The phone's contacts, readable once the user allows READ_CONTACTS. */
interface ContactsManager {
    sealed class State {
        data object NoPermission : State()
        data class Loaded(val contacts: Map<Msisdn, String>) : State()
    }

    val state: StateFlow<State>

    /** The contact's name of [msisdn], null without the permission or without such a contact. */
    fun contactName(msisdn: Msisdn): String? = (state.value as? State.Loaded)?.contacts?.get(msisdn)
}

/** Names by number; empty without the permission. */
val ContactsManager.contactNames: Flow<Map<Msisdn, String>>
    get() = state.map { (it as? ContactsManager.State.Loaded)?.contacts ?: emptyMap() }
