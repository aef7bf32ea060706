/*
 * Runs the wallet and payment flows under Robolectric. Each test logs in one of the three numbers
 * below, starts MainActivity and taps its way to a screen as a user would. It then checks shown
 * texts, toasts, started intents and the request bodies that BackendStub.received gives back.
 * TestBackend.fresh() runs before every test, while BackendStub.location, BackendStub.foreignSales
 * and IabHelper.paidForTests are switches a test sets before the app acts on them. The helpers
 * chain: openWallet goes through tapPlansItem, openInvoice goes through the three plan rows, and
 * serverSaysPremium reads the profile through AppDataManager so the server's answer is checked
 * apart from any screen.
 */
package com.selrivel.app.jobs

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.selrivel.app.AppRunner.click
import com.selrivel.app.AppRunner.fragment
import com.selrivel.app.AppRunner.logIn
import com.selrivel.app.AppRunner.settle
import com.selrivel.app.AppRunner.startApp
import com.selrivel.app.AppRunner.texts
import com.selrivel.app.AppRunner.toast
import com.selrivel.app.AppRunner.waitFor
import com.selrivel.app.R
import com.selrivel.app.TestBackend
import com.selrivel.app.data.AppDataManager
import com.selrivel.app.data.remote.Result
import com.selrivel.app.myket.MyketHelper
import com.selrivel.app.ui.login.countries.BanksFragment
import com.selrivel.app.ui.main.MainActivity
import com.selrivel.app.ui.main.ui.categories.CategoriesFragment
import com.selrivel.app.ui.main.ui.main.MainFragment
import com.selrivel.app.ui.main.ui.paypal.BuySubscription.IntroFragment
import com.selrivel.app.ui.main.ui.paypal.BuySubscription.PaypalInfoFragment
import com.selrivel.app.ui.main.ui.profile.ProfileFragment
import com.selrivel.app.ui.main.ui.wallet.DirectDebitFragment
import com.selrivel.app.ui.main.ui.wallet.DirectDebitViewModel
import com.selrivel.app.ui.main.ui.wallet.PlansAdapter
import com.selrivel.app.ui.main.ui.wallet.WalletFragment
import com.selrivel.app.ui.main.ui.wallet.factor.FactorFragment
import com.selrivel.app.ui.main.ui.wallet.walletHistory.WalletHistoryFragment
import com.selrivel.app.ui.warning.WarningFragment
import com.selrivel.app.widget.Ighe3Dialog
import com.selrivel.stub.BackendStub
import ir.myket.billingclient.IabHelper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Wallet and payment jobs W1-W5, run from the launcher against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class WalletJobsTest {
    private val sara = "(98)9121111111"   // premium for 30 days, one paid order
    private val ali = "(98)9122222222"    // not premium, no orders
    private val nima = "(49)15112345678"  // abroad
    /**
     * A getter, so the property is read on each use; the !! fails the test if it is unset.
     */
    private val base get() = System.getProperty("selrivel.api.url")!!

    @Before
    fun clean() = TestBackend.fresh()

    /**
     * Login comes before startApp so that the launched activity opens as that user.
     */
    private fun startAs(mobile: String): MainActivity {
        logIn(mobile)
        return startApp()
    }

    /** A list's row, scrolled into view as a user would. */
    private fun row(list: RecyclerView, position: Int): View {
        // A RecyclerView binds holders only for laid-out rows, so findViewHolderForAdapterPosition
        // gives null for an off-screen row; scrolling first lets that null turn into the row.
        list.scrollToPosition(position)
        return waitFor { list.findViewHolderForAdapterPosition(position)?.itemView }
    }

    /**
     * A missing id ends in a NullPointerException rather than an assertion message.
     */
    private fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()

    private fun assertText(expected: String, root: View, id: Int) {
        // The wait lets asynchronous loads catch up; runCatching drops its failure so that a text
        // which never arrives is reported by assertEquals with both values.
        runCatching { waitFor(5000) { text(root, id).takeIf { it == expected } } }
        assertEquals(expected, text(root, id))
    }

    /** The home menu's plans item: the stories tab, its toolbar's menu button, then the fourth item. */
    private fun tapPlansItem(main: MainActivity) {
        click(main.findViewById(R.id.story_nb))
        // The button is looked up in CategoriesFragment's view, which the stories tab tap above
        // puts on screen.
        click(fragment<CategoriesFragment>(main).requireView().findViewById(R.id.cv_selrivel_toolbar_right))
        click(row(fragment<MainFragment>(main).requireView().findViewById(R.id.rv_main), 3))
    }

    private fun openWallet(main: MainActivity): WalletFragment {
        tapPlansItem(main)
        return fragment(main)
    }

    private fun plans(wallet: WalletFragment): RecyclerView {
        val list = wallet.requireView().findViewById<RecyclerView>(R.id.wallet_rv_plans)
        // Waits for exactly three plan rows, the rial plans that w1 lists; another count or
        // another adapter type gives null to the wait.
        waitFor { (list.adapter as? PlansAdapter)?.itemCount?.takeIf { it == 3 } }
        return list
    }

    /** Taps a plan: the store answers unpaid, and the plan's invoice opens. */
    private fun openInvoice(main: MainActivity, wallet: WalletFragment, position: Int): FactorFragment {
        click(row(plans(wallet), position))
        // The store's unpaid answer shows as the PURCHASE_FAILED toast, and only after it is the
        // invoice looked up.
        toast(MyketHelper.PURCHASE_FAILED)
        return fragment(main)
    }

    private fun dialogWith(main: MainActivity, text: String) = waitFor {
        // Gathers the texts of each attached Ighe3Dialog; firstOrNull gives null until some
        // dialog's texts contain text.
        main.supportFragmentManager.fragments.filterIsInstance<Ighe3Dialog>().map { texts(it.requireView()) }.firstOrNull { text in it }
    }

    /**
     * A failed result makes the cast throw and a null data makes the !! throw, so either fails the
     * test instead of reading as not premium.
     */
    private fun serverSaysPremium() = runBlocking { (AppDataManager.getProfile() as Result.Success).data!!.is_premium }

    @Test
    fun w1SubscriptionShowsDaysLeftTheRialPlansAndEndsAnUnpaidStorePurchaseInItsMessage() {
        val main = startAs(sara)
        val wallet = openWallet(main)
        val view = wallet.requireView()
        assertText("30 روز مانده", view, R.id.wallet_tv_wallet_amount)
        // only the visible plans priced in rials (not the euro plan, not the book plans), dearest first
        val plans = plans(wallet)
        assertEquals(listOf("اشتراک یک‌ساله", "اشتراک سه‌ماهه", "اشتراک یک‌ماهه"), (0..2).map { text(row(plans, it), R.id.plan_list_tv_title) })
        // Plan prices show as bare rial figures, unlike the comma-grouped invoice totals in w2.
        assertEquals("990000 ریال", text(row(plans, 2), R.id.plan_list_tv_discounted_price))

        click(view.findViewById(R.id.cv_selrivel_toolbar_right_extra))
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains(main.getString(R.string.help_wallet)))
        ShadowDialog.getLatestDialog().dismiss()

        click(row(plans, 2))
        toast(MyketHelper.PURCHASE_FAILED)
        // Only direct ProgressBar children count; isNotEmpty keeps the check from passing with no
        // spinners at all, since none is true for an empty list.
        val spinners = (view as ViewGroup).children.filterIsInstance<ProgressBar>().toList()
        assertTrue(spinners.isNotEmpty() && spinners.none { it.isShown })
        // With the store saying unpaid, nothing goes to the server for verification.
        assertTrue(BackendStub.received("inapp").isEmpty())
        assertText("30 روز مانده", view, R.id.wallet_tv_wallet_amount)
    }

    @Test
    fun thePlansWaitForTheLocationAnswer() {
        BackendStub.location = ""
        val main = startAs(sara)
        click(main.findViewById(R.id.profile_nb))
        click(fragment<ProfileFragment>(main).requireView().findViewById(R.id.profile_wallet_btn))
        val wallet = fragment<WalletFragment>(main)
        assertText("30 روز مانده", wallet.requireView(), R.id.wallet_tv_wallet_amount)
        // The plans are in the view model and settle(500) gives the screen time, yet the monthly
        // plan must stay hidden while the list waits for the location answer.
        waitFor { wallet.viewModel.plans.value?.takeIf { it.isNotEmpty() } }
        settle(500)
        assertFalse(texts(wallet.requireView()).contains("اشتراک یک‌ماهه"))
    }

    @Test
    fun aMobileNumberFromOutsideIranIsSentToTheSubscriptionPageOutsideIran() {
        val main = startAs(nima)
        tapPlansItem(main)
        // Outside Iran the plans item opens a web page through a VIEW intent, and the last wait
        // needs no WalletFragment attached.
        val page = waitFor { shadowOf(main).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertTrue(page.dataString!!.endsWith("/subscription-outside-iran/"))
        waitFor { main.supportFragmentManager.fragments.none { it is WalletFragment }.takeIf { it } }
    }

    @Test
    fun aPurchaseTheStoreCallsPaidCountsOnlyOnceTheServerVerifiesIt() {
        val main = startAs(ali)
        val wallet = openWallet(main)
        val plans = plans(wallet)
        // With this switch on, the purchase is answered as paid and goes to the server; finally
        // restores the default even if the toast wait fails.
        IabHelper.paidForTests = true
        try {
            click(row(plans, 2))
            // the stand-in server cannot verify a store purchase and refuses it
            toast("خرید از فروشگاه تأیید نشد")
        } finally {
            IabHelper.paidForTests = false
        }
        val sent = BackendStub.received("inapp").single()
        // single() needs exactly one inapp request, and that request must carry the quoted plan id
        // and the purchase token.
        assertTrue(sent, sent.contains("\"plan-1\"") && sent.contains("test-token-plan-1"))
        // A store's paid answer alone grants nothing: the wallet and the server profile stay
        // without a subscription.
        assertText(main.getString(R.string.no_purchase_yet), wallet.requireView(), R.id.wallet_tv_wallet_amount)
        assertFalse(serverSaysPremium())
    }

    @Test
    fun w2InvoiceShowsTheOrderTakesAndDropsAVoucherAndOpensTheGateway() {
        val main = startAs(ali)
        val invoice = openInvoice(main, openWallet(main), 1)
        val v = invoice.requireView()
        assertText("اشتراک سه‌ماهه", v, R.id.factor_tv_plan_name)
        assertText("2490000 ریال", v, R.id.factor_tv_plan_price_value)
        assertText("10 %", v, R.id.factor_tv_plan_discount_title_value)
        // This field holds the price after the 10 percent: 2,490,000 minus 249,000 is 2,241,000.
        assertText("2,241,000 ریال", v, R.id.factor_tv_plan_discount_value)
        // The total adds the seed's 9 percent tax to that: 2,241,000 plus 201,690 is 2,442,690.
        assertText("2,442,690 ریال", v, R.id.factor_tv_total_discounted_price)

        val code = v.findViewById<EditText>(R.id.factor_et_discount_code)
        val codeButton = v.findViewById<Button>(R.id.factor_btn_submit_discount_code)
        code.setText("BEHAR99")
        click(codeButton)
        toast("کد تخفیف معتبر نیست")
        code.setText("takhfif20")
        click(codeButton)
        toast("کد تخفیف با موفقیت ثبت شد")
        assertText("حذف کد", v, R.id.factor_btn_submit_discount_code)
        // takhfif20 takes 20 percent off the taxed total, 2,442,690 times 0.8 being 1,954,152,
        // shown here without separators.
        assertText("1954152", v, R.id.factor_tv_total_discounted_price)
        // The same button now removes the code, bringing back the taxed total.
        click(codeButton)
        toast("کد تخفیف حذف شد")
        assertText("ثبت", v, R.id.factor_btn_submit_discount_code)
        assertText("2,442,690 ریال", v, R.id.factor_tv_total_discounted_price)

        click(v.findViewById(R.id.asanPardakht_tv))
        // The submit tap waits until the payment answer from choosing asanPardakht carries a
        // gateway.
        waitFor { invoice.viewModel.initPayment.value?.gateway }
        click(v.findViewById(R.id.factor_btn_submit))
        // The gateway opens under base in a new task, the invoice closes, and premium stays false
        // because nothing is paid yet.
        val gateway = waitFor { shadowOf(main).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, gateway.action)
        assertTrue(gateway.dataString, gateway.dataString!!.startsWith(base + "gateway/ipg/"))
        assertTrue(gateway.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        waitFor { main.supportFragmentManager.fragments.none { it is FactorFragment }.takeIf { it } }
        assertFalse(serverSaysPremium())
    }

    @Test
    fun anInvoiceWithAnotherTaxShowsItsAmounts() {
        // With the seed's 9% set to 10%, the three-month total is 2,241,000 plus 224,100, that is
        // 2,465,100.
        useSeed(File("stubs/seed.json").readText().replace("\"9%\"", "\"10%\""))
        System.clearProperty("selrivel.stub.seed")
        val main = startAs(ali)
        val v = openInvoice(main, openWallet(main), 1).requireView()
        assertText("اشتراک سه‌ماهه", v, R.id.factor_tv_plan_name)
        assertText("2,465,100 ریال", v, R.id.factor_tv_total_discounted_price)
    }

    @Test
    fun aFullVoucherCompletesThePaymentThroughTheServer() {
        val main = startAs(ali)
        val wallet = openWallet(main)
        assertText(main.getString(R.string.no_purchase_yet), wallet.requireView(), R.id.wallet_tv_wallet_amount)
        val invoice = openInvoice(main, wallet, 2)
        val v = invoice.requireView()
        v.findViewById<EditText>(R.id.factor_et_discount_code).setText("HEDIYE100")
        click(v.findViewById(R.id.factor_btn_submit_discount_code))
        // HEDIYE100 brings the total to 0, and at 0 the gateway submit button is disabled.
        assertText("0", v, R.id.factor_tv_total_discounted_price)
        assertFalse(v.findViewById<View>(R.id.factor_btn_submit).isEnabled)

        click(v.findViewById(R.id.tally_tv))
        val paid = waitFor { invoice.viewModel.initPayment.value }
        // A paid-in-full order gets no gateway; the success toast names the server's transaction
        // id, and the one-month plan shows as 30 days left.
        assertNull(paid.gateway)
        toast(main.getString(R.string.template_success_payment, paid.transaction_id))
        waitFor { main.supportFragmentManager.fragments.none { it is FactorFragment }.takeIf { it } }
        assertText("30 روز مانده", wallet.requireView(), R.id.wallet_tv_wallet_amount)
        assertTrue(serverSaysPremium())
    }

    @Test
    fun thePaymentReturnShowsItsDialogAndPremiumFollowsTheServer() {
        val main = startAs(ali)
        val wallet = openWallet(main)
        val invoice = openInvoice(main, wallet, 2)
        click(invoice.requireView().findViewById(R.id.tally_tv))
        waitFor { invoice.viewModel.initPayment.value?.gateway }
        click(invoice.requireView().findViewById(R.id.factor_btn_submit))
        // Choosing tally sends the user to the tally gateway page under base.
        assertTrue(waitFor { shadowOf(main).nextStartedActivity }.dataString!!.startsWith(base + "gateway/tally/"))

        // the gateway comes back to the callback the app gave it, saying paid though the server has no payment
        val orderId = wallet.viewModel.createOrder.value!!.order_id
        val back = Intent(Intent.ACTION_VIEW, Uri.parse("taleapp://taleapp.example/Home_page?isPaid=true&orderId=$orderId"))
            .addCategory(Intent.CATEGORY_BROWSABLE)
        // The manifest must route this browsable URL to MainActivity; the URL is then delivered
        // through onNewIntent, as a return from the browser would be.
        assertEquals(MainActivity::class.java.name, main.packageManager.resolveActivity(back, 0)?.activityInfo?.name)
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, back)
        dialogWith(main, main.getString(R.string.template_success_payment, orderId))
        val reopened = waitFor { main.supportFragmentManager.fragments.filterIsInstance<WalletFragment>().lastOrNull()?.takeIf { it !== wallet } }
        // The dialog reports success as the URL says, yet a fresh WalletFragment and the server
        // still show no premium, since the server holds no payment.
        assertText(main.getString(R.string.no_purchase_yet), reopened.requireView(), R.id.wallet_tv_wallet_amount)
        assertFalse(serverSaysPremium())

        InstrumentationRegistry.getInstrumentation()
            .callActivityOnNewIntent(main, Intent(Intent.ACTION_VIEW, Uri.parse("taleapp://taleapp.example/Home_page?isPaid=false")))
        // isPaid=false, with no orderId, gives the failed-payment dialog.
        dialogWith(main, main.getString(R.string.failed_payment))
    }

    @Test
    fun w3HistoryListsTheOrdersWithPersianDatesPaidOrNot() {
        val main = startAs(sara)
        val wallet = openWallet(main)
        // Opening the invoice creates an unpaid three-month order for Sara, so her history holds
        // that order plus her paid one.
        openInvoice(main, wallet, 1)
        main.onBackPressed()
        click(wallet.requireView().findViewById(R.id.cv_selrivel_toolbar_right))
        val history = fragment<WalletHistoryFragment>(main).requireView()
        val list = history.findViewById<RecyclerView>(R.id.wallet_history_rv_list)
        waitFor { list.adapter?.itemCount?.takeIf { it == 2 } }
        val unpaid = texts(row(list, 0))
        // Newest first: 2,442,690 is the three-month taxed total from w2, dated in a 14xx Jalali
        // year.
        assertTrue(unpaid.toString(), unpaid.containsAll(listOf("2,442,690", "پرداخت نشده")))
        assertTrue(unpaid.any { it.matches(Regex("14\\d\\d/\\d{1,2}/\\d{1,2}")) })
        val paid = texts(row(list, 1))
        // The paid monthly order: 990,000 plus 9 percent tax is 1,079,100.
        assertTrue(paid.toString(), paid.containsAll(listOf("1402/8/10", "1,079,100", "پرداخت شده")))
        assertFalse(history.findViewById<View>(R.id.wallet_history_view_noData).isShown)
    }

    @Test
    fun historyWithoutOrdersShowsTheEmptyView() {
        val main = startAs(ali)
        click(openWallet(main).requireView().findViewById(R.id.cv_selrivel_toolbar_right))
        val history = fragment<WalletHistoryFragment>(main).requireView()
        // With no orders the list turns INVISIBLE, not GONE.
        waitFor { history.findViewById<View>(R.id.wallet_history_rv_list).takeIf { it.visibility == View.INVISIBLE } }
        assertTrue(history.findViewById<View>(R.id.wallet_history_view_noData).isShown)
    }

    @Test
    fun w4DirectDebitChecksItsFieldsOpensTheBankPageAndDisables() {
        val main = startAs(ali)
        click(openWallet(main).requireView().findViewById(R.id.direct_debit_btn))
        val debit = fragment<DirectDebitFragment>(main)
        val v = debit.requireView()
        assertText("غیرفعال", v, R.id.directDebitStatusTv)
        assertFalse(main.findViewById<View>(R.id.botttom_navigation).isShown)

        val mobile = v.findViewById<EditText>(R.id.direct_debit_mobile_et)
        val nationalCode = v.findViewById<EditText>(R.id.direct_debit_nationalCode_et)
        val enable = v.findViewById<Button>(R.id.btn_direct_debit)
        // The checks run in order, mobile then national code then bank, and each stops the request
        // with its own toast; six digits fail the mobile check.
        mobile.setText("912222")
        click(enable)
        toast("لطفا شماره موبایل را وارد نمایید")
        mobile.setText("9122222222")
        nationalCode.setText("00123")
        click(enable)
        toast("کدملی باید 10 رقم باشد")
        nationalCode.setText("0012345678")
        click(enable)
        toast("لطفا بانک را انتخاب کنید")

        click(v.findViewById(R.id.select_bank_btn))
        // The bank picker is a child fragment of the direct debit page and reuses the countries
        // list id.
        val banks = waitFor { debit.childFragmentManager.fragments.filterIsInstance<BanksFragment>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.rv_countries_list) }
        waitFor { banks.adapter?.itemCount?.takeIf { it == 4 } }
        click(row(banks, 0))
        assertText("بانک ملت", v, R.id.selected_banks_d_text)
        click(enable)
        assertEquals(base + "gateway/payman/usr-2", waitFor { shadowOf(main).nextStartedActivity }.dataString)
        val sent = BackendStub.received("payman").single()
        // The one payman request carries the quoted "012", the national code, the mobile without
        // its country code, and the return URL checked below.
        assertTrue(sent, listOf("\"012\"", "0012345678", "9122222222", "exampleapp://app.example/Home_page").all { it in sent })
        // the bank page comes back to the app
        val back = Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://app.example/Home_page")).addCategory(Intent.CATEGORY_BROWSABLE)
        assertEquals(MainActivity::class.java.name, main.packageManager.resolveActivity(back, 0)?.activityInfo?.name)

        click(v.findViewById(R.id.refresh_direct_debit))
        // After the bank round trip, refreshing shows the status as active.
        assertText("فعال", v, R.id.directDebitStatusTv)
        click(v.findViewById(R.id.direct_debit_disable_btn))
        assertText("غیرفعال", v, R.id.directDebitStatusTv)
    }

    @Test
    fun aFailedBankListGoesToItsOwnError() {
        // the bank list is for a logged-in user only, and nobody is logged in
        val model = DirectDebitViewModel()
        model.getBanks()
        // The failure arrives in banksError alone; disableError stays untouched.
        assertEquals("مشکلی پیش آمده است با پشتیبانی تماس بگیرید", waitFor { model.banksError.value })
        assertNull(model.disableError.value)
    }

    @Test
    fun w5AbroadTheWarningOffersContactsAndThePaypalFormOnlySendsARequest() {
        // With Germany as the location, the plans item opens the region warning, not the web page
        // seen for nima in the test without it.
        BackendStub.location = "Germany"
        val main = startAs(nima)
        tapPlansItem(main)
        val warning = fragment<WarningFragment>(main).requireView()
        assertTrue(texts(warning).contains(main.getString(R.string.warning_region)))
        click(warning.findViewById(R.id.clContactUs))
        assertEquals(Intent.ACTION_DIAL, shadowOf(main).nextStartedActivity.action)
        click(warning.findViewById(R.id.clContactUsWhatsapp))
        assertTrue(shadowOf(main).nextStartedActivity.dataString!!.startsWith("https://api.whatsapp.com/send?phone=+98"))
        // Back returns to the home menu, whose fourth row is tapped again once foreign sales are
        // on.
        main.onBackPressed()

        // where the subscription is sold abroad, the same item offers PayPal
        BackendStub.foreignSales = true
        click(row(fragment<MainFragment>(main).requireView().findViewById(R.id.rv_main), 3))
        click(fragment<IntroFragment>(main).requireView().findViewById(R.id.buySubBtnPaypal))
        val form = fragment<PaypalInfoFragment>(main).requireView()
        // The form's send button shares the id buySubBtnPaypal with the intro's button; empty
        // fields stop it with a toast.
        click(form.findViewById(R.id.buySubBtnPaypal))
        toast("لطفا همه موارد را وارد کنید")
        form.findViewById<EditText>(R.id.paypalsub_name_et).setText("Nima Ahmadi")
        form.findViewById<EditText>(R.id.paypalsub_email_et).setText("nima@example.com")
        form.findViewById<EditText>(R.id.paypalsub_transaction_et).setText("8AB12345CD6789012")
        click(form.findViewById(R.id.buySubBtnPaypal))
        // The answer is a plain Dialog, so it is read through ShadowDialog rather than dialogWith.
        val answer = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView }
        assertTrue(texts(answer).toString(), texts(answer).any { it.startsWith("درخواست شما ثبت شد") })
        val sent = BackendStub.received("paypal").single()
        // The paypal request carries the three fields and 30 days, while premium stays false
        // because the form only files a request.
        assertTrue(sent, listOf("Nima Ahmadi", "nima@example.com", "8AB12345CD6789012", "\"days\":30").all { it in sent })
        assertFalse(serverSaysPremium())
    }
}
