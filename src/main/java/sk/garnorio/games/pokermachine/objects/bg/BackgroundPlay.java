/*
 * Sprite at the origin that shows the play background asset and passes the caller's z to the base
 * sprite.
 */
package sk.garnorio.games.pokermachine.objects.bg;

import sk.garnorio.games.pokermachine.enums.Asset;
import sk.garnorio.games.pokermachine.objects.AGSprite;

public class BackgroundPlay  extends AGSprite {

	public BackgroundPlay(int z) {
		super( Asset.gfx_background_play, 0, 0, z);
	}
}
