package sk.garnorio.games.pokermachine.iap.utils;

/**
 * Stand-in for the store billing helper's product details: the currency and the price in millionths
 * of a unit.
 */
public class SkuDetails {

    private final String currencyCode;
    private final String priceRaw;

    public SkuDetails(String currencyCode, String priceRaw) {
        this.currencyCode = currencyCode;
        this.priceRaw = priceRaw;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getPriceRaw() {
        return priceRaw;
    }
}
