/*
 * Shows the wallet amount from Data.data.wallet over a background. When touched in READY_TO_PLAY
 * or DEALT_2, it moves the credit back to the wallet and shows the idle scene. The number is drawn
 * in the constructor and afterwards only when drawByData is called, so code that changes the
 * wallet has to call it to keep the box current.
 */
package sk.garnorio.games.pokermachine.objects.buttons;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

import sk.garnorio.games.pokermachine.actions.GameActions;
import sk.garnorio.games.pokermachine.data.Data;
import sk.garnorio.games.pokermachine.enums.Asset;
import sk.garnorio.games.pokermachine.enums.GameState;
import sk.garnorio.games.pokermachine.objects.AGGroup;
import sk.garnorio.games.pokermachine.objects.AGSprite;
import sk.garnorio.games.pokermachine.objects.BitmapText;
import sk.garnorio.games.pokermachine.sound.SoundPlayer;

/**
 * The wallet's coins. A touch while no hand runs moves the credit back into the wallet.
 */
public class WalletBox extends AGGroup {

    private final BitmapText wallet = BitmapText.builder.getWallet(0);

    public WalletBox(int x, int y) {
        AGSprite bg = new AGSprite(Asset.gfx_wallet_bg);
        setPosition(x, y);
        setSize(bg.getWidth(), bg.getHeight());
        addActor(bg);
        wallet.setPosition(getWidth() / 2f, getHeight() / 2f);
        addActor(wallet);
        drawByData();
        addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // In any other state the touch is still claimed by returning true, but it plays no
                // sound and moves nothing.
                if (Data.data.gameState == GameState.READY_TO_PLAY || Data.data.gameState == GameState.DEALT_2) {
                    SoundPlayer.play(Asset.mfx_coin1);
                    GameActions.creditToWallet();
                    GameActions.showIdleScene();
                }
                return true;
            }
        });
    }

    public void drawByData() {
        wallet.setNumberFormated(Data.data.wallet);
    }
}
