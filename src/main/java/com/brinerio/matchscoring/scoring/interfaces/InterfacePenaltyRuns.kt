/*
 * Callback for awarding penalty runs, where the reason, the runs and the receiving team id are all
 * strings.
 */
package com.brinerio.matchscoring.scoring.interfaces

interface InterfacePenaltyRuns {
    fun addRuns(reason : String, runs : String, toTeamId : String)
}
