/*
 * Callback contract for recording a wicket: the dismissed batsman, the dismissal type and the
 * fielder.
 */
package com.brinerio.matchscoring.scoring.interfaces

public interface InterfaceAddWicket {
    fun addWkt(batsmanId : Int, wktType: String,fielderId : Int)

}
