/*
 * Turns a contacts cursor into an insertion-ordered map from parsed number to name, reading from
 * the cursor's current position. The caller keeps the cursor and must close it.
 */
@file:JvmName("ContactHelperImplKt")

package sk.o2.contacts

import android.database.Cursor
import android.provider.ContactsContract
import sk.o2.msisdn.Msisdn
import sk.o2.msisdn.parseMsisdn

fun readContacts(cursor: Cursor) = LinkedHashMap<Msisdn, String>().apply {
    val nameColumnIndex = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)
    val phoneColumnIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)

    // getColumnIndex returns -1 for a missing column, which leaves the map empty.
    if (nameColumnIndex != -1 && phoneColumnIndex != -1) {
        while (cursor.moveToNext()) {
            val name = cursor.getString(nameColumnIndex)
            // Numbers that parseMsisdn does not recognise are dropped.
            val phone = cursor.getString(phoneColumnIndex)?.let(::parseMsisdn)

            // Rows with a null or empty name are skipped. A later row with the same parsed number
            // replaces the name but keeps the first row's position.
            if (phone != null && !name.isNullOrEmpty()) {
                put(phone, name)
            }
        }
    }
}
