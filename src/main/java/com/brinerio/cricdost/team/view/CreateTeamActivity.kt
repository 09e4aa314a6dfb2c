package com.brinerio.cricdost.team.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.brinerio.cricdost.team.databinding.ActivityCreateTeamBinding

/**
 * Hosts the team graph: TeamCreateFragment (a new team, or the one of the TEAM_ID Int extra),
 * then the new team's PlayerListFragment.
 */
class CreateTeamActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityCreateTeamBinding.inflate(layoutInflater).root)
    }
}
