/*
 * Shows four setting buttons and a rate button, each label rebuilt from Data.data by drawByData.
 * Every setting button is made by addSetting, which wraps its change so a touch changes the value,
 * saves everything through PersistenceManager and redraws all labels, in that order. The rate
 * button does not go through that wrapper.
 */
package sk.garnorio.games.pokermachine.objects.dialogs;

import sk.garnorio.games.pokermachine.actions.GameActions;
import sk.garnorio.games.pokermachine.data.Data;
import sk.garnorio.games.pokermachine.enums.Asset;
import sk.garnorio.games.pokermachine.objects.buttons.GameButton;
import sk.garnorio.games.pokermachine.persistence.PersistenceManager;

/**
 * Each change is saved at once.
 */
public class DialogSettings extends AbstractDialog {

    private static final String[] SPEEDS = {"SLOW", "NORMAL", "FAST"};

    /**
     * These initialisers run after the super constructor, so addSetting can already add actors.
     * drawByData is left to the constructor because it reads all four fields and would meet nulls
     * while they are still being set.
     */
    public final GameButton sound = addSetting(880, new Runnable() {
        @Override
        public void run() {
            Data.data.settingsSound = !Data.data.settingsSound;
        }
    });

    public final GameButton autohold = addSetting(780, new Runnable() {
        @Override
        public void run() {
            Data.data.settingsAutohold = !Data.data.settingsAutohold;
        }
    });

    public final GameButton speed = addSetting(680, new Runnable() {
        @Override
        public void run() {
            // Cycles through the SPEEDS indexes: 0 to 1, 1 to 2, and 2 back to 0.
            Data.data.settingsSpeed = (Data.data.settingsSpeed + 1) % SPEEDS.length;
        }
    });

    public final GameButton notifications = addSetting(580, new Runnable() {
        @Override
        public void run() {
            Data.data.settingsNotifications = !Data.data.settingsNotifications;
            GameActions.setFreeCoinsNotification();
        }
    });

    public final GameButton rate = new GameButton("", Asset.gfx_button_wide, Asset.gfx_button_off, 195, 460, new Runnable() {
        @Override
        public void run() {
            GameActions.rateGame();
        }
    });

    public DialogSettings() {
        super("Settings");
        addActor(rate);
        addCloseButton();
        drawByData();
    }

    private GameButton addSetting(int y, final Runnable change) {
        GameButton button = new GameButton("", Asset.gfx_button_wide, Asset.gfx_button_off, 195, y, new Runnable() {
            @Override
            public void run() {
                change.run();
                PersistenceManager.saveAllToUserDefaults();
                drawByData();
            }
        });
        addActor(button);
        return button;
    }

    public void drawByData() {
        sound.setText("SOUND: " + onOff(Data.data.settingsSound));
        autohold.setText("AUTOHOLD: " + onOff(Data.data.settingsAutohold));
        // settingsSpeed indexes SPEEDS directly, so it must stay within 0 to 2.
        speed.setText("SPEED: " + SPEEDS[Data.data.settingsSpeed]);
        notifications.setText("NOTIFICATIONS: " + onOff(Data.data.settingsNotifications));
        rate.setText("RATE FOR " + Data.data.coinsForRating + " COINS");
        // The rate button hides once the rating reward has been added.
        rate.setVisible(!Data.data.wasRatedRewardAdded);
    }

    private static String onOff(boolean on) {
        return on ? "ON" : "OFF";
    }
}
