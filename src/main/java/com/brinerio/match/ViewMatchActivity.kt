/*
 * Shows a match screen with a toolbar whose up arrow acts as back. A new intent sent to an already
 * running instance can pick a tab through MatchCommonVM.
 */
package com.brinerio.match

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity

import com.brinerio.match.databinding.ActivityViewMatchBinding
import com.brinerio.match.details.viewmodel.MatchCommonVM

class ViewMatchActivity : AppCompatActivity() {

    private lateinit var binding: ActivityViewMatchBinding
    /**
     * Scoped to this activity, so it survives configuration changes.
     */
    private val matchCommonVM: MatchCommonVM by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityViewMatchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
        }
    }

    /**
     * Only runs for intents delivered to a running instance, so a "DEFAULT_PAGE" in the first
     * launch intent is not read here.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null && intent.extras != null) {
            var extras = intent.extras
            if (extras?.containsKey("DEFAULT_PAGE") == true) {
                // A key holding a null value yields "" here.
                var defaultPage = extras.getString("DEFAULT_PAGE", "")
                matchCommonVM.switchTab(defaultPage)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            // The home id is the up arrow enabled in onCreate, so it is handled like a back press.
            android.R.id.home -> {
                this.onBackPressed()
                return true
            }
            else -> {
                super.onOptionsItemSelected(item)
                return false
            }
        }
    }
}
