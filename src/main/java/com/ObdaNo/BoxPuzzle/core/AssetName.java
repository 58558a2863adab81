package com.ObdaNo.BoxPuzzle.core;

import com.beldator.framework.resources.skin.SkinKey;

/**
 * Asset keys; getName and getKey return the constant's name, so renaming a constant changes the key
 * it looks up.
 */
public enum AssetName implements SkinKey {
    black_overlay_transparent,
    white_overlay_transparent,
    no,
    yes,
    restart,
    share,
    button_small_up,
    button_small_down,
    main_section_bg,
    black,
    white,
    container_white,
    moves,
    clock,
    tile_border_left,
    tile_border_right,
    tile_border_top,
    tile_border_bottom,
    what,
    home,
    back,

    number, menu_header_bg;

    @Override
    public Object getName() {
        return getKey();
    }

    public String getKey() {
        return name();
    }
}
