/*
 * Wraps a libGDX AssetManager and serves sprites and drawables from one named skin inside it.
 * Subclasses queue assets in assets; update and getProgress report loading, and every getter needs
 * the skin under skinName to be loaded.
 */
package com.beldator.framework.runtime;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.beldator.framework.resources.skin.SkinKey;

public abstract class AssetLoader {

    protected AssetManager assets = new AssetManager();
    private String skinName;

    /**
     * Registering the manager with Texture lets managed textures be reloaded through it after the
     * GL context is lost.
     */
    public AssetLoader (String skin){
        Texture.setAssetManager(assets);
        skinName = skin;
    }

    public Sprite getSprite(SkinKey region){
        return getSkin().getSprite((String) region.getName());
    }

    /**
     * Copies the skin's sprite so the tint stays off the shared one.
     */
    public Sprite createSprite (SkinKey region, Color color) {
        Sprite sprite = new Sprite(getSkin().getSprite((String) region.getName()));
        sprite.setColor(color);
        return sprite;
    }

    public Skin getSkin(){
        return assets.get(skinName, Skin.class);
    }

    public Drawable getDrawable(SkinKey region){
        return getSkin().getDrawable((String) region.getName());
    }

    public boolean update(){
        return assets.update();
    }
    public float getProgress(){

        return assets.getProgress();
    }
}
