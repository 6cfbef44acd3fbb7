package com.sellanor.puparazzi

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Starts the app in its host, as README says: Robolectric launches the manifest's launcher activity
 * and this prints what the main screen shows. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchApp : AppTest() {

    @Test
    fun launch() {
        val activity = launchApp()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil { list.adapter!!.itemCount == breeds().size }

        println("Started ${activity.javaClass.simpleName}")
        println(activity.findViewById<TextView>(R.id.text_view_captured_status).text)
        // Each row as the list binds it, including those scrolled out of view.
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        for (position in 0 until adapter.itemCount) {
            val row = adapter.createViewHolder(list, 0).also { adapter.bindViewHolder(it, position) }.itemView
            println("  " + row.findViewById<TextView>(R.id.text_title).text + " - " +
                row.findViewById<TextView>(R.id.text_capture_date).text)
        }
    }
}
