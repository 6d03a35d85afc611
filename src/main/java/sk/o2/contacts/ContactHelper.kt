package sk.o2.contacts

import sk.o2.msisdn.Msisdn

/** Reads the phone's contacts: each recognised number with its contact's name. */
interface ContactHelper {
    fun getContacts(): Map<Msisdn, String>
}
