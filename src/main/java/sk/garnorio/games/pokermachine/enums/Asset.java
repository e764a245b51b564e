package sk.garnorio.games.pokermachine.enums;

import java.util.Arrays;
import java.util.List;

/**
 * Every file the game loads. The prefix tells the kind: gfx_ a Texture, mfx_ a Sound, aud_ a Music
 * and fnt_ a BitmapFont made from the font file at the size (and border) that ends its name.
 */
public enum Asset {
    gfx_background,
    gfx_background_play,
    gfx_background_gamble,
    gfx_bonus_star,
    gfx_credit_red_bg,
    gfx_credit_red_bg_2,
    gfx_guess_bg_red,
    gfx_guess_bg_yellow,
    gfx_mini_star,
    gfx_paytable_win_bg,
    gfx_card_back,
    gfx_card_face,
    gfx_mini_card,
    gfx_suit_heart,
    gfx_suit_diamond,
    gfx_suit_spade,
    gfx_suit_club,
    gfx_suit_joker,
    gfx_button,
    gfx_button_off,
    gfx_button_wide,
    gfx_wallet_bg,
    gfx_dialog_bg,

    mfx_cards_move,
    mfx_cards_shuffle,
    mfx_cherry_bonus_1,
    mfx_click,
    mfx_coin1,
    mfx_hold,
    mfx_card1,
    mfx_card2,
    mfx_card3,
    mfx_card4,
    mfx_card5,
    mfx_win1,
    mfx_win2,
    mfx_win3,
    mfx_win4,
    mfx_win5,
    mfx_win6,

    aud_win7,
    aud_win8,
    aud_win9,
    aud_gamble_wait_1,
    aud_gamble_super_lucky,

    fnt_luckiest_24_2,
    fnt_luckiest_26,
    fnt_luckiest_26_2,
    fnt_luckiest_26_3,
    fnt_luckiest_32_3,
    fnt_luckiest_40_2,
    fnt_luckiest_40_3,
    fnt_luckiest_48,
    fnt_luckiest_56;

    public static final String FONT_FILE = "fonts/luckiest.ttf";

    /**
     * The sounds of the five dealt cards, by position.
     */
    public static final List<Asset> mfxCard = Arrays.asList(mfx_card1, mfx_card2, mfx_card3, mfx_card4, mfx_card5);

    /**
     * The AssetManager key: the file for pictures and sounds, a name ending in .ttf for fonts.
     */
    public String getName() {
        String prefix = name().substring(0, 4);
        String rest = name().substring(4);
        if (prefix.equals("gfx_")) {
            return "gfx/" + rest + ".png";
        } else if (prefix.equals("fnt_")) {
            return name() + ".ttf";
        }
        return prefix.substring(0, 3) + "/" + rest + ".wav";
    }

    public boolean isTexture() {
        return name().startsWith("gfx_");
    }

    public boolean isSound() {
        return name().startsWith("mfx_");
    }

    public boolean isMusic() {
        return name().startsWith("aud_");
    }

    /**
     * fnt_luckiest_32_3 is 32 px high.
     */
    public int getFontSize() {
        return Integer.parseInt(name().split("_")[2]);
    }

    /**
     * fnt_luckiest_32_3 has a border of 3 px, fnt_luckiest_26 none.
     */
    public int getFontBorder() {
        String[] parts = name().split("_");
        return parts.length > 3 ? Integer.parseInt(parts[3]) : 0;
    }
}
