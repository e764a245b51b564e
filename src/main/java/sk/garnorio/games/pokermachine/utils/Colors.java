/*
 * Holds the shared colours for texts and boxes, each an opaque RGBA value with channels from 0 to
 * 1.
 */
package sk.garnorio.games.pokermachine.utils;

import com.badlogic.gdx.graphics.Color;

public class Colors {

    /**
     * Each of these is a single mutable Color object, so calling set or mul on one changes it for
     * every user; copy it with cpy before altering it.
     */
    public static final Color CARDS_LEFT_ACTIVE = new Color(1f, 0.95f, 0.6f, 1f);
    public static final Color CARDS_LEFT_INACTIVE = new Color(0.35f, 0.3f, 0.3f, 1f);
    public static final Color PAYTABLE_BROWN = new Color(0.95f, 0.75f, 0.45f, 1f);
    public static final Color PAYTABLE_CHANCE = new Color(0.4f, 1f, 0.4f, 1f);
    public static final Color PAYTABLE_WIN = new Color(1f, 0.9f, 0.1f, 1f);
    public static final Color TEXT_BLUE_NOWIN = new Color(0.45f, 0.6f, 1f, 1f);
    public static final Color TEXT_COINS = new Color(1f, 0.85f, 0.2f, 1f);
    public static final Color TEXT_CURRENCY_CODE_INFO = new Color(0.8f, 0.8f, 0.8f, 1f);
    /**
     * Holds the same values as PAYTABLE_WIN but is a separate object.
     */
    public static final Color TEXT_DOUBLE_COINS = new Color(1f, 0.9f, 0.1f, 1f);
    public static final Color TEXT_FREECOINS_BLINK_1 = new Color(1f, 0.3f, 0.3f, 1f);
    public static final Color TEXT_FREECOINS_BLINK_2 = new Color(1f, 1f, 0.3f, 1f);
    public static final Color TEXT_FREECOINS_NORMAL = new Color(1f, 1f, 1f, 1f);
    public static final Color TEXT_INFO_BLINK = new Color(1f, 0.3f, 0.2f, 1f);
    /**
     * The same white as TEXT_FREECOINS_NORMAL, as a separate object.
     */
    public static final Color TEXT_INFO_NORMAL = new Color(1f, 1f, 1f, 1f);
    public static final Color TEXT_RED_WIN = new Color(0.9f, 0.1f, 0.1f, 1f);
    public static final Color TEXT_REMAINING = new Color(1f, 0.6f, 0.1f, 1f);
    public static final Color TEXT_TOAST_INFO = new Color(0.5f, 1f, 0.5f, 1f);
    public static final Color TEXT_TOAST_WARN = new Color(1f, 0.45f, 0.35f, 1f);
    public static final Color TEXT_WALLET = new Color(0.4f, 1f, 0.6f, 1f);
}
