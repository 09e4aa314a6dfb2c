/*
 * Declares the argument key under which a team id is stored.
 */
package com.brinerio.cricdost.team.view

private const val ARG_TEAM_ID = "teamId"
