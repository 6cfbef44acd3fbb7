/*
 * Shows the about screen. Its content is padded so it clears the system bars. Close finishes the
 * activity, and the two link buttons hand fixed URLs to whichever app handles ACTION_VIEW.
 */
package com.sellanor.puparazzi.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.sellanor.puparazzi.Constants
import com.sellanor.puparazzi.databinding.ActivityAboutBinding

class AboutActivity : AppCompatActivity() {
    private lateinit var binding: ActivityAboutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAboutBinding.inflate(layoutInflater)
        // Edge-to-edge layout draws behind the status and navigation bars, which is why the inset
        // listener below pads the root view.
        enableEdgeToEdge()
        setContentView(binding.root)

        ViewCompat.setOnApplyWindowInsetsListener(binding.about) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            // Returning the insets unconsumed lets child views still receive them.
            insets
        }

        binding.buttonClose.apply {
            setOnClickListener {
                // Ends this screen and returns to the previous activity on the back stack.
                finish()
            }
        }

        binding.buttonPrivacyPolicy.apply {
            setOnClickListener {
                // ACTION_VIEW with a parsed URI lets the system choose a browser or other app for
                // the policy page.
                val intent = Intent(Intent.ACTION_VIEW, Constants.PRIVACY_POLICY_URL.toUri())
                startActivity(intent)
            }
        }

        binding.buttonTerms.apply {
            setOnClickListener {
                val intent = Intent(Intent.ACTION_VIEW, Constants.TERMS_OF_SERVICE_URL.toUri())
                startActivity(intent)
            }
        }
    }
}
