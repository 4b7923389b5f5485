package com.jallarel.app.view

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.database.sqlite.SQLiteDatabase
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import app.network.NetworkModule
import app.ui.helpers.AccountStore
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer
import com.google.firebase.dynamiclinks.internal.DynamicLinkData
import com.jallarel.app.R
import com.jallarel.app.model.repository.LoginRepository
import com.jallarel.app.model.source.local.Prefs
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.view.group.catalog.GroupFragment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import stubs.backend.StubBackend
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.time.Duration

/**
 * MainActivity against the stub backend; [login] leaves a user logged in as the login job does:
 * the OTP login's answer kept in the app's own preferences, as LoginRepository keeps it.
 */
abstract class MainActivityTest {
    companion object {
        lateinit var backend: StubBackend

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = StubBackend.start(0)
            System.setProperty("backend.url", backend.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            System.clearProperty("backend.url")
            backend.stop()
        }
    }

    /** FileProvider keeps each authority's roots in a static map; the sandbox outlives a test, its files folder does not. */
    @Before
    fun forgetFileRoots() {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    @Before
    fun deviceId() { // as on a device; RequestInterceptor sends it with every request
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
    }

    /**
     * Logs [phone] in by the OTP the backend issued, into the preferences that the app's DI hands out;
     * [gotStarted] as getting started leaves a user who followed enough brands (SignUpFragment).
     */
    fun login(phone: String, gotStarted: Boolean = false): Int {
        val app = RuntimeEnvironment.getApplication()
        val network = NetworkModule(app)
        val moshi = network.provideMoshi()
        val api = network.provideApiInterface(network.provideRetrofit(network.provideOkHttpClient(), moshi))
        val prefs = Prefs(app.getSharedPreferences("com.example.shop.Shop", Context.MODE_PRIVATE))
        val repository = LoginRepository(app, api, AccountStore(), prefs, moshi)
        repository.sendOTP(phone).blockingFirst()
        val userId = repository.loginUser(phone, backend.otpFor(phone), "", "", 0).blockingFirst().data.userId
        // as the login screen goes on once the OTP is accepted: the user's details, and a first full fetch of her groups
        repository.fetchUserDetails().blockingFirst()
        prefs.writeBool(true, "com.jallarel.app.model.repository.is_first_time_fetch")
        if (gotStarted) { repository.setOnBoarded(true); repository.setShowGettingStarted(false) }
        return userId
    }

    /** The launched activity's controller: a user leaves the app (to WhatsApp) and comes back by it. */
    lateinit var controller: ActivityController<MainActivity>

    /** Launches MainActivity and waits until it has left the splash screen. */
    fun launch(): MainActivity {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        waitFor { activity.navHostController.currentDestination?.id.let { it != null && it != R.id.splashFragment } }
        return activity
    }

    /** Launches MainActivity with [link] as Play services hands a dynamic link to it, and waits until it has left the splash screen. */
    fun launchWithLink(link: String): MainActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        SafeParcelableSerializer.serializeToIntentExtra(DynamicLinkData(null, link, 0, 0, null, null), intent, "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA")
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        waitFor { activity.destination().let { it != null && it != R.id.splashFragment } }
        return activity
    }

    fun MainActivity.destination() = navHostController.currentDestination?.id

    /** The screen that the nav host shows. */
    fun MainActivity.shown(): Fragment =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    /** The backend's answer at [path] to the form [form], as JSON. */
    fun post(path: String, form: String): JSONObject {
        val http = URL(backend.baseUrl() + path).openConnection() as HttpURLConnection
        http.requestMethod = "POST"
        http.doOutput = true
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        http.outputStream.use { it.write(form.toByteArray()) }
        return JSONObject(http.inputStream.bufferedReader().readText())
    }

    /** Logs [phone] in, gives her a group [name] on the backend and opens its page as a row of her groups does. */
    fun openMyGroup(phone: String, name: String): Pair<MainActivity, GroupFragment> {
        val owner = login(phone, gotStarted = true)
        val data = post("GroupEngine/CreateGroupServlet", "ownerId=$owner&isPublic=true&name=" + URLEncoder.encode(name, "UTF-8"))
            .getJSONObject("data").toString()
        val group = NetworkModule(RuntimeEnvironment.getApplication()).provideMoshi().adapter(Group::class.java).fromJson(data)!!
        val activity = launch()
        activity.openGroup(group)
        waitFor { activity.destination() == R.id.groupFragment }
        return activity to activity.shown() as GroupFragment
    }

    fun MainActivity.click(id: Int) = findViewById<View>(id).performClick()

    fun MainActivity.type(id: Int, text: String) = findViewById<TextView>(id).setText(text)

    /** From the intro, logs [phone] in on the login screen by the OTP that the backend sends her. */
    fun MainActivity.logInFromIntro(name: String, phone: String) {
        click(R.id.btn_login)
        waitFor { destination() == R.id.loginFragment }
        type(R.id.name, name)
        type(R.id.contact, phone)
        click(R.id.login_button)
        waitFor { backend.otpFor(phone) != null && findViewById<View>(R.id.otp_view).isShown }
        type(R.id.otp_view, backend.otpFor(phone).toString())
        click(R.id.otp_button)
    }

    val api by lazy {
        val network = NetworkModule(RuntimeEnvironment.getApplication())
        network.provideApiInterface(network.provideRetrofit(network.provideOkHttpClient(), network.provideMoshi()))
    }

    /** Opens [groupId] as MainActivity.openGroup does (the "my groups" sheet, a notification) and waits for its page. */
    fun MainActivity.openGroupPage(userId: Int, groupId: Int): GroupFragment {
        // Home's resume sync (HomeFragment.onResume) marks every unsynced action synced when its answer comes: let it land first.
        val settled = System.currentTimeMillis() + 1000
        waitFor { System.currentTimeMillis() > settled }
        openGroup(api.getSingleGroupObs(userId, "single", groupId).blockingFirst().data)
        waitFor { destination() == R.id.groupFragment }
        assertEquals(R.id.groupFragment, destination())
        return shown() as GroupFragment
    }

    /** The row of the group page's list that shows [title]. */
    fun GroupFragment.rowOf(title: String): View {
        waitFor { (0 until recyclerView.childCount).any { textsShown(recyclerView.getChildAt(it)).any { t -> t.contains(title) } } }
        return (0 until recyclerView.childCount).map { recyclerView.getChildAt(it) }.first { textsShown(it).any { t -> t.contains(title) } }
    }

    /** The catalogs of the likes that the app's database holds and has not sent yet. */
    fun unsyncedLikes(): List<Int> {
        val db = SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getDatabasePath("shop_db").path, null, SQLiteDatabase.OPEN_READONLY)
        return db.rawQuery("SELECT catalog_id FROM catalog_actions WHERE action_type = 500 AND is_synced = 0", null).use {
            generateSequence { if (it.moveToNext()) it.getInt(0) else null }.toList()
        }.also { db.close() }
    }

    /** Logs [phone] in and opens the Orders tab of the bottom navigation, once it lists order [orderId]. */
    fun ordersTab(phone: String, orderId: Int): MainActivity {
        login(phone, gotStarted = true)
        val activity = launch()
        activity.binding.bottomNavigationView.selectedItemId = R.id.orderFragment
        waitFor { textsShown(activity.window.decorView).contains("Order #$orderId") }
        return activity
    }

    /** The smallest view group on screen that shows order [orderId] with its action [action]. */
    fun MainActivity.orderRow(orderId: Int, action: String): ViewGroup {
        fun groups(view: View): List<ViewGroup> =
            if (view is ViewGroup) listOf(view) + (0 until view.childCount).flatMap { groups(view.getChildAt(it)) } else emptyList()
        waitFor { textsShown(window.decorView).contains(action) }
        return groups(window.decorView).filter { textsShown(it).containsAll(listOf("Order #$orderId", action)) }.minBy { textsShown(it).size }
    }

    /** The texts of the text views shown under [view]. */
    fun textsShown(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { textsShown(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Runs the main looper, its clock moving on, until [done] holds or ten seconds have passed. */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }
}
