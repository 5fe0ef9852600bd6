package ru.cylara

import android.view.View
import android.widget.Spinner
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.RecyclerView
import app.di2.AppGraph
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.cylara.premium.ui.fragments.PremiumFragment
import ru.cylara.ui.MainActivity
import ru.cylara.ui.fragments.ProjectFragment
import start.AppStart

/** The premium screen from MainActivity: opened where a free account meets premium, against the stand-ins. */
@RunWith(RobolectricTestRunner::class)
class PremiumTest {

    companion object {
        /** The server runs, and base_url names it, before Robolectric makes the application. */
        @BeforeClass
        @JvmStatic
        fun startTheServer() {
            AppStart.server
        }
    }

    /** What the test started ends with it, before the next test's application is made. */
    @After
    fun endTheApp() = AppStart.end()

    private lateinit var activity: MainActivity

    private fun at(destination: Int, timeoutMs: Long = 5000) =
        AppStart.waitFor(timeoutMs) { activity.navController.currentDestination?.id?.takeIf { it == destination } } == destination

    private fun viewWithText(text: String, root: View = activity.window.decorView) = AppStart.viewWithText(text, root)

    private fun clickText(text: String, root: () -> View? = { activity.window.decorView }) = AppStart.clickText(activity, text, root)

    /** True when the screen shows all [texts] at once. */
    private fun shows(vararg texts: String) = showing { it.containsAll(texts.toList()) }

    /** True when the row of [plan] shows its price (the stand-in's one price) under its name. */
    private fun priced(plan: String) = showing { (plan to "1.00 USD") in it.zipWithNext() }

    /** True when the visible texts come to match [what], the list scrolled up from its last rows (the plans come after the features). */
    private fun showing(what: (List<String>) -> Boolean) = AppStart.waitFor {
        val list = activity.findViewById<RecyclerView>(R.id.products)
        (((list?.adapter?.itemCount ?: 0) - 1) downTo 0).firstNotNullOfOrNull {
            list.scrollToPosition(it)
            AppStart.settle(100)
            AppStart.visibleTexts(activity).takeIf(what)
        }
    } != null

    private fun hostFragments() = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments

    /** A free account's project; its tracker view offers premium (BlockTrackerDialog), whose button opens the premium screen. */
    private fun openPremiumFromTheTracker(email: String): PremiumFragment {
        AppStart.signedInAccount(email, "Garden", "Plant roses")
        activity = AppStart.start() as MainActivity
        assertTrue(at(R.id.dashboardFragment, 15000))
        activity.drawerLayout!!.openDrawer(GravityCompat.START, false)
        AppStart.settle(300)
        clickText("Garden") { activity.findViewById(R.id.sidebar) }
        assertTrue(at(R.id.projectFragment, 15000))
        assertTrue(AppStart.waitFor { hostFragments().firstOrNull { it is ProjectFragment } } != null)
        activity.findViewById<Spinner>(R.id.spinner).setSelection(5)
        assertTrue(at(R.id.blockTrackerDialog))
        AppStart.settle(500)
        AppStart.waitFor { hostFragments().firstOrNull { it.view?.findViewById<View>(R.id.getPremiumButton) != null } }!!
            .requireView().findViewById<View>(R.id.getPremiumButton).performClick()
        assertTrue(at(R.id.premiumFragment))
        return AppStart.waitFor { hostFragments().firstOrNull { it is PremiumFragment } as PremiumFragment? }!!
    }

    /** The app's and the server's premium state of the signed-in account. */
    private fun premiumStatus(): Pair<String?, String?> {
        val app = AppGraph.instance.database.openHelper.readableDatabase
            .query("SELECT premiumStatus, expirationDate FROM PremiumInfo").use { c ->
                assertTrue(c.moveToFirst())
                assertTrue(c.isNull(1))
                c.getString(0)
            }
        val server = runBlocking { AppGraph.instance.datasetApi.getAppProfile() }.premiumInfo.single()
        assertNull(server.expirationDate)
        return app to server.premiumStatus
    }

    @Test
    fun thePremiumScreenOpensFromTheTrackerOfferAndShowsTheServersPlans() {
        openPremiumFromTheTracker("premiumplans@example.com")
        // On the first opening Google Play connects, and then the plans get their prices.
        assertTrue(listOf("Pro, 1 month", "Pro, 1 year", "Pro, lifetime").all { priced(it) })
        activity.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        assertTrue(shows("Business, 1 month", "Business, 1 year"))
    }

    @Test
    fun buyingPremiumLeavesTheAccountUnpaid() {
        val screen = openPremiumFromTheTracker("premiumbuy@example.com")
        assertTrue(priced("Pro, 1 month"))
        clickText("Pro, 1 month")
        AppStart.settle(1500)

        assertFalse(screen.viewModel.state.value.isPremium)
        assertEquals("free" to "free", premiumStatus())
        assertTrue(at(R.id.premiumFragment))
    }

    @Test
    fun aPurchaseGooglePlayReportsIsRefusedByTheServer() {
        val email = "premiumrefused@example.com"
        val screen = openPremiumFromTheTracker(email)
        assertTrue(priced("Pro, 1 month"))
        BillingClient.setTestPurchases(listOf(Purchase("{\"productId\":\"pro_month\",\"purchaseToken\":\"token-1\",\"quantity\":1}", "")))
        try {
            clickText("Pro, 1 month")
            // The screen's send error: its list becomes the server-error row with its retry button.
            assertTrue(AppStart.waitFor { activity.findViewById<View>(R.id.tryAgainServerButton)?.takeIf { it.isShown } } != null)
        } finally {
            BillingClient.setTestPurchases(emptyList())
        }

        assertEquals(listOf("pro_month"), AppStart.server.refusedPurchases(email))
        assertTrue(screen.viewModel.state.value.purchaseError)
        assertFalse(screen.viewModel.state.value.isPremium)
        assertEquals("free" to "free", premiumStatus())
    }
}
