/*
 * Empty group that covers the 750 by 1334 area from the origin and starts hidden.
 */
package sk.garnorio.games.pokermachine.objects.bg;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import sk.garnorio.games.pokermachine.objects.AGGroup;

public class ToastHolder extends AGGroup {

	public ToastHolder() {
		super();
		setSize( 750, 1334 );
		setPosition( 0, 0 );
		invisible();
		// With touch disabled, neither this group nor anything added to it receives touch events.
		setTouchable( Touchable.disabled );
	}
}
