/*
 * Bonus panel group holding a formatted coin total and a row of seven star sprites, of which the
 * first count are shown. Subclasses pick the data fields in drawByData and drawByDataSumOnly,
 * which feed the shared drawSumBySum and drawStarsByCount.
 */
package sk.garnorio.games.pokermachine.objects.bonus;

import com.badlogic.gdx.graphics.Color;

import sk.garnorio.games.pokermachine.enums.Asset;
import sk.garnorio.games.pokermachine.objects.AGGroup;
import sk.garnorio.games.pokermachine.objects.AGSprite;
import sk.garnorio.games.pokermachine.objects.BitmapText;
import sk.garnorio.games.pokermachine.utils.NumberUtils;

public abstract class AbstractBonus extends AGGroup {
	
	public AGSprite[] stars = new AGSprite[7];
	
	/**
	 * Per-star y offsets, lowest in the middle so the row forms a shallow arc; it needs one entry
	 * per star.
	 */
	protected int[] starsy = {45, 43, 41, 40, 41, 43, 45};

	protected BitmapText sum = BitmapText.builder.getBonus( 0 );
	
	public AbstractBonus(int x, int y, Color col) {
		super();
		setPosition( x, y );
		sum.setPosition( 110, 6 );
		sum.setColor( col );
		addActor( sum );
		for ( int i = 0; i < stars.length; i++) {
			AGSprite star = new AGSprite(Asset.gfx_bonus_star);
			// Stars are spaced 30 units apart from x 7, so the last star (i = 6) sits at x 187, y
			// 45.
			star.setPosition( i * 30 + 7, starsy[i] );
			addActor( star );
			stars[i] = star;
		}
	}
	
	public void allStarsOff() {
		for ( AGSprite star : stars) {
			star.invisible();
		}
	}
	
	public void drawSumBySum( long sumCoins ) {
		sum.setText( NumberUtils.formatNumber( sumCoins ) );
	}
	
	public void drawStarsByCount(int count) {
		allStarsOff();
		// Counts above 7 are clamped, so 9 shows all seven stars; zero or a negative count leaves
		// every star hidden because allStarsOff ran first.
		if ( count > 7 ) {
			count = 7;
		}
		for ( int i = 0; i < count; i++ ) {
			stars[i].visible();
		}
	}
	
	public AGSprite getStar(int i) {
		return stars[i];
	}
	
	public abstract void drawByData();
	
	public abstract void drawByDataSumOnly();
}
