/*
 * A sprite actor whose texture is looked up by Asset name in the game's AssetManager, so assets
 * must be loaded before one is built. Setting a texture resizes the actor to it. An optional
 * z-index is applied each time the sprite gets a parent.
 */
package sk.garnorio.games.pokermachine.objects;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

import sk.garnorio.games.pokermachine.enums.Asset;
import sk.garnorio.games.pokermachine.utils.G;

/**
 * An actor drawing one texture at its size, with its colour, alpha, scale and rotation about its
 * origin.
 */
public class AGSprite extends Actor {

    private Texture texture;

    /**
     * The z-index taken when added to a parent; below 0 the sprite stays where it is added.
     */
    private int z = -1;

    /**
     * The sprite draws nothing until a texture is set.
     */
    public AGSprite() {
    }

    public AGSprite(int x, int y, int z) {
        setPosition(x, y);
        this.z = z;
    }

    public AGSprite(Asset asset, int x, int y, int z) {
        this(x, y, z);
        setTexture(asset);
    }

    public AGSprite(Asset asset) {
        setTexture(asset);
    }

    public void setTexture(Asset asset) {
        texture = G.game.manager.get(asset.getName(), Texture.class);
        setSize(texture.getWidth(), texture.getHeight());
    }

    public void visible() {
        setVisible(true);
    }

    public void invisible() {
        setVisible(false);
    }

    @Override
    protected void setParent(Group parent) {
        super.setParent(parent);
        // setZIndex needs a parent, so applying z here, after the base class links it, is what
        // makes the constructor's z take effect. A null parent means the sprite was removed.
        if (parent != null && z >= 0) {
            setZIndex(z);
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (texture == null) {
            return;
        }
        Color color = getColor();
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        batch.draw(texture, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(),
                getScaleX(), getScaleY(), getRotation(), 0, 0, texture.getWidth(), texture.getHeight(), false, false);
        // Resets the batch tint so that later draws are not coloured by this sprite.
        batch.setColor(Color.WHITE);
    }
}
