/*
 * Bonus panel bound to the bonus99 fields of the shared data: drawByData shows the sum and the
 * star count, while drawByDataSumOnly refreshes only the sum.
 */
package sk.garnorio.games.pokermachine.objects.bonus;

import com.badlogic.gdx.graphics.Color;

import sk.garnorio.games.pokermachine.data.Data;

public class Bonus99 extends AbstractBonus {

	public Bonus99(int x, int y, Color col) {
		super(x,y, col);
	}
	
	@Override
	public void drawByData() {
		drawSumBySum( Data.data.bonus99Sum );
		drawStarsByCount( Data.data.bonus99Count );
	}
	
	@Override
	public void drawByDataSumOnly() {
		drawSumBySum( Data.data.bonus99Sum );
	}
}
