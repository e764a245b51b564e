/*
 * A 360 by 80 restore-purchases button that plays a click on touch down. It then asks
 * G.purchaseManager to restore if a network connection is reported, or otherwise shows a toast to
 * try later. It follows the same flow as PurchaseButton but is tied to no product.
 */
package sk.garnorio.games.pokermachine.purchases;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

import sk.garnorio.games.pokermachine.enums.Asset;
import sk.garnorio.games.pokermachine.objects.AGSprite;
import sk.garnorio.games.pokermachine.sound.SoundPlayer;
import sk.garnorio.games.pokermachine.utils.G;
import sk.garnorio.games.pokermachine.utils.ToastUtils;

public class RestoreButton extends AGSprite {

	public RestoreButton() {

		this.setSize(360, 80);

		this.addListener(new InputListener() {

			@Override
			public boolean touchDown(final InputEvent event, final float x, final float y, final int pointer, final int button) {

				SoundPlayer.play(Asset.mfx_click);

				if (G.networkUtils.isConnectedToNetwork()) {

					G.purchaseManager.restore();

				} else {
					ToastUtils.show(ToastUtils.CHECK_NETWORK_RESTORE_LATER);
				}
				// Returning true claims the touch, so this listener receives the rest of that
				// touch's events.
				return true;
			}
		});
	}
}
