/*
 * Copies the five cards now in OM.cards into a row of mini cards and blinks a question mark on a
 * sixth. drawByDataWithQuestionMark reads the hand at call time. stopQuestionMarkAnime ends the
 * blink and hides the mark.
 */
package sk.garnorio.games.pokermachine.objects.gamble;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import sk.garnorio.games.pokermachine.data.CardInfo;
import sk.garnorio.games.pokermachine.enums.Asset;
import sk.garnorio.games.pokermachine.objects.AGGroup;
import sk.garnorio.games.pokermachine.objects.AGSprite;
import sk.garnorio.games.pokermachine.objects.BitmapText;
import sk.garnorio.games.pokermachine.objects.OM;
import sk.garnorio.games.pokermachine.objects.cards.CardPlace;

/**
 * The hand just played, in mini cards, and a sixth mini card with a blinking question mark for the
 * hidden card of the gamble.
 */
public class LastDealtCards extends AGGroup {

    private final BitmapText[] values = new BitmapText[5];
    private final AGSprite[] suits = new AGSprite[5];
    private final BitmapText questionMark = BitmapText.builder.getMiniCardFont("?");

    public LastDealtCards(int x, int y) {
        setPosition(x, y);
        // There are six backgrounds for five value and suit pairs; the sixth card only ever
        // carries the question mark.
        for (int i = 0; i < 6; i++) {
            AGSprite card = new AGSprite(Asset.gfx_mini_card);
            card.setPosition(i * 70, 0);
            addActor(card);
        }
        for (int i = 0; i < values.length; i++) {
            suits[i] = new AGSprite(Asset.gfx_suit_heart);
            suits[i].setScale(0.4f);
            // Each mini card sits 70 units from the last, so card 3's suit is at x 229 and its
            // value at x 240.
            suits[i].setPosition(i * 70 + 19, 8);
            addActor(suits[i]);
            values[i] = BitmapText.builder.getMiniCardFont("");
            values[i].setColor(Color.BLACK);
            values[i].setPosition(i * 70 + 30, 56);
            addActor(values[i]);
        }
        questionMark.setColor(Color.BLACK);
        // 5 times 70 plus 30 puts the mark on the sixth card at the same offset as the values, x
        // 380.
        questionMark.setPosition(5 * 70 + 30, 42);
        addActor(questionMark);
    }

    public void drawByDataWithQuestionMark() {
        CardInfo[] cardInfos = OM.cards.getCardInfos();
        for (int i = 0; i < values.length; i++) {
            // A place without a card would make getValue throw a NullPointerException, so every
            // place needs a card before this runs.
            values[i].setText(cardInfos[i].getValue().getCardNumber());
            suits[i].setTexture(CardPlace.SUIT_SHAPES[cardInfos[i].getSuit().ordinal()]);
        }
        questionMark.setVisible(true);
        // Clearing first stops a second call from stacking another blink on the mark.
        questionMark.clearActions();
        questionMark.addAction(Actions.forever(Actions.sequence(Actions.fadeOut(0.4f), Actions.fadeIn(0.4f))));
    }

    public void stopQuestionMarkAnime() {
        questionMark.clearActions();
        questionMark.setVisible(false);
    }
}
