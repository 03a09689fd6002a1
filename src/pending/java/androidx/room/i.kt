/*
 * Declares interface i with one method, a, which returns androidx.sqlite.db.k.
 */
package androidx.room

import androidx.sqlite.db.k

/**
 * Note that k here is the androidx.sqlite.db type, not the enum androidx.room.k.
 */
interface i {

    fun a(): k
}
