/*
 * Shows the shared credit value and can replace it with a red background that flashes between two
 * textures until stopped. drawByData must be called after the credit changes, because the text
 * never refreshes on its own.
 */
package sk.garnorio.games.pokermachine.objects.box;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import sk.garnorio.games.pokermachine.data.Data;
import sk.garnorio.games.pokermachine.enums.Asset;
import sk.garnorio.games.pokermachine.objects.AGGroup;
import sk.garnorio.games.pokermachine.objects.AGSprite;
import sk.garnorio.games.pokermachine.objects.BitmapText;

public class CreditBox extends AGGroup {

	private BitmapText credit = BitmapText.builder.getCoinsFont( 0L );
	
	private AGSprite redBg = new AGSprite( Asset.gfx_credit_red_bg );
	
	public CreditBox(int x, int y) {
		super();
		setSize( 442, 60 );
		setPosition( x, y );
		redBg.setPosition( -1, -2 );
		redBg.invisible();
		addActor( redBg );
		credit.setPosition( getWidth() - 16, 9 );
		addActor( credit );
		drawByData();
	}
	
	public void drawByData() {
		credit.setNumberFormated( Data.data.credit );
	}
	
	/**
	 * The texture swaps are wrapped as run actions so they can be placed in a timed sequence.
	 */
	private Action toDark() {
		return Actions.run( new Runnable() {
			@Override
			public void run() {
				redBg.setTexture( Asset.gfx_credit_red_bg_2 );
			}
		});
	}
	
	private Action toLight() {
		return Actions.run( new Runnable() {
			@Override
			public void run() {
				redBg.setTexture( Asset.gfx_credit_red_bg );
			}
		});
	}
	
	public void startNoCreditAnimation() {
		redBg.visible();
		credit.setVisible( false );
		
		float wait1 = 0.5f;
		float wait2 = 0.2f;
		// Each run pairs an instant texture swap with a delay, so one loop is dark for 0.5 s and
		// light for 0.2 s, 0.7 s in total.
		Action seq = Actions.sequence( Actions.parallel( toDark(), Actions.delay( wait1 ) ), Actions.parallel( toLight(), Actions.delay( wait2 ) ) );
		addAction( Actions.forever( seq ) );
	}
	
	public void stopNoCreditAnimation() {
		// Clearing actions ends the forever loop; hiding the red background hides whichever
		// texture was set last.
		clearActions();
		redBg.invisible();
		credit.setVisible( true );
	}
	
}
