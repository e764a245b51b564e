/*
 * Composes a button from a background sprite and a centred label, sized to the normal texture. Its
 * NORMAL or OFF state is held only in the background texture and the actor's touchability.
 * isNormal reads the state back from touchability, so there is no separate flag to keep in step.
 */
package sk.garnorio.games.pokermachine.objects.buttons;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.pokermachine.enums.Asset;
import sk.garnorio.games.pokermachine.enums.ButtonState;
import sk.garnorio.games.pokermachine.objects.AGGroup;
import sk.garnorio.games.pokermachine.objects.AGSprite;
import sk.garnorio.games.pokermachine.objects.BitmapText;
import sk.garnorio.games.pokermachine.sound.SoundPlayer;

/**
 * A button with a word on it. Touched while NORMAL it clicks and runs its action; OFF it looks
 * grey and takes no touch.
 */
public class GameButton extends AGGroup {

    private final AGSprite bg;
    private final BitmapText word = new BitmapText(Asset.fnt_luckiest_26_3, Color.WHITE, Align.center);
    private final Asset normalTexture;
    private final Asset offTexture;

    public GameButton(String text, int x, int y, Runnable action) {
        // Buttons made this way use the standard button textures; the second constructor lets wide
        // buttons pass their own.
        this(text, Asset.gfx_button, Asset.gfx_button_off, x, y, action);
    }

    public GameButton(String text, Asset normalTexture, Asset offTexture, int x, int y, final Runnable action) {
        this.normalTexture = normalTexture;
        this.offTexture = offTexture;
        bg = new AGSprite(normalTexture);
        setPosition(x, y);
        // The group takes the background's size before the label is placed, because the label's
        // centre comes from getWidth and getHeight.
        setSize(bg.getWidth(), bg.getHeight());
        addActor(bg);
        word.setPosition(getWidth() / 2f, getHeight() / 2f);
        addActor(word);
        setText(text);
        addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                SoundPlayer.play(Asset.mfx_click);
                action.run();
                return true;
            }
        });
    }

    public void setText(String text) {
        word.setText(text);
    }

    public String getText() {
        return word.getText();
    }

    public void setState(ButtonState state) {
        // Any state other than NORMAL is treated as OFF. Disabling touch makes the stage stop
        // delivering touches, so the listener cannot run the action.
        bg.setTexture(state == ButtonState.NORMAL ? normalTexture : offTexture);
        setTouchable(state == ButtonState.NORMAL ? Touchable.enabled : Touchable.disabled);
    }

    public boolean isNormal() {
        return getTouchable() == Touchable.enabled;
    }
}
