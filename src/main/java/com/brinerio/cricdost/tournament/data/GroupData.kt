/*
 * Holds a response's status code, message and list of named tournament groups.
 */
package com.brinerio.cricdost.tournament.data

data class GroupData(
    val XSCData: List<XscData>,
    val XSCMessage: String,
    val XSCStatus: Int
) {
    data class XscData(
        val NAME: String,
        val TOURNAMENT_GROUP_ID: String
    )
}
