package com.sellanor.puparazzi.data.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.sellanor.puparazzi.data.model.Breed

/**
 * Bumping this version without a migration wipes every stored row, including capture state,
 * because of the destructive fallback below.
 */
@Database(entities = [Breed::class], version = 4)
abstract class PuparazziDatabase : RoomDatabase() {
    abstract fun getBreedDao(): BreedDao

    companion object {
        @Volatile
        private var DATABASE_INSTANCE: PuparazziDatabase? = null

        fun getDatabase(context: Context): PuparazziDatabase {
            // The fast path reads the @Volatile field without locking; the lock is taken only
            // while no instance has been published yet, and a caller that waited for it takes
            // the instance published meanwhile.
            return DATABASE_INSTANCE ?: synchronized(this) {
                DATABASE_INSTANCE?.let { return it }
                val INSTANCE = Room.databaseBuilder(
                    context,
                    PuparazziDatabase::class.java,
                    "puparazzi-database"
                )
                    .fallbackToDestructiveMigration(true)
                    .build()
                DATABASE_INSTANCE = INSTANCE

                // Forces SQLiteOpenHelper to run database creation immediately
                INSTANCE.openHelper.writableDatabase
                INSTANCE
            }
        }
    }
}
