/*
 * Sets activity_manage_live_stream as its content view and adds no other behaviour.
 */
package com.brinerio.streaming.manage.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.brinerio.streaming.R

class ManageLiveStreamActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_manage_live_stream)

    }
}
