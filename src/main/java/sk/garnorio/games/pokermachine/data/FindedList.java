package sk.garnorio.games.pokermachine.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FindedList {

    private final List<Finded> list = new ArrayList<Finded>();

    public void add(Finded finded) {
        list.add(finded);
    }

    public int size() {
        return list.size();
    }

    public boolean hasSameWeight(int weight) {
        for (Finded finded : list) {
            if (finded.getCardWeight() == weight) {
                return true;
            }
        }
        return false;
    }

    /**
     * Highest weight first.
     */
    public void sortByCardWeight() {
        Collections.sort(list, new Comparator<Finded>() {
            @Override
            public int compare(Finded a, Finded b) {
                return Integer.compare(b.getCardWeight(), a.getCardWeight());
            }
        });
    }

    /**
     * The one joker can stand in one place only: of the entries that use it, the first (after
     * sorting, the highest) stays.
     */
    public void removeAllSmallestPairWithJokers() {
        boolean jokerKept = false;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isJokerUsed()) {
                if (jokerKept) {
                    list.remove(i--);
                }
                jokerKept = true;
            }
        }
    }

    /**
     * The positions of the first n entries together.
     */
    public boolean[] getPositions(int n) {
        boolean[] positions = new boolean[5];
        for (int i = 0; i < n && i < list.size(); i++) {
            for (int p = 0; p < positions.length; p++) {
                positions[p] = positions[p] || list.get(i).getPositions()[p];
            }
        }
        return positions;
    }
}
