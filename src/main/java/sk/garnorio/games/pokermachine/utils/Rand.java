/*
 * Shared random source; the field is public and non-final, so a seeded Random can replace it.
 */
package sk.garnorio.games.pokermachine.utils;

import java.util.Random;

public class Rand {

    public static Random random = new Random();

    /**
     * From 0 up to max.
     */
    public static float nextFloat(float max) {
        return random.nextFloat() * max;
    }
}
