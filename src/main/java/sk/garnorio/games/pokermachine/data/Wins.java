/*
 * Defines the poker machine's winning hands, each with a rank index, display title, base payout
 * multiplier and sound asset. Hands are looked up by index, and the full payout scales the base by
 * the currently selected bet.
 */
package sk.garnorio.games.pokermachine.data;

import sk.garnorio.games.pokermachine.enums.Asset;

/**
 * Indexes run from 9 down to 0 in declaration order, and a higher index has a larger base win.
 */
public enum Wins {
    W_5_OF_A_KIND(9, "5 of a Kind", 2000, Asset.aud_win9),
    W_ROYAL_FLUSH(8, "Royal Flush", 500, Asset.aud_win8),
    W_STRAIGHT_FLUSH(7, "Straight Flush", 100, Asset.aud_win7),
    W_4_OF_A_KIND(6, "4 Of a Kind", 40, Asset.mfx_win6),
    W_FULL_HOUSE(5, "Full House", 12, Asset.mfx_win5),
    W_FLUSH(4, "Flush", 9, Asset.mfx_win4),
    W_STRAIGHT(3, "Straight", 7, Asset.mfx_win3),
    W_3_OF_A_KIND(2, "3 of a Kind", 5, Asset.mfx_win2),
    W_2_PAIRS(1, "2 Pairs", 3, Asset.mfx_win1),
    W_2_HIGH_PAIR(0, "High Pair", 1, Asset.mfx_cherry_bonus_1);

    private int index;
    private String title;
    private int baseWin;
    private Asset winSound;

    Wins(int index, String title, int baseWin, Asset winSound) {
        this.index = index;
        this.title = title;
        this.baseWin = baseWin;
        this.winSound = winSound;
    }

    /**
     * Scans the constants in order and returns null when no hand has that index, for example 10.
     */
    public static Wins getByIndex(int index) {
        for (Wins win: values()) {
            if (win.getIndex() == index)
                return win;
        }

        return null;
    }

    public int getIndex() {
        return index;
    }

    public String getTitle() {
        return title;
    }

    public int getBaseWin() {
        return baseWin;
    }

    public Asset getWinSound() {
        return winSound;
    }

    /**
     * Reads the bet at the shared current bet index, so a Full House with a bet of 5 pays 12 × 5 =
     * 60.
     */
    public long getFullWin() {
        return baseWin * Data.data.betsArray[Data.data.currentBetIndex];
    }
}
