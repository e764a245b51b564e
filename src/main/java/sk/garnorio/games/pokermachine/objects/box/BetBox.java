/*
 * Shows the current bet and steps the shared bet index up or down through the bets array. Each
 * step is capped by the credit and, when the purchase flag is unset, by the free index limit. The
 * resulting bet is then applied through GameActions.
 */
package sk.garnorio.games.pokermachine.objects.box;

import sk.garnorio.games.pokermachine.actions.GameActions;
import sk.garnorio.games.pokermachine.data.Data;
import sk.garnorio.games.pokermachine.objects.AGGroup;
import sk.garnorio.games.pokermachine.objects.BitmapText;
import sk.garnorio.games.pokermachine.objects.OM;

public class BetBox extends AGGroup{

	private BitmapText bet = BitmapText.builder.getCoinsFont(1L);
	
	public BetBox(int x, int y) {
		super();
		setSize( 293, 60 );
		setPosition( x, y );
		bet.setPosition( getWidth() - 16, 9 );
		addActor( bet );
		draw();
	}

	public void draw() {
		bet.setNumberFormated( Data.data.betsArray[Data.data.currentBetIndex] );
	}
	
	/**
	 * Returns whether the outcome counts as an upward move; the wrap rules below decide this, not
	 * only the direction asked for.
	 */
	public boolean rollBet( boolean up ) {
		return rollBetInternal(up);
	}
	
	private boolean rollBetInternal( boolean up ) {
		int maxBetIndex = 0;
		// Finds the highest index whose bet the credit covers twice. For example, credit 100 with
		// bets 1, 10, 50, 100 gives index 2. The result stays 0 when nothing qualifies, so index 0
		// is always reachable.
		for ( int i = 0; i < Data.data.betsArray.length; i++ ) {
			if ( Data.data.credit >= ( Data.data.betsArray[i] * 2L) ) {
				maxBetIndex = i;
			}
		}
		if ( Data.data.purchasedUpToMillion == false ) {
			if ( Data.data.maxBetIndexForFree < maxBetIndex) {
				maxBetIndex = Data.data.maxBetIndexForFree;
			}
		}
		
		boolean rolledUp;
		if ( up ) {
			Data.data.currentBetIndex++;
			rolledUp = true;
		} else {
			Data.data.currentBetIndex--;
			rolledUp = false;
		}
		
		// Overshooting wraps to 0. Without the purchase, stepping past the free limit instead
		// holds at the limit and opens the bet dialog. A stored index that is already above a
		// lowered cap also wraps to 0, even when stepping down.
		if ( Data.data.currentBetIndex > maxBetIndex ) {
			if (Data.data.purchasedUpToMillion == false) {
				if ( Data.data.currentBetIndex > Data.data.maxBetIndexForFree ) {
					// bet above the free limit, offer the purchase
					Data.data.currentBetIndex = Data.data.maxBetIndexForFree;
					rolledUp = false;
					OM.dialogBet.show();
				} else {
					Data.data.currentBetIndex = 0;
					rolledUp = false;
				}
				
			}  else {
				Data.data.currentBetIndex = 0;
				rolledUp = false;
			}
			
		}

		// Stepping below 0 wraps to the highest allowed index, and this wrap is reported as a roll
		// up.
		if ( Data.data.currentBetIndex < 0 ) {
			Data.data.currentBetIndex = maxBetIndex;
			rolledUp = true;
		}
		
		GameActions.setBetByCurrentBetIndex();
		return rolledUp;
	
	}
	
}
