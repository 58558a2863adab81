/*
 * Lists puzzle assets from internal storage, under puzzles/ on Android and under ./bin/puzzles/ on
 * other platforms. Categories are the dotless entries of that folder; images are the entries of
 * one category folder, minus thumbnails.
 */
package com.ObdaNo.BoxPuzzle;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

/**
 * Cross-platform path resolvers for puzzles
 */
public class PuzzleFiles {

    public static FileHandle[] listCategories() {
        FileHandle folder = Gdx.app.getType() == Application.ApplicationType.Android ? Gdx.files.internal("puzzles/") : Gdx.files.internal("./bin/puzzles/");
        return folder.list(new NoDotFilter());
    }

    public static FileHandle[] listImages(String category) {
        // The category name is joined into the path as given, between the root and a trailing
        // slash.
        FileHandle folder = Gdx.app.getType() == Application.ApplicationType.Android ?
                Gdx.files.internal("puzzles/" + category + "/") :
                Gdx.files.internal("./bin/puzzles/" + category + "/");
        return folder.list(new NonThumbnailFilter());
    }

}
