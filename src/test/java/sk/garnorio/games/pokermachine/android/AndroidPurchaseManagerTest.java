/*
 * Drives the game's store flows through AndroidPurchaseManager while the stub IabHelper answers in
 * place of a store. The stub reports a buy as unpaid and owns only what own() puts in. Consuming a
 * purchase removes it from the stub, so a restore pays a coin pack once. A restored bet limit is
 * checked by raising the bet one step past the free limit.
 */
package sk.garnorio.games.pokermachine.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import sk.garnorio.games.pokermachine.GameHarness;
import sk.garnorio.games.pokermachine.data.Data;
import sk.garnorio.games.pokermachine.iap.AndroidPurchaseManager;
import sk.garnorio.games.pokermachine.iap.utils.Purchase;
import sk.garnorio.games.pokermachine.objects.BitmapText;
import sk.garnorio.games.pokermachine.objects.OM;
import sk.garnorio.games.pokermachine.purchases.IAPProduct;
import sk.garnorio.games.pokermachine.purchases.PurchaseButton;
import sk.garnorio.games.pokermachine.utils.G;
import sk.garnorio.games.pokermachine.utils.ToastUtils;

/**
 * The Android purchase manager, made as the launcher makes it, over the stand-in billing helper,
 * with the game running on the headless backend.
 */
@RunWith(RobolectricTestRunner.class)
public class AndroidPurchaseManagerTest {

    /**
     * A fresh manager is made before each test; own() reaches its helper so the test can plant
     * owned purchases.
     */
    private AndroidPurchaseManager manager;

    @Before
    public void start() {
        GameHarness.startFresh();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The same Robolectric activity fills both constructor arguments.
        manager = new AndroidPurchaseManager(activity, activity);
        manager.setup();
        // Installed as the game's purchase manager, so store buttons and restore() calls go
        // through this manager.
        G.purchaseManager = manager;
    }

    @Test
    public void anUnpaidPurchaseFromTheStoreShowsFailureAndAddsNothing() {
        long wallet = Data.data.wallet;
        GameHarness.touch(OM.buttonsPanelPlay.insertCoins);
        GameHarness.touch(OM.buttonsPanelPlay.store);
        GameHarness.touch(storeButton(IAPProduct.PRODUCT_1));

        assertEquals(ToastUtils.PURCHASE_FAILED.text, toast());
        assertTrue(OM.dialogStore.isVisible());
        // The failure toast has to be drawn above the store dialog, which stays open.
        assertTrue(OM.toastHolder.getZIndex() > OM.dialogStore.getZIndex());
        // Inserting coins took the credit out of the wallet, and the failed purchase must add
        // nothing back: before − credit still equals after.
        assertEquals(wallet - Data.data.credit, Data.data.wallet);
        assertFalse(OM.processingDialog.isVisible());
    }

    @Test
    public void aRestoreWithNothingOwnedFindsNothing() {
        G.purchaseManager.restore();

        assertEquals(ToastUtils.RESTORE_NOT_FOUND.text, toast());
    }

    @Test
    public void anOwnedCoinPackIsConsumedIntoTheWalletOnce() {
        long wallet = Data.data.wallet;
        own(IAPProduct.PRODUCT_2);
        G.purchaseManager.restore();
        assertEquals(wallet + IAPProduct.PRODUCT_2.coins, Data.data.wallet);

        // The first restore consumed the pack, which removed it from the stub's owned map. A
        // second restore therefore adds no coins and reports nothing found.
        G.purchaseManager.restore();
        assertEquals(wallet + IAPProduct.PRODUCT_2.coins, Data.data.wallet);
        assertEquals(ToastUtils.RESTORE_NOT_FOUND.text, toast());
    }

    @Test
    public void aRestoredBetLimitLetsTheBetPassTheFreeLimit() {
        own(IAPProduct.PRODUCT_0);
        G.purchaseManager.restore();
        assertTrue(Data.data.purchasedUpToMillion);

        // A large credit, so the step up turns on the purchased limit alone.
        Data.data.credit = 10_000_000;
        Data.data.currentBetIndex = Data.data.maxBetIndexForFree;
        // rollBet(true) steps the bet up. Without the purchase the step would stop at
        // maxBetIndexForFree; with it the index moves to maxBetIndexForFree + 1, and no bet dialog
        // opens.
        OM.betBox.rollBet(true);

        assertEquals(Data.data.maxBetIndexForFree + 1, Data.data.currentBetIndex);
        assertFalse(OM.dialogBet.isVisible());
        // Once the bet limit is owned, its buy button in the store is hidden.
        assertFalse(storeButton(IAPProduct.PRODUCT_0).isVisible());
    }

    /**
     * Finds a product's button by position. The product's index in IAPProduct.values() counts down
     * once for each PurchaseButton child of the store dialog; other actors are skipped. For
     * example, PRODUCT_2 gives row 2 and returns the third PurchaseButton. This relies on the
     * dialog adding its buttons in enum order. The search fails with the product key if there are
     * too few buttons.
     */
    private static PurchaseButton storeButton(IAPProduct product) {
        int row = Arrays.asList(IAPProduct.values()).indexOf(product);
        for (Actor actor : OM.dialogStore.getChildren()) {
            if (actor instanceof PurchaseButton && row-- == 0) {
                return (PurchaseButton) actor;
            }
        }
        throw new AssertionError(product.key);
    }

    private void own(IAPProduct product) {
        // Uses the manager's own developer payload, as a purchase made through the manager would
        // carry.
        manager.mHelper.putOwnedPurchase(new Purchase(product.key, AndroidPurchaseManager.getDeveloperPayload()));
    }

    private static String toast() {
        // Exactly one toast must be showing, so a stale toast cannot pass for the one expected.
        assertEquals(1, OM.toastHolder.getChildren().size);
        return ((BitmapText) OM.toastHolder.getChildren().first()).getText();
    }
}
