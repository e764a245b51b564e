/*
 * Gamble display with three right-aligned amounts and a background highlight that moves between
 * rows. The amounts come from the shared win and gamble index. Colours and highlight position are
 * driven by action sequences: a waiting blink, a guess-result animation and a held super-lucky
 * state. Each start method first calls stopAllAnime, which clears running actions and resets the
 * colours.
 */
package sk.garnorio.games.pokermachine.objects.box;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.pokermachine.data.Data;
import sk.garnorio.games.pokermachine.enums.Asset;
import sk.garnorio.games.pokermachine.objects.AGGroup;
import sk.garnorio.games.pokermachine.objects.AGSprite;
import sk.garnorio.games.pokermachine.objects.BitmapText;
import sk.garnorio.games.pokermachine.utils.Colors;

/**
 * Gamble rows from top to bottom: double, win, zero.
 */
public class DoubleOrZero extends AGGroup {

	/**
	 * Highlight y for each row: 0 is behind zero (text y 25), 1 behind win (85), 2 behind double
	 * (145).
	 */
	private int[] bgy = { 0, 60, 120 };
	
	private AGSprite bg = new AGSprite( Asset.gfx_guess_bg_red );
	
	// text
	private BitmapText textDouble = BitmapText.builder.getPaytableWin( "0" ).align( Align.right );
	private BitmapText textWin = BitmapText.builder.getPaytableWin( "0" ).align( Align.right );
	private BitmapText textZero = BitmapText.builder.getPaytableWin( "0" ).align( Align.right );
	
	public DoubleOrZero(int x, int y) {
		super();
		setSize( 0, 0 );
		setPosition( x, y );
		bg.setPosition( 0, bgy[1] );
		addActor( bg );

		// The right-aligned text column; rows sit at y 145, 85 and 25.
		int txtX = 454;
		
		textDouble.setPosition( txtX, 145 );
		addActor( textDouble );
		textWin.setPosition( txtX, 85 );
		addActor( textWin );
		textZero.setPosition( txtX, 25 );
		addActor( textZero );
	}
	
	public void drawWinSumByData() {
		// From gamble index 5, the win row shows half the win and the double row shows the win
		// itself; below 5 they show the win and twice the win. Win 40 therefore gives 20/40 at
		// index 5 and 40/80 at index 2.
		if ( Data.data.gambleIndex >= 5 ) {
			textWin.setNumberFormated( Data.data.win / 2L );
			textDouble.setNumberFormated( Data.data.win );
		} else {
			textWin.setNumberFormated( Data.data.win );
			textDouble.setNumberFormated( Data.data.win * 2L );
		}
	}
	
	public void startWaitAnime() {
		stopAllAnime();
		drawWinSumByData();
		bg.setPosition( 0, bgy[1] );
		bg.setTexture( Asset.gfx_guess_bg_red );
		textDouble.setColor( Colors.TEXT_BLUE_NOWIN );
		textWin.setColor( Colors.TEXT_DOUBLE_COINS );
		textZero.setColor( Colors.TEXT_BLUE_NOWIN );

		// The background stays on the win row while the highlight colour alternates between the
		// double and zero amounts every 0.2 s.
		float dur = 0.2f;
		final Action markDouble = Actions.run( new Runnable() {
			@Override
			public void run() {
				textDouble.setColor( Colors.TEXT_DOUBLE_COINS );
				textZero.setColor( Colors.TEXT_BLUE_NOWIN );
			}
		});
		final Action markZero = Actions.run( new Runnable() {
			@Override
			public void run() {
				textDouble.setColor( Colors.TEXT_BLUE_NOWIN );
				textZero.setColor( Colors.TEXT_DOUBLE_COINS );
			}
		});
		// Resets both run actions, because a run action fires only once until it is restarted;
		// this lets them fire again on the next pass.
		Action restart = Actions.run( new Runnable() {
			@Override
			public void run() {
				markDouble.restart();
				markZero.restart();
			}
		});
		
		Action seq = Actions.sequence( Actions.parallel( markDouble, Actions.delay( dur ) ),
							   Actions.parallel( Actions.sequence(markZero, restart), Actions.delay( dur ) ) );
		addAction( Actions.forever( seq ) );
	}
	
	/**
	 * Builds a new action on each call, because a finished run action will not fire again within
	 * one sequence; the loop below needs one instance per step.
	 */
	private Action markDoubleRed() {
		return Actions.run( new Runnable() {
			@Override
			public void run() {
				bg.setTexture( Asset.gfx_guess_bg_red );
				bg.setPosition( 0, bgy[2] );
				textDouble.setColor( Colors.TEXT_DOUBLE_COINS );
				textWin.setColor( Colors.TEXT_BLUE_NOWIN );
				textZero.setColor( Colors.TEXT_BLUE_NOWIN );
			}
		});
	}
	
	private Action markDoubleYellow() {
		return Actions.run( new Runnable() {
			@Override
			public void run() {
				bg.setTexture( Asset.gfx_guess_bg_yellow );
				bg.setPosition( 0, bgy[2] );
				textDouble.setColor( Colors.TEXT_RED_WIN );
				textWin.setColor( Colors.TEXT_BLUE_NOWIN );
				textZero.setColor( Colors.TEXT_BLUE_NOWIN );
			}
		});
	}
	
	public void startGuessAnime(boolean win, int winIndex) {
		stopAllAnime();
		
		float dur = 0.1f;
		Action markZero = Actions.run( new Runnable() {
			@Override
			public void run() {
				bg.setTexture( Asset.gfx_guess_bg_red );
				bg.setPosition( 0, bgy[0] );
				textDouble.setColor( Colors.TEXT_BLUE_NOWIN );
				textWin.setColor( Colors.TEXT_BLUE_NOWIN );
				textZero.setColor( Colors.TEXT_DOUBLE_COINS );
			}
		});
		
		SequenceAction seqArray = Actions.sequence();
		if (win) {
			// A win flashes the double row red and yellow (winIndex + 2) * 2 times, then leaves it
			// red. winIndex 1 gives 6 pairs of 0.2 s plus a final 0.1 s, 1.3 s in total.
			for (int i = 0; i < (winIndex + 2) * 2; i++) {
				seqArray.addAction( Actions.parallel( markDoubleRed(), Actions.delay( dur ) ) );
				seqArray.addAction( Actions.parallel( markDoubleYellow(), Actions.delay( dur ) ) );
			}
			seqArray.addAction( Actions.parallel( markDoubleRed(), Actions.delay( dur ) ) );			
		} else {
			seqArray.addAction( Actions.parallel( markZero, Actions.delay( dur ) ) );
		}

		addAction( seqArray );
	}
	
	/**
	 * Overrides the colours set by stopAllAnime so that only the double amount is highlighted; the
	 * background is not moved.
	 */
	public void startSuperLuckyAnime() {
		stopAllAnime();
		textWin.setColor( Colors.TEXT_BLUE_NOWIN );
		textZero.setColor( Colors.TEXT_BLUE_NOWIN );
		textDouble.setColor( Colors.TEXT_DOUBLE_COINS );		
		
		SequenceAction seqArray = new SequenceAction();
		addAction( Actions.forever( seqArray ) );	
	}

	/**
	 * Clearing actions can cut a guess animation short, leaving the background wherever it
	 * reached; only the text colours are reset.
	 */
	public void stopAllAnime() {
		clearActions();
		setForTakeWin();
	}
	
	/**
	 * Highlights the row whose amount equals the full win: double from index 5 and win below 5,
	 * matching drawWinSumByData.
	 */
	public void setForTakeWin() {
		textDouble.setColor( Colors.TEXT_BLUE_NOWIN );
		textWin.setColor( Colors.TEXT_BLUE_NOWIN );
		textZero.setColor( Colors.TEXT_BLUE_NOWIN );
		
		if ( Data.data.gambleIndex >= 5 ) {
			textDouble.setColor( Colors.TEXT_DOUBLE_COINS );
		} else {
			textWin.setColor( Colors.TEXT_DOUBLE_COINS );
		}
	}
}
