package com.brinerio.cricdost.team.view

/**
 * These keys are shared by newInstance and onCreate, so both must use the same strings.
 */
private const val ARG_TEAM_ID = "teamId"

private const val ARG_IS_MULTI_SELECT = "isMultiSelect"
