/*
 * Desktop entry point. It fills G with desktop versions of the network check, the rate-game action
 * and the purchase manager, then opens a 450 by 800 window running PokerMachine. The services are
 * set first, so they are in place when the game starts.
 */
package sk.garnorio.games.pokermachine.desktop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

import sk.garnorio.games.pokermachine.PokerMachine;
import sk.garnorio.games.pokermachine.purchases.DesktopPurchaseManager;
import sk.garnorio.games.pokermachine.utils.G;
import sk.garnorio.games.pokermachine.utils.NetworkUtils;
import sk.garnorio.games.pokermachine.utils.RateGameUtils;

/**
 * Starts the game in a desktop window.
 */
public class DesktopLauncher {

    public static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=sk.garnorio.games.pokermachine";

    public static void main(String[] args) {
        G.networkUtils = new NetworkUtils() {
            @Override
            public boolean isConnectedToNetwork() {
                try {
                    // The machine counts as online when any interface other than loopback is up,
                    // which does not prove the internet is reachable.
                    for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                        if (ni.isUp() && !ni.isLoopback()) {
                            return true;
                        }
                    }
                } catch (SocketException e) {
                    // An error while listing the interfaces counts as offline.
                    return false;
                }
                return false;
            }
        };
        G.rateGameUtils = new RateGameUtils() {
            @Override
            public void showRateGame() {
                // This opens the store page in the default browser through libGDX.
                Gdx.net.openURI(STORE_PAGE);
            }
        };
        G.purchaseManager = new DesktopPurchaseManager();
        G.purchaseManager.setup();

        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Poker Machine");
        config.setWindowedMode(450, 800);
        new Lwjgl3Application(new PokerMachine(), config);
    }
}
