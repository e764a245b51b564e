package sk.garnorio.games.pokermachine.iap.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import sk.garnorio.games.pokermachine.Log;

/**
 * Stand-in for the store's billing helper, with no store behind it: setup succeeds, the store
 * gives no product details, and a purchase flow answers unpaid. Nothing is owned unless a test
 * places a purchase with putOwnedPurchase; consuming one takes it away. Every call answers at
 * once, so no operation stays in progress.
 */
public class IabHelper {

    public static final int BILLING_RESPONSE_RESULT_ERROR = 6;

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inventory);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase purchase);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }

    private final String base64PublicKey;
    private final Map<String, Purchase> owned = new LinkedHashMap<String, Purchase>();
    private boolean debugLogging = false;
    private boolean asyncInProgress = false;

    public IabHelper(Context context, String base64PublicKey) {
        this.base64PublicKey = base64PublicKey;
    }

    public void enableDebugLogging(boolean enable) {
        debugLogging = enable;
    }

    public void startSetup(OnIabSetupFinishedListener listener) {
        log("Setup with a key of " + base64PublicKey.length() + " characters");
        listener.onIabSetupFinished(new IabResult(IabResult.OK, "Setup successful."));
    }

    public void queryInventoryAsync(boolean querySkuDetails, List<String> skus, QueryInventoryFinishedListener listener) {
        asyncInProgress = true;
        Inventory inventory = new Inventory();
        for (String sku : skus) {
            if (owned.containsKey(sku)) {
                inventory.addPurchase(owned.get(sku));
            }
        }
        asyncInProgress = false;
        listener.onQueryInventoryFinished(new IabResult(IabResult.OK, "Inventory refresh successful."), inventory);
    }

    public void launchPurchaseFlow(Activity activity, String sku, String itemType, int requestCode,
                                   OnIabPurchaseFinishedListener listener, String extraData) {
        log("Purchase of " + sku + " answered unpaid");
        listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_ERROR, "No store to pay in."), null);
    }

    public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
        if (owned.remove(purchase.getSku()) != null) {
            listener.onConsumeFinished(purchase, new IabResult(IabResult.OK, "Successful consume of " + purchase.getSku()));
        } else {
            listener.onConsumeFinished(purchase, new IabResult(BILLING_RESPONSE_RESULT_ERROR, "Not owned: " + purchase.getSku()));
        }
    }

    /**
     * No purchase flow waits for an activity result here.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void flagEndAsync() {
        asyncInProgress = false;
    }

    public boolean ismAsyncInProgress() {
        return asyncInProgress;
    }

    public void dispose() {
        owned.clear();
    }

    /**
     * For tests only: the store reports this purchase as owned until it is consumed.
     */
    public void putOwnedPurchase(Purchase purchase) {
        owned.put(purchase.getSku(), purchase);
    }

    private void log(String message) {
        if (debugLogging) {
            Log.debug(message);
        }
    }
}
