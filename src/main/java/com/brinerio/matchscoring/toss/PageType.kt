/*
 * Integer codes read from the page-type extra to choose an activity's first fragment.
 */
package com.brinerio.matchscoring.toss

object PageType {
    const val PAGE_TYPE_WAGON_WHEEL_NEW = 3
    const val SELECT_PLAYERS = 2
}
