/*
 * Asks the platform whether a network connection is available now.
 */
package sk.garnorio.games.pokermachine.utils;

public interface NetworkUtils {

    boolean isConnectedToNetwork();
}
