package sk.garnorio.games.pokermachine.iap.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the store billing helper's inventory: product details and owned purchases by
 * product key.
 */
public class Inventory {

    private final Map<String, SkuDetails> skuDetails = new HashMap<String, SkuDetails>();
    private final Map<String, Purchase> purchases = new HashMap<String, Purchase>();

    public SkuDetails getSkuDetails(String sku) {
        return skuDetails.get(sku);
    }

    public Purchase getPurchase(String sku) {
        return purchases.get(sku);
    }

    void addPurchase(Purchase purchase) {
        purchases.put(purchase.getSku(), purchase);
    }
}
