/*
 * Lists label style keys in the skin; lookupName is never set, so each constant resolves to its
 * own name, such as "large".
 */
package com.ObdaNo.BoxPuzzle.style;

import com.beldator.framework.ui.style.StyleKey;

public enum LabelStyleType implements StyleKey
{
	buttonBorderYellowLarge,
	buttonBorderYellow,

    large
    ;

    private String lookupName = null;

	@Override
	public Object getValue()
	{
		return getLookupName();
	}
    public String getLookupName() {
        return (lookupName != null ? lookupName : name());
    }
    LabelStyleType() {}
}
