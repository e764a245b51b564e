/*
 * Stacks ten paytable rows, one per Wins index, and highlights the row for the current WinChecker
 * result. Every highlight call first resets all rows, so at most one row is ever marked.
 */
package sk.garnorio.games.pokermachine.objects.paytable;

import sk.garnorio.games.pokermachine.data.WinChecker;
import sk.garnorio.games.pokermachine.data.Wins;
import sk.garnorio.games.pokermachine.objects.AGGroup;

public class Paytable extends AGGroup {

    private PaytableRow[] rows;

    public Paytable(int x, int y) {


        this.rows = new PaytableRow[10];

        this.setPosition(x, y);
        this.setSize(542, 228);


        for (int i = 0; i < this.rows.length; i++) {
            this.rows[i] = new PaytableRow(Wins.getByIndex(i));
            // Row i sits i*32 px up, so index 0 is the bottom row.
            this.rows[i].setPosition(0, i * 32);
            addActor(this.rows[i]);
            // Taken after addActor, once the row has its place among the group's children.
            this.rows[i].saveOriginalZIndex();
        }
    }


    public void allRowsToNormal() {
        for (PaytableRow row : this.rows) {
            row.showNormal();
        }
    }

    public void showWin() {
        this.allRowsToNormal();
        if (WinChecker.getWin() != null) {
            this.rows[WinChecker.getWin().getIndex()].showWin();
        }
    }

    public void showChance() {
        this.allRowsToNormal();
        if (WinChecker.getWin() != null) {
            this.rows[WinChecker.getWin().getIndex()].showChance();
        }
    }

    public void hideWin() {
        this.allRowsToNormal();
        this.clearActions();
    }

    public void drawByBet() {
        for (PaytableRow row : this.rows) {
            row.drawByBet();
        }
    }

}
