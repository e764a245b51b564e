/*
 * Android entry activity. Before the game starts, it fills the shared services in G and
 * NotifyUtils with Android versions for purchases, network checks, the store page and free-coins
 * alarms. On newer systems it asks for the notification permission, and then it hands control to
 * PokerMachine. Activity results go first to the purchase helper, and the purchase manager is shut
 * down when the activity is destroyed.
 */
package sk.garnorio.games.pokermachine.android;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

import sk.garnorio.games.pokermachine.PokerMachine;
import sk.garnorio.games.pokermachine.iap.AndroidPurchaseManager;
import sk.garnorio.games.pokermachine.utils.G;
import sk.garnorio.games.pokermachine.utils.NetworkUtils;
import sk.garnorio.games.pokermachine.utils.NotifyUtils;
import sk.garnorio.games.pokermachine.utils.RateGameUtils;

/**
 * Starts the game on Android.
 */
public class AndroidLauncher extends AndroidApplication {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The services are set up before initialize, so the game finds them in place when it
        // starts.
        G.purchaseManager = new AndroidPurchaseManager(this, this);
        G.purchaseManager.setup();
        G.networkUtils = new NetworkUtils() {
            @Override
            public boolean isConnectedToNetwork() {
                ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                // The device counts as offline when the service or the active network is missing.
                NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
                return info != null && info.isConnected();
            }
        };
        G.rateGameUtils = new RateGameUtils() {
            @Override
            public void showRateGame() {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
            }
        };
        NotifyUtils.notifier = new AndroidFreeCoinsNotifier(this);
        // API 33 and later need this runtime grant before notifications can be posted.
        if (Build.VERSION.SDK_INT >= 33) {
            requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, 0);
        }
        initialize(new PokerMachine(), new AndroidApplicationConfiguration());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        AndroidPurchaseManager manager = (AndroidPurchaseManager) G.purchaseManager;
        // Results that the purchase helper does not claim, or that arrive before the helper
        // exists, go to the default handling.
        if (manager == null || manager.mHelper == null
                || !manager.mHelper.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        G.purchaseManager.onDestroy();
        super.onDestroy();
    }
}
