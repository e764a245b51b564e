/*
 * Sprite at the origin that shows the gamble background asset and passes the caller's z to the
 * base sprite.
 */
package sk.garnorio.games.pokermachine.objects.bg;

import sk.garnorio.games.pokermachine.enums.Asset;
import sk.garnorio.games.pokermachine.objects.AGSprite;

public class BackgroundGamble extends AGSprite {

	public BackgroundGamble(int z) {
		super( Asset.gfx_background_gamble, 0, 0, z);
	}
	
}
