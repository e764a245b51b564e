/*
 * Draws one paytable line in one of three interchangeable looks: the normal title and payout, a
 * "chance" variant shifted slightly down and left, and a win variant with a background sprite and
 * a larger font. showNormal, showChance and showWin each set the visibility of all seven children,
 * so exactly one look shows at a time. drawByBet refreshes only the payout texts. The parent must
 * call saveOriginalZIndex after adding the row, so the looks can restore its draw order.
 */
package sk.garnorio.games.pokermachine.objects.paytable;

import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.pokermachine.data.Wins;
import sk.garnorio.games.pokermachine.enums.Asset;
import sk.garnorio.games.pokermachine.objects.AGGroup;
import sk.garnorio.games.pokermachine.objects.AGSprite;
import sk.garnorio.games.pokermachine.objects.BitmapText;
import sk.garnorio.games.pokermachine.utils.NumberUtils;

public class PaytableRow extends AGGroup {

    private Wins win;

    private BitmapText label;
    private BitmapText labelChance;
    private BitmapText sum;
    private BitmapText sumChance;

    private AGSprite winbg;
    private BitmapText winLabel;
    private BitmapText winSum;

    private int originalZindex;

    public PaytableRow(Wins win) {
        this.win = win;


        // The payout is formatted once here and reused as the sum text of all three looks; the
        // titles are never changed later.
        String winFormated = NumberUtils.formatNumber(win.getFullWin());

        this.labelChance = BitmapText.builder.getPaytableChance(win.getTitle());
        this.labelChance.align(Align.bottomLeft);
        this.labelChance.setPosition(83, -5);
        this.labelChance.setVisible(false);
        addActor(this.labelChance);

        this.sumChance = BitmapText.builder.getPaytableChance(winFormated);
        this.sumChance.align(Align.bottomRight);
        this.sumChance.setPosition(495, -5);
        this.sumChance.setVisible(false);
        addActor(this.sumChance);


        this.label = BitmapText.builder.getPaytable(win.getTitle());
        this.label.align(Align.bottomLeft);
        this.label.setPosition(85, 0);
        addActor(this.label);

        this.sum = BitmapText.builder.getPaytable(winFormated);
        this.sum.align(Align.bottomRight);
        this.sum.setPosition(497, 0);
        addActor(this.sum);





        // Added after the normal texts so it draws over them, and before the win texts so they
        // draw on top of it.
        this.winbg = new AGSprite(Asset.gfx_paytable_win_bg);
        this.winbg.setPosition(45, -32);
        addActor(this.winbg);
        this.winbg.invisible();



        this.winLabel = BitmapText.builder.getPaytableWin(win.getTitle());
        this.winLabel.align(Align.bottomLeft);
        this.winLabel.setPosition(65, -7);
        addActor(this.winLabel);
        this.winLabel.setVisible(false);


        this.winSum = BitmapText.builder.getPaytableWin(winFormated);
        this.winSum.align(Align.bottomRight);
        this.winSum.setPosition(512, -7);
        addActor(this.winSum);
        this.winSum.setVisible(false);
    }

    public void saveOriginalZIndex() {
            // Read by showNormal and showChance to undo the raise that showWin applies.
            this.originalZindex = this.getZIndex()  ;
    }




    public void showNormal() {
        this.labelChance.setVisible(false);
        this.sumChance.setVisible(false);
        this.winbg.invisible();
        this.winLabel.setVisible(false);
        this.winSum.setVisible(false);
        this.label.setVisible(true);
        this.sum.setVisible(true);
        this.setZIndex(this.originalZindex);
    }


    public void showChance() {
        this.labelChance.setVisible(true);
        this.sumChance.setVisible(true);
        this.winbg.invisible();
        this.winLabel.setVisible(false);
        this.winSum.setVisible(false);
        this.label.setVisible(false);
        this.sum.setVisible(false);
        this.setZIndex(this.originalZindex);
    }

    public void showWin() {
        this.labelChance.setVisible(false);
        this.sumChance.setVisible(false);
        this.winbg.visible();
        this.winLabel.setVisible(true);
        this.winSum.setVisible(true);
        this.label.setVisible(false);
        this.sum.setVisible(false);
        // raise the winning row above its neighbours
        this.setZIndex(this.originalZindex + 100);
    }

    public void drawByBet() {
        // Re-reads getFullWin on each call, so all three sum texts follow its current value; the
        // titles stay as built.
        String winFormated = NumberUtils.formatNumber(win.getFullWin());
        this.sum.setText(winFormated);
        this.sumChance.setText(winFormated);
        this.winSum.setText(winFormated);
    }


}
