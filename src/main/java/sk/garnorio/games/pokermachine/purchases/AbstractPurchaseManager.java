/*
 * Base class for store integrations: subclasses implement setup, purchase, restore and onDestroy,
 * and pass completed product keys to the two process methods. Those methods look the key up in
 * IAPProduct, apply the reward to Data.data, persist it and show a toast. Unknown keys and
 * products of the wrong type are ignored without any feedback.
 */
package sk.garnorio.games.pokermachine.purchases;

import sk.garnorio.games.pokermachine.actions.GameActions;
import sk.garnorio.games.pokermachine.data.Data;
import sk.garnorio.games.pokermachine.data.Toast;
import sk.garnorio.games.pokermachine.enums.ToastSeverity;
import sk.garnorio.games.pokermachine.objects.OM;
import sk.garnorio.games.pokermachine.persistence.PersistenceManager;
import sk.garnorio.games.pokermachine.utils.ToastUtils;

public abstract class AbstractPurchaseManager {

	public abstract void setup();

	public abstract void purchase(final IAPProduct product);

	public abstract void restore();

	public abstract void onDestroy();

	protected void processNonConsumablePurchase(final String productKey) {

		final IAPProduct p = IAPProduct.getByKey(productKey);

		// Only PRODUCT_0 unlocks anything here; any other non-consumable key falls through.
		if (null != p && false == p.consumable && p.key.equals(IAPProduct.PRODUCT_0.key)) {

			Data.data.purchasedUpToMillion = true;
			PersistenceManager.saveAllPurchases();

			// Both dialogs are refreshed after the flag is saved, so they read the updated state.
			OM.dialogStore.refreshPrices();
			OM.dialogBet.refreshPrices();

			ToastUtils.show(new Toast(ToastSeverity.INFO, "Bet limit 1 million active!"));
		}
	}

	protected void processConsumablePurchase(final String productKey) {

		final IAPProduct p = IAPProduct.getByKey(productKey);

		// Needs a positive coin count, so the 0-coin PRODUCT_0 can never add coins through this
		// path; PRODUCT_2, for example, adds 12000.
		if (null != p && true == p.consumable && p.coins > 0) {

			GameActions.addToWallet(p.coins);
			PersistenceManager.saveAllCoins();

			ToastUtils.show(new Toast(ToastSeverity.INFO, p.coins + " coins added to the wallet!"));
		}
	}

}
