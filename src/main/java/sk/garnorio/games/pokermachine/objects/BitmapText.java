/*
 * A text actor whose font is fetched from the game's AssetManager by Asset name. Each draw
 * re-measures the text with one reused GlyphLayout and wraps it when it is too wide. It then
 * shifts the drawing point: right align ends the text at x, left starts it there, and anything
 * else centres it. Bottom puts the text above y, top below it, and anything else centres it on y.
 */
package sk.garnorio.games.pokermachine.objects;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.pokermachine.enums.Asset;
import sk.garnorio.games.pokermachine.objects.title.BitmapTextBuilder;
import sk.garnorio.games.pokermachine.utils.G;
import sk.garnorio.games.pokermachine.utils.NumberUtils;

/**
 * Text in one of the game's fonts, placed by its align around the actor's position (by default
 * centred above it) and drawn in the actor's colour. It has no size, so it never takes a touch.
 */
public class BitmapText extends Actor {

    public static final BitmapTextBuilder builder = new BitmapTextBuilder();

    /**
     * Wider text is wrapped to this width, so it stays on the 750 px screen.
     */
    private static final float MAX_WIDTH = 730f;

    private final BitmapFont font;
    private final GlyphLayout layout = new GlyphLayout();
    private String text = "";
    private int align = Align.bottom;

    public BitmapText(Asset asset) {
        font = G.game.manager.get(asset.getName(), BitmapFont.class);
    }

    public BitmapText(Asset asset, Color color, int align) {
        this(asset);
        setColor(color);
        this.align = align;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        // Null becomes an empty string, so draw never lays out null.
        this.text = text == null ? "" : text;
    }

    public BitmapText setTextAsString(String text) {
        setText(text);
        return this;
    }

    /**
     * Plain digits, no grouping.
     */
    public BitmapText setTextAsNumber(long number) {
        setText(String.valueOf(number));
        return this;
    }

    /**
     * Unlike setTextAsNumber, this formats through NumberUtils and returns nothing, so it cannot
     * be chained.
     */
    public void setNumberFormated(long number) {
        setText(NumberUtils.formatNumber(number));
    }

    public BitmapText color(Color color) {
        setColor(color);
        return this;
    }

    public BitmapText align(int align) {
        this.align = align;
        return this;
    }

    public void setAlign(int align) {
        this.align = align;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        Color color = getColor();
        font.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        layout.setText(font, text);
        float width = layout.width;
        if (width > MAX_WIDTH) {
            width = MAX_WIDTH;
            // The wrapped lines are centred within 730 px, and layout.height grows with each line,
            // which the vertical shift below accounts for.
            layout.setText(font, text, font.getColor(), width, Align.center, true);
        }
        float x = getX();
        float y = getY();
        if (Align.isRight(align)) {
            // With x at 300 and a width of 100, right align draws from 200 and centred text from
            // 250.
            x -= width;
        } else if (!Align.isLeft(align)) {
            x -= width / 2f;
        }
        if (Align.isBottom(align)) {
            // font.draw treats y as the top of the text, so 40 px high text with bottom align at y
            // 100 spans from 100 to 140.
            y += layout.height;
        } else if (!Align.isTop(align)) {
            y += layout.height / 2f;
        }
        font.draw(batch, layout, x, y);
    }
}
