package com.valriza.pocketpay.core

import android.net.Uri
import android.os.Parcel
import androidx.room.Room
import com.valriza.pocketpay.R
import com.valriza.pocketpay.access.AppDriver
import com.valriza.pocketpay.core.navigation.DeepLinkHandler
import com.valriza.pocketpay.dashboard.model.Features
import com.valriza.pocketpay.db.AppDataBase
import com.valriza.pocketpay.db.model.ContactMergeRow
import com.valriza.pocketpay.db.model.LastDashboardDB
import com.valriza.pocketpay.db.model.LastScreenDB
import com.valriza.pocketpay.dialog.ErrorDialogEmoji
import com.valriza.pocketpay.dialog.model.IconOptionElement
import com.valriza.pocketpay.home.HomeFragment
import com.valriza.pocketpay.profile.AppKit
import java.net.URLEncoder
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The common core's rules that every job rests on: link routing, field AES, the Room stores, the server's answer envelope. */
@RunWith(RobolectricTestRunner::class)
class CoreRulesTest {
    @After fun tearDown() {
        AppKit.logOut()
        stopKoin()
    }

    /** Each link of the jobs list, as NavigationCoordinator.navigateToGraph resolves it. */
    @Test fun eachLinkOpensItsFeature() {
        mapOf(
            "swap.mx://cashIn" to Features.CASH_IN, "swap.mx://payToContact?identifier=5512345678" to Features.PAY_TO_CONTACT,
            "swap.mx://payToAccount" to Features.SENT_TO_ACCOUNT, "swap.mx://receiver?id=1" to Features.CREATE_EDIT_RECEIVER,
            "swap.mx://sendMoney?idUser=u1&amount=5&desc=x" to Features.SEND_MONEY, "swap.mx://payWithQR" to Features.PAY_WITH_QR,
            "swap.mx://requestMoney" to Features.REQUEST_MONEY, "swap.mx://claimTransaction?id=t1" to Features.CLAIM_TRANSACTION,
            "swap.mx://manageBalance" to Features.MANAGE_BALANCE, "swap.mx://showEnterPromoCode" to Features.ADD_PROMO_CODE,
            "swap.mx://shareMyCode" to Features.SHARE_CODE, "swap.mx://showQR" to Features.SHOW_QR,
            "swap.mx://linkMerchant" to Features.MERCHANT_LINK, "swap.mx://listCard" to Features.MY_CARDS,
            "swap.mx://addCard" to Features.ADD_CARD, "swap.mx://addClabe" to Features.ADD_CLABE,
            "swap.mx://validateCard?cardId=c1" to Features.VALIDATE_CARD, "swap.mx://activateSwapCard" to Features.ACTIVATE_CARD,
            "swap.mx://swapCardSection" to Features.SWAP_CARD_SECTION, "swap.mx://swapCredit" to Features.SWAP_CREDIT,
            "swap.mx://accountStatement" to Features.ACCOUNT_STATEMENT, "swap.mx://openProfile" to Features.OPEN_PROFILE,
            "swap.mx://changeEmail" to Features.CHANGE_EMAIL, "swap.mx://passwordScreen" to Features.PASSWORD_SCREEN,
            "swap.mx://beneficiaries" to Features.BENEFICIARIES, "swap.mx://mandatoryCurp" to Features.MANDATORY_CURP,
            "swap.mx://validateAccount" to Features.VALIDATE_IDENTITY, "swap.mx://faqs" to Features.FAQS,
            "swap.mx://openWeb?url=x" to Features.OPEN_WEB, "swapme.mx://swapKeyInstallation" to Features.SWAP_KEY,
            // A web link (as the SwapKey keyboard writes) is routed by its path; an unknown host goes nowhere.
            "https://swap.mx/claimTransaction?id=t1" to Features.CLAIM_TRANSACTION, "swap.mx://noSuchPlace" to Features.UNHANDLED,
        ).forEach { (link, feature) -> assertEquals(link, feature, DeepLinkHandler.getFeatureFromUri(Uri.parse(link))) }
    }

    /** A claim link without the id it needs leaves the person on Home, with no claim sent and no error. */
    @Test fun aClaimLinkWithoutIdIsIgnored() {
        AppKit.signUp()
        val activity = AppKit.launch("swap.mx://claimTransaction")
        AppDriver.settle(3000)
        assertTrue(AppKit.screen(activity) is HomeFragment)
        assertNull(AppKit.dialog(activity, ErrorDialogEmoji::class.java))
    }

    /** The password the app encrypts (EncryptHelper, key of server_settings.xml) is stored by the server as typed: a plain log-in opens with it. */
    @Test fun aesFieldDecryptsOnTheServerToWhatWasTyped() {
        val password = "Contraseña segura 2024 ñ"
        val phone = AppKit.signUp(password)
        val login = AppKit.master("GET", "login?username=$phone&password=${URLEncoder.encode(password, "UTF-8")}")
        assertEquals(login.toString(), phone, login.optString("username"))
    }

    /** Rows given to the app's database come back as they were given; the last screen and dashboard keep one row. */
    @Test fun roomStoresKeepWhatTheyAreGiven() {
        val db = Room.inMemoryDatabaseBuilder(AppKit.app, AppDataBase::class.java).allowMainThreadQueries().build()
        val contacts = db.getContactsDao()
        val ana = ContactMergeRow("Ana", "ana@example.com", "5512345678", true, "u1", "+525512345678", "http://img", "look1")
        val beto = ContactMergeRow("Beto", "", "5587654321", contactLookUp = "look2")
        val ids = contacts.insertContactsAll(listOf(ana, beto))
        assertEquals(2, contacts.countUsers())
        assertEquals(listOf(ana.also { it.id = ids[0] }), contacts.getAllSwapUsers())
        contacts.upsertContactsAll(listOf(beto.copy(hasSwap = true, swapId = "u2").also { it.id = ids[1] }))
        assertEquals(listOf("u1", "u2"), contacts.getAllContacts().map { it.swapId })
        contacts.deleteAllUsers()
        assertEquals(0, contacts.countUsers())

        db.getLastScreenDao().insertLastScreen(LastScreenDB(1, "First", Date(1_000)))
        db.getLastScreenDao().insertLastScreen(LastScreenDB(1, "Second", Date(2_000)))
        assertEquals(listOf(LastScreenDB(1, "Second", Date(2_000))), db.getLastScreenDao().getLastScreen())
        db.getLastDashboardDao().insertLastDashboard(LastDashboardDB(1, LastDashboardDB.DEFAULT_DAST, Date(3_000)))
        assertEquals(listOf(LastDashboardDB(1, LastDashboardDB.DEFAULT_DAST, Date(3_000))), db.getLastDashboardDao().getLastDashboard())
        db.close()
    }

    /** ApiResponse, as the services read a cloud function's answer: data on success, the server's code and message on failure. */
    @Test fun apiResponseTellsSuccessFromServerError() {
        val countries = AppKit.call("catalogCountry")
        assertTrue(countries.isSuccess && (countries.result as List<*>).isNotEmpty())
        val missing = AppKit.call("findZipCode", mapOf("zipCode" to "00000"))
        assertTrue(missing.hasError && missing.result == null)
        assertEquals("ZIP_CODE_NOT_FOUND", missing.error!!.errorCode)
        assertEquals("No encontramos ese código postal", missing.error!!.errorMessage)
    }

    /** An icon option, as OptionsDialog keeps it in its arguments, reads back from its parcel as it was written. */
    @Test fun iconOptionReadsBackFromItsParcel() {
        val parcel = Parcel.obtain()
        IconOptionElement(R.drawable.ic_swap_key, "Tarjeta", true).writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val option = IconOptionElement.CREATOR.createFromParcel(parcel)
        parcel.recycle()
        assertEquals(listOf<Any?>(R.drawable.ic_swap_key, "Tarjeta", true), listOf(option.icon, option.title, option.isSelected))
    }
}
