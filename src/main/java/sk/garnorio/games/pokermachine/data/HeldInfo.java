/*
 * Tracks which of the five card places are held. getNotHeldCount gives how many cards a draw
 * replaces: with two held, it returns 3.
 */
package sk.garnorio.games.pokermachine.data;

/**
 * Which of the five card places the player holds.
 */
public class HeldInfo {

    public boolean[] heldInfo = new boolean[5];

    public void unholdAll() {
        // A fresh array clears all five flags at once.
        heldInfo = new boolean[5];
    }

    public void setHeld(int position, boolean held) {
        heldInfo[position] = held;
    }

    public int getNotHeldCount() {
        int count = 0;
        for (boolean held : heldInfo) {
            if (!held) {
                count++;
            }
        }
        return count;
    }
}
