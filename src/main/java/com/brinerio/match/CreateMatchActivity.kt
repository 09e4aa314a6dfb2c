package com.brinerio.match

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.brinerio.match.databinding.ActivityCreateMatchBinding

/**
 * Hosts the create-match graph: CreateMatchFragment (the match's basics and teams), then a team's
 * SquadListPreviewFragment or the SquadTabFragment that creates the match.
 */
class CreateMatchActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityCreateMatchBinding.inflate(layoutInflater).root)
    }
}
