/*
 * Builds one row for each product passed in and keeps four parallel arrays: products, buttons,
 * currency codes and BOUGHT labels. They are indexed alike, so refreshPrices can update row i from
 * products[i]. The constructor lays out the rows once and ends with refreshPrices. Later calls
 * refresh prices and the owned state without rebuilding anything.
 */
package sk.garnorio.games.pokermachine.objects.dialogs;

import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.pokermachine.data.Data;
import sk.garnorio.games.pokermachine.enums.Asset;
import sk.garnorio.games.pokermachine.objects.AGSprite;
import sk.garnorio.games.pokermachine.objects.BitmapText;
import sk.garnorio.games.pokermachine.purchases.IAPProduct;
import sk.garnorio.games.pokermachine.purchases.PurchaseButton;
import sk.garnorio.games.pokermachine.purchases.RestoreButton;
import sk.garnorio.games.pokermachine.utils.NumberUtils;

/**
 * Products to buy, one row each: what it gives, its price button and the currency. The store,
 * the empty wallet and the bet limit each show one.
 */
public class DialogProducts extends AbstractDialog {

    private final IAPProduct[] products;
    private final PurchaseButton[] buttons;
    private final BitmapText[] currencyCodes;
    private final BitmapText[] bought;

    public DialogProducts(String titleText, String message, boolean withRestore, IAPProduct... products) {
        super(titleText);
        this.products = products;
        buttons = new PurchaseButton[products.length];
        currencyCodes = new BitmapText[products.length];
        bought = new BitmapText[products.length];
        addText(message, 950);
        for (int i = 0; i < products.length; i++) {
            // Rows go down the screen 95 units apart: the first at y 860, the second at 765, the
            // third at 670.
            int y = 860 - i * 95;
            // A consumable row names its coin count; any other product is the bet limit row.
            BitmapText label = BitmapText.builder.getPaytable(products[i].consumable
                    ? NumberUtils.formatNumber(products[i].coins) + " coins"
                    : "Bet up to " + NumberUtils.formatNumber(1000000));
            label.align(Align.bottomLeft);
            label.setPosition(75, y + 48);
            addActor(label);
            currencyCodes[i] = BitmapText.builder.getCurrencyCode("");
            currencyCodes[i].setPosition(400, y + 5);
            addActor(currencyCodes[i]);
            AGSprite bg = new AGSprite(Asset.gfx_button);
            // The background sits under the purchase button at the same corner. The BOUGHT label's
            // x of 525 is the middle of that 210-wide area, 420 plus 105.
            bg.setBounds(420, y, 210, 80);
            addActor(bg);
            buttons[i] = new PurchaseButton(products[i]);
            buttons[i].setPosition(420, y);
            addActor(buttons[i]);
            bought[i] = BitmapText.builder.getPaytableWin("BOUGHT");
            bought[i].setPosition(525, y + 24);
            addActor(bought[i]);
        }
        if (withRestore) {
            RestoreButton restore = new RestoreButton();
            restore.setTexture(Asset.gfx_button_wide);
            restore.setPosition(195, 380);
            addActor(restore);
            addText("RESTORE PURCHASES", 420);
        }
        addCloseButton();
        refreshPrices();
    }

    /**
     * Prices and currency as the store gave them; the bet limit shows as bought once purchased.
     */
    public void refreshPrices() {
        for (int i = 0; i < products.length; i++) {
            // Only a non-consumable counts as owned, and only once purchasedUpToMillion is set;
            // coin packs always stay buyable.
            boolean owned = !products[i].consumable && Data.data.purchasedUpToMillion;
            buttons[i].refresh(products[i]);
            // An owned row hides its price button and currency code and shows BOUGHT in their
            // place.
            buttons[i].setVisible(!owned);
            currencyCodes[i].setText(owned ? "" : IAPProduct.currencyCode);
            bought[i].setVisible(owned);
        }
    }
}
