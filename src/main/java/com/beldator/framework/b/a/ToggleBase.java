package com.beldator.framework.b.a;

/**
 * A toggleable that is told once it was shown; isEnabled says whether it may load at all.
 */
public abstract class ToggleBase implements Toggleable {

    public final boolean isEnabled;

    protected ToggleBase(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    public abstract void onShown();
}
