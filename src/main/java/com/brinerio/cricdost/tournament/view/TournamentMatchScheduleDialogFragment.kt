package com.brinerio.cricdost.tournament.view

/**
 * Argument bundle keys; a value must be read back under the same string.
 */
private const val ARG_FIXTURE = "fixture"
private const val ARG_FIXTURE_TYPE = "fixtureType"
private const val ARG_TOURNAMENT_START_DATE_UTC = "tournamentStartDateUtc"
private const val ARG_TOURNAMENT_END_DATE_UTC = "tournamentEndDateUtc"
private const val ARG_TOURNAMENT_ID = "tournamentId"
