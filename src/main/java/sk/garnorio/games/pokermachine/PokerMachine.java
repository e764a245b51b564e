/*
 * Boots the game: it registers itself in G.game, queues every Asset in one AssetManager by its
 * kind, blocks until all are loaded, and only then opens the game screen. Sprites and texts fetch
 * their textures and fonts from this manager by name, so it must be filled before any screen is
 * built.
 */
package sk.garnorio.games.pokermachine;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGeneratorLoader;
import com.badlogic.gdx.graphics.g2d.freetype.FreetypeFontLoader;

import sk.garnorio.games.pokermachine.enums.Asset;
import sk.garnorio.games.pokermachine.screens.GameScreen;
import sk.garnorio.games.pokermachine.utils.G;

/**
 * The game: loads every Asset, then shows the game screen.
 */
public class PokerMachine extends Game {

    public AssetManager manager;

    @Override
    public void create() {
        // This is set first, since sprites and texts built later reach the manager through G.game.
        G.game = this;
        FileHandleResolver resolver = new InternalFileHandleResolver();
        manager = new AssetManager(resolver);
        manager.setLoader(FreeTypeFontGenerator.class, new FreeTypeFontGeneratorLoader(resolver));
        // Keys ending in .ttf, such as fnt_luckiest_26.ttf, are generated by FreeType from
        // Asset.FONT_FILE at load time rather than read as files.
        manager.setLoader(BitmapFont.class, ".ttf", new FreetypeFontLoader(resolver));
        for (Asset asset : Asset.values()) {
            if (asset.isTexture()) {
                manager.load(asset.getName(), Texture.class);
            } else if (asset.isSound()) {
                manager.load(asset.getName(), Sound.class);
            } else if (asset.isMusic()) {
                manager.load(asset.getName(), Music.class);
            } else {
                FreetypeFontLoader.FreeTypeFontLoaderParameter font = new FreetypeFontLoader.FreeTypeFontLoaderParameter();
                font.fontFileName = Asset.FONT_FILE;
                font.fontParameters.size = asset.getFontSize();
                font.fontParameters.borderWidth = asset.getFontBorder();
                font.fontParameters.borderColor = Color.BLACK;
                manager.load(asset.getName(), BitmapFont.class, font);
            }
        }
        // This blocks until every queued asset is loaded, so the screen built next can fetch them
        // synchronously.
        manager.finishLoading();
        setScreen(new GameScreen());
    }

    @Override
    public void dispose() {
        super.dispose();
        // Game.dispose only hides the screen, so the screen is disposed here explicitly before the
        // manager frees the assets.
        if (getScreen() != null) {
            getScreen().dispose();
        }
        manager.dispose();
    }
}
