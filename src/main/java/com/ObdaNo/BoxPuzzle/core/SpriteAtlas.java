package com.ObdaNo.BoxPuzzle.core;

import com.ObdaNo.BoxPuzzle.style.FontType;
import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.loaders.BitmapFontLoader;
import com.badlogic.gdx.assets.loaders.SkinLoader;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGeneratorLoader;
import com.badlogic.gdx.graphics.g2d.freetype.FreetypeFontLoader;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.ObjectMap;
import com.beldator.framework.runtime.AssetLoader;

/**
 * The game's assets: the fonts of FontType, the skin that uses them, the background and the logo.
 * The fonts load first and are handed to the skin under their ids.
 */
public class SpriteAtlas extends AssetLoader {

    private static final String skinPath = "skin/uiskin.json";
    private static final String backgroundPath = "images/background.png";
    private static final String logoPath = "images/logo.png";

    SpriteAtlas() {
        super(skinPath);
        InternalFileHandleResolver resolver = new InternalFileHandleResolver();
        assets.setLoader(FreeTypeFontGenerator.class, new FreeTypeFontGeneratorLoader(resolver));
        assets.setLoader(BitmapFont.class, ".ttf", new FreetypeFontLoader(resolver));

        final ObjectMap<String, Object> fonts = new ObjectMap<>();
        for (final FontType font : FontType.values()) {
            AssetLoaderParameters<BitmapFont> parameters;
            String assetName;
            if (font.getFontPath().endsWith(".ttf")) {
                // The four ids share one TTF, so each is loaded under its own name.
                FreetypeFontLoader.FreeTypeFontLoaderParameter ttf = new FreetypeFontLoader.FreeTypeFontLoaderParameter();
                ttf.fontFileName = font.getFontPath();
                ttf.fontParameters.size = font.getFontId().endsWith("Large") ? 44 : 28;
                parameters = ttf;
                assetName = font.getFontId() + ".ttf";
            } else {
                parameters = new BitmapFontLoader.BitmapFontParameter();
                assetName = font.getFontPath();
            }
            parameters.loadedCallback = (manager, fileName, type) -> fonts.put(font.getFontId(), manager.get(fileName));
            assets.load(assetName, BitmapFont.class, parameters);
        }
        // Queued after the fonts, so they are all in the map when the skin loads.
        assets.load(skinPath, Skin.class, new SkinLoader.SkinParameter(fonts));
        assets.load(backgroundPath, Texture.class);
        assets.load(logoPath, Texture.class);
    }

    public boolean isLoaded() {
        return assets.isFinished();
    }

    public Texture getBackground() {
        return assets.get(backgroundPath, Texture.class);
    }

    public Texture getLogo() {
        return assets.get(logoPath, Texture.class);
    }
}
