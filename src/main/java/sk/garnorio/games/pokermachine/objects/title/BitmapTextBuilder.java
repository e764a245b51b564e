/*
 * Builds the game's styled text actors. Each method creates a new BitmapText from one font asset
 * and applies the text and, where needed, a colour and an alignment, so callers share one look per
 * purpose. Nothing is cached, so every call yields a separate actor that the caller adds to its
 * own group.
 */
package sk.garnorio.games.pokermachine.objects.title;

import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.pokermachine.enums.Asset;
import sk.garnorio.games.pokermachine.objects.BitmapText;
import sk.garnorio.games.pokermachine.utils.Colors;

public class BitmapTextBuilder {

    public BitmapText getBonus(int i) {
        // Numbers go through setTextAsNumber, while most other methods take a ready-made string.
        return new BitmapText(Asset.fnt_luckiest_26_2).setTextAsNumber(i).align(Align.center);
    }

    public BitmapText getPaytable(String s) {

        return new BitmapText(Asset.fnt_luckiest_26).setTextAsString(s).color(Colors.PAYTABLE_BROWN);
    }

    public BitmapText getCardLeft(String s) {

        return new BitmapText(Asset.fnt_luckiest_26).setTextAsString(s).color(Colors.CARDS_LEFT_INACTIVE).align(Align.center);
    }

    public BitmapText getPaytableChance(String s) {

        return new BitmapText(Asset.fnt_luckiest_26_3).setTextAsString(s).color(Colors.PAYTABLE_CHANCE);
    }

    public BitmapText getPaytableWin(String s) {

        return new BitmapText(Asset.fnt_luckiest_32_3).setTextAsString(s).color(Colors.PAYTABLE_WIN);
    }

    public BitmapText getCoinsFont(long l) {

        // Converts with String.valueOf, so no separators are added here, unlike getWallet, which
        // hands the number to setTextAsNumber.
        return this.getCoinsFont(String.valueOf(l));
    }

    public BitmapText getCoinsFont(String s) {

        return new BitmapText(Asset.fnt_luckiest_40_3).setTextAsString(s).color(Colors.TEXT_COINS).align(Align.bottomRight);
    }

    public BitmapText getCardFont(String s) {

        // No colour is set here, so the caller or BitmapText's default decides it.
        return new BitmapText(Asset.fnt_luckiest_56).setTextAsString(s).align(Align.bottomLeft);
    }


    public BitmapText getMiniCardFont(String s) {

        return new BitmapText(Asset.fnt_luckiest_48).setTextAsString(s).align(Align.center);
    }

    public BitmapText getRemaining(int i) {

        return new BitmapText(Asset.fnt_luckiest_48).setTextAsNumber(i).align(Align.bottomLeft).color(Colors.TEXT_REMAINING);
    }

    public BitmapText getWallet(long i) {

        BitmapText bt = new BitmapText(Asset.fnt_luckiest_40_3).setTextAsNumber(i).color(Colors.TEXT_WALLET);
        bt.setAlign(Align.center);

        return bt;
    }

    public BitmapText getInfoText(String s) {

        BitmapText bt = new BitmapText(Asset.fnt_luckiest_32_3).setTextAsString(s).color(Colors.TEXT_INFO_NORMAL);
        bt.setAlign(Align.center);

        return bt;
    }


    public BitmapText getFreeCoins(String s) {

        // Starts in the normal colour, the same one that FreeCoins.stopBlinking restores.
        return new BitmapText(Asset.fnt_luckiest_24_2).setTextAsString(s).color(Colors.TEXT_FREECOINS_NORMAL);
    }

    public BitmapText getToastInfo(String s) {

        return new BitmapText(Asset.fnt_luckiest_32_3).setTextAsString(s).align(Align.center).color(Colors.TEXT_TOAST_INFO);
    }


    public BitmapText getToastWarn(String s) {

        return new BitmapText(Asset.fnt_luckiest_32_3).setTextAsString(s).align(Align.center).color(Colors.TEXT_TOAST_WARN);
    }


    public BitmapText getProductButtonPrice(String s) {

        // Sets neither colour nor alignment, leaving both to BitmapText's defaults or to the
        // caller.
        return new BitmapText(Asset.fnt_luckiest_40_2).setTextAsString(s);
    }

    public BitmapText getCurrencyCode(String s) {

        BitmapText bt = new BitmapText(Asset.fnt_luckiest_40_3).setTextAsString(s).color(Colors.TEXT_CURRENCY_CODE_INFO);
        bt.setAlign(Align.bottomRight);

        return bt;
    }
}
