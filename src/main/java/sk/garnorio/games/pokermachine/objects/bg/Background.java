/*
 * Draws the background texture, fetched from the shared asset manager when constructed, centred
 * horizontally and resting on y 0.
 */
package sk.garnorio.games.pokermachine.objects.bg;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;

import sk.garnorio.games.pokermachine.enums.Asset;
import sk.garnorio.games.pokermachine.objects.AGSprite;
import sk.garnorio.games.pokermachine.utils.G;

public class Background extends AGSprite {

	private Texture tex;
	
	public Background() {
		super( 0, 0, 0 );	//just to fill default by 0
		tex = G.game.manager.get( Asset.gfx_background.getName() );
	}
	
	@Override
	public void draw( Batch batch, float parentAlpha ) {
		// Draw ignores the actor's own position and alpha; a 1000-wide texture lands at x -125,
		// which puts its middle over a 750-unit width.
		batch.draw( tex, -(tex.getWidth() - 750f) / 2f , 0f );
	}
}
