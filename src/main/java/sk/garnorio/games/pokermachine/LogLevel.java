package sk.garnorio.games.pokermachine;

/**
 * A message is logged when its level is at most the level set in DebugHelper.LOGGING.
 */
public enum LogLevel {
    OFF(0),
    WARN(1),
    DEBUG(2);

    public final int level;

    LogLevel(int level) {
        this.level = level;
    }
}
