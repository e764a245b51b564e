package sk.garnorio.games.pokermachine.iap.utils;

/**
 * Stand-in for the store billing helper's purchase: the product bought and the payload sent with
 * the purchase.
 */
public class Purchase {

    private final String sku;
    private final String developerPayload;

    public Purchase(String sku, String developerPayload) {
        this.sku = sku;
        this.developerPayload = developerPayload;
    }

    public String getSku() {
        return sku;
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }

    @Override
    public String toString() {
        return "Purchase of " + sku;
    }
}
