package com.brinerio.cricdost.paymentgateway

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.brinerio.backend.Store
import com.brinerio.cricdost.scorer.SignedIn
import com.brinerio.cricdost.tournament.view.TournamentDetailActivity
import com.brinerio.search.SearchActivity
import com.brinerio.testing.AppRun
import com.brinerio.testing.Rows
import com.razorpay.PaymentData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PaymentGatewayActivityTest {

    private lateinit var cup: Store.Tournament
    private val app = SignedIn("Payer") { store, user ->
        val now = System.currentTimeMillis() / 1000
        cup = store.addTournament("Cup M", now + 86400, now + 10 * 86400).apply { organizerId = user.userId; noOfTeams = 8 }
    }
    private lateinit var detail: TournamentDetailActivity
    private lateinit var screen: PaymentGatewayActivity

    /**
     * The payment screen as a tournament's PRO upgrade opens it: its organiser finds the tournament
     * by its code in the drawer's tournament search, taps PRO, then Pay on the sheet.
     */
    private fun openForPro() {
        val search = app.fromDrawer(R.id.search_tournament, SearchActivity::class.java)
        Rows.search(search, cup.code, 1)
        Rows.row({ search.findViewById(R.id.recycler_view) }, "Cup M").performClick()
        detail = app.open(search, TournamentDetailActivity::class.java)
        AppRun.waitFor("the PRO button") { detail.findViewById<View>(R.id.img_pro)?.takeIf { it.isShown } }.performClick()
        val sheet = AppRun.waitFor("the PRO sheet") { (detail.supportFragmentManager.findFragmentByTag("ProBottomSheet") as DialogFragment?)?.dialog?.takeIf { it.isShowing } }
        AppRun.waitFor("the fee") { sheet.findViewById<TextView>(R.id.service_amount).text.isNotEmpty() }
        sheet.findViewById<View>(R.id.submit).performClick()
        screen = Robolectric.buildActivity(PaymentGatewayActivity::class.java, AppRun.startedForResult(detail, PaymentGatewayActivity::class.java)).setup().get()
    }

    private fun <T : View> view(id: Int): T = screen.findViewById(id)

    /** Chooses the mode of layout, gives the email and taps pay. */
    private fun pay(layout: Int, email: String) {
        view<View>(layout).performClick()
        view<EditText>(R.id.email_input).setText(email)
        view<View>(R.id.submit).performClick()
    }

    /** What the screen returned to its caller, once it has finished. */
    private fun result(): Intent {
        AppRun.waitFor("the payment's end") { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        return shadowOf(screen).resultIntent
    }

    /** Hands the screen's result back to the tournament, and gives the texts of the sheet tag that it shows. */
    private fun sheet(tag: String): DialogFragment {
        shadowOf(detail).receiveResult(screen.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        return AppRun.waitFor("sheet $tag") { (detail.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?)?.takeIf { it.dialog?.isShowing == true } }
    }

    @Test
    fun paysForAProTournamentWhichEndsUnpaid() { // M1
        openForPro()
        assertEquals(listOf("Pro Tournament", "PAY FOR PRO TOURNAMENT", "₹ 499"), AppRun.texts(screen.window.decorView).take(3))
        assertTrue(view<RadioButton>(R.id.card_radio).isChecked)
        pay(R.id.upi_layout, "payer@example")
        AppRun.showing(screen, "Enter Your Valid Email ID")
        assertTrue(app.store.ordersOf(app.user).isEmpty())
        pay(R.id.upi_layout, "payer@example.com")
        assertFalse(view<RadioButton>(R.id.card_radio).isChecked)
        val data = result()
        val order = app.store.ordersOf(app.user).single()
        assertEquals(49900L, order.amount)
        assertEquals("INR", order.currency)
        assertEquals(PaymentConstant.PAYMENT_FAILED, data.getIntExtra("paymentResult", 0))
        assertEquals("${order.orderId}", data.getStringExtra("order_id"))
        assertEquals(order.paymentOrderId, data.getStringExtra("payment_order_id"))
        assertEquals(PayFor.PRO_TOURNAMENT, data.getSerializableExtra("payFor"))
        assertEquals(listOf("${cup.tournamentId}", "", "499"), listOf("param1", "param2", "amount").map { data.getStringExtra(it) })
    }

    @Test
    fun showsASuccessfulPayment() { // M2
        openForPro()
        pay(R.id.wallet_layout, "payer@example.com")
        // Razorpay's page takes the payment: as its checkout would, this test tells the screen it
        // was paid, once the screen has the order and has opened the checkout
        val looper = shadowOf(Looper.getMainLooper())
        while (view<View>(R.id.loading).visibility == View.VISIBLE) {
            if (looper.isIdle) Thread.sleep(10) else looper.runOneTask()
        }
        val order = app.store.ordersOf(app.user).single()
        screen.onPaymentSuccess("pay_1", PaymentData("pay_1", order.paymentOrderId, "signature"))
        val data = result()
        assertEquals(PaymentConstant.PAYMENT_SUCCESS, data.getIntExtra("paymentResult", 0))
        val sheet = sheet("PaymentSuccess")
        assertEquals(listOf("Payment successful", "₹ 499", "Pro Tournament", "Transaction number", "pay_1",
            "Order ID", order.paymentOrderId, "OK"), AppRun.texts(sheet.dialog!!.window!!.decorView))
        sheet.dialog!!.findViewById<View>(R.id.okbtn).performClick()
        AppRun.waitFor("the sheet to close") { sheet.dialog == null }
    }

    @Test
    fun showsAFailedPayment() { // M3
        openForPro()
        pay(R.id.card_layout, "payer@example.com")
        result()
        val order = app.store.ordersOf(app.user).single()
        val sheet = sheet("PaymentFailed")
        assertEquals(listOf("Payment failed", "₹ 499", "Pro Tournament", "Transaction number", "Order ID",
            order.paymentOrderId, "OK"), AppRun.texts(sheet.dialog!!.window!!.decorView))
        sheet.dialog!!.findViewById<View>(R.id.okbtn).performClick()
        AppRun.waitFor("the sheet to close") { sheet.dialog == null }
    }
}
