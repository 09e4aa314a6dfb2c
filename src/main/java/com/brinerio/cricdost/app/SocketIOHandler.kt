/*
 * Holds one app-wide Socket.IO connection and sends scoring and streaming events over it.
 * setSocket must run first to build the socket for a user and device, and the other methods then
 * read the shared mSocket, which throws if read before it is set. Most methods are synchronized on
 * this object, so setup, connect, disconnect and score updates don't interleave across threads.
 */
package com.brinerio.cricdost.app

import com.brinerio.cricdost.utils.AppConfigs
import io.socket.client.IO
import io.socket.client.Socket
import java.net.URISyntaxException
import org.json.JSONObject

object SocketIOHandler {

    lateinit var mSocket: Socket
    @Synchronized
    fun setSocket(userId:String, deviceKey: String) {
        val options = IO.Options()
        // forceNew makes each setSocket call open a new manager instead of reusing a cached
        // connection to the same endpoint.
        options.forceNew = true
        // The user id and device key reach the server in the handshake query string; app_id is
        // sent empty.
        options.query = "user_id=$userId&device_key=$deviceKey&app_id="
        try {
            mSocket = IO.socket(AppConfigs.socketEndpoint, options)

        } catch (e: URISyntaxException) {
            e.printStackTrace()
        }

        // These listeners only log connection changes.
        mSocket.on(Socket.EVENT_CONNECT) { println("socket connected") }

        mSocket.on(Socket.EVENT_DISCONNECT) { println("socket disconnected") }
    }
    @Synchronized
    fun getSocket(): Socket {
        return mSocket
    }
    @Synchronized
    fun establishConnection() {
        mSocket.connect()
    }
    @Synchronized
    fun closeConnection() {
        mSocket.disconnect()
    }


    @Synchronized
    fun scoreUpdated(matchId:String){
        // When disconnected, a reconnect is started and the update is buffered by the socket until
        // the connection opens.
        if (mSocket.connected()){
            mSocket.emit("score_updated",matchId)
        }else{
            establishConnection()
            mSocket.emit("score_updated",matchId)
        }

    }

    fun emitActivateStream(
        matchId: Int,
        streamId: String,
        userId: String,
        teamA: String,
        teamB: String,
        location:String
    ) {
        val jsonPayload = JSONObject()
        // The room name comes from the match id; for example, match 42 joins "match_id_42", and
        // join is emitted before activate_stream.
        val room = "match_id_$matchId"
        mSocket.emit("join", room)

        jsonPayload.put("match_id", matchId)
        jsonPayload.put("stream_id", streamId)
        jsonPayload.put("user_id", userId)
        jsonPayload.put("team_a", teamA)
        jsonPayload.put("team_b", teamB)
        jsonPayload.put("location",location)
        mSocket.emit("activate_stream", jsonPayload)
    }

}
