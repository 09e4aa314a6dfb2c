package com.brinerio.cricdost.models

/** Table names of the app's stored models. */
object DbObjects {
    object AppConfig {
        const val TAB_STATUS = "app_config_status"
    }
}
