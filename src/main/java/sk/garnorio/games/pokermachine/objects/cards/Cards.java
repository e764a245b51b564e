package sk.garnorio.games.pokermachine.objects.cards;

import java.util.ArrayList;
import java.util.List;

import sk.garnorio.games.pokermachine.data.CardInfo;
import sk.garnorio.games.pokermachine.data.Data;
import sk.garnorio.games.pokermachine.objects.AGGroup;

/**
 * The five card places, added in ascending order, which the shuffle animation's z-index steps rely
 * on.
 */
public class Cards extends AGGroup {

    public final CardPlace[] cardPlaces = new CardPlace[5];

    public Cards(int x, int y) {
        setPosition(x, y);
        for (int i = 0; i < cardPlaces.length; i++) {
            cardPlaces[i] = new CardPlace(i, i * 148, 0);
            addActor(cardPlaces[i]);
        }
    }

    public CardInfo[] getCardInfos() {
        CardInfo[] cardInfos = new CardInfo[cardPlaces.length];
        for (int i = 0; i < cardPlaces.length; i++) {
            cardInfos[i] = cardPlaces[i].getCardInfo();
        }
        return cardInfos;
    }

    /**
     * The held cards in their order, or null when none is held.
     */
    public CardInfo[] getCardInfosHolded() {
        List<CardInfo> holded = new ArrayList<CardInfo>();
        for (CardPlace cardPlace : cardPlaces) {
            if (Data.data.heldInfo.heldInfo[cardPlace.positionIndex]) {
                holded.add(cardPlace.getCardInfo());
            }
        }
        return holded.isEmpty() ? null : holded.toArray(new CardInfo[holded.size()]);
    }

    /**
     * Every place shows its back, unheld and unmarked.
     */
    public void resetCardsForPlay() {
        for (CardPlace cardPlace : cardPlaces) {
            cardPlace.stopQuestionMark();
            cardPlace.showBack();
            cardPlace.setHeld(false);
            cardPlace.stopStars();
            cardPlace.hideBonusMark();
        }
    }

    public void resetNotHoldedCards() {
        for (CardPlace cardPlace : cardPlaces) {
            cardPlace.stopStars();
            if (!cardPlace.isHeld()) {
                cardPlace.showBack();
            }
        }
    }

    public void hideBonusMarks() {
        for (CardPlace cardPlace : cardPlaces) {
            cardPlace.hideBonusMark();
        }
    }

    /**
     * Shows again the hand and holds that the idle scene cleared.
     */
    public void setAsBeforeIdle() {
        for (CardPlace cardPlace : cardPlaces) {
            cardPlace.showFace();
            cardPlace.setHeld(Data.data.heldInfo.heldInfo[cardPlace.positionIndex]);
        }
    }

    /**
     * The gamble's cards guessed so far stay face up in the places before gambleIndex; the hidden
     * card waits under a question mark at gambleIndex, and the places after it show their backs.
     */
    public void resetCardsForGambleByIndex() {
        for (CardPlace cardPlace : cardPlaces) {
            cardPlace.stopStars();
            cardPlace.setHeld(false);
            cardPlace.hideBonusMark();
            if (cardPlace.positionIndex == Data.data.gambleIndex) {
                cardPlace.showQuestionMark();
            } else if (cardPlace.positionIndex > Data.data.gambleIndex) {
                cardPlace.showBack();
            }
        }
    }

    public void stopAllStarsAnimation() {
        for (CardPlace cardPlace : cardPlaces) {
            cardPlace.stopStars();
        }
    }

    public void stopQuestionMarkAnime() {
        for (CardPlace cardPlace : cardPlaces) {
            cardPlace.stopQuestionMark();
        }
    }
}
