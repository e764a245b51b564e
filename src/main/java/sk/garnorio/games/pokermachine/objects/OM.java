/*
 * Holds the game screen's objects in public static fields, so any code can reach an element or
 * dialog through OM without a reference being passed in. Every field starts null and holds only
 * what was last assigned, so reading one before the screen is built gives null.
 */
package sk.garnorio.games.pokermachine.objects;

import com.badlogic.gdx.scenes.scene2d.Actor;

import sk.garnorio.games.pokermachine.objects.bg.BackgroundGamble;
import sk.garnorio.games.pokermachine.objects.bg.BackgroundPlay;
import sk.garnorio.games.pokermachine.objects.bg.ToastHolder;
import sk.garnorio.games.pokermachine.objects.bonus.Bonus33;
import sk.garnorio.games.pokermachine.objects.bonus.Bonus77;
import sk.garnorio.games.pokermachine.objects.bonus.Bonus99;
import sk.garnorio.games.pokermachine.objects.box.BetBox;
import sk.garnorio.games.pokermachine.objects.box.CardsLeft;
import sk.garnorio.games.pokermachine.objects.box.CreditBox;
import sk.garnorio.games.pokermachine.objects.box.DoubleOrZero;
import sk.garnorio.games.pokermachine.objects.box.InfoText;
import sk.garnorio.games.pokermachine.objects.buttons.ButtonsPanelGamble;
import sk.garnorio.games.pokermachine.objects.buttons.ButtonsPanelPlay;
import sk.garnorio.games.pokermachine.objects.cards.Cards;
import sk.garnorio.games.pokermachine.objects.dialogs.DialogProducts;
import sk.garnorio.games.pokermachine.objects.dialogs.DialogRate;
import sk.garnorio.games.pokermachine.objects.dialogs.DialogSettings;
import sk.garnorio.games.pokermachine.objects.dialogs.ProcessingDialog;
import sk.garnorio.games.pokermachine.objects.freecoins.FreeCoins;
import sk.garnorio.games.pokermachine.objects.gamble.LastDealtCards;
import sk.garnorio.games.pokermachine.objects.gamble.Remaining;
import sk.garnorio.games.pokermachine.objects.paytable.Paytable;
import sk.garnorio.games.pokermachine.objects.win.WinBox;

/**
 * The game screen's objects, made by GameScreen.
 */
public class OM {

    /**
     * Only runs the timed game-flow steps.
     */
    public static Actor actionRunner;

    public static BackgroundPlay backgroundPlay;
    public static BackgroundGamble backgroundGamble;
    public static Paytable paytable;
    public static CardsLeft cardsLeft;
    public static Bonus33 bonus33;
    public static Bonus77 bonus77;
    public static Bonus99 bonus99;
    public static CreditBox creditBox;
    public static BetBox betBox;
    public static Cards cards;
    public static WinBox winBox;
    public static InfoText infoText;
    public static FreeCoins freeCoins;
    public static DoubleOrZero doubleOrZero;
    /**
     * These two come from the gamble package, unlike the play-view boxes above them.
     */
    public static LastDealtCards lastDealtCards;
    public static Remaining remaining;
    /**
     * Play and gamble each have their own button panel type, held in separate fields.
     */
    public static ButtonsPanelPlay buttonsPanelPlay;
    public static ButtonsPanelGamble buttonsPanelGamble;
    public static DialogRate dialogRate;
    public static DialogSettings dialogSettings;
    /**
     * dialogStore, dialogWallet and dialogBet share the DialogProducts type, with one field for
     * each use.
     */
    public static DialogProducts dialogStore;
    public static DialogProducts dialogWallet;
    public static DialogProducts dialogBet;
    /**
     * The processing dialog and the toast holder sit apart from the menu dialogs, as separate
     * types.
     */
    public static ProcessingDialog processingDialog;
    public static ToastHolder toastHolder;
}
