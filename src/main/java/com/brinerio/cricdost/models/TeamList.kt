/*
 * Groups two lists of Team, each defaulting to empty when absent.
 */
package com.brinerio.cricdost.models

data class TeamList(
    val XSCData: List<Team> = ArrayList(),
    val TEAMS: List<Team> = ArrayList()
)
