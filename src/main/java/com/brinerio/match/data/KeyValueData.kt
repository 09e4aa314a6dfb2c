/*
 * Gson maps the JSON keys NAME and RUNS onto keyData and valueData.
 */
package com.brinerio.match.data

import com.google.gson.annotations.SerializedName

data class KeyValueData(
    @SerializedName("NAME")
    val keyData: String = "",
    @SerializedName("RUNS")
    val valueData: String = ""
)
