package com.beldator.framework.ui.style;

/**
 * A style entry; getValue gives the skin name or the value it stands for.
 */
public interface StyleKey {
    Object getValue();
}
