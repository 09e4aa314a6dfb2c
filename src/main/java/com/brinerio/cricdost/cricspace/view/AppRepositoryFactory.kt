/*
 * Calling this object builds a new AppRepository each time; nothing is cached.
 */
package com.brinerio.cricdost.cricspace.view

import com.brinerio.cricdost.repository.AppRepository

internal object AppRepositoryFactory : Function0<AppRepository> {
    override fun invoke(): AppRepository {
        return AppRepository()
    }
}
