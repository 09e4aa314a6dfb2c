/*
 * Holds a data class with the mod, actionType and subAction values that loginApi sends as fields.
 */
package com.brinerio.cricdost.netwok

object RequestBodies {

    data class RequestBody(val mod:String,val actionType: String, val subAction: String)

}
