package com.sellanor.puparazzi

import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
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
        app.onCreate()
        Thread.sleep(300)

        assertEquals(catalogue.size, breeds().size)
        assertTrue(breed("Pug").isCaptured)
    }
}
