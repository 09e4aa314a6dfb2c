/*
 * Holds a message, an integer status and a list of rules, where each rule offers options and
 * records which one is selected.
 */
package com.brinerio.cricdost.tournament.data

data class RuleData(
    val XSCData: List<XscData>,
    val XSCMessage: String,
    val XSCStatus: Int
) {
    /**
     * The three var fields can change after creation, and they start unselected with the option
     * text "No".
     */
    data class XscData(
        val RULE: String,
        val RULE_ID: Int,
        val RULE_OPTIONS: List<RuleOptions>,
        var isSelected:Boolean=false,
        var selectedMatchRuleOption:String="No",
        var selectedMatchRuleOptionId:String=""
    ) {
        data class RuleOptions(
            val MATCH_RULE_OPTION_ID: String,
            val RULE_OPTION: String
        )
    }
}
