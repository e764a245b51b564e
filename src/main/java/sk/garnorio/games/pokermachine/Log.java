/*
 * Filters messages by DebugHelper.LOGGING, then writes them through the libGDX logger or, with no
 * application running, to standard output.
 */
package sk.garnorio.games.pokermachine;

import com.badlogic.gdx.Gdx;

import sk.garnorio.games.pokermachine.data.DebugHelper;

public class Log {

    private static final String TAG = "PokerMachine";

    public static void debug(String message) {
        log(LogLevel.DEBUG, message);
    }

    public static void warn(String message) {
        log(LogLevel.WARN, message);
    }

    private static void log(LogLevel level, String message) {
        // With WARN set, a WARN (1) message passes and a DEBUG (2) one is dropped.
        if (DebugHelper.LOGGING.level < level.level) {
            return;
        }
        if (Gdx.app != null) {
            Gdx.app.log(TAG, message);
        } else {
            System.out.println(TAG + ": " + message);
        }
    }
}
