// Stand-in for the Myket store billing client (ir.myket.billingclient, not served by the
// registry): setup succeeds, and every purchase is answered as unpaid. Only test code may set
// paidForTests to have purchases answered as paid; no code of the app sets it.
package ir.myket.billingclient;

import android.app.Activity;
import android.content.Context;

import ir.myket.billingclient.util.IabResult;
import ir.myket.billingclient.util.Purchase;

public class IabHelper {

    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;

    /** Test hook: while false (always, outside the tests) every purchase is answered as unpaid. */
    public static boolean paidForTests = false;

    private final Context context;
    private boolean setupDone;

    public IabHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public void startSetup(OnIabSetupFinishedListener listener) {
        setupDone = true;
        listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful."));
    }

    public void launchPurchaseFlow(Activity activity, String sku, OnIabPurchaseFinishedListener listener) {
        if (!setupDone || !paidForTests) {
            listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_USER_CANCELED, "Not paid."), null);
            return;
        }
        Purchase purchase = new Purchase("inapp", context.getPackageName(), sku, "test-token-" + sku);
        listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Paid."), purchase);
    }

    public void dispose() {
        setupDone = false;
    }

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase info);
    }
}
