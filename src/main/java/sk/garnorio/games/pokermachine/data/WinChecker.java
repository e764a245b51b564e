/*
 * Evaluates the five cards of a poker-machine hand, jokers included, and keeps every result in
 * static state that callers read afterwards through getters. It looks for paying combinations, for
 * cards worth holding (a "chance"), and for bonus pairs of threes, sevens or nines.
 * checkChance(false) loads the hand from OM.cards and runs the chance checks, then
 * checkWinsAndBonus reloads the hand and runs the win checks. checkChance(true) judges only the
 * held cards. Every check that succeeds overwrites win and holdWinCards, so the order of calls
 * decides which result is left.
 */
package sk.garnorio.games.pokermachine.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import sk.garnorio.games.pokermachine.objects.OM;

public class WinChecker {

    /**
     * Keys of the wins map, one for each combination that checkWinsAndBonus tests.
     */
    public static final String WIN_HIGH_PAIR = "highPair";
    public static final String WIN_2_PAIRS = "2Pairs";
    public static final String WIN_3_OF_A_KIND = "3OfAKind";
    public static final String WIN_STRAIGHT = "straight";
    public static final String WIN_FLUSH = "flush";
    public static final String WIN_FULL_HOUSE = "fullHouse";
    public static final String WIN_4_OF_A_KIND = "4OfAKind";
    public static final String WIN_STRAIGHT_FLUSH = "straightFlush";
    public static final String WIN_ROYAL_FLUSH = "royalFlush";
    public static final String WIN_5_OF_A_KIND = "5OfAKind";

    /**
     * One flag per hand position, marking the cards the last successful check wants held.
     * setHoldWinCards replaces the whole array, and the getters hand out this same array.
     */
    private static boolean[] holdWinCards = new boolean[]{false, false, false, false, false};
    /**
     * Positions of the bonus pair found by the last bonus check. resetWins clears it, so it holds
     * marks only from the latest evaluation.
     */
    private static boolean[] bonusCards = new boolean[]{false, false, false, false, false};
    /**
     * At most one of these three flags is set per checkWinsAndBonus, because the bonus checks stop
     * at the first success.
     */
    private static boolean bonus33;
    private static boolean bonus77;
    private static boolean bonus99;
    /**
     * Combination set by the last check that succeeded; null means no win. The bonus getters also
     * read it.
     */
    private static Wins win = null;
    /**
     * Result of each combination from the latest checkWinsAndBonus. checkStraightFlush and
     * checkRoyalFlush read earlier entries from it, so the entries must be filled in order.
     */
    private static Map<String, Boolean> wins;
    /**
     * Cards under evaluation. Every private check reads this field, so checkChance,
     * getWinFromHoldedCards or checkWinsAndBonus must load it first.
     */
    private static CardInfo[] cardInfos;

    static {
        // Builds the wins map at class load, so wins is never null and win starts out as null.
        resetWins();
    }

    /**
     * Unlike resetWins, this also clears the hold marks.
     */
    public static void resetAll() {
        holdWinCards = new boolean[]{false, false, false, false, false};
        bonusCards = new boolean[]{false, false, false, false, false};
        resetWins();
    }

    /**
     * Returns the live array rather than a copy, so a caller that changes it changes the checker's
     * state.
     */
    public static boolean[] getHoldWinCards() {
        return holdWinCards;
    }

    public static boolean[] getBonusCards() {
        return bonusCards;
    }

    /**
     * Lowest marked bonus position, or 0 when none is marked. For example, {F,T,F,F,T} gives 1. A
     * result of 0 cannot be told apart from a bonus card at position 0.
     */
    public static int getBonusCardIndex1() {
        int bonusCardIndex = 0;
        for (int i = 0; i < bonusCards.length; i++) {
            if (bonusCards[i]) {
                bonusCardIndex = i;
                break;
            }
        }
        return bonusCardIndex;
    }

    /**
     * Highest marked bonus position, found by scanning from the end, or 0 when none is marked. For
     * {F,T,F,F,T} this gives 4, so index1 and index2 together name both cards of the pair.
     */
    public static int getBonusCardIndex2() {
        int bonusCardIndex = 0;
        for (int i = bonusCards.length - 1; i >= 0; i--) {
            if (bonusCards[i]) {
                bonusCardIndex = i;
                break;
            }
        }
        return bonusCardIndex;
    }

    /**
     * Makes two passes: the first counts the marks to size the array exactly, the second fills it
     * in. For example, {T,F,T,F,F} gives [0,2].
     */
    public static int[] getHoldWinCardsIndexes() {
        //find out quantity
        int c = 0;
        for (boolean holdWinCard : holdWinCards) {
            if (holdWinCard) {
                c++;
            }
        }
        int[] indexes = new int[c];
        //fill in indexes
        int j = 0;
        for (int i = 0; i < holdWinCards.length; i++) {
            if (holdWinCards[i]) {
                indexes[j++] = i;
            }
        }
        return indexes;
    }

    /**
     * Stores the caller's array itself, so later changes the caller makes to it show up here.
     */
    public static void setHoldWinCards(boolean[] holdWinCards) {
        WinChecker.holdWinCards = holdWinCards;
    }

    /**
     * True once any check has set a combination, until resetWins or resetAll clears it.
     */
    public static boolean isWin() {
        return win != null;

    }

    /**
     * A win takes precedence: the bonus reports false whenever a combination was found, even if
     * the bonus pair was also detected.
     */
    public static boolean isBonus33() {
        return isWin() ? false : bonus33;
    }

    public static boolean isBonus77() {
        return isWin() ? false : bonus77;
    }

    public static boolean isBonus99() {
        return isWin() ? false : bonus99;
    }

    /**
     * Clears every result except holdWinCards. When a later evaluation finds nothing, the hold
     * marks from earlier checks therefore stay in place.
     */
    private static void resetWins() {
        win = null;
        bonus33 = false;
        bonus77 = false;
        bonus99 = false;
        bonusCards = new boolean[]{false, false, false, false, false};

        wins = new HashMap<String, Boolean>();
        wins.put(WIN_HIGH_PAIR, false);
        wins.put(WIN_2_PAIRS, false);
        wins.put(WIN_3_OF_A_KIND, false);
        wins.put(WIN_STRAIGHT, false);
        wins.put(WIN_FLUSH, false);
        wins.put(WIN_FULL_HOUSE, false);
        wins.put(WIN_4_OF_A_KIND, false);
        wins.put(WIN_STRAIGHT_FLUSH, false);
        wins.put(WIN_ROYAL_FLUSH, false);
        wins.put(WIN_5_OF_A_KIND, false);
    }

    /**
     * Fills holdWinCards and win for the current hand. With onlyFromHeldCards it judges the held
     * cards only, and its result is read through getWin.
     */
    public static void checkChance(boolean onlyFromHeldCards) {

        if (onlyFromHeldCards) {
            getWinFromHoldedCards();
            return;
        }

        // The chance checks run in order joker, pair, four-card straight, four-card flush. Each
        // success replaces the hold marks, so the last one that succeeds decides what is marked.
        cardInfos = OM.cards.getCardInfos();
        checkJoker();
        checkPair();
        checkStraightChance();
        checkFlushChance();
        // Runs last so that a real win overwrites any chance marks. When there is no win, the
        // chance marks remain, because resetWins leaves holdWinCards alone.
        checkWinsAndBonus();
    }

    /**
     * Picks the checks by how many cards are held. Two cards can only be a high pair, three can
     * add three of a kind, four can add two pairs and four of a kind, and five get the full
     * evaluation. Zero or one held card leaves win null after the reset.
     */
    private static Wins getWinFromHoldedCards() {

        //get holded cards
        cardInfos = OM.cards.getCardInfosHolded();

        // No held cards reported at all: nothing is reset and the previous result stays.
        if (cardInfos == null) {
            return null;
        }

        // Clears any win from a previous evaluation before the held cards are judged.
        resetWins();

        if (cardInfos.length == 2) {
            checkHighPair();
        }

        if (cardInfos.length == 3) {
            checkHighPair();
            check3OfAKind();
        }

        // The checks run in rising order, so a later success replaces the win of an earlier one.
        // The four-card test afterwards sets win only and keeps the hold marks left by the earlier
        // checks.
        if (cardInfos.length == 4) {
            checkHighPair();
            check2Pairs();
            check3OfAKind();
            // Each of the four held cards must match its neighbour by equalsWithJoker, closing the
            // ring back to the first card.
            if (cardInfos[0].getValue().equalsWithJoker(cardInfos[1].getValue())
                    && cardInfos[1].getValue().equalsWithJoker(cardInfos[2].getValue())
                    && cardInfos[2].getValue().equalsWithJoker(cardInfos[3].getValue())
                    && cardInfos[3].getValue().equalsWithJoker(cardInfos[0].getValue())) {
                win = Wins.W_4_OF_A_KIND;
            }
        }

        // checkWinsAndBonus at the end of this block reloads cardInfos from the whole hand through
        // OM.cards.getCardInfos.
        if (cardInfos.length == 5) {
            checkJoker();
            checkPair();
            checkStraightChance();
            checkFlushChance();
            checkWinsAndBonus();
        }

        // The checks on two to four held cards mark places among the held cards; move the marks
        // to the places of those cards in the hand.
        if (win != null && cardInfos.length < 5) {
            boolean[] handPos = new boolean[]{false, false, false, false, false};
            // Walks the hand in order and gives each held position the next mark among the held
            // cards. For example, with cards held at hand positions 1, 3 and 4 and a pair marked
            // at held indexes 0 and 2, positions 1 and 4 end up marked.
            for (int i = 0, j = 0; i < 5; i++) {
                if (Data.data.heldInfo.heldInfo[i]) {
                    handPos[i] = holdWinCards[j++];
                }
            }
            setHoldWinCards(handPos);
        }

        return win;
    }

    /**
     * True when at least one position is marked to hold.
     */
    public static boolean isChance() {
        boolean chance = false;
        for (boolean holdWinCard : holdWinCards) {
            if (holdWinCard) {
                chance = true;
                break;
            }
        }
        return chance;
    }

    /**
     * Same positions as getHoldWinCardsIndexes, returned as boxed Integers.
     */
    public static Integer[] getPositions() {
        List<Integer> result = new ArrayList<Integer>();
        for (int i = 0; i < holdWinCards.length; i++) {
            if (holdWinCards[i]) {
                result.add(i);
            }
        }
        return result.toArray(new Integer[result.size()]);
    }

    /**
     * Reloads the full hand and clears earlier results, then tests the bonuses and all ten
     * combinations. It returns true when at least one combination holds.
     */
    public static boolean checkWinsAndBonus() {

        cardInfos = OM.cards.getCardInfos();

        //reset all wins for actual cards
        resetWins();

        // Only the first bonus that is found counts: threes before sevens before nines.
        if (!checkBonus33()) {
            if (!checkBonus77()) {
                checkBonus99();
            }
        }

        // The checks run roughly in rising rank, and each success overwrites win and the hold
        // marks. For example, K,K,K,Q,Q can pass the pair checks first, and then checkFullHouse
        // leaves win set to full house. Straight flush must follow straight and flush, and royal
        // flush must follow straight flush, because they read those map entries.
        wins.put(WIN_HIGH_PAIR, checkHighPair());
        wins.put(WIN_2_PAIRS, check2Pairs());
        wins.put(WIN_3_OF_A_KIND, check3OfAKind());
        wins.put(WIN_STRAIGHT, checkStraight());
        wins.put(WIN_FLUSH, checkFlush());
        wins.put(WIN_FULL_HOUSE, checkFullHouse());
        wins.put(WIN_4_OF_A_KIND, check4OfAKind());
        wins.put(WIN_STRAIGHT_FLUSH, checkStraightFlush());
        wins.put(WIN_ROYAL_FLUSH, checkRoyalFlush());
        wins.put(WIN_5_OF_A_KIND, check5OfAKind());

        // Reports a win if at least one combination holds, whichever it is.
        for (Boolean value : wins.values()) {
            if (value) {
                return true;
            }
        }
        return false;
    }

    /**
     * find it there is Joker
     */
    private static boolean checkJoker() {

        // Marks only the first joker found and returns straight away, so any further jokers stay
        // unmarked.
        boolean[] winPos = new boolean[]{false, false, false, false, false};

        for (int i = 0; i < 5; i++) {
            if (cardInfos[i].isJoker()) {
                winPos[i] = true;
                setHoldWinCards(winPos);
                return true;
            }
        }
        return false;
    }

    /**
     * Find equals pairs in list of cards without Joker. Wins are more highest
     * pair or two pairs holded.
     */
    private static boolean checkPair() {

        // found pairs
        FindedList findedList = new FindedList();

        // Compares every unordered pair of the five positions once, i below j.
        for (int i = 0; i < 4; i++) {
            for (int j = i + 1; j < 5; j++) {

                if (cardInfos[i].getValue().equalsWithJoker(cardInfos[j].getValue())) {

                    Finded finded = new Finded();

                    // The weight comes from a card that is not a joker. When both cards are real,
                    // j's weight is written last, and it is the same value since the cards match.
                    finded.setCardValue(cardInfos[i].getValue());
                    if (!cardInfos[i].isJoker()) {
                        finded.setCardWeight(cardInfos[i].getWeight());
                    }
                    if (!cardInfos[j].isJoker()) {
                        finded.setCardWeight(cardInfos[j].getWeight());
                    }

                    // add card position into $finded
                    finded.setPosition(i, true);
                    finded.setPosition(j, true);

                    // if joker is found
                    if (cardInfos[i].isJoker() || cardInfos[j].isJoker()) {
                        finded.setJokerUsed(true);
                    }

                    //prevent other pairs with same weight
                    if (!findedList.hasSameWeight(finded.getCardWeight())) {
                        // Only the first pair of a given weight is kept. For example, in 8,8,8,K,2
                        // the pairs 0-1, 0-2 and 1-2 collapse into one entry.
                        findedList.add(finded);
                    }
                }
            }
        }

        //sort pair with cards start with joker and highest first
        findedList.sortByCardWeight();
        findedList.removeAllSmallestPairWithJokers();


        // The pair is held only when exactly one remains after sorting and pruning. With two or
        // more distinct pairs left, this check marks nothing and returns false.
        if (findedList.size() == 1) {
            setHoldWinCards(findedList.getPositions(1));
            return true;
        } else {
            return false;
        }
    }

    /**
     * Three BONUS cars logic.
     */
    private static boolean checkBonus33() {

        //prevent wrong dialogs when a lot of threes
        if (Data.data.bonus33Count < 7) {

            // Collects every position whose value matches a three by equalsWithJoker. The check is
            // skipped entirely once bonus33Count reaches 7.
            List<Integer> pos = new ArrayList<Integer>();

            //find thress
            for (int i = 0; i < 5; i++) {
                if (cardInfos[i].getValue().equalsWithJoker(CardValue.V3)) {
                    pos.add(i);
                }
            }

            //two bonus cards is win
            if (pos.size() == 2) {
                // Exactly two matches are required. Three threes, for example 3,3,K,3,5, give no
                // bonus. The mask is rebuilt for all five positions, so marks from earlier checks
                // are cleared.
                bonus33 = true;
                for (int i = 0; i < 5; i++) {
                    if (pos.contains(i)) {
                        bonusCards[i] = true;
                    } else {
                        bonusCards[i] = false;
                    }
                }
                return true;
            }
        }
        return false;
    }

    private static boolean checkBonus77() {

        //prevent wrong dialogs when a lot of sevens
        if (Data.data.bonus77Count < 7) {

            // Same rule as the threes, with sevens and the bonus77Count limit.
            List<Integer> pos = new ArrayList<Integer>();

            //find sevens
            for (int i = 0; i < 5; i++) {
                if (cardInfos[i].getValue().equalsWithJoker(CardValue.V7)) {
                    pos.add(i);
                }
            }

            //two bonus cards is win
            if (pos.size() == 2) {
                bonus77 = true;
                for (int i = 0; i < 5; i++) {
                    if (pos.contains(i)) {
                        bonusCards[i] = true;
                    } else {
                        bonusCards[i] = false;
                    }
                }
                return true;
            }
        }
        return false;
    }

    private static boolean checkBonus99() {

        //prevent wrong dialogs when a lot of nines
        if (Data.data.bonus99Count < 7) {

            // Same rule as the threes, with nines and the bonus99Count limit.
            List<Integer> pos = new ArrayList<Integer>();

            //find nines
            for (int i = 0; i < 5; i++) {
                if (cardInfos[i].getValue().equalsWithJoker(CardValue.V9)) {
                    pos.add(i);
                }
            }

            //two bonus cards is win
            if (pos.size() == 2) {
                bonus99 = true;
                for (int i = 0; i < 5; i++) {
                    if (pos.contains(i)) {
                        bonusCards[i] = true;
                    } else {
                        bonusCards[i] = false;
                    }
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Looks for four cards forming a run, where a single joker may fill one gap, and marks those
     * four to hold. It returns on the first ordered choice of i, j, k, l that works. The indexes
     * are not required to differ, but cards of equal weight can never satisfy the weight steps.
     */
    private static boolean checkStraightChance() {

        boolean jokerUsed;
        int postupnost;
        boolean[] winPos;

        // the combines is filtered in "IF" block
        for (int i = 0; i < 5; i++) {
            for (int j = 0; j < 5; j++) {
                for (int k = 0; k < 5; k++) {
                    for (int l = 0; l < 5; l++) {

                        // for better work condition in IF block with selecting 4 cards or jokers on place 0
                        postupnost = 1;
                        // Each combination starts afresh: a run of one card, no joker spent, and
                        // no positions marked.
                        jokerUsed = false;
                        winPos = new boolean[]{false, false, false, false, false};

                        // special lowing for the Ace
                        int aceShift = 0;
                        // When card i matches an ace, subtracting 13 from the step makes j need
                        // weight firstWeight minus 12. An ace of weight 14 is then followed by a
                        // 2, so A,2,3,4 counts as a run.
                        if (cardInfos[i].getValue().equalsWithJoker(CardValue.VA)) {
                            aceShift = 13 * -1;
                        }

                        // joker correction. you cant have joker and ace in split at the same time
                        int firstWeight;
                        // A joker in first place takes the weight just below card j, or -1 when j
                        // matches an ace. Either way it spends the single joker allowance.
                        if (cardInfos[i].isJoker()) {
                            jokerUsed = true;
                            firstWeight = cardInfos[j].getValue().equalsWithJoker(CardValue.VA) ? -1 : cardInfos[j].getWeight() - 1;

                        } else {
                            firstWeight = cardInfos[i].getWeight();
                        }


                        // Card j must be exactly one step above the first card. Otherwise an
                        // unspent joker at j fills that step.
                        if (firstWeight == (cardInfos[j].getWeight() - (1 + aceShift))) {
                            postupnost = 2;
                        } else if (!jokerUsed && cardInfos[j].isJoker()) {
                            postupnost = 2;
                            jokerUsed = true;
                        }

                        if (firstWeight == (cardInfos[k].getWeight() - (2 + aceShift))) {
                            postupnost++;
                        } else if (!jokerUsed && cardInfos[k].isJoker()) {
                            postupnost++;
                            jokerUsed = true;
                        }

                        if (firstWeight == (cardInfos[l].getWeight() - (3 + aceShift))) {
                            postupnost++;
                        } else if (!jokerUsed && cardInfos[l].isJoker()) {
                            postupnost++;
                        }


                        // For example, in 5,6,7,8,K with i=0, j=1, k=2, l=3, the tests are 5==6-1,
                        // 5==7-2 and 5==8-3, which reach 4, so positions 0 to 3 are held.
                        if (postupnost == 4) {

                            winPos[i] = true;
                            winPos[j] = true;
                            winPos[k] = true;
                            winPos[l] = true;
                            setHoldWinCards(winPos);
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Takes the standard suits in turn and counts the cards matching each suit by equalsWithJoker.
     */
    private static boolean checkFlushChance() {
        byte suitCount;
        boolean[] winPos;
        for (CardSuit suit : CardSuit.getStandardCardsOnly()) {

            winPos = new boolean[]{false, false, false, false, false};
            suitCount = 0;

            //check for one color
            for (int i = 0; i < 5; i++) {
                if (suit.equalsWithJoker(cardInfos[i].getSuit())) {
                    suitCount++;
                    winPos[i] = true;
                }
            }

            //th suit has 4 cards
            if (suitCount == 4) {
                // Exactly four cards of the suit count as a chance. Five of the suit fail this
                // test and are left to checkFlush; the first suit found with four returns
                // immediately.
                setHoldWinCards(winPos);
                return true;
            }
        }
        return false;
    }

    /**
     * Find equals pairs in list of cards without Joker. Wins are more highest
     * pair than 1 pair (J,Q,K,A).
     */
    private static boolean checkHighPair() {

        // found pairs
        FindedList findedList = new FindedList();

        // Loops over cardInfos.length rather than five, so the same check serves two to five held
        // cards.
        for (int i = 0; i < cardInfos.length - 1; i++) {
            for (int j = i + 1; j < cardInfos.length; j++) {

                if (cardInfos[i].getValue().equalsWithJoker(cardInfos[j].getValue())) {
                    // only 11 up to 14 (J,Q,K,A)
                    if (cardInfos[i].getValue().getWeight() >= 11 && cardInfos[j].getValue().getWeight() >= 11) {


                        Finded finded = new Finded();

                        finded.setCardValue(cardInfos[i].getValue());
                        if (!cardInfos[i].isJoker()) {
                            finded.setCardWeight(cardInfos[i].getWeight());
                        }
                        if (!cardInfos[j].isJoker()) {
                            finded.setCardWeight(cardInfos[j].getWeight());
                        }

                        // add card position into $finded
                        finded.setPosition(i, true);
                        finded.setPosition(j, true);

                        // if joker is found
                        if (cardInfos[i].isJoker() || cardInfos[j].isJoker()) {
                            finded.setJokerUsed(true);
                        }

                        //prevent other pairs with same weight
                        if (!findedList.hasSameWeight(finded.getCardWeight())) {
                            findedList.add(finded);
                        }
                    }
                }
            }
        }

        //sort pair with cards start with joker and highest first
        findedList.sortByCardWeight();
        findedList.removeAllSmallestPairWithJokers();
        // Exactly one pair must remain after pruning. It is held and sets win, and returning true
        // also records the result in the wins map.
        if (findedList.size() == 1) {
            setHoldWinCards(findedList.getPositions(1));
            win = Wins.W_2_HIGH_PAIR;
            return true;
        } else {
            return false;
        }
    }

    /**
     * Find two pairs in list of cards, Joker can be part of a pair. Two
     * highest pairs are holded.
     */
    private static boolean check2Pairs() {

        // found pairs
        FindedList findedList = new FindedList();

        // Collects the pairs the same way as checkHighPair, with no limit on value.
        for (int i = 0; i < cardInfos.length - 1; i++) {
            for (int j = i + 1; j < cardInfos.length; j++) {

                if (cardInfos[i].getValue().equalsWithJoker(cardInfos[j].getValue())) {

                    Finded finded = new Finded();

                    finded.setCardValue(cardInfos[i].getValue());
                    if (!cardInfos[i].isJoker()) {
                        finded.setCardWeight(cardInfos[i].getWeight());
                    }
                    if (!cardInfos[j].isJoker()) {
                        finded.setCardWeight(cardInfos[j].getWeight());
                    }

                    // add card position into $finded
                    finded.setPosition(i, true);
                    finded.setPosition(j, true);

                    // if joker is found
                    if (cardInfos[i].isJoker() || cardInfos[j].isJoker()) {
                        finded.setJokerUsed(true);
                    }

                    //prevent other pairs with same weight
                    if (!findedList.hasSameWeight(finded.getCardWeight())) {
                        findedList.add(finded);
                    }
                }
            }
        }

        //sort pair with cards start with joker and highest first
        findedList.sortByCardWeight();
        findedList.removeAllSmallestPairWithJokers();
        // With two or more distinct pairs left, the first two in the sorted list are held.
        if (findedList.size() >= 2) {
            setHoldWinCards(findedList.getPositions(2));
            win = Wins.W_2_PAIRS;
            return true;
        } else {
            return false;
        }

    }

    /**
     * Find three of a kind in list of cards, Joker can be part of it. The
     * highest one is holded.
     */
    private static boolean check3OfAKind() {

        // found pairs
        FindedList findedList = new FindedList();

        // The loop bounds keep i < j < k, so each triple is tried once. With fewer than three
        // cards the loops never run.
        for (int i = 0; i < cardInfos.length - 2; i++) {
            for (int j = i + 1; j < cardInfos.length - 1; j++) {
                for (int k = j + 1; k < cardInfos.length; k++) {

                    if (cardInfos[i].getValue().equalsWithJoker(cardInfos[j].getValue())
                            && cardInfos[i].getValue().equalsWithJoker(cardInfos[k].getValue())
                            && cardInfos[j].getValue().equalsWithJoker(cardInfos[k].getValue())) {

                        Finded finded = new Finded();

                        finded.setCardValue(cardInfos[i].getValue());
                        if (!cardInfos[i].isJoker()) {
                            finded.setCardWeight(cardInfos[i].getWeight());
                        }
                        if (!cardInfos[j].isJoker()) {
                            finded.setCardWeight(cardInfos[j].getWeight());
                        }
                        if (!cardInfos[k].isJoker()) {
                            finded.setCardWeight(cardInfos[k].getWeight());
                        }

                        // add card position into $finded
                        finded.setPosition(i, true);
                        finded.setPosition(j, true);
                        finded.setPosition(k, true);

                        // if joker is found
                        if (cardInfos[i].isJoker() || cardInfos[j].isJoker() || cardInfos[k].isJoker()) {
                            finded.setJokerUsed(true);
                        }

                        // Unlike the pair checks there is no same-weight filter here, so four
                        // equal cards add several triples. getPositions(1) still takes only the
                        // first after sorting.
                        findedList.add(finded);
                    }
                }
            }
        }

        //sort pair with cards start with joker and highest first
        findedList.sortByCardWeight();
        findedList.removeAllSmallestPairWithJokers();
        if (findedList.size() >= 1) {
            setHoldWinCards(findedList.getPositions(1));
            win = Wins.W_3_OF_A_KIND;
            return true;
        } else {
            return false;
        }

    }

    /**
     * Same run test as checkStraightChance, extended to a fifth card m. Success holds all five
     * positions.
     */
    private static boolean checkStraight() {

        boolean jokerUsed;
        int postupnost;

        // the combines is filtered in "IF" block
        for (int i = 0; i < 5; i++) {
            for (int j = 0; j < 5; j++) {
                for (int k = 0; k < 5; k++) {
                    for (int l = 0; l < 5; l++) {
                        for (int m = 0; m < 5; m++) {

                            // for better work condition in IF block with selecting 5 cards or jokers on place 0
                            postupnost = 1;
                            jokerUsed = false;

                            // special lowing for the Ace
                            int aceShift = 0;
                            if (cardInfos[i].getValue().equalsWithJoker(CardValue.VA)) {
                                aceShift = 13 * -1;
                            }

                            // joker correction. you cant have joker and ace in split at the same time
                            int firstWeight;
                            if (cardInfos[i].isJoker()) {
                                jokerUsed = true;
                                firstWeight = cardInfos[j].getValue().equalsWithJoker(CardValue.VA) ? -1 : cardInfos[j].getWeight() - 1;

                            } else {
                                firstWeight = cardInfos[i].getWeight();
                            }


                            // Each later card must be exactly 1, 2, 3 or 4 steps above the first,
                            // unless the single joker fills that step. For example, 10,J,Q,K,A
                            // passes with weights 10==11-1, 10==12-2, 10==13-3 and 10==14-4.
                            if (firstWeight == (cardInfos[j].getWeight() - (1 + aceShift))) {
                                postupnost = 2;
                            } else if (!jokerUsed && cardInfos[j].isJoker()) {
                                postupnost = 2;
                                jokerUsed = true;
                            }

                            if (firstWeight == (cardInfos[k].getWeight() - (2 + aceShift))) {
                                postupnost++;
                            } else if (!jokerUsed && cardInfos[k].isJoker()) {
                                postupnost++;
                                jokerUsed = true;
                            }

                            if (firstWeight == (cardInfos[l].getWeight() - (3 + aceShift))) {
                                postupnost++;
                            } else if (!jokerUsed && cardInfos[l].isJoker()) {
                                postupnost++;
                                jokerUsed = true;
                            }

                            if (firstWeight == (cardInfos[m].getWeight() - (4 + aceShift))) {
                                postupnost++;
                            } else if (!jokerUsed && cardInfos[m].isJoker()) {
                                postupnost++;
                            }


                            // A value of 5 means every step was filled, either by a card or by the
                            // one joker allowed.
                            if (postupnost == 5) {

                                setHoldWinCards(new boolean[]{true, true, true, true, true});
                                win = Wins.W_STRAIGHT;
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * The suit to match is taken from the first card, or from the second card when the first is a
     * joker.
     */
    private static boolean checkFlush() {

        byte suitCount = 0;
        CardSuit firstSuit = cardInfos[0].getSuit();

        //joker correction, if joker comes first the suit of the second card is used
        firstSuit = cardInfos[0].isJoker() ? cardInfos[1].getSuit() : firstSuit;

        //check for one color
        for (int i = 0; i < 5; i++) {
            // All five cards must match that suit by equalsWithJoker for a flush.
            if (firstSuit.equalsWithJoker(cardInfos[i].getSuit())) {
                suitCount++;
            }
        }

        //th suit has 5 cards
        if (suitCount == 5) {
            setHoldWinCards(new boolean[]{true, true, true, true, true});
            win = Wins.W_FLUSH;
            return true;
        } else {
            return false;
        }
    }

    /**
     * Main logic for Full house is 3 and 2 cards of two values, Joker can be
     * part of one value.
     */
    private static boolean checkFullHouse() {

        // Finds two values in the hand: value1 from the first card that is not a joker among the
        // first two, and value2 from the last real card that differs from value1.
        boolean jokerFounds;
        CardValue value1;
        CardValue value2 = null;
        int value1Count, value2Count;

        value1Count = value2Count = 0;

        //first value, second card if joker is first
        value1 = cardInfos[0].isJoker() ? cardInfos[1].getValue() : cardInfos[0].getValue();

        //second value
        for (int i = 0; i < 5; i++) {
            // Later cards overwrite value2. In K,K,K,Q,5, value2 ends up as 5, so the Q is counted
            // under neither value and the hand is rejected.
            if (!cardInfos[i].isJoker() && !cardInfos[i].getValue().equalsWithJoker(value1)) {
                value2 = cardInfos[i].getValue();
            }
        }

        //reject is then are not 2 different values
        if (value2 != null) {

            // Counts only real cards. A joker just sets the flag, and the single allowance below
            // adds it to one side.
            jokerFounds = false;
            for (int i = 0; i < 5; i++) {

                if (cardInfos[i].isJoker()) {
                    jokerFounds = true;
                } else {
                    if (cardInfos[i].getValue().equalsWithJoker(value1)) {
                        value1Count++;
                    } else if (cardInfos[i].getValue().equalsWithJoker(value2)) {
                        value2Count++;
                    }
                }
            }

            //joker increase count of value where other is in majority
            if (jokerFounds) {
                // The joker goes to the smaller count. For example, in K,K,Q,Q plus a joker, the
                // counts 2 and 2 become 3 and 2, which is a full house.
                if (value1Count <= value2Count) {
                    value1Count++;
                } else {
                    value2Count++;
                }
            }

            //on of combine is in Full House
            if ((value1Count == 2 && value2Count == 3) || (value1Count == 3 && value2Count == 2)) {
                setHoldWinCards(new boolean[]{true, true, true, true, true});
                win = Wins.W_FULL_HOUSE;
                return true;
            }
        }
        return false;
    }

    /**
     * Find four of a kind in list of cards, Joker can be part of it.
     */
    private static boolean check4OfAKind() {

        // Uses the same choice of value1 and value2 as checkFullHouse, but keeps one hold mask per
        // value. A hand whose five cards all share a value leaves value2 null and fails here.
        boolean jokerFounds;
        CardValue value1;
        CardValue value2 = null;
        int value1Count, value2Count;
        boolean[] winPos1 = new boolean[]{false, false, false, false, false};
        boolean[] winPos2 = new boolean[]{false, false, false, false, false};

        value1Count = value2Count = 0;

        //first value, second card if joker is first
        value1 = cardInfos[0].isJoker() ? cardInfos[1].getValue() : cardInfos[0].getValue();

        //second value
        for (int i = 0; i < 5; i++) {
            if (!cardInfos[i].isJoker() && !cardInfos[i].getValue().equalsWithJoker(value1)) {
                value2 = cardInfos[i].getValue();
            }
        }

        //reject is then are not 2 different values
        if (value2 != null) {

            jokerFounds = false;

            for (int i = 0; i < 5; i++) {

                // A joker is marked in both masks, so whichever value reaches four also holds the
                // joker.
                if (cardInfos[i].isJoker()) {
                    jokerFounds = true;
                    winPos1[i] = true;
                    winPos2[i] = true;
                } else {
                    if (cardInfos[i].getValue().equalsWithJoker(value1)) {
                        value1Count++;
                        winPos1[i] = true;
                    } else if (cardInfos[i].getValue().equalsWithJoker(value2)) {
                        value2Count++;
                        winPos2[i] = true;
                    }
                }
            }

            //joker increase count of value which is in majority
            if (jokerFounds) {
                // Here the joker goes to the larger count. For example, in 9,9,9,joker,4 the
                // counts 3 and 1 become 4 and 1, and positions 0 to 3 are held.
                if (value1Count >= value2Count) {
                    value1Count++;
                } else {
                    value2Count++;
                }
            }

            if (value1Count == 4) {
                setHoldWinCards(winPos1);
                win = Wins.W_4_OF_A_KIND;
                return true;
            } else if (value2Count == 4) {
                setHoldWinCards(winPos2);
                win = Wins.W_4_OF_A_KIND;
                return true;
            }
        }
        return false;
    }

    /**
     * Needs both flush and straight recorded as true in this evaluation, so it relies on
     * checkStraight and checkFlush having run first.
     */
    private static boolean checkStraightFlush() {
        if (wins.get(WIN_FLUSH) && wins.get(WIN_STRAIGHT)) {
            setHoldWinCards(new boolean[]{true, true, true, true, true});
            win = Wins.W_STRAIGHT_FLUSH;
            return true;
        } else {
            return false;
        }
    }

    /**
     * A straight flush is royal only when its lowest real card has weight at least 10. For
     * example, 10,J,Q,K,A qualifies, while A,2,3,4,5 has minimum 2 and does not.
     */
    private static boolean checkRoyalFlush() {
        if (wins.get(WIN_STRAIGHT_FLUSH)) {
            // Starts above any card weight, so jokers, which are skipped, never lower the minimum.
            int min = 100;
            //find smallest value
            for (int i = 0; i < 5; i++) {
                if (!cardInfos[i].isJoker() && cardInfos[i].getWeight() < min) {
                    min = cardInfos[i].getWeight();
                }
            }
            if (min >= 10) {
                setHoldWinCards(new boolean[]{true, true, true, true, true});
                win = Wins.W_ROYAL_FLUSH;
                return true;
            }
        }
        return false;
    }

    /**
     * Counts jokers together with cards matching value1, which comes from the first card or, after
     * a leading joker, from the second.
     */
    private static boolean check5OfAKind() {
        int value1Count;
        CardValue value1;
        value1Count = 0;

        //first value, second card if joker is first
        value1 = cardInfos[0].isJoker() ? cardInfos[1].getValue() : cardInfos[0].getValue();

        for (int i = 0; i < 5; i++) {
            // All five positions must either be jokers or match value1 for five of a kind.
            if (cardInfos[i].isJoker() || cardInfos[i].getValue().equalsWithJoker(value1)) {
                value1Count++;
            }
        }

        //all five cards have the same value
        if (value1Count == 5) {
            setHoldWinCards(new boolean[]{true, true, true, true, true});
            win = Wins.W_5_OF_A_KIND;
            return true;
        }

        return false;
    }

    /**
     * Same test as isChance: true when at least one position is marked to hold.
     */
    public static boolean isHolded() {
        boolean holded = false;

        for (boolean holdWinCard : holdWinCards) {
            if (holdWinCard) {
                holded = true;
                break;
            }
        }

        return holded;
    }

    /**
     * Combination left by the latest evaluation, or null when none was found.
     */
    public static Wins getWin() {
        return win;
    }
}
