/*
 * Shows the app's main screen. It draws edge to edge and pads its root view by the system bar
 * insets. It also inflates the toolbar menu, whose about item opens AboutActivity.
 */
package com.sellanor.puparazzi.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.sellanor.puparazzi.R
import com.sellanor.puparazzi.databinding.ActivityMainBinding

class MainActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)

        enableEdgeToEdge()
        setContentView(binding.root)
        // After enableEdgeToEdge, this padding keeps content from being drawn under the status and
        // navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(binding.main) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        binding.materialToolbar.apply {
            inflateMenu(R.menu.toolbar_menu)
            // Returns true when the about item has been handled. Any other item returns false and
            // is left unhandled.
            setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    R.id.action_about -> {
                        val intent = Intent(
                            this@MainActivity,
                            AboutActivity::class.java
                        )
                        startActivity(intent)
                        true
                    }
                    else -> false
                }
            }
        }
    }
}
