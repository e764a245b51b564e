/*
 * A scene2d group with shorthand calls that show or hide it together with its children.
 */
package sk.garnorio.games.pokermachine.objects;

import com.badlogic.gdx.scenes.scene2d.Group;

public class AGGroup extends Group {

    public void visible() {
        setVisible(true);
    }

    public void invisible() {
        setVisible(false);
    }
}
