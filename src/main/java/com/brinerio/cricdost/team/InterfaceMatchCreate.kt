/*
 * Callback contract through which a screen hands back the players chosen on it.
 */
package com.brinerio.cricdost.team

import com.brinerio.cricdost.team.data.PlayerData
import java.util.ArrayList

interface InterfaceMatchCreate {

    fun teamPlayerSelected(selectedPlayers: ArrayList<PlayerData>)
}
