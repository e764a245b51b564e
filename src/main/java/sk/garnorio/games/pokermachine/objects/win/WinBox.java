/*
 * Shows a win panel that starts hidden: a background sprite, a fixed "WIN" label and a sum text,
 * all placed relative to the group's origin. Callers can pass an amount to show, which formats it
 * and makes the panel visible. They can also call drawByData, which refreshes the sum from the
 * shared Data.data.win without changing visibility.
 */
package sk.garnorio.games.pokermachine.objects.win;

import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.pokermachine.data.Data;
import sk.garnorio.games.pokermachine.enums.Asset;
import sk.garnorio.games.pokermachine.objects.AGGroup;
import sk.garnorio.games.pokermachine.objects.AGSprite;
import sk.garnorio.games.pokermachine.objects.BitmapText;
import sk.garnorio.games.pokermachine.utils.NumberUtils;

public class WinBox extends AGGroup {

	private AGSprite winbg;
	private BitmapText winLabel;
	private BitmapText winSum;

	public WinBox(final int x, final int y) {

		setPosition(x, y);

		this.winbg = new AGSprite(Asset.gfx_paytable_win_bg);
		this.winbg.setPosition(0f, 0f);
		this.addActor(this.winbg);

		this.winLabel = BitmapText.builder.getPaytableWin("WIN");
		this.winLabel.align(Align.bottomLeft);
		this.winLabel.setPosition(20, 24);
		this.addActor(this.winLabel);

		// The sum starts empty and is aligned bottom-right at x 472, so longer amounts extend left
		// toward the label at x 20.
		this.winSum = BitmapText.builder.getPaytableWin("");
		this.winSum.align(Align.bottomRight);
		this.winSum.setPosition(472, 24);
		this.addActor(this.winSum);

		// Starts hidden; within this class only show makes it visible.
		this.setVisible(false);
	}

	public void show(final long win) {

		this.winSum.setText(NumberUtils.formatNumber(win));
		this.setVisible(true);
	}

	public void hide() {
		this.setVisible(false);
	}

	public void drawByData() {

		// Updates the text only, so a hidden box stays hidden.
		this.winSum.setTextAsNumber(Data.data.win);
	}
}
