/*
 * Builds the game's single scene and drives it frame by frame. The constructor adds every actor to
 * one stage in the order they are drawn, and stores most of them in OM's static fields so other
 * code can reach them. It then loads saved data, grants first-run coins and shows the idle play
 * scene. render clears the screen, refreshes the free-coins display once a second, and acts and
 * draws the stage. pause saves coins, bonuses and settings and schedules a free-coins
 * notification; resume cancels pending notifications.
 */
package sk.garnorio.games.pokermachine.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.FitViewport;

import sk.garnorio.games.pokermachine.actions.GameActions;
import sk.garnorio.games.pokermachine.data.Data;
import sk.garnorio.games.pokermachine.objects.OM;
import sk.garnorio.games.pokermachine.objects.bg.Background;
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
import sk.garnorio.games.pokermachine.objects.title.TitleStars;
import sk.garnorio.games.pokermachine.objects.win.WinBox;
import sk.garnorio.games.pokermachine.persistence.PersistenceManager;
import sk.garnorio.games.pokermachine.purchases.IAPProduct;
import sk.garnorio.games.pokermachine.utils.NotifyUtils;

/**
 * The one screen: every object of OM on a 750x1334 stage, in drawing order.
 */
public class GameScreen extends ScreenAdapter {

    /**
     * Coins a new player finds in the wallet.
     */
    private static final long FIRST_RUN_COINS = 1000;

    /**
     * Every position below is in this 750 by 1334 virtual space; FitViewport scales it to the
     * window and letterboxes the spare area.
     */
    public final Stage stage = new Stage(new FitViewport(750, 1334));

    /**
     * Seconds gathered since the free-coins display was last refreshed; render resets it.
     */
    private float sinceFreeCoinsDrawn = 0;

    public GameScreen() {
        // Added first, so it is drawn under everything; it is not stored in OM.
        stage.addActor(new Background());
        OM.backgroundPlay = add(new BackgroundPlay(1));
        OM.backgroundGamble = add(new BackgroundGamble(2));
        // The gamble background starts hidden, leaving the play background in view.
        OM.backgroundGamble.invisible();
        TitleStars titleStars = add(new TitleStars());
        OM.creditBox = add(new CreditBox(10, 710));
        OM.betBox = add(new BetBox(452, 710));
        OM.paytable = add(new Paytable(104, 900));
        OM.cardsLeft = add(new CardsLeft(15, 900));
        OM.bonus33 = add(new Bonus33(10, 790, Color.SKY));
        OM.bonus77 = add(new Bonus77(265, 790, Color.SALMON));
        OM.bonus99 = add(new Bonus99(510, 790, Color.LIME));
        OM.cards = add(new Cards(10, 460));
        OM.winBox = add(new WinBox(130, 560));
        OM.infoText = add(new InfoText(375, 410));
        OM.freeCoins = add(new FreeCoins(390, 250));
        OM.doubleOrZero = add(new DoubleOrZero(135, 950));
        OM.lastDealtCards = add(new LastDealtCards(165, 1170));
        OM.remaining = add(new Remaining(300, 880));
        OM.buttonsPanelPlay = add(new ButtonsPanelPlay());
        OM.buttonsPanelGamble = add(new ButtonsPanelGamble());
        // A bare Actor draws nothing, but because it is on the stage, any actions added to it run
        // on each stage.act.
        OM.actionRunner = add(new Actor());
        // Dialogs and the toast holder come last. They are drawn over the game, and the stage's
        // hit test, which tries later children first, finds them before the buttons beneath.
        OM.dialogRate = add(new DialogRate());
        OM.dialogSettings = add(new DialogSettings());
        OM.dialogStore = add(new DialogProducts("Store", "Coins and the bet limit", true, IAPProduct.values()));
        OM.dialogWallet = add(new DialogProducts("Wallet is empty", "Buy coins to play on", false,
                IAPProduct.PRODUCT_1, IAPProduct.PRODUCT_2, IAPProduct.PRODUCT_3, IAPProduct.PRODUCT_4));
        OM.dialogBet = add(new DialogProducts("Bet limit", "Bet up to a million coins", false, IAPProduct.PRODUCT_0));
        OM.processingDialog = add(new ProcessingDialog());
        OM.toastHolder = add(new ToastHolder());

        // Saved data must be loaded before the first-run check and before the scenes below read
        // Data.data.
        PersistenceManager.loadAllDataAfterAppStart();
        // A first run puts 1000 coins in the wallet, not in credit, and saves the coins before
        // marking the first run done.
        if (PersistenceManager.isFirstTimeRunning()) {
            GameActions.addToWallet(FIRST_RUN_COINS);
            PersistenceManager.saveAllCoins();
            PersistenceManager.saveFirtsTimeRun();
        }
        Data.data.gameScreenInitialised = true;
        OM.infoText.setVisible(true);
        titleStars.startAnimation();
        // Play scene first, then the idle state: as StartTest checks, insert coins is offered
        // while deal, bet up and bet down are off.
        GameActions.showPlaySceneReadyToPlay();
        GameActions.showIdleScene();
        // Input reaches the stage only once everything above is set up.
        Gdx.input.setInputProcessor(stage);
    }

    /**
     * Returns the actor with its own type, so each OM field can be set in the same line that adds
     * it.
     */
    private <T extends Actor> T add(T actor) {
        stage.addActor(actor);
        return actor;
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // At 30 frames a second, thirty deltas of 1/30 reach 1 and trigger one refresh. Resetting
        // to 0 drops any overshoot, and one long frame of several seconds still gives only one
        // refresh.
        sinceFreeCoinsDrawn += delta;
        if (sinceFreeCoinsDrawn >= 1f) {
            sinceFreeCoinsDrawn = 0;
            OM.freeCoins.drawByData();
        }
        // Actions advance before drawing, so the frame shows this delta's state.
        stage.act(delta);
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        // true recentres the camera, keeping the 750 by 1334 area centred in the new window.
        stage.getViewport().update(width, height, true);
    }

    /**
     * Keeps the play for the next start, and asks to be told when free coins are ready.
     */
    @Override
    public void pause() {
        // Closing on the desktop runs pause and then dispose, as GameHarness.restart plays it, so
        // this is where progress is kept before the stage goes.
        PersistenceManager.saveAllCoins();
        PersistenceManager.saveAllBonuses();
        PersistenceManager.saveAllToUserDefaults();
        GameActions.setFreeCoinsNotification();
    }

    @Override
    public void resume() {
        // Back in the game, any free-coins notification still pending is dropped.
        NotifyUtils.cancelAll();
    }

    @Override
    public void dispose() {
        // Only the stage is released; the screen holds no other disposable field.
        stage.dispose();
    }
}
