/*
 * Shows a countdown to the next free-coin reward and, once the reward is ready, turns into a
 * blinking button that pays it out. drawByData reads availability and the remaining seconds from
 * GameActions. While the player waits, it writes the countdown text. On the first call that finds
 * the reward ready with a toast holder present, it starts the blink loop, shows a toast and arms
 * the click. The touch listener calls touchDownEvent, which disarms the click, stops blinking,
 * records the reward time and queues the coin payout on a shared action runner.
 */
package sk.garnorio.games.pokermachine.objects.freecoins;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import sk.garnorio.games.pokermachine.actions.GameActions;
import sk.garnorio.games.pokermachine.data.Data;
import sk.garnorio.games.pokermachine.enums.Asset;
import sk.garnorio.games.pokermachine.objects.AGGroup;
import sk.garnorio.games.pokermachine.objects.BitmapText;
import sk.garnorio.games.pokermachine.objects.OM;
import sk.garnorio.games.pokermachine.sound.SoundPlayer;
import sk.garnorio.games.pokermachine.utils.Colors;
import sk.garnorio.games.pokermachine.utils.ToastUtils;

public class FreeCoins extends AGGroup {

    private String TEXT_1 = "50 free coins!";

    private String TEXT_2 = "Click here!";
    private BitmapText text;
    /**
     * Formats a Date built from seconds after the epoch; with the GMT zone set in the constructor,
     * the clock fields read as the remaining duration with no local offset added.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
    /**
     * Guards startBlinking so repeated drawByData calls while the reward is ready do not stack
     * more blink loops or toasts.
     */
    private boolean animationRunning = false;
    /**
     * True only between a drawByData call that found the reward ready and the next touch, so one
     * arming pays one reward.
     */
    private boolean clickable = false;

    public FreeCoins(int x, int y) {
        this.text = BitmapText.builder.getFreeCoins("");
        this.setSize(350, 130);
        this.setPosition(x, y);
        this.text.setPosition(this.getWidth() / 2f - 3, 27);
        this.text.setColor(Colors.TEXT_FREECOINS_NORMAL);

        this.addActor(this.text);
        formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
        // Fills the text right away so the countdown or the blinking shows before any outside
        // refresh.
        drawByData();

        addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                touchDownEvent();
                // Returning true claims the touch, so this listener also receives the rest of that
                // touch's events.
                return true;
            }
        });

    }

    public void drawByData() {

        if (GameActions.freeCoinsAvailable() && OM.toastHolder != null) {
            if (!this.animationRunning) {
                this.animationRunning = true;
                this.startBlinking();
                ToastUtils.show(ToastUtils.FREE_COINS);
                this.clickable = true;

            }
        } else {
            this.animationRunning = false;

            // remaining time shown as a GMT clock time
            Date interval = new Date(GameActions.getSecondsToFreeCoins() * 1000L);
            this.text.setText("Free coins: " + formatter.format(interval));
        }
    }

    private void touchDownEvent() {
        if (this.clickable) {
            // Cleared before anything else so that taps during the payout do nothing until
            // drawByData arms it again.
            this.clickable = false;
            this.stopBlinking();

            Data.data.lastRewardDate = new Date();

            Action addOne = Actions.run(new Runnable() {
                @Override
                public void run() {

                    GameActions.addToWallet(5L);
                    SoundPlayer.play(Asset.mfx_coin1);

                }
            });

            SequenceAction addAndWait = Actions.sequence(addOne, Actions.delay(0.08f));

            // Runs on OM.actionRunner rather than on this group, so the clearActions in
            // stopBlinking does not cancel it; 10 repeats of 5 coins with 0.08 s gaps pay 50 coins
            // over about 0.8 s.
            OM.actionRunner.addAction(Actions.repeat(10, addAndWait));
        }
    }


    public void startBlinking() {
        Action txt1 = Actions.run(new Runnable() {
            @Override
            public void run() {
                text.setText(TEXT_1);
            }
        });
        Action txt2 = Actions.run(new Runnable() {
            @Override
            public void run() {
                text.setText(TEXT_2);
            }
        });

        Action blink1 = Actions.run(new Runnable() {
            @Override
            public void run() {
                text.setColor(Colors.TEXT_FREECOINS_BLINK_1);
            }
        });
        Action blink2 = Actions.run(new Runnable() {
            @Override
            public void run() {
                text.setColor(Colors.TEXT_FREECOINS_BLINK_2);
            }
        });

        float blinkWait1 = 0.5f;
        float blinkWait2 = 0.2f;

        // Each seq1 shows TEXT_1 through one 1 s colour cycle and each seq2 shows TEXT_2 through a
        // 0.4 s cycle, so one pass of the forever loop is 5 s of the first text, then 2 s of the
        // second.
        Action seq1 = Actions.sequence(txt1, blink1, Actions.delay(blinkWait1), blink2, Actions.delay(blinkWait1));
        Action seq2 = Actions.sequence(txt2, blink1, Actions.delay(blinkWait2), blink2, Actions.delay(blinkWait2));
        Action rep1 = Actions.repeat(5, seq1);
        Action rep2 = Actions.repeat(5, seq2);
        Action animation = Actions.forever(Actions.sequence(rep1, rep2));
        this.addAction(animation);
    }

    public void stopBlinking() {
        // Removes every action on this group, including the forever blink loop; the text keeps its
        // last message until drawByData writes the countdown again.
        this.clearActions();

        this.text.setColor(Colors.TEXT_FREECOINS_NORMAL);
    }


}
