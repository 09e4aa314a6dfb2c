/*
 * Declares file-private key strings for a tournament id and an award.
 */
package com.brinerio.cricdost.tournament.view

private const val ARG_TOURNAMENT_ID = "tournamentId"
private const val ARG_AWARD = "award"
