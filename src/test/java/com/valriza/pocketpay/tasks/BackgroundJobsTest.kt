/*
 * Runs the app's background work under Robolectric and checks what the server stored by reading
 * its classes with AppKit.master. The work covered is push registration, device attestation, push
 * notifications, contact sync and ID uploads. setUp clears WorkManager's and App Startup's static
 * singletons and marks the network online. reportOnline repeats that news to every registered
 * network callback, so work with a network constraint can run. tearDown cancels all work before
 * logging out and stopping Koin. Work is driven either through the app's managers taken from Koin
 * or by building the Android service with Robolectric and calling its entry points directly;
 * PhoneBook serves the contact rows the sync reads.
 */
package com.valriza.pocketpay.tasks

import android.Manifest
import android.app.NotificationManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.provider.ContactsContract
import android.provider.Settings
import android.util.Base64
import androidx.startup.AppInitializer
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.google.firebase.messaging.RemoteMessage
import com.parse.ParseUser
import com.salesforce.android.smi.ui.ConversationActivity
import com.valriza.pocketpay.activity.NotificationActivity
import com.valriza.pocketpay.activity.SplashActivity
import com.valriza.pocketpay.api.parse.controller.IAccountManager
import com.valriza.pocketpay.application.PocketPayApplication
import com.valriza.pocketpay.contacts.ContactService
import com.valriza.pocketpay.contacts.IContactManager
import com.valriza.pocketpay.core.Result
import com.valriza.pocketpay.db.dao.ContactsDAO
import com.valriza.pocketpay.pref.UserInstallationPref
import com.valriza.pocketpay.profile.AppKit
import com.valriza.pocketpay.profile.AppKit.app
import com.valriza.pocketpay.profile.AppKit.waitFor
import com.valriza.pocketpay.repository.ParseServerConnectionOkHttp
import com.valriza.pocketpay.security.deviceverifier.MobileNonceGenerator
import com.valriza.pocketpay.security.deviceverifier.RuleValidatorGoogleJWT
import com.valriza.pocketpay.security.deviceverifier.SecurityDeviceChecker
import com.valriza.pocketpay.security.deviceverifier.ServerSecurityNotifier
import com.valriza.pocketpay.service.SwapServiceMessaging
import com.valriza.pocketpay.validateIdentity.data.network.IUploadParse
import com.valriza.pocketpay.validateIdentity.data.network.ResultUploadFile
import com.valriza.pocketpay.validateIdentity.data.network.UploadFileParseService
import com.valriza.pocketpay.validateIdentity.data.network.UploadFileService
import com.valriza.pocketpay.validateIdentity.data.network.UploadParseResult
import io.conekta.conektasdk.Conekta
import java.io.File
import java.util.UUID
import org.json.JSONObject
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Jobs 60-64: the work the app does in the background, and what the server keeps of it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PocketPayApplication::class)
class BackgroundJobsTest {

    /** The platform starts the app's WorkManager and the device is online. */
    @Before
    fun setUp() {
        app.applicationInfo.processName = app.packageName // Android's default process, which WorkManager schedules in
        // Each test's app is a new process: forget the last one's WorkManager and start-up record.
        WorkManagerImpl.setDelegate(null)
        // Both fields are static, so setting them to null on a null receiver clears the singletons
        // that would otherwise carry over from the previous test.
        for (field in listOf(WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance"), AppInitializer::class.java.getDeclaredField("sInstance"))) {
            field.apply { isAccessible = true }.set(null, null)
        }
        // A client for the start-up authority is acquired only to have the resolver set up that
        // provider, then closed at once.
        app.contentResolver.acquireContentProviderClient("com.valriza.pocketpay.androidx-startup")?.close()
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // The active network gets the INTERNET and VALIDATED capabilities, so a check for a
        // working internet connection finds one.
        val online = ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
    }

    /** Tells the work waiting for a network that the device is online. */
    private fun reportOnline() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // activeNetwork!! throws if setUp left no active network.
        val network = connectivity.activeNetwork!!
        // Every registered callback hears about the network again; callers repeat this inside
        // their waits, so callbacks registered after setUp are told too.
        shadowOf(connectivity).networkCallbacks.forEach {
            it.onAvailable(network); it.onCapabilitiesChanged(network, connectivity.getNetworkCapabilities(network)!!)
        }
    }

    @After
    fun tearDown() {
        // result.get() blocks until the cancellation completes, so no work from this test is still
        // queued when the next test starts.
        WorkManager.getInstance(app).cancelAllWork().result.get()
        AppKit.logOut()
        stopKoin()
    }

    /**
     * The type comes from the call site, so koin() needs no type argument where the expected type
     * fixes it, as in loadContacts(koin()).
     */
    private inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    /**
     * Work is found by the tag equal to the task's name, so only work tagged that way counts.
     */
    private fun works(task: Task): List<WorkInfo> = WorkManager.getInstance(app).getWorkInfosByTag(task.name).get()

    /** The stored objects of [className] that match [where] (master key, checks only). */
    private fun stored(className: String, where: JSONObject) = AppKit.master("GET", "classes/$className?where=" + Uri.encode(where.toString()))
        .optJSONArray("results")?.let { list -> (0 until list.length()).map { list.getJSONObject(it) } } ?: emptyList()

    /**
     * A Parse pointer to the current user, the shape used to match objects by their user field.
     */
    private fun mine() = JSONObject().put("__type", "Pointer").put("className", "_User").put("objectId", ParseUser.getCurrentUser().objectId)

    @Test
    fun job60_registerTheDeviceForPush() {
        // A fresh random ANDROID_ID is written before the splash screen starts; deviceId is then
        // Conekta's fingerprint of that activity and keys the server lookup.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, UUID.randomUUID().toString())
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val deviceId = Conekta.deviceFingerPrint(splash)
        // The worker first asks Firebase for a token, which fails here without Google's servers and takes a while.
        val device = waitFor(90, "the device on the server") {
            reportOnline()
            // The sent flag is stored only after the server answers, so it is awaited too.
            stored("FirebaseDevice", JSONObject().put("deviceId", deviceId)).firstOrNull()
                ?.takeIf { UserInstallationPref(app).hasSendUserInstallation() } }
        // The stored device must carry a firebaseToken field.
        assertTrue(device.has("firebaseToken"))
        assertTrue(UserInstallationPref(app).hasSendUserInstallation())

        // A new push token comes in: it is kept, and the device counts as not registered again.
        Robolectric.buildService(SwapServiceMessaging::class.java).create().get().onNewToken("fcm-token-2")
        assertEquals("fcm-token-2", UserInstallationPref(app).getToken())
        assertFalse(UserInstallationPref(app).hasSendUserInstallation())
    }

    @Test
    fun anEmptyDeviceIdQueuesNoRegistration() {
        // An empty Bundle carries no device id, and the manager must then queue no work tagged
        // UserNotCreated.
        WorkTaskManager(app).addTask(Task.UserNotCreated, Bundle())
        assertTrue(works(Task.UserNotCreated).isEmpty())
    }

    @Test
    fun job61_attestTheDeviceAfterLogIn() {
        AppKit.signUp()
        // The task is queued through the manager from Koin, the way the app itself queues it.
        koin<IWorkTaskManager>().addTask(Task.SecurityDevice)
        // No Play services here: the attestation fails after the nonce is taken, and the work waits for a retry.
        waitFor(40, "the retry") {
            reportOnline()
            // runAttemptCount above zero with the state ENQUEUED means the work ran at least once
            // and was put back for a retry.
            works(Task.SecurityDevice).firstOrNull()?.takeIf { it.runAttemptCount > 0 && it.state == WorkInfo.State.ENQUEUED } }
        // Exactly one nonce stored for this user shows the nonce was taken once before the
        // failure.
        assertEquals(1, stored("DeviceNonce", JSONObject().put("user", mine())).size)
    }

    /** A device attestation body for [nonce] as SafetyNet signs it. */
    private fun attestation(nonce: String, intact: Boolean = true): String {
        // b64 gives Base64 in the URL alphabet without padding or line breaks, the encoding of
        // each JWT segment.
        val b64 = { s: String -> Base64.encodeToString(s.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING) }
        // The nonce inside the body is standard Base64 of its bytes, so it ends up encoded twice:
        // once here and once with the whole body.
        val body = JSONObject().put("nonce", Base64.encodeToString(nonce.toByteArray(), Base64.NO_WRAP))
            .put("ctsProfileMatch", intact).put("basicIntegrity", true).put("apkPackageName", app.packageName)
        // The result has three dot-separated parts: the encoded empty JSON header, the encoded
        // body, and the literal "sig".
        return b64("{}") + "." + b64(body.toString()) + ".sig"
    }

    @Test
    fun attestationIsTrustedOnlyForTheServersNonceOnAnIntactDevice() {
        AppKit.signUp()
        val connection = ParseServerConnectionOkHttp()
        val user = koin<IAccountManager>().currentUser
        // The three cases as (tampered, intact) are a foreign nonce on an intact device, the right
        // nonce with ctsProfileMatch false, and the right nonce on an intact device; only the last
        // is expected trusted.
        for ((tampered, intact) in listOf(true to true, false to false, false to true)) {
            // A new nonce comes from the server each round, so the single() lookup below finds
            // just this round's record.
            val nonce = MobileNonceGenerator(connection).getNonce()
            val raw = attestation(if (tampered) "other" else nonce, intact)
            // The body is decoded back from the second segment and paired with the raw string to
            // build the JWTResponse.
            val jwt = SecurityDeviceChecker.JWTResponse.createWith(JSONObject(String(Base64.decode(raw.split('.')[1], Base64.URL_SAFE))), raw)
            val verdict = RuleValidatorGoogleJWT(jwt, RuleValidatorGoogleJWT.DeviceRequestStamp(nonce, app.packageName, "")).validate().result!!
            assertEquals(!tampered && intact, verdict.isSecureDevice)
            // The verdict is sent to the server, whose stored trusted flag must then match it.
            ServerSecurityNotifier(connection).sendAttestationResult(verdict, user)
            val saved = stored("DeviceNonce", JSONObject().put("nonce", nonce)).single()
            assertEquals(!tampered && intact, saved.getBoolean("trusted"))
        }
    }

    private fun push(data: Map<String, String>) = RemoteMessage(Bundle().apply {
        // The Bundle holds Firebase's notification keys with a body text, and each data pair is
        // added as a string extra.
        putString("gcm.n.e", "1"); putString("gcm.n.body", "Tienes un mensaje")
        data.forEach { (k, v) -> putString(k, v) }
    })

    @Test
    fun job62_pushMessagesOpenTheConversationOrTheApp() {
        // Granting POST_NOTIFICATIONS lets the service post its notifications.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val messaging = Robolectric.buildService(SwapServiceMessaging::class.java).create().get()
        val manager = app.getSystemService(NotificationManager::class.java)
        val notifications = shadowOf(manager)
        val conversation = UUID.randomUUID().toString()
        messaging.onMessageReceived(push(mapOf("conversation_id" to conversation)))
        // Each notification's content intent is read back through its shadow, taking the last
        // intent it saved.
        val opens = notifications.allNotifications.map { shadowOf(it.contentIntent).savedIntents.last() }
        // Exactly one of them must open ConversationActivity, and it must carry the conversation
        // id sent in the data.
        val chat = opens.single { it.component?.className == ConversationActivity::class.java.name }
        assertEquals(conversation, chat.getStringExtra(ConversationActivity.EXTRA_CONVERSATION_ID))

        // Cancelling clears the earlier notifications, so single() below sees only the one from
        // the push without data.
        manager.cancelAll()
        messaging.onMessageReceived(push(emptyMap()))
        val open = shadowOf(notifications.allNotifications.single().contentIntent).savedIntent
        assertEquals(NotificationActivity::class.java.name, open.component!!.className)
        val activity = Robolectric.buildActivity(NotificationActivity::class.java, open).setup().get()
        // The notification screen is expected to start SplashActivity and finish itself.
        assertEquals(SplashActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    /** The phone book: contacts with their phone numbers. */
    private class PhoneBook(val contacts: List<Pair<String, String>>) : ContentProvider() {
        override fun onCreate() = true
        /**
         * Rows follow the projection the app asks for, so the values are placed in its column
         * order: id, lookup key and name for contacts; id, number and three further columns for
         * phones.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
            MatrixCursor(projection).apply {
                // For ["Amiga" to x, "Desconocido" to y] the contacts query gives (1, lookup-0,
                // Amiga) and (2, lookup-1, Desconocido).
                if (uri == ContactsContract.Contacts.CONTENT_URI) {
                    contacts.forEachIndexed { i, (name, _) -> addRow(arrayOf<Any>(i + 1L, "lookup-$i", name)) }
                } else {
                    // Any other URI is read as one contact's data, its second path segment being
                    // the 1-based id: a segment "2" gives y's row, while too few segments or an
                    // unknown id throws.
                    val i = uri.pathSegments[1].toInt() - 1
                    addRow(arrayOf<Any>(i + 1L, contacts[i].second, 2, "", ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE))
                }
            }
        /**
         * No other operation is served: type and insert give null, delete and update count zero.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Test
    fun job63_syncedContactsThatAreUsersAreKept() {
        // The first user's signUp result becomes Amiga's number in the phone book, and the second
        // sign-up makes another user current for the sync.
        val friend = AppKit.signUp()
        AppKit.signUp()
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        // registerProviderInternal makes PhoneBook answer for the contacts authority.
        ShadowContentResolver.registerProviderInternal(
            ContactsContract.AUTHORITY, PhoneBook(listOf("Amiga" to friend, "Desconocido" to "5500000001"))
        )
        // loadContacts gets its argument from Koin by the inferred parameter type.
        koin<IContactManager>().loadContacts(koin())
        // The sync the app queued runs as the job scheduler runs it.
        val service = Robolectric.buildService(ContactService::class.java).create().get()
        // onHandleWork is not public, so the queued sync is run by reflection on a built service
        // with an empty Intent.
        ContactService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java).apply { isAccessible = true }.invoke(service, Intent())
        val dao = koin<ContactsDAO>()
        assertEquals(2, dao.getAllContacts().size)
        // Only Amiga's number belongs to a user, so she alone counts among the swap users, while
        // Desconocido is kept as a plain contact.
        assertEquals(listOf("Amiga"), dao.getAllSwapUsers().map { it.displayName })
    }

    @Test
    fun job63_aSecondLoadKeepsOneRowAndTheSyncTakesANewNumber() {
        AppKit.signUp()
        // Rows left in the DAO are cleared first so the counts below start from zero.
        val dao = koin<ContactsDAO>().apply { deleteAllUsers() }
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, PhoneBook(listOf("Ana" to "5500000002")))
        // Loading twice must still leave a single row, as the next check requires.
        repeat(2) { koin<IContactManager>().loadContacts(koin()) }
        assertEquals(1, dao.getAllContacts().size)
        // Ana's number changes in the phone book, then the sync the app queued runs.
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, PhoneBook(listOf("Ana" to "5500000003")))
        val service = Robolectric.buildService(ContactService::class.java).create().get()
        ContactService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java).apply { isAccessible = true }.invoke(service, Intent())
        // The sync must store "5500000003" as "+5215500000003", with "+521" in front of the ten
        // digits.
        assertEquals("+5215500000003", dao.getAllContacts().single().phones)
        // The rows this test wrote are cleared again at the end.
        dao.deleteAllUsers()
    }

    @Test
    fun job64_uploadIdFiles() {
        AppKit.signUp()
        val intent = UploadFileService.createUploadIntent(app)
        val binder = Robolectric.buildService(UploadFileService::class.java, intent).create().get().onBind(intent)
        // The built service's binder is registered for the upload intent, so binding to that
        // intent hands back this binder; with no component in the intent, the service class's name
        // is used.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.component ?: android.content.ComponentName(app, UploadFileService::class.java), binder)
        val results = mutableListOf<UploadParseResult>()
        var bound = false
        val upload = UploadFileParseService(app, object : IUploadParse {
            override fun onResult(result: UploadParseResult) { results += result }
            override fun onServiceUpdate(connected: Boolean) { bound = connected }
        })
        // The upload helper reports through onServiceUpdate, and the test waits until it says
        // connected.
        waitFor(what = "the upload service") { bound.takeIf { it } }
        upload.sendWithParse(byteArrayOf(1, 2, 3), "INE_FRONT")
        // The first result must be a Success, or the cast throws.
        val sent = waitFor(what = "the ID upload") { results.firstOrNull() } as UploadParseResult.Success
        // The stored Image found by the returned id must have the document type that was sent.
        assertEquals("INE_FRONT", stored("Image", JSONObject().put("objectId", sent.objectId)).single().getString("typeDocument"))

        // A selfie file goes through the bound service.
        val file = File(app.cacheDir, "selfie.jpg").apply { writeBytes(byteArrayOf(4, 5, 6)) }
        var reply: Any? = null
        // The reply handler runs on the main looper, keeps the message's obj and reports the
        // message handled.
        val client = Messenger(Handler(Looper.getMainLooper()) { reply = it.obj; true })
        // The message's bundle is built from the file path, 0 and "SELFIE"; replyTo lets the
        // service answer the client Messenger.
        Messenger(binder).send(Message.obtain().apply {
            data = UploadFileService.FileCallback.createPathBundle(file.path, 0, "SELFIE"); replyTo = client
        })
        // waitFor keeps retrying until the handler has stored a reply, which must be a Result.
        val done = waitFor(what = "the selfie upload") { reply } as Result<*>
        val id = (done.result as ResultUploadFile).objectId
        // Exactly one Image must have the id the service returned.
        assertEquals(1, stored("Image", JSONObject().put("objectId", id)).size)
    }
}
