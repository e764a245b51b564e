/*
 * Connects the game to in-app billing through IabHelper. setup builds the helper from a decrypted
 * key and, if that succeeds, queries inventory for every IAPProduct key: it writes the currency
 * and prices into IAPProduct and settles items already owned or not yet consumed. purchase starts
 * a purchase flow whose listener checks the result and the payload, then passes consumable items
 * to consumeAsync, whose listener grants them. restore runs the inventory query again with its own
 * listener. The methods share mHelper and setupSuccessful, and purchase and restore refuse to run
 * before setup succeeds, while another helper operation is running, or after onDestroy has cleared
 * mHelper.
 */
package sk.garnorio.games.pokermachine.iap;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import sk.garnorio.games.pokermachine.Log;
import sk.garnorio.games.pokermachine.LogLevel;
import sk.garnorio.games.pokermachine.data.Data;
import sk.garnorio.games.pokermachine.data.DebugHelper;
import sk.garnorio.games.pokermachine.iap.utils.IabHelper;
import sk.garnorio.games.pokermachine.iap.utils.IabResult;
import sk.garnorio.games.pokermachine.iap.utils.Inventory;
import sk.garnorio.games.pokermachine.iap.utils.Purchase;
import sk.garnorio.games.pokermachine.iap.utils.SkuDetails;
import sk.garnorio.games.pokermachine.objects.OM;
import sk.garnorio.games.pokermachine.purchases.AbstractPurchaseManager;
import sk.garnorio.games.pokermachine.purchases.IAPProduct;
import sk.garnorio.games.pokermachine.utils.EncryptUtils;
import sk.garnorio.games.pokermachine.utils.ToastUtils;

public class AndroidPurchaseManager extends AbstractPurchaseManager {
	
	/**
	 * Null before setup and after onDestroy, so purchase, restore and the setup and purchase
	 * callbacks check it before use.
	 */
	public IabHelper mHelper;
	
	/**
	 * Passed as the request code to launchPurchaseFlow.
	 */
	static final int RC_REQUEST = 873918;
	
	/**
	 * Attached to each purchase flow and compared with the payload that comes back with each
	 * purchase and consume; a mismatch rejects the purchase or the grant.
	 */
	private static final String DEVELOPER_PAYLOAD = "BB3erfd8wq0l4vb2k";
	private Activity activity;
	private Context context;
	/**
	 * Set to true only by the setup callback; while it is false, purchase and restore show a toast
	 * and return.
	 */
	private boolean setupSuccessful = false;
	
	public AndroidPurchaseManager(Context context, Activity activity) {
		this.context = context;
		this.activity = activity;
	}

	@Override
	public void setup() {
		// The key is kept encoded here and is only decrypted with EncryptUtils at runtime, just
		// before IabHelper receives it.
		String licKey = "Vj5ZL6UEOEHrt0eU0vG6kC1ub4EGGzogw25uB/AYGUYX6uavVhwmCKYfsRA6p/Ksj/DwCKV540CvsN2v8bCczF/PbDMPKTVy4W611Um1WZvFd6iGFh9kbJeXJLJg43i9jThxE6RsicJAPnT343qaNL64wLBjG+Zu09O7sG+pooeCeixO8fKJoIlcil5/TYIRfCMlsZ1h9B6biD3G4ugsZiIDy1j0cObnE/NTbQb5BRmBAOX0s7zpsDVDG4CQbBOtveCZmT+0mNxtlDdftZl143IzkOIKEUr+c0gTGfoNxFAm5kGffjSKR8/NiSCG1KWnD7vEXt2pJuS2EJNgg2M/KhY89r5+pDY/AbPpwe0LUTeJ4XbgS+eBkBG5PTRXPMeZq0YaXIlQZGYIJuGmBfTMZdBvs6bWrlBkHCRepNYiq6CQJqJqZ/8nxB55eONpkiWGsY721WFFuWDoHpW2G+hzyIS8NY4RDxvKlE+EfisCszZkqcFsHs6PIgBb+KbEMvjDDoxAeX9ynRFSy1q8KDGkAXVpj2LHZD5s";
		String decr = EncryptUtils.decryptIAP(licKey);

        mHelper = new IabHelper(context, decr);
        // Helper debug output follows the app's logging level, and any level above OFF turns it
        // on.
        if (DebugHelper.LOGGING.level > LogLevel.OFF.level) {
        	mHelper.enableDebugLogging(true);
        }
        
        Log.debug("starting setup");
        
        mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            public void onIabSetupFinished(IabResult result) {
            	Log.debug("setup finished");
            	// Cleared first, so a failed or repeated setup leaves billing disabled until a
            	// success sets it again.
            	setupSuccessful = false;
                if (!result.isSuccess()) {
                    Log.debug("Problem setting up in-app billing: " + result);
                    return;
                }
                if (mHelper == null) {
                	Log.debug("mHelper is null, WTF?");
                	return;
                }
                Log.debug("Setup successful. Querying inventory.");
                setupSuccessful = true;
                mHelper.queryInventoryAsync(true, getSkus(), mGotInventoryListener);
            }
        });
	}

	/**
	 * Lists every IAPProduct key in enum order; both inventory queries use this list.
	 */
	private List<String> getSkus() {
		List<String> skuList = new ArrayList<String>();
		for (IAPProduct product: IAPProduct.values()) {
			skuList.add(product.key);
		}
		return skuList;
	}

	/**
	 * Runs after the setup query: it fills prices, refreshes the price dialogs, grants owned
	 * non-consumables and starts consuming a leftover consumable.
	 */
	IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
            if (result.isFailure()) {
            	Log.debug("Failed to query inventory: " + result);
                return;
            }
            Log.debug("Query inventory finished.");
            
            for (IAPProduct product: IAPProduct.values()) {
    			SkuDetails skuDetails = inventory.getSkuDetails(product.key);
    			if (skuDetails != null) {
    				// currencyCode is shared by all products, so the last product that has details
    				// sets it.
    				IAPProduct.currencyCode = skuDetails.getCurrencyCode();
    				try {
    					String sPrice = skuDetails.getPriceRaw();
    					// The raw price is divided by 1,000,000, so a raw "4990000" becomes 4.99.
    					// If the value cannot be parsed, the product keeps its previous price and
    					// the error is only logged.
    					float price = Float.parseFloat(sPrice) / 1000000;
    					product.price = price;
    				} catch (NumberFormatException e) {
    					Log.debug(e.getMessage());
    				}
    			} else {
    				Log.debug("SkuDetails for product key '" + product.key + "' is null");
    			}
    		}
    		// The dialogs are refreshed only when gameScreenInitialised is set.
    		if (Data.data.gameScreenInitialised) {
    			OM.dialogStore.refreshPrices();
    			OM.dialogWallet.refreshPrices();
    			OM.dialogBet.refreshPrices();
    		}
            
            // do we have the premium upgrade?
            
            if (Data.data.gameScreenInitialised) {
    			for (IAPProduct product: IAPProduct.values()) {
    				if (!product.consumable) {
    					Purchase purch = inventory.getPurchase(product.key);
    					// Any owned non-consumable leads to processNonConsumablePurchase with
    					// PRODUCT_0's key, and only while purchasedUpToMillion is still false, so
    					// an upgrade that was already granted is not processed again.
    					if (purch != null && !Data.data.purchasedUpToMillion) {
    						Log.debug("Found purchase " + product.key);
    						processNonConsumablePurchase(IAPProduct.PRODUCT_0.key);
    					}
    				}
    			}

    			for (IAPProduct product: IAPProduct.values()) {
    				if (product.consumable) {
    					Purchase purch = inventory.getPurchase(product.key);
    					if (purch != null) {
    						Log.debug("Found purchase of " + product.coins + " coins, consuming it...");
    						// flagEndAsync runs before consumeAsync, which starts a new helper
    						// operation from inside this callback. The return that follows means
    						// at most one consumable is consumed per query.
    						mHelper.flagEndAsync();
    						mHelper.consumeAsync(purch, mConsumeFinishedListener);
    						return;
    					}
    				}
    			}
            }
            
        }
    };
    
    /**
     * Used by restore. It shows a toast if the query fails and grants owned non-consumables. It
     * consumes the first unconsumed consumable it finds and returns at once, so no "not found"
     * toast appears in that case.
     */
    IabHelper.QueryInventoryFinishedListener restorePurchasesListener = new IabHelper.QueryInventoryFinishedListener() {
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
          
        	Log.debug("Query inventory finished.");
            
            if (result.isFailure()) {
            	Log.debug("Failed to query inventory: " + result);
            	ToastUtils.show(ToastUtils.RESTORE_PURCHASES_FAILED);
            	return;
            } else {
            	boolean found = false;
            	
            	for (IAPProduct product: IAPProduct.values()) {
    				if (!product.consumable) {
    					Purchase purch = inventory.getPurchase(product.key);
    					if (purch != null) {
    						Log.debug("Found purchase " + product.key);
    						processNonConsumablePurchase(IAPProduct.PRODUCT_0.key);
    						found = true;
    					}
    				} else if (product.consumable) {
    					Purchase purch = inventory.getPurchase(product.key);
						if (purch != null) {
							Log.debug("Found unconsumed purchase " + product.key + ", consuming it...");
							mHelper.flagEndAsync();
							mHelper.consumeAsync(purch, mConsumeFinishedListener);
							return;
						}
    				}
    			}
            	
            	if (!found) {
            		ToastUtils.show(ToastUtils.RESTORE_NOT_FOUND);
            	}
            }
        }
    };
    
    IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
            Log.debug("Purchase finished: " + result + ", purchase: " + purchase);
            
            // The dialog is hidden before any checks, so it closes on every outcome, failure
            // included.
            OM.processingDialog.hide();

            // if we were disposed of in the meantime, quit.
            if (mHelper == null) {
            	Log.debug("mHelper is null, WTF?");
            	ToastUtils.show(ToastUtils.PURCHASE_FAILED);
            	return;
            }

            if (result.isFailure()) {
                Log.debug("Error purchasing: " + result);
                ToastUtils.show(ToastUtils.PURCHASE_FAILED);
                return;
            } else if (!verifyDeveloperPayload(purchase)) {
                Log.debug("Error purchasing. Authenticity verification failed.");
                ToastUtils.show(ToastUtils.PURCHASE_FAILED);
                return;
            }

            Log.debug("Purchase successful.");
            
            // processNonConsumablePurchase gets the purchased SKU for every verified purchase,
            // before the consumable check.
            processNonConsumablePurchase(purchase.getSku());

            IAPProduct product = IAPProduct.getByKey(purchase.getSku());
            
            // Consumable items are granted only in mConsumeFinishedListener after consumption. A
            // SKU that matches no IAPProduct gives null and is not consumed.
            if (product != null && product.consumable) {

            	// We know this is the consumable product, so consume it.

            	mHelper.consumeAsync(purchase, mConsumeFinishedListener);
            }
        }
    };
    
    IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
        public void onConsumeFinished(Purchase purchase, IabResult result) {
            Log.debug("Consumption finished. Purchase: " + purchase + ", result: " + result);
            
            // We know this is the consumable product, so add credits accordingly.
            
            if (result.isSuccess() && verifyDeveloperPayload(purchase)) {
            	Log.debug("Consumption successful. Provisioning.");
            	
            	processConsumablePurchase(purchase.getSku());
            } 
            else {
                Log.debug("Error while consuming: " + result);
                ToastUtils.show(ToastUtils.ERROR_WHILE_CONSUME);
            }
            
            Log.debug("End consumption flow.");
        }    
    };
    
    /**
     * A null purchase fails verification instead of throwing.
     */
    private static boolean verifyDeveloperPayload(Purchase purchase) {
    	boolean result = false;
    	if (purchase == null) {
    		result = false;
    	} else {
    		String developerPayload = purchase.getDeveloperPayload();
    		result = verifyDeveloperPayload(developerPayload);
    	}
    	return result;
    }
    
    public static String getDeveloperPayload() {
    	return DEVELOPER_PAYLOAD;
    }
    
    public static boolean verifyDeveloperPayload(String developerPayload) {
    	// Calling equals on the constant means a null payload simply returns false.
    	return DEVELOPER_PAYLOAD.equals(developerPayload);
    }

	@Override
	public void onDestroy() {
		Log.debug("Destroying mHelper.");
		// After this, purchase and restore stop at their null checks, as do the setup and purchase
		// callbacks.
		if (mHelper != null) mHelper.dispose();
		mHelper = null;
	}

	@Override
	public void purchase(final IAPProduct product) {
		
		if (mHelper == null) {
	    	Log.debug("IabHelper is null, operation declined");
	    	ToastUtils.show(ToastUtils.PURCHASE_FAILED);
	    	return;
	    }
		// Refused while another helper operation is running, for example a consume started from an
		// inventory query.
		if (mHelper.ismAsyncInProgress()) {
			Log.debug("Another Async Operation is In Progress");
			ToastUtils.show(ToastUtils.PURCHASE_CANCELLED_BECAUSE_ANOTHER);
			return;
		}
		if (!setupSuccessful) {
			Log.debug("Setup was not successful");
			ToastUtils.show(ToastUtils.PURCHASES_NOT_ENABLED);
			return;
		}
		
		// Shown here and hidden in mPurchaseFinishedListener once the flow reports back.
		OM.processingDialog.show();
		
		Log.debug("Launching purchase flow for " + product.key);

        String payload = getDeveloperPayload();

        // The item type is always "inapp", whether or not the product is consumable.
        mHelper.launchPurchaseFlow(activity, product.key, "inapp",
                RC_REQUEST, mPurchaseFinishedListener, payload);
	}

	@Override
	public void restore() {
		if (mHelper == null) {
	    	Log.debug("IabHelper is null, operation declined");
	    	ToastUtils.show(ToastUtils.PURCHASE_FAILED);
	    	return;
	    }
		if (mHelper.ismAsyncInProgress()) {
			Log.debug("Another Async Operation is In Progress");
			ToastUtils.show(ToastUtils.PURCHASE_CANCELLED_BECAUSE_ANOTHER);
			return;
		}
		if (!setupSuccessful) {
			Log.debug("Setup was not successful");
			ToastUtils.show(ToastUtils.PURCHASES_NOT_ENABLED);
			return;
		}
		Log.debug("Querying inventory.");
		
		// The query is started on the UI thread with runOnUiThread, whichever thread called
		// restore.
		activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				mHelper.queryInventoryAsync(true, getSkus(), restorePurchasesListener);
			}
		});
	}

}
