/*
 * Centred status label with fixed message constants; show replaces the text and can start a
 * repeating colour blink. It is created hidden, and show never changes its visibility.
 */
package sk.garnorio.games.pokermachine.objects.box;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.pokermachine.enums.Asset;
import sk.garnorio.games.pokermachine.objects.BitmapText;
import sk.garnorio.games.pokermachine.utils.Colors;

public class InfoText extends BitmapText {

	public static final String TEXT_INSERT_COINS = "Insert coins please (hit INSERT COINS button)";
	public static final String TEXT_AUTOHOLDING = "Autohold";
	public static final String TEXT_BONUS = "Bonus for high pair!";
	public static final String TEXT_DEALING_CARDS_1 = "Dealing cards";
	public static final String TEXT_DEALING_CARDS_2 = "Draw left cards";
	public static final String TEXT_GAMBLE = "Guess if hidden card is high or low, or take win.";
	public static final String TEXT_GUESS_RIGHT = "Right guess! You've doubled your win!";
	public static final String TEXT_GUESS_RIGHT_5_TIMES = "You are super lucky! 5 right guesses!";
	public static final String TEXT_GUESS_WRONG = "Wrong guess, it is unlucky.";
	public static final String TEXT_HOLD_OR_DEAL = "You can hold the best cards, or deal new.";
	public static final String TEXT_PRESS_DEAL_OR_BET = "Set bet and hit DEAL button";
	public static final String TEXT_PRESS_DRAW = "Hit DRAW button";
	public static final String TEXT_SHUFFLING = "Shuffling of card deck";
	public static final String TEXT_WIN = "You win ";
	public static final String TEXT_WIN_BONUS_POKER = "You get poker bonus!";
	public static final String TEXT_WIN_BONUS_CHERRY = "You get cherry bonus!";
	
	public InfoText(int x, int y) {
		super( Asset.fnt_luckiest_32_3, Colors.TEXT_INFO_NORMAL, Align.center);
		setPosition( x, y );
		setText( TEXT_INSERT_COINS );
		setVisible( false );
	}
	
	public void show( String text ) {
		show(text, false);
	}
	
	public void show( String text, boolean blinking ) {
		// Stopping first prevents a second blink loop from stacking and restores the normal
		// colour, so a non-blinking message never keeps a blink tint.
		stopBlinking();
		setText( text );
		if ( blinking ) {
			startBlinking();
		}
	}
	
	private void startBlinking() {
		Action normalColor = Actions.color( Colors.TEXT_INFO_NORMAL );
		Action blink = Actions.color( Colors.TEXT_INFO_BLINK );
		// Each step needs its own action instance, because a reused action is already complete and
		// would be skipped later in the same pass.
		Action blink2 = Actions.color( Colors.TEXT_INFO_BLINK );
		Action blinkDur = Actions.delay( 0.2f );
		Action blinkDur2 = Actions.delay( 0.2f );
		Action toNormalFast = Actions.color( Colors.TEXT_INFO_NORMAL, 0.3f );
		Action toNormalSlow = Actions.color( Colors.TEXT_INFO_NORMAL, 1.5f );
		Action pause = Actions.delay( 4.5f );
		
		// One loop is: normal colour, a 4.5 s pause, blink for 0.2 s, fade back over 0.3 s, blink
		// for 0.2 s, then fade back over 1.5 s, 6.7 s per loop.
		Action seq = Actions.sequence( normalColor, pause, 
								blink, blinkDur, toNormalFast,
								blink2, blinkDur2, toNormalSlow					
							 );
		addAction( Actions.forever( seq ) );
	}
	
	private void stopBlinking() {
		clearActions();
		// The colour is reset explicitly, because clearing actions alone would leave whatever tint
		// a fade had reached.
		setColor( Colors.TEXT_INFO_NORMAL );
	}
}
