package com.brinerio.match.data

import com.google.gson.annotations.SerializedName

data class KeyValueData(
    @SerializedName("NAME")
    val KeyData: String = "",
    @SerializedName("RUNS")
    val ValueData: String = ""
)
