/*
 * Declares a class with no fields or methods, so it holds no state.
 */
package sk.garnorio.games.pokermachine.purchases;

public class IAPManager {

}
