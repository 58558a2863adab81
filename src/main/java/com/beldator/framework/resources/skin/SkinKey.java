package com.beldator.framework.resources.skin;

/**
 * Names a region of the skin.
 */
public interface SkinKey {
    Object getName();
}
