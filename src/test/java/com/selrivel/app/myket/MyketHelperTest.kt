package com.selrivel.app.myket

import androidx.appcompat.app.AppCompatActivity
import ir.myket.billingclient.util.Purchase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MyketHelperTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun purchase(helper: MyketHelper): List<String?> {
        val results = mutableListOf<String?>()
        helper.purchasePlan(activity, "plan-1", object : MyketHelper.PurchaseResultListener {
            override fun onSuccess(purchase: Purchase?) { results.add("success") }
            override fun onFail(message: String?) { results.add(message) }
        })
        return results
    }

    @Test
    fun anUnpaidPurchaseFailsWithAMessage() {
        val helper = MyketHelper(activity).apply { connect() }
        assertEquals(listOf(MyketHelper.PURCHASE_FAILED), purchase(helper))
    }

    @Test
    fun withoutTheStoreThePurchaseFailsWithAMessage() {
        assertEquals(listOf(MyketHelper.STORE_NOT_FOUND), purchase(MyketHelper(activity)))
    }
}
