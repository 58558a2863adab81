package com.beldator.framework.b.a;

/**
 * Something that loads and shows on request, such as an ad.
 */
public interface Toggleable {
    void onLoaded();

    void setLoading(boolean loading);

    void setShowing(boolean showing);
}
