/*
 * Abstract Room database base whose companion holds one shared instance slot, marked volatile so
 * writes are seen across threads.
 */
package com.elvalia.billinglib.datasource.purchased

import androidx.room.RoomDatabase

abstract class PurchasedDatabase : RoomDatabase() {
    companion object {

        @Volatile
        @JvmField
        var INSTANCE: PurchasedDatabase? = null
    }
}
