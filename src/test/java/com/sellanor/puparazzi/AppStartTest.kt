package com.sellanor.puparazzi

import android.database.sqlite.SQLiteDatabase
import com.google.gson.JsonParser
import com.sellanor.puparazzi.data.database.PuparazziDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest : AppTest() {

    @Test
    fun firstStartSeedsTheCatalogueAndARestartKeepsCaptures() {
        val catalogue = JsonParser.parseString(app.assets.open("breeds.json").bufferedReader().readText())
            .asJsonArray.map { it.asJsonObject["title"].asString }
        assertTrue(catalogue.size >= 40)
        waitUntil { breeds().size == catalogue.size }
        assertEquals(catalogue.sorted(), breeds().map { it.title }.sorted())
        assertTrue(breeds().none { it.isCaptured })

        capture("Pug")
        // A restart: a new process opens the same database file and starts the app again.
        closeDatabase()
        // A build that declares the schema's version 4 leaves its file at 4.
        SQLiteDatabase.openDatabase(app.getDatabasePath("puparazzi-database").path, null, 0).use { it.version = 4 }
        app.onCreate()
        Thread.sleep(300)

        assertEquals(catalogue.size, breeds().size)
        assertTrue(breed("Pug").isCaptured)
    }

    @Test
    fun twoFirstCallsAtOnceShareOneDatabase() {
        closeDatabase()
        val opened = arrayOfNulls<PuparazziDatabase>(2)
        val callers = (0..1).map { i -> Thread { opened[i] = PuparazziDatabase.getDatabase(app) } }
        // Both callers pass the unlocked check while the lock is held, then take it in turn.
        synchronized(PuparazziDatabase) {
            callers.forEach { it.start() }
            callers.forEach { while (it.state != Thread.State.BLOCKED) Thread.sleep(5) }
        }
        callers.forEach { it.join() }
        assertSame(opened[0], opened[1])
    }
}
