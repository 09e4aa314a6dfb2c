/*
 * Exercises the payment screen as its callers open it. Extras give the title, description, amount,
 * what is paid for and up to two parameters. The test picks a payment mode, gives an email and
 * taps pay. The screen creates an order in the backend store and finishes with RESULT_OK and an
 * Intent that carries the outcome, the order ids and the caller's values echoed back; result waits
 * for that. On the success path the test steps the main looper until loading hides, then calls
 * onPaymentSuccess itself. The success and failure sheets are built from the returned extras and
 * shown over the dashboard, where their texts and OK button are checked.
 */
package com.brinerio.cricdost.paymentgateway

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.brinerio.cricdost.scorer.SignedIn
import com.brinerio.testing.AppRun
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

    /**
     * Signs in a fresh user at construction; JUnit builds a new test-class instance for each test,
     * so each test gets its own user and dashboard.
     */
    private val app = SignedIn("Payer")
    /**
     * Set only by open, so each test must call open or openForPro before view, pay or result touch
     * it.
     */
    private lateinit var screen: PaymentGatewayActivity

    /**
     * The payment screen as a tournament's PRO upgrade opens it: the Intent of
     * TournamentDetailActivity.goForProPayment.
     */
    private fun openForPro() = open(Intent(app.dashboard, PaymentGatewayActivity::class.java).apply {
        putExtra("title", "Pro Tournament")
        putExtra("description", "PAY FOR PRO TOURNAMENT")
        // The amount is passed as a string of whole rupees.
        putExtra("amount", "499")
        putExtra("payFor", PayFor.PRO_TOURNAMENT)
        putExtra("param1", "7")
    })

    private fun open(intent: Intent) {
        // setup() takes the activity through create, start and resume before get returns it.
        screen = Robolectric.buildActivity(PaymentGatewayActivity::class.java, intent).setup().get()
    }

    /**
     * The view type is chosen at the call site; if the id's view is of another type, the call
     * fails with a cast error there.
     */
    private fun <T : View> view(id: Int): T = screen.findViewById(id)

    /** Chooses the mode of layout, gives the email and taps pay. */
    private fun pay(layout: Int, email: String) {
        // Clicking the layout picks that payment mode; the email is filled in before submit, so
        // the check on submit sees it.
        view<View>(layout).performClick()
        view<EditText>(R.id.email_input).setText(email)
        view<View>(R.id.submit).performClick()
    }

    /** What the screen returned to its caller, once it has finished. */
    private fun result(): Intent {
        // The screen finishes itself once the payment is over, and only then are the result code
        // and Intent final.
        AppRun.waitFor("the payment's end") { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        return shadowOf(screen).resultIntent
    }

    /** Shows sheet in the caller as TournamentDetailActivity's payment result does, and gives its texts. */
    private fun show(sheet: DialogFragment): List<String> {
        // The dashboard hosts the sheet, in the way the calling activity would.
        sheet.show(app.dashboard.supportFragmentManager, "Payment")
        // dialog stays null until the fragment has created it, so the wait covers both its
        // creation and its display.
        AppRun.waitFor("the sheet") { sheet.dialog?.isShowing }
        // The tests compare this list whole, so both the order and the number of texts matter.
        return AppRun.texts(sheet.dialog!!.window!!.decorView)
    }

    /**
     * An entry fee: param2 carries a second value, and the flow ends with the payment marked as
     * failed.
     */
    @Test
    fun paysAnEntryFeeWhichEndsUnpaid() { // M1
        // the Intent of TournamentTeamListFragment.initiatePayment (a team's entry fee)
        open(Intent(app.dashboard, PaymentGatewayActivity::class.java).apply {
            putExtra("title", "Tournament Entry Fee")
            putExtra("description", "PAY ENTRY FEE")
            putExtra("amount", "500")
            putExtra("payFor", PayFor.PRO_TOURNAMENT)
            putExtra("param1", "7")
            putExtra("param2", "12")
        })
        // The first three texts are the title, the description, and the amount after a rupee sign
        // and a space.
        assertEquals(listOf("Tournament Entry Fee", "PAY ENTRY FEE", "₹ 500"), AppRun.texts(screen.window.decorView).take(3))
        // Card is the preselected mode, so the later check shows that the UPI tap changed it.
        assertTrue(view<RadioButton>(R.id.card_radio).isChecked)
        // An address with no dot in its domain is refused before any order is made, as the next
        // two lines check.
        pay(R.id.upi_layout, "payer@example")
        AppRun.showing(screen, "Enter Your Valid Email ID")
        assertTrue(app.store.ordersOf(app.user).isEmpty())
        pay(R.id.upi_layout, "payer@example.com")
        assertFalse(view<RadioButton>(R.id.card_radio).isChecked)
        val data = result()
        val order = app.store.ordersOf(app.user).single()
        // The amount extra is in rupees and the order holds it in paise: 500 × 100 = 50000.
        assertEquals(50000L, order.amount)
        assertEquals("INR", order.currency)
        assertEquals(PaymentConstant.PAYMENT_FAILED, data.getIntExtra("paymentResult", 0))
        // order_id is the store's order id as a string, and payment_order_id is the order's
        // paymentOrderId.
        assertEquals("${order.orderId}", data.getStringExtra("order_id"))
        assertEquals(order.paymentOrderId, data.getStringExtra("payment_order_id"))
        assertEquals(PayFor.PRO_TOURNAMENT, data.getSerializableExtra("payFor"))
        // The caller's parameters and amount come back unchanged, so the caller can tell which
        // payment ended.
        assertEquals(listOf("7", "12", "500"), listOf("param1", "param2", "amount").map { data.getStringExtra(it) })
    }

    @Test
    fun showsASuccessfulPayment() { // M2
        openForPro()
        pay(R.id.wallet_layout, "payer@example.com")
        // Razorpay's page takes the payment: as its checkout would, this test tells the screen it
        // was paid, once the screen has the order and has opened the checkout
        val looper = shadowOf(Looper.getMainLooper())
        // The loading view stays visible until the screen has the order and has opened the
        // checkout. runOneTask advances the paused main looper one task at a time, and the sleep
        // lets background work progress while the looper has nothing queued.
        while (view<View>(R.id.loading).visibility == View.VISIBLE) {
            if (looper.isIdle) Thread.sleep(10) else looper.runOneTask()
        }
        val order = app.store.ordersOf(app.user).single()
        // Called directly with the order's paymentOrderId, the way the checkout reports a paid
        // order.
        screen.onPaymentSuccess("pay_1", PaymentData("pay_1", order.paymentOrderId, "signature"))
        val data = result()
        assertEquals(PaymentConstant.PAYMENT_SUCCESS, data.getIntExtra("paymentResult", 0))
        // The sheet is fed only from extras returned by the screen, so this also checks that they
        // carry what the sheet needs.
        val sheet = PaymentSuccessBottomSheet.newInstance(data.getStringExtra("payment_id"),
            data.getStringExtra("payment_order_id"), "Pro Tournament", data.getStringExtra("amount"))
        // The amount appears as "₹ 499", taken from the amount extra that openForPro sets.
        assertEquals(listOf("Payment successful", "₹ 499", "Pro Tournament", "Transaction number", "pay_1",
            "Order ID", order.paymentOrderId, "OK"), show(sheet))
        sheet.dialog!!.findViewById<View>(R.id.okbtn).performClick()
        // After dismissal the DialogFragment drops its dialog, so a null dialog means the sheet is
        // gone.
        AppRun.waitFor("the sheet to close") { sheet.dialog == null }
    }

    @Test
    fun showsAFailedPayment() { // M3
        openForPro()
        // Nothing reports a success here, unlike the success test, yet the screen still finishes
        // with a result.
        pay(R.id.card_layout, "payer@example.com")
        val data = result()
        val sheet = PaymentFailedBottomSheet.newInstance(data.getStringExtra("payment_id"),
            data.getStringExtra("payment_order_id"), "Pro Tournament", data.getStringExtra("amount"))
        val order = app.store.ordersOf(app.user).single()
        // There is no transaction id between its label and "Order ID", unlike the success sheet.
        assertEquals(listOf("Payment failed", "₹ 499", "Pro Tournament", "Transaction number", "Order ID",
            order.paymentOrderId, "OK"), show(sheet))
        sheet.dialog!!.findViewById<View>(R.id.okbtn).performClick()
        AppRun.waitFor("the sheet to close") { sheet.dialog == null }
    }
}
