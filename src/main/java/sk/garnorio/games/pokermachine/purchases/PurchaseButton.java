/*
 * A tappable price button tied to one IAPProduct that shows the product's formatted price. On
 * touch down it plays a click, then starts a purchase through G.purchaseManager if G.networkUtils
 * reports a connection. Otherwise it shows a toast asking to try later. refresh swaps the product
 * and price text in place.
 */
package sk.garnorio.games.pokermachine.purchases;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

import sk.garnorio.games.pokermachine.enums.Asset;
import sk.garnorio.games.pokermachine.objects.AGGroup;
import sk.garnorio.games.pokermachine.objects.BitmapText;
import sk.garnorio.games.pokermachine.sound.SoundPlayer;
import sk.garnorio.games.pokermachine.utils.G;
import sk.garnorio.games.pokermachine.utils.ToastUtils;

public class PurchaseButton extends AGGroup {

	/**
	 * Created with placeholder text that the constructor replaces with the real price.
	 */
	private BitmapText textRight = BitmapText.builder.getProductButtonPrice("0.0");
	private IAPProduct product;

	public PurchaseButton(final IAPProduct product) {

		if (product == null) {
			throw new RuntimeException("Argument product can't be null!");
		}
		this.product = product;

		this.setSize(210, 80);

		this.textRight.setText(product.getLocalizedPriceNumberOnly());
		// Placed at x 105, the middle of the 210-wide button, so setSize must come before this
		// line.
		this.textRight.setPosition(this.getWidth() / 2f, 21f);
		this.addActor(this.textRight);

		this.addListener(new InputListener() {

			@Override
			public boolean touchDown(final InputEvent event, final float x, final float y, final int pointer, final int button) {

				// Fires on touch down rather than on release, so the purchase starts as soon as
				// the button is pressed. Returning true claims the touch for this listener, which
				// libGDX requires for it to receive later events of the same touch.
				PurchaseButton.this.performOnTouch();
				return true;
			}
		});
	}

	public void refresh(final IAPProduct product) {

		// The product must be non-null here; a null throws as soon as its price is read.
		this.product = product;
		this.textRight.setText(product.getLocalizedPriceNumberOnly());
	}

	// -------------------------------------------------------------------------
	// private
	// -------------------------------------------------------------------------

	private void performOnTouch() {

		SoundPlayer.play(Asset.mfx_click);

		if (G.networkUtils.isConnectedToNetwork()) {

			G.purchaseManager.purchase(this.product);

		} else {
			ToastUtils.show(ToastUtils.CHECK_NETWORK_PURCHASE_LATER);
		}
	}
}
