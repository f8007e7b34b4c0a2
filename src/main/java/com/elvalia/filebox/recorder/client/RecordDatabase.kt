/*
 * Declares an abstract Room database base class with no entities or DAOs declared here.
 */
package com.elvalia.filebox.recorder.client

import androidx.room.RoomDatabase

abstract class RecordDatabase : RoomDatabase()
