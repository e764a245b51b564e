package sk.garnorio.games.pokermachine.purchases;

import sk.garnorio.games.pokermachine.Log;
import sk.garnorio.games.pokermachine.utils.ToastUtils;

/**
 * Stand-in for a store's billing on the desktop, which has none: every purchase and restore
 * answers unpaid.
 */
public class DesktopPurchaseManager extends AbstractPurchaseManager {

    @Override
    public void setup() {
        Log.debug("No billing on the desktop");
    }

    @Override
    public void purchase(IAPProduct product) {
        ToastUtils.show(ToastUtils.PURCHASES_NOT_ENABLED);
    }

    @Override
    public void restore() {
        ToastUtils.show(ToastUtils.PURCHASES_NOT_ENABLED);
    }

    @Override
    public void onDestroy() {
        Log.debug("No billing to close on the desktop");
    }
}
