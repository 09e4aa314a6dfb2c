/*
 * Checks that PrefUtils round-trips a user object and a ball-type list through a data store reset
 * to its first-run state: the name, age and city come back as the user's fields, and the stored
 * JSON array string comes back as a list.
 */
package com.brinerio.cricdost.utils

import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PrefUtilsTest {

    @Test
    fun theUserRepliesAgeAndCityAndTheRemoteBallTypesAreReadBack() = runBlocking {
        // the store as the app finds it at a start
        com.brinerio.testing.AppRun.dataStoreAsNew()
        PrefUtils.setUserObj(JsonObject().apply {
            addProperty("FULL_NAME", "Nisha Paul")
            addProperty("AGE", "31")
            addProperty("CITY", "Pune")
        })
        // Ball types are stored as a raw JSON array string and parsed into a list when read.
        PrefUtils.setBallTypes("""["Tennis","Rubber"]""")
        val user = PrefUtils.getUser()
        assertEquals(listOf("Nisha Paul", "31", "Pune"), listOf(user.fullname, user.age, user.city))
        assertEquals(listOf("Tennis", "Rubber"), PrefUtils.getBallTypes(RuntimeEnvironment.getApplication()))
    }
}
