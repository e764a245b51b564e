package sk.garnorio.games.pokermachine;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

import java.io.IOException;
import java.nio.IntBuffer;
import java.nio.file.Files;
import java.nio.file.Paths;

import sk.garnorio.games.pokermachine.data.Data;
import sk.garnorio.games.pokermachine.persistence.PersistenceManager;
import sk.garnorio.games.pokermachine.screens.GameScreen;
import sk.garnorio.games.pokermachine.utils.G;

/**
 * Runs the game through its own classes on libGDX's headless backend, with a mocked GL that lets
 * shaders compile, and preferences in a temporary folder.
 */
public class GameHarness {

    private static HeadlessApplication app;
    public static PokerMachine game;
    public static GameScreen screen;
    public static boolean online = true;

    /**
     * A first start: stored data cleared.
     */
    public static GameScreen startFresh() {
        boot();
        PersistenceManager.removeAllData();
        return start();
    }

    /**
     * Closes the running game as the desktop does (pause, then dispose) and starts it again.
     */
    public static GameScreen restart() {
        game.pause();
        game.dispose();
        return start();
    }

    private static GameScreen start() {
        Data.data = new Data();
        online = true;
        G.networkUtils = () -> online;
        game = new PokerMachine();
        game.create();
        screen = (GameScreen) game.getScreen();
        return screen;
    }

    /**
     * Runs the screen for the given seconds, thirty frames a second.
     */
    public static void act(float seconds) {
        for (float t = 0; t < seconds; t += 1 / 30f) {
            screen.render(1 / 30f);
        }
    }

    /**
     * A touch on the middle of the actor, handed to whatever the stage finds there: a hidden or
     * untouchable actor takes none.
     */
    public static void touch(Actor actor) {
        Vector2 point = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2f, actor.getHeight() / 2f));
        Actor hit = screen.stage.hit(point.x, point.y, true);
        if (hit != null) {
            InputEvent event = new InputEvent();
            event.setType(InputEvent.Type.touchDown);
            event.setStage(screen.stage);
            event.setStageX(point.x);
            event.setStageY(point.y);
            hit.fire(event);
        }
    }

    private static void boot() {
        if (app != null) {
            return;
        }
        try {
            HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
            config.updatesPerSecond = -1;
            config.preferencesDirectory = Paths.get(System.getProperty("user.home"))
                    .relativize(Files.createTempDirectory("prefs")).toString();
            app = new HeadlessApplication(new ApplicationAdapter() {
            }, config);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        GL20 gl = mock(GL20.class);
        when(gl.glCreateShader(anyInt())).thenReturn(1);
        when(gl.glCreateProgram()).thenReturn(1);
        doAnswer(inv -> status(inv.getArgument(1), inv.getArgument(2), GL20.GL_COMPILE_STATUS))
                .when(gl).glGetShaderiv(anyInt(), anyInt(), any(IntBuffer.class));
        doAnswer(inv -> status(inv.getArgument(1), inv.getArgument(2), GL20.GL_LINK_STATUS))
                .when(gl).glGetProgramiv(anyInt(), anyInt(), any(IntBuffer.class));
        Gdx.gl = gl;
        Gdx.gl20 = gl;
    }

    private static Object status(int name, IntBuffer params, int okName) {
        params.put(0, name == okName ? 1 : 0);
        return null;
    }
}
