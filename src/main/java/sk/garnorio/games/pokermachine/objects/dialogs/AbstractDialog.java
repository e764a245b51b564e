/*
 * Gives subclasses a full-screen panel with a centred background, a title, and helpers for text
 * lines and a CLOSE button. Dialogs start hidden and appear through show. show raises the dialog
 * over the scene and then raises the toast holder again, so toasts still draw above any open
 * dialog.
 */
package sk.garnorio.games.pokermachine.objects.dialogs;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

import sk.garnorio.games.pokermachine.enums.Asset;
import sk.garnorio.games.pokermachine.objects.AGGroup;
import sk.garnorio.games.pokermachine.objects.AGSprite;
import sk.garnorio.games.pokermachine.objects.BitmapText;
import sk.garnorio.games.pokermachine.objects.OM;
import sk.garnorio.games.pokermachine.objects.buttons.GameButton;

/**
 * A panel over the whole screen: while shown, it takes every touch, so the game below waits.
 */
public abstract class AbstractDialog extends AGGroup {

    protected final BitmapText title = BitmapText.builder.getPaytableWin("");

    public AbstractDialog(String titleText) {
        setSize(750, 1334);
        AGSprite bg = new AGSprite(Asset.gfx_dialog_bg);
        // Centres the background in the 750 by 1334 area; for example, a background 600 wide sits
        // at x 75.
        bg.setPosition((getWidth() - bg.getWidth()) / 2f, (getHeight() - bg.getHeight()) / 2f);
        addActor(bg);
        title.setText(titleText);
        title.setPosition(375, 1010);
        addActor(title);
        addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }
        });
        // Every dialog stays hidden from construction until show is called.
        invisible();
    }

    protected void addCloseButton() {
        addActor(new GameButton("CLOSE", 287, 280, new Runnable() {
            @Override
            public void run() {
                hide();
            }
        }));
    }

    protected BitmapText addText(String text, float y) {
        BitmapText bt = BitmapText.builder.getInfoText(text);
        // Texts share x 375, the middle of the 750-wide dialog, so callers choose only the height.
        bt.setPosition(375, y);
        addActor(bt);
        return bt;
    }

    public void show() {
        toFront();
        OM.toastHolder.toFront();
        visible();
    }

    public void hide() {
        invisible();
    }
}
