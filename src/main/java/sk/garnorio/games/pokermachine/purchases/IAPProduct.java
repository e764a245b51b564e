/*
 * Describes each store product by key, coin reward, display price and whether it is consumable.
 * Five fixed instances are held both in listProducts and in the array that values returns.
 * getByKey maps a store key back to its product, and price text is formatted with the default
 * locale captured when the class loads.
 */
package sk.garnorio.games.pokermachine.purchases;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class IAPProduct {

	public static String currencyCode = "EUR";
	public static final Locale locale = Locale.getDefault();

	/**
	 * Non-consumable with 0 coins; AbstractPurchaseManager matches it by key to set the bet-limit
	 * flag.
	 */
	public static IAPProduct PRODUCT_0 = new IAPProduct("pokermachine_up_to_million", 0, 0.99f, false);

	public static IAPProduct PRODUCT_1 = new IAPProduct("pokermachine_coins_1", 3000, 0.99f, true);
	public static IAPProduct PRODUCT_2 = new IAPProduct("pokermachine_coins_3", 12000, 2.99f, true);
	public static IAPProduct PRODUCT_3 = new IAPProduct("pokermachine_coins_6", 30000, 5.99f, true);
	public static IAPProduct PRODUCT_4 = new IAPProduct("pokermachine_coins_10", 100000, 9.99f, true);

	/**
	 * Filled by the static block below in the same order as values; getByKey searches this list.
	 */
	public static List<IAPProduct> listProducts = new ArrayList<IAPProduct>();

	static {
		listProducts.add(PRODUCT_0);
		listProducts.add(PRODUCT_1);
		listProducts.add(PRODUCT_2);
		listProducts.add(PRODUCT_3);
		listProducts.add(PRODUCT_4);
	}

	public String key;
	public long coins;
	public float price;
	public boolean consumable;

	public IAPProduct(final String key, final long coins, final float price, final boolean consumable) {
		this.key = key;
		this.coins = coins;
		this.price = price;
		this.consumable = consumable;
	}

	public String getLocalizedPriceNumberOnly() {

		// Two decimals in the JVM default locale, so 0.99 prints as "0.99", or as "0,99" where a
		// comma is the decimal mark.
		return String.format(locale, "%.2f", this.price);
	}

	/**
	 * Builds a new array on each call, so callers can change it without affecting listProducts.
	 */
	public static IAPProduct[] values() {

		return new IAPProduct[] {
				PRODUCT_0,
				PRODUCT_1,
				PRODUCT_2,
				PRODUCT_3,
				PRODUCT_4
		};
	}

	public static IAPProduct getByKey(final String key) {

		for (final IAPProduct p : listProducts) {
			if (p.key.equals(key)) {
				return p;
			}
		}

		// Returns null for an unknown key; both process methods check for that.
		return null;
	}
}
