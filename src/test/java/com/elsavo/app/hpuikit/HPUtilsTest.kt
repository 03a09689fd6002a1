/*
 * Tests HPUtils.readContact against a fake contacts provider that answers with one row set by the
 * test. The pick helper stores the row, registers the provider, builds an activity and passes a
 * content URI under the same authority. Results come back as name then number. The number keeps
 * only digits: a leading 91 before ten digits or a leading 0 is dropped, and other lengths stay
 * whole.
 */
package com.elsavo.app.hpuikit

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.ref.WeakReference

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HPUtilsTest {

    /** Answers every query with the one contact row that the test put in [row]. */
    class PickedContacts : ContentProvider() {
        override fun onCreate() = true
        /**
         * Ignores the URI, projection and selection, and always returns one row with the number
         * first and the display name second.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?,
                           args: Array<out String>?, sortOrder: String?): Cursor =
            MatrixCursor(arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.Contacts.DISPLAY_NAME)).apply { addRow(row) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

        /**
         * The provider instance is created by Robolectric, so tests hand it the row through this
         * companion field.
         */
        companion object { var row: Array<Any?> = arrayOf() }
    }

    private fun pick(number: String?, name: String?): Pair<String, String> {
        PickedContacts.row = arrayOf(number, name)
        // Registers the provider under the authority that the data URI below uses.
        Robolectric.setupContentProvider(PickedContacts::class.java, "picked.contacts")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val data = Intent().setData(Uri.parse("content://picked.contacts/data/1"))
        return HPUtils.readContact(data, WeakReference(activity))
    }

    @Test
    fun pickedContactGivesItsNameAndTenDigitNumber() {
        // The leading 91 and all separators go, leaving the ten digits.
        assertEquals(Pair("Asha", "9876543210"), pick("+91 98765-43210", "Asha"))
    }

    @Test
    fun trunkZeroIsDroppedAndOtherLengthsStayAsDigits() {
        assertEquals("9876543210", pick("09876543210", "A").second)
        // Thirteen digits are neither of the two cases above, so all of them are kept.
        assertEquals("4412345678901", pick("+44 1234 567 8901", "B").second)
    }

    @Test
    fun missingDataNumberOrNameGiveEmptyParts() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Both a null intent and an intent without data give two empty strings.
        assertEquals(Pair("", ""), HPUtils.readContact(null, WeakReference(activity)))
        assertEquals(Pair("", ""), HPUtils.readContact(Intent(), WeakReference(activity)))
        // An empty number empties both parts, even with a name; a null name keeps the number and
        // gives an empty name.
        assertEquals(Pair("", ""), pick("", "C"))
        assertEquals(Pair("", "9876543210"), pick("9876543210", null))
    }
}
