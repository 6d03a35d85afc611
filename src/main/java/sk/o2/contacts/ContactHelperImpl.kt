/*
 * Reads the device's phone contacts into a map from number to display name, and is bound app-wide
 * as ContactHelper. getContacts queries the phone rows for only name and number and hands the
 * cursor to readContacts. It returns an empty map when no cursor comes back or anything throws.
 */
package sk.o2.contacts

import android.content.ContentResolver
import android.content.Context
import android.provider.ContactsContract
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import sk.o2.logger.LOG
import sk.o2.msisdn.Msisdn

@ContributesBinding(AppScope::class)
@Inject
class ContactHelperImpl(context: Context) : ContactHelper {
    /**
     * Taken once at construction and reused on each call.
     */
    val contentResolver: ContentResolver = context.contentResolver

    override fun getContacts(): Map<Msisdn, String> {
        return try {
            // With no selection or sort order, every phone row is returned, and without contacts
            // permission Android throws SecurityException, which is caught below.
            val cursor = contentResolver.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                arrayOf(
                    ContactsContract.Contacts.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.NUMBER
                ),
                null,
                null,
                null
            )

            if (cursor != null) {
                // use closes the cursor even if readContacts throws.
                cursor.use {
                    readContacts(it)
                }
            } else {
                emptyMap()
            }

        } catch (e: Exception) {
            // The error is logged and swallowed, so callers see the same empty result as a device
            // with no contacts.
            LOG.recordThrowable(e)
            emptyMap()
        }
    }
}
