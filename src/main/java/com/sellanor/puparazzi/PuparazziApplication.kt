/*
 * Prepares app-wide breed data at process start: opens the Room database, seeds the breed table
 * from the bundled breeds.json on an IO coroutine, and exposes a BreedRepository through the
 * companion for the rest of the app.
 */
package com.sellanor.puparazzi

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import com.sellanor.puparazzi.data.BreedRepository
import com.sellanor.puparazzi.data.database.BreedDao
import com.sellanor.puparazzi.data.database.PuparazziDatabase
import com.sellanor.puparazzi.data.model.Breed
import com.google.gson.Gson
import java.io.BufferedReader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PuparazziApplication : Application() {

    companion object {
        /**
         * Set in onCreate; reading it before then throws UninitializedPropertyAccessException.
         */
        lateinit var breedRepository: BreedRepository
    }

    override fun onCreate() {
        super.onCreate()

        // Initialize Room and seed on a background thread
        val database = PuparazziDatabase.getDatabase(this)
        val breedDao = database.getBreedDao()

        populateDatabaseFromAsset(breedDao)

        // Initialize the repository
        breedRepository = BreedRepository(breedDao)

        // Apply light mode as default
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }

    private fun populateDatabaseFromAsset(breedDao: BreedDao) {
        // The seeding runs in the background, so onCreate carries on without waiting for it.
        CoroutineScope(Dispatchers.IO).launch {
            // Seeding only an empty table keeps later launches from inserting the rows again.
            if (breedDao.getCount() == 0) {
                val jsonString = applicationContext.assets.open("breeds.json")
                    .bufferedReader()
                    .use(BufferedReader::readText)

                val breeds = Gson().fromJson(jsonString, Array<Breed>::class.java)
                breedDao.insertAll(*breeds)
            }
        }
    }
}
