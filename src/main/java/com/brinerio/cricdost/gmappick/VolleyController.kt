/*
 * Keeps one process-wide Volley request queue. getInstance is synchronized and creates the
 * controller only once, and the queue is built from the application context, so every
 * addToRequestQueue call shares it. Contexts passed to later getInstance calls are ignored.
 */
package com.brinerio.cricdost.gmappick

import android.content.Context
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley

class VolleyController private constructor(context: Context) {
    private var mCtx: Context = context
    private var mRequestQueue: RequestQueue?

    init {
        this.mRequestQueue = this.requestQueue
    }

    val requestQueue: RequestQueue?
        get() {
            if (mRequestQueue == null) {
                mRequestQueue = Volley.newRequestQueue(mCtx.applicationContext)
            }
            return mRequestQueue
        }

    fun <T> addToRequestQueue(req: Request<T>) {
        requestQueue!!.add(req)
    }


    companion object {
        private var mInstance: VolleyController? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): VolleyController {
            if (mInstance == null) {
                mInstance = VolleyController(context)
            }
            return mInstance!!
        }

    }
}
