package com.brinerio.cricdost.tournament.view

/**
 * Argument bundle keys; stored and read values must use these same strings.
 */
private const val ARG_TEAM = "team"
private const val ARG_TOURNAMENT_ID = "tournamentId"
private const val ARG_IS_TOURNAMENT_ADMIN = "isTournamentAdmin"
private const val ARG_PLAYER_PER_TEAM = "playerPerTeam"
