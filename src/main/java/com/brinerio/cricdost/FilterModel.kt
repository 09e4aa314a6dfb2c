package com.brinerio.cricdost

/**
 * One chip of the near-me map's filter row: a marker type's name and whether it is selected.
 */
class FilterModel(val filterName: String) {
    @get:JvmName("isFilterStatus")
    var filterStatus = false
}
