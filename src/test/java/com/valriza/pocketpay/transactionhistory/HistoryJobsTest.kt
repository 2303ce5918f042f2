/*
 * Runs the app under Robolectric against the server behind AppKit, with two users: Beto pays Ana
 * or charges her through server calls. The tests then check the History tab, the transaction
 * ticket and the account-statement screen against what the server stores. In the two-user tests
 * anaAndBeto must run first, because it fills beto, and asBeto and the payment helpers use beto to
 * switch sessions. row and openTicket poll the UI with waitFor until a row or the ticket sheet
 * shows up. stored reads the server's record through master access to confirm what the UI sent,
 * and tearDown logs out and stops Koin after each test.
 */
package com.valriza.pocketpay.transactionhistory

import android.content.DialogInterface
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.parse.ParseObject
import com.parse.ParseUser
import com.valriza.pocketpay.R
import com.valriza.pocketpay.access.AppDriver
import com.valriza.pocketpay.accountstatement.AccountStatementHelper
import com.valriza.pocketpay.accountstatement.model.AccountStatementListItem
import com.valriza.pocketpay.accountstatement.model.AccountStatementListItem.ViewType
import androidx.appcompat.app.AlertDialog
import com.valriza.pocketpay.accountstatement.screen.AccountStatementListFragment
import com.valriza.pocketpay.accountstatement.service.IRequestAccountStatement
import com.valriza.pocketpay.activity.MainActivity
import com.valriza.pocketpay.application.PocketPayApplication
import com.valriza.pocketpay.dashboard.find
import com.valriza.pocketpay.fragment.SummaryTransactionsFragment
import com.valriza.pocketpay.happymoments.usecase.CheckIfLastPaymentIsHappyMomentUseCase
import com.valriza.pocketpay.home.HomeFragment
import com.valriza.pocketpay.payment.usecase.RejectTransactionUseCase
import com.valriza.pocketpay.profile.AppKit
import com.valriza.pocketpay.transactionticket.TransactionTicketBottomSheet
import java.util.Calendar
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Jobs 25, 26, 41 and 42: movements and tickets, reactions and rejections, claim links, account statements. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PocketPayApplication::class)
class HistoryJobsTest {
    /**
     * Beto's user id and a fresh session token for him, filled by anaAndBeto; asBeto needs the
     * token and betoPays the id.
     */
    private lateinit var beto: Pair<String, String>

    @After
    fun tearDown() {
        AppKit.logOut() // once the app's background fetches have landed
        // Stopping Koin lets the next test's application start its own global context, from which
        // the test bodies fetch use cases.
        stopKoin()
    }

    /** Beto (balance 100), then Ana, who stays signed in; gives Ana's id. Beto gets a new session: Ana's sign-up logs him out. */
    private fun anaAndBeto(): String {
        // Beto's id is read right after his sign-up, while he is still the current user, and the
        // balance of 100 is stored on his account, which covers the 20 that betoPays sends.
        val phone = AppKit.signUp(extra = mapOf("firstName" to "Beto"))
        val id = ParseUser.getCurrentUser().objectId
        AppKit.setStored(mapOf("balance" to 100))
        AppKit.signUp()
        // Ana's sign-up replaced Beto as the current user, so a new session token for him is
        // fetched by his phone.
        beto = id to AppKit.session(phone).result!!
        return ParseUser.getCurrentUser().objectId
    }

    /** Runs [block] in Beto's session, then goes back to Ana's. */
    private fun <T> asBeto(block: () -> T): T {
        // Ana's token is kept before become switches users, because become changes ParseUser's
        // current user.
        val ana = ParseUser.getCurrentUser().sessionToken
        AppKit.become(beto.second)
        // also hands back block's result only after Ana's session is restored, so callers get
        // values computed as Beto while staying signed in as Ana.
        return block().also { AppKit.become(ana) }
    }

    /** Beto pays Ana with payToAny, authorized by a transactional session built as the app builds it; the movement's id. */
    private fun betoPays(ana: String, amount: Double, description: String): String = asBeto {
        // The transactional id and token are fetched first; the string "test-device" + token + id
        // is then encrypted with Beto's session token minus "r:", and payToAny gets that as
        // transactionalSession.
        val id = AppKit.call("getTransactionalId").result as String
        val token = AppKit.call("getTransactionalToken").result as String
        val session = AppKit.encrypt("test-device$token$id", ParseUser.getCurrentUser().sessionToken.replace("r:", ""))
        // payToAny returns the created movement as a ParseObject, whose objectId is what stored
        // later reads.
        val paid = AppKit.call("payToAny", mapOf("transactionType" to "user2user", "payerInfo" to beto.first, "receiverInfo" to ana,
            "amount" to amount, "description" to description, "transactionalSession" to session))
        (paid.result as ParseObject).objectId
    }

    /**
     * Beto asks Ana for amount through requestChargeForUser; the reply's chargeId is the id that
     * stored and RejectTransactionUseCase take.
     */
    private fun betoRequests(ana: String, amount: Int, description: String): String =
        asBeto { AppKit.raw("requestChargeForUser", mapOf("amount" to amount, "description" to description, "userId" to ana))["chargeId"] as String }

    /**
     * Reads one transaction as JSON through AppKit.master, so the tests see reaction, status and
     * payerId as the server holds them.
     */
    private fun stored(id: String) = AppKit.master("GET", "classes/transaction/$id")

    /** The History tab's list of [recyclerId] (sent or received) once it shows a row with [text]; that row. */
    private fun row(activity: MainActivity, recyclerId: Int, text: String): View {
        // The History section is opened once before the polling starts; the lambda only searches.
        AppKit.waitScreen<HomeFragment>(activity).goToHistorySection()
        return AppKit.waitFor(what = "a movement with $text") {
            val list = find<SummaryTransactionsFragment>(activity)?.view?.findViewById<RecyclerView>(recyclerId)
            // Only the children the RecyclerView currently has attached are searched; firstOrNull
            // yields null until a row's texts contain text, and that null makes waitFor try again.
            list?.let { (0 until it.childCount).map(it::getChildAt).firstOrNull { row -> AppDriver.texts(row).any { t -> text in t } } }
        }
    }

    private fun openTicket(activity: MainActivity, row: View): View {
        // The click on the row opens the ticket; the wait returns the bottom sheet's decor view,
        // which stays null until the sheet's dialog and window exist.
        row.performClick()
        return AppKit.waitFor(what = "the ticket") { AppKit.dialog(activity, TransactionTicketBottomSheet::class.java)?.dialog?.window?.decorView }
    }

    @Test
    fun movementsMadeThroughTheServerAppearInHistoryAndOpenTheirTicket() {
        val ana = anaAndBeto()
        // Ana receives 20 from Beto and is asked by him for 15; both rows show Beto's name, so the
        // list id is what tells them apart.
        betoPays(ana, 20.0, "Tacos")
        betoRequests(ana, 15, "Cena")
        val activity = AppKit.launch()
        val ticket = openTicket(activity, row(activity, R.id.recycler_received, "Beto Prueba"))
        // The ticket of the received payment shows the payment's description.
        assertTrue(AppDriver.texts(ticket).contains("Tacos"))
        assertTrue(AppDriver.texts(row(activity, R.id.recycler_send, "Beto Prueba")).any { "15" in it })
    }

    @Test
    fun aReactionAndARejectionFromTheTicketAreStored() {
        val ana = anaAndBeto()
        val payment = betoPays(ana, 20.0, "Tacos")
        val request = betoRequests(ana, 15, "Cena")
        val activity = AppKit.launch()
        val received = openTicket(activity, row(activity, R.id.recycler_received, "Beto Prueba"))
        // The clicked view's own text is compared with the stored reaction, so the test holds
        // whatever emoji emoji_one shows.
        val emoji = received.findViewById<TextView>(R.id.emoji_one)
        emoji.performClick()
        // optString gives an empty string until a reaction is stored; takeIf turns that into null
        // so waitFor keeps polling.
        val reaction = AppKit.waitFor(what = "the stored reaction") { stored(payment).optString("reaction").takeIf { it.isNotEmpty() } }
        assertEquals(emoji.text.toString(), reaction)
        // The first sheet is dismissed before the next row is clicked, so AppKit.dialog finds only
        // the new ticket.
        AppKit.dialog(activity, TransactionTicketBottomSheet::class.java)!!.dismiss()

        val sent = openTicket(activity, row(activity, R.id.recycler_send, "Beto Prueba"))
        AppKit.click(sent, R.id.btnReject)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppKit.waitFor(what = "the rejection") { stored(request).takeIf { it.getString("status") == "rejected" } }
        // A second rejection of the same request through the use case must report an error.
        val again = GlobalContext.get().get<RejectTransactionUseCase>().execute(request)
        assertTrue("a request is rejected once", again.hasError)
    }

    @Test
    fun aClaimLinkWithAnIdOpensTheChargeAndOneWithoutIsIgnored() {
        anaAndBeto()
        // requestLink returns a url whose query holds the charge id after "id="; substringAfter
        // keeps everything after the first "id=".
        val url = asBeto { AppKit.raw("requestLink", mapOf("amount" to 30))["url"] as String }
        val charge = url.substringAfter("id=")
        // Launching with the url makes the app open the charge's ticket, and claiming it sets Ana,
        // the current user, as the charge's payerId.
        val activity = AppKit.launch(url)
        val ticket = AppKit.waitFor(what = "the claimed charge") { AppKit.dialog(activity, TransactionTicketBottomSheet::class.java)?.dialog?.window?.decorView }
        assertTrue(AppDriver.texts(ticket).any { "30" in it })
        assertEquals(ParseUser.getCurrentUser().objectId, stored(charge).getString("payerId"))

        AppKit.dialog(activity, TransactionTicketBottomSheet::class.java)!!.dismiss()
        // The same link without its query is opened directly; after three seconds of settling no
        // ticket sheet may be showing.
        activity.navigationCoordinator!!.navigateToGraph(Uri.parse(url.substringBefore("?")), null)
        AppDriver.settle(3000)
        assertNull(AppKit.dialog(activity, TransactionTicketBottomSheet::class.java))
    }

    @Test
    fun aStatementForAChosenMonthReturnsTheServersMessage() {
        AppKit.signUp()
        val activity = AppKit.launch()
        AppKit.waitScreen<HomeFragment>(activity).goToHistorySection()
        AppKit.waitFor(what = "History") { find<SummaryTransactionsFragment>(activity)?.view?.findViewById<View>(R.id.tv_request_account_statement) }.performClick()
        val screen = AppKit.waitScreen<AccountStatementListFragment>(activity)
        // Calendar.MONTH counts from 0, so the +1 gives the month number 1 to 12, e.g. MONTH 0
        // becomes 1; the year comes from the same moved Calendar, so a run in January asks for
        // December of the year before.
        val last = Calendar.getInstance().apply { add(Calendar.MONTH, -1) }
        screen.onAccountStatementMonthSelected(AccountStatementListItem(ViewType.MONTH, "${last.get(Calendar.YEAR)}", "", last.get(Calendar.MONTH) + 1))
        AppKit.waitFor(what = "the server's message") {
            // Every shown dialog is searched for a text that begins with the server's reply; the
            // wait ends as soon as one is found.
            ShadowDialog.getShownDialogs().flatMap { AppDriver.texts(it.window!!.decorView) }.firstOrNull { it.startsWith("Enviamos tu estado de cuenta") }
        }
    }

    @Test
    fun aRejectedTokenIsReportedAsATokenErrorSoTheScreenAsksForANewOne() {
        AppKit.signUp()
        AppKit.launch()
        // A made-up token is sent for month 1, and the result's error must classify as a token
        // error.
        val result = GlobalContext.get().get<IRequestAccountStatement>().requestAccountStatement("caducado", listOf(1))
        assertTrue(result.error!!.isTokenError())
    }

    @Test
    fun statementMonthsStartAtTheAccountsMonthAndGoBackAtMostThree() {
        // An account created two months ago gives two month items. One created now gives an empty
        // list, with no other items either, and one two years old is cut to three months.
        val created = Calendar.getInstance().apply { add(Calendar.MONTH, -2) }.time
        val months = AccountStatementHelper.getAccountStatementList(created).filter { it.viewType == ViewType.MONTH }
        assertEquals(2, months.size)
        assertTrue(AccountStatementHelper.getAccountStatementList(Date()).isEmpty())
        val old = AccountStatementHelper.getAccountStatementList(Calendar.getInstance().apply { add(Calendar.YEAR, -2) }.time)
        assertEquals(3, old.count { it.viewType == ViewType.MONTH })
    }

    @Test
    fun aFirstPaymentThatWasRejectedIsNoHappyMoment() {
        val ana = anaAndBeto()
        // The only movement between them is a request, which Ana rejects, so the last-payment
        // check must answer false.
        val request = betoRequests(ana, 15, "Cena")
        AppKit.launch()
        assertTrue(GlobalContext.get().get<RejectTransactionUseCase>().execute(request).isSuccess)
        val happy = GlobalContext.get().get<CheckIfLastPaymentIsHappyMomentUseCase>().execute()
        assertFalse(happy.result!!)
    }
}
