/*
 * Returns a new PaymentGatewayViewModel built from the given Application and AppRepository for
 * whatever class is requested, using an unchecked cast to T.
 */
package com.brinerio.cricdost.paymentgateway

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brinerio.cricdost.repository.AppRepository

class PaymentGatewayViewModelProviderFactory(
    private val app: Application,
    private val appRepository: AppRepository
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        PaymentGatewayViewModel(app, appRepository) as T
}
