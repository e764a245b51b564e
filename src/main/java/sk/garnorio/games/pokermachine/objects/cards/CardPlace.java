/*
 * Draws one card slot as layered actors and lets the player hold it during the hold phase. A touch
 * in DEALT_1 or HELD flips the local held flag, writes the same value into Data.data.heldInfo and
 * calls WinChecker.checkChance. Then, from whether any place in Cards is held, it sets the game
 * state, the paytable rows and the DEAL or DRAW label. The held flag lives both here and in
 * Data.data.heldInfo; setHeld alone updates only this place and its mark.
 */
package sk.garnorio.games.pokermachine.objects.cards;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.pokermachine.data.CardInfo;
import sk.garnorio.games.pokermachine.data.Data;
import sk.garnorio.games.pokermachine.data.WinChecker;
import sk.garnorio.games.pokermachine.enums.Asset;
import sk.garnorio.games.pokermachine.enums.GameState;
import sk.garnorio.games.pokermachine.objects.AGGroup;
import sk.garnorio.games.pokermachine.objects.AGSprite;
import sk.garnorio.games.pokermachine.objects.BitmapText;
import sk.garnorio.games.pokermachine.objects.OM;
import sk.garnorio.games.pokermachine.sound.SoundPlayer;
import sk.garnorio.games.pokermachine.utils.Colors;

/**
 * One of the five card places: the back until a card is dealt, then its face with the value and a
 * suit shape in the suit's colour. Touched while the hand may be held, it toggles its hold.
 */
public class CardPlace extends AGGroup {

    /**
     * The shape of each suit, in CardSuit's order.
     */
    public static final Asset[] SUIT_SHAPES = {Asset.gfx_suit_heart, Asset.gfx_suit_diamond,
            Asset.gfx_suit_spade, Asset.gfx_suit_club, Asset.gfx_suit_joker};

    /**
     * Index 0 to 4 of this place, used to read and write its slot in Data.data.heldInfo.
     */
    public final int positionIndex;

    /**
     * Null until setCardInfo is called. showFace dereferences it, so the face can only be shown
     * after a card has been set.
     */
    private CardInfo cardInfo;
    private boolean held = false;

    private final AGSprite back = new AGSprite(Asset.gfx_card_back);
    private final AGSprite face = new AGSprite(Asset.gfx_card_face);
    private final AGSprite suit = new AGSprite(Asset.gfx_suit_heart);
    private final BitmapText value = BitmapText.builder.getCardFont("");
    private final BitmapText heldMark = BitmapText.builder.getPaytableWin("HELD").align(Align.center);
    private final BitmapText questionMark = BitmapText.builder.getCardFont("?").align(Align.center);
    private final AGSprite bonusMark = new AGSprite(Asset.gfx_bonus_star);
    private final AGSprite[] winStars = new AGSprite[4];

    public CardPlace(int positionIndex, int x, int y) {
        this.positionIndex = positionIndex;
        setPosition(x, y);
        setSize(back.getWidth(), back.getHeight());
        // Actors added later draw on top, so the value, suit and marks sit over whichever of back
        // or face is visible.
        addActor(back);
        addActor(face);
        value.setColor(Color.BLACK);
        value.setPosition(12, 130);
        addActor(value);
        suit.setPosition((getWidth() - suit.getWidth()) / 2f, 30);
        addActor(suit);
        questionMark.setColor(Colors.TEXT_DOUBLE_COINS);
        questionMark.setPosition(getWidth() / 2f, getHeight() / 2f);
        addActor(questionMark);
        heldMark.setPosition(getWidth() / 2f, getHeight() + 22);
        addActor(heldMark);
        bonusMark.setPosition((getWidth() - bonusMark.getWidth()) / 2f, getHeight() - bonusMark.getHeight() - 4);
        addActor(bonusMark);
        for (int i = 0; i < winStars.length; i++) {
            AGSprite star = new AGSprite(Asset.gfx_mini_star);
            // The centre origin makes the later rotation spin each star in place rather than
            // around its corner.
            star.setOrigin(Align.center);
            // Even i goes to the left edge and odd i to the right; i below 2 sits at the bottom.
            // So star 0 is bottom-left, 1 bottom-right, 2 top-left and 3 top-right, each inset 4
            // units.
            star.setPosition(i % 2 == 0 ? 4 : getWidth() - star.getWidth() - 4, i < 2 ? 4 : getHeight() - star.getHeight() - 4);
            addActor(star);
            winStars[i] = star;
        }
        showBack();
        addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                touchDownEvent();
                return true;
            }
        });
    }

    private void touchDownEvent() {
        if (Data.data.gameState != GameState.DEALT_1 && Data.data.gameState != GameState.HELD) {
            return;
        }
        SoundPlayer.play(Asset.mfx_hold);
        // Data.data.heldInfo must be written before getCardInfosHolded is read below, since that
        // method reads heldInfo, not the places' own flags.
        Data.data.heldInfo.setHeld(positionIndex, toggleHeld());
        WinChecker.checkChance(true);
        // Holding at least one card moves the game to HELD and turns the button to DRAW; releasing
        // the last one returns to DEALT_1 and DEAL.
        if (OM.cards.getCardInfosHolded() != null) {
            OM.paytable.showChance();
            Data.data.gameState = GameState.HELD;
            OM.buttonsPanelPlay.deal.setAsDraw();
        } else {
            OM.paytable.allRowsToNormal();
            Data.data.gameState = GameState.DEALT_1;
            OM.buttonsPanelPlay.deal.setAsDeal();
        }
    }

    public CardInfo getCardInfo() {
        return cardInfo;
    }

    /**
     * Shows the card's face.
     */
    public void setCardInfo(CardInfo cardInfo) {
        this.cardInfo = cardInfo;
        showFace();
    }

    public void showFace() {
        back.invisible();
        face.visible();
        value.setVisible(true);
        value.setText(cardInfo.getValue().getCardNumber());
        // The suit's ordinal indexes SUIT_SHAPES directly; for example, ordinal 2 picks the spade
        // shape.
        suit.setTexture(SUIT_SHAPES[cardInfo.getSuit().ordinal()]);
        suit.visible();
        questionMark.setVisible(false);
    }

    /**
     * The card stays known, so the face can be shown again.
     */
    public void showBack() {
        back.visible();
        face.invisible();
        value.setVisible(false);
        suit.invisible();
        questionMark.setVisible(false);
    }

    public boolean isHeld() {
        return held;
    }

    public boolean toggleHeld() {
        setHeld(!held);
        return held;
    }

    public void setHeld(boolean held) {
        this.held = held;
        heldMark.setVisible(held);
    }

    /**
     * Stars turn in the card's corners until stopStars.
     */
    public void setWin() {
        for (AGSprite star : winStars) {
            // Clearing first keeps repeated calls from stacking rotations, which would spin the
            // star faster.
            star.clearActions();
            star.visible();
            star.addAction(Actions.forever(Actions.rotateBy(360f, 1.5f)));
        }
    }

    public void stopStars() {
        for (AGSprite star : winStars) {
            star.clearActions();
            // Rotation is reset so the stars start upright the next time they show.
            star.setRotation(0);
            star.invisible();
        }
    }

    public void showBonusMark() {
        bonusMark.visible();
    }

    public void hideBonusMark() {
        bonusMark.invisible();
    }

    /**
     * The hidden card of the gamble: a blinking question mark on the back.
     */
    public void showQuestionMark() {
        // showBack hides the question mark, so it must run before the mark is made visible.
        showBack();
        questionMark.setVisible(true);
        questionMark.clearActions();
        questionMark.addAction(Actions.forever(Actions.sequence(Actions.fadeOut(0.4f), Actions.fadeIn(0.4f))));
    }

    public void stopQuestionMark() {
        questionMark.clearActions();
        // Stopping mid-blink can leave the mark faded, so alpha goes back to full.
        questionMark.getColor().a = 1f;
        questionMark.setVisible(false);
    }
}
