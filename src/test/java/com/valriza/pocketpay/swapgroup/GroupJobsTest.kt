/*
 * Drives group creation, member changes and renaming through the app's screens under Robolectric,
 * then checks the outcome by calling the server's functions through AppKit. Each test signs up its
 * contacts first and the acting user last, because contact() leaves each new user as the current
 * one and the last sign-up is the user the app acts as. newGroup and memberOption walk the bottom
 * sheets. group and names turn the server's answers into plain lists of first names for
 * comparison. The last test skips the screens and calls the member-removal interface straight from
 * Koin under a plain member's session.
 */
package com.valriza.pocketpay.swapgroup

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.parse.ParseUser
import com.valriza.pocketpay.R
import com.valriza.pocketpay.access.AppDriver
import com.valriza.pocketpay.activity.MainActivity
import com.valriza.pocketpay.application.PocketPayApplication
import com.valriza.pocketpay.dashboard.presentation.ui.dialog.MenuGroupFragmentEvent
import com.valriza.pocketpay.dialog.model.ContactOptionElement
import com.valriza.pocketpay.profile.AppKit
import com.valriza.pocketpay.profile.AppKit.click
import com.valriza.pocketpay.profile.AppKit.dialog
import com.valriza.pocketpay.profile.AppKit.launch
import com.valriza.pocketpay.profile.AppKit.type
import com.valriza.pocketpay.profile.AppKit.waitFor
import com.valriza.pocketpay.profile.AppKit.waitScreen
import com.valriza.pocketpay.swapgroup.data.network.IGroupMembers
import com.valriza.pocketpay.swapgroup.model.UserChatInfo
import com.valriza.pocketpay.swapgroup.presentation.ui.SwapGroupInfoFragment
import com.valriza.pocketpay.swapgroup.presentation.ui.UpdateGroupNameBottomSheetDialog
import com.valriza.pocketpay.swapgroup.presentation.ui.dialog.GroupMemberOptionsBottomSheet
import com.valriza.pocketpay.swapgroup.presentation.ui.dialog.NewGroupChatBottomSheetDialog
import com.valriza.pocketpay.swapgroup.presentation.ui.dialog.NewGroupChatBottomSheetDialogEvent
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Jobs 43 and 44: creating a group and managing its members and name, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PocketPayApplication::class)
class GroupJobsTest {

    /** No user left over from an earlier test. */
    @Before
    fun setUp() {
        // runCatching discards any exception from the log-out, so a start with nothing to log out
        // cannot fail the test.
        runCatching { ParseUser.logOut() }
    }

    @After
    fun tearDown() {
        AppKit.logOut()
        // Stopping Koin lets the next test's application start a fresh global context.
        stopKoin()
    }

    /** Another stored user, as the contact list offers it. */
    private fun contact(firstName: String): UserChatInfo {
        // Signing up makes the new user current, so the objectId read on the next line is this
        // contact's; every contact gets the last name "Prueba", empty strings and false for the
        // remaining fields.
        AppKit.signUp(extra = mapOf("firstName" to firstName))
        return UserChatInfo(ParseUser.getCurrentUser().objectId, firstName, "Prueba", "", "", false)
    }

    private fun texts(view: View) = AppDriver.texts(view)

    /**
     * Asks the server's getSwapGroup function for the group and casts its result to a map; a
     * result of any other shape throws ClassCastException.
     */
    private fun group(id: String) = AppKit.call("getSwapGroup", mapOf("groupId" to id)).result as Map<*, *>

    /**
     * Turns a list of user maps into their firstName values in the given order, e.g. [{firstName:
     * Beto}, {firstName: Caro}] gives [Beto, Caro]; a non-list argument throws.
     */
    private fun names(users: Any?) = (users as List<*>).map { (it as Map<*, *>)["firstName"] }

    /** The new-group sheet the "+" of the groups menu opens, with the contacts picked and [name] entered. */
    private fun newGroup(activity: MainActivity, contacts: List<UserChatInfo>, name: String): View {
        val elements = contacts.map { ContactOptionElement(it, false, true) }.toSet()
        // The sheet is opened by sending the coordinator the event the groups menu would send,
        // with every contact already in the request.
        activity.navigationCoordinator!!.onDialogEvent(NewGroupChatBottomSheetDialogEvent.CreateGroupRequest(elements))
        val sheet = waitFor(what = "the new group sheet") { dialog(activity, NewGroupChatBottomSheetDialog::class.java)?.dialog?.window?.decorView }
        // The wait holds until the list shows exactly one row per contact, so the clicks below
        // reach every row and not only those laid out so far.
        val rows = waitFor(what = "the contacts") { sheet.findViewById<RecyclerView>(R.id.rv_contacts).takeIf { it.childCount == contacts.size } }
        (0 until rows.childCount).forEach { rows.getChildAt(it).performClick() }
        // The first continue moves past the picked contacts to the name field; the second continue
        // submits the typed name, so the two presses cannot be merged or swapped.
        click(sheet, R.id.btn_continue)
        type(sheet, R.id.et_group_name, name)
        click(sheet, R.id.btn_continue)
        // The sheet is returned so a caller can read errors left on it, as the empty-name test
        // does.
        return sheet
    }

    @Test
    fun groupCreatedWithTwoContactsListsThem() {
        // Both contacts are signed up before the acting user, whose sign-up on the next line makes
        // it current.
        val contacts = listOf(contact("Beto"), contact("Caro"))
        AppKit.signUp()
        val activity = launch()
        newGroup(activity, contacts, "Viaje")
        val info = waitScreen<SwapGroupInfoFragment>(activity).requireView()
        // Waiting for the last member's row lets the list fill before the single check of all four
        // texts; "Ana Prueba" is how the test expects the acting user to be shown.
        waitFor(what = "the members") { texts(info).takeIf { it.contains("Caro Prueba") } }
        assertTrue(texts(info).containsAll(listOf("Viaje", "Ana Prueba", "Beto Prueba", "Caro Prueba")))
        // The wallet must hold exactly one GROUP entry, or single throws; that entry's id keys the
        // server lookup below.
        val groupId = (AppKit.call("getWallet").result as List<*>).map { it as Map<*, *> }.single { it["type"] == "GROUP" }["id"] as String
        // Names are sorted so the check does not depend on the server's member order; the acting
        // user is not expected in the members list.
        assertEquals(listOf("Beto", "Caro"), names(group(groupId)["members"]).sortedBy { it as String })
    }

    @Test
    fun groupWithAnEmptyNameIsRefusedWithTheAppsMessage() {
        val contacts = listOf(contact("Beto"))
        AppKit.signUp()
        val activity = launch()
        // The empty name is submitted the same way as a real one, and the returned sheet is where
        // the error is read.
        val sheet = newGroup(activity, contacts, "")
        val field = sheet.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.til_group_name)
        assertEquals("Este campo es obligatorio", field.error.toString())
        // No GROUP entry in the wallet shows that no group was created.
        assertFalse((AppKit.call("getWallet").result as List<*>).any { (it as Map<*, *>)["type"] == "GROUP" })
    }

    /** Taps a member of the group screen and picks [option] in the sheet that opens. */
    private fun memberOption(activity: MainActivity, info: View, name: String, option: Int) {
        val members = info.findViewById<RecyclerView>(R.id.rv_members)
        // Rows are matched by their visible texts, and the wait retries until a row showing the
        // name has been laid out.
        val row = waitFor(what = name) { (0 until members.childCount).map { members.getChildAt(it) }.firstOrNull { texts(it).contains(name) } }
        row.performClick()
        // The row tap opens the options sheet, which is awaited before the option id inside it is
        // clicked.
        val sheet = waitFor(what = "the member options") { dialog(activity, GroupMemberOptionsBottomSheet::class.java)?.view }
        click(sheet, option)
    }

    @Test
    fun adminRemovalAndNewNameAreStoredAndShown() {
        val (beto, caro) = contact("Beto") to contact("Caro")
        AppKit.signUp()
        // The group is made through the server function rather than the screens, and the
        // function's result is the new group's id.
        val groupId = AppKit.call("createSwapGroup", mapOf("name" to "Viaje", "imageId" to "", "membersId" to listOf(beto.id, caro.id))).result as String
        val activity = launch()
        // ShowGroupInfo opens the group screen directly for that id.
        activity.navigationCoordinator!!.onScreenEvent(MenuGroupFragmentEvent.ShowGroupInfo(groupId))
        val info = waitScreen<SwapGroupInfoFragment>(activity).requireView()

        memberOption(activity, info, "Beto Prueba", R.id.tv_admin)
        // The wait ends only when the stored administrators list names Beto alone, so the next tap
        // does not start before the promotion is saved.
        waitFor(what = "Beto as admin") { names(group(groupId)["administrators"]).takeIf { it == listOf("Beto") } }
        memberOption(activity, info, "Caro Prueba", R.id.tv_delete)
        // With Beto now an administrator, the stored members list is expected to be empty once
        // Caro's removal is saved.
        waitFor(what = "Caro removed") { names(group(groupId)["members"]).takeIf { it.isEmpty() } }

        click(info, R.id.tv_group_name)
        val rename = waitFor(what = "the name sheet") { dialog(activity, UpdateGroupNameBottomSheetDialog::class.java)?.view }
        type(rename, R.id.tiet_group_name, "Viaje 2026")
        click(rename, R.id.tv_save)
        // The screen is awaited first and the stored name checked after, so a name that is shown
        // but not saved still fails.
        waitFor(what = "the new name") { texts(info).takeIf { it.contains("Viaje 2026") } }
        assertEquals("Viaje 2026", group(groupId)["name"])
        // The screen must still list Beto and show an "Admin" text, and must no longer show Caro.
        assertTrue(texts(info).containsAll(listOf("Beto Prueba", "Admin")))
        assertFalse(texts(info).contains("Caro Prueba"))
    }

    @Test
    fun aMemberWhoIsNotAdministratorCannotChangeTheMembers() {
        val beto = contact("Beto")
        // Read while Beto is still current, before Ana's sign-up replaces him; it is used later to
        // open a session for him.
        val betoPhone = ParseUser.getCurrentUser().username
        AppKit.signUp()
        // Ana's id, taken right after her sign-up, is the member Beto will try to remove.
        val anaId = ParseUser.getCurrentUser().objectId
        val groupId = AppKit.call("createSwapGroup", mapOf("name" to "Viaje", "imageId" to "", "membersId" to listOf(beto.id))).result as String
        // From here on the app acts as Beto, a plain member, using a session opened from his
        // username.
        AppKit.become(AppKit.session(betoPhone).result!!)
        // The interface is taken from Koin and called directly, so the server's refusal is checked
        // without any screen.
        val result = GlobalContext.get().get<IGroupMembers>().removeMembers(groupId, arrayListOf(anaId))
        assertEquals("Solo los administradores del grupo pueden hacer este cambio", result.error!!.errorMessage)
        // Read through AppKit.master, the stored members array still has two entries, so the
        // refused call changed nothing.
        assertEquals(2, AppKit.master("GET", "classes/SwapGroup/$groupId").getJSONArray("members").length())
    }
}
