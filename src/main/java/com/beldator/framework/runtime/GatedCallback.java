/*
 * Action that shows the gated actor if its GatedAction has started, otherwise runs a
 * DefaultAction; started is read when performed, not when created.
 */
package com.beldator.framework.runtime;

import com.beldator.framework.action.Action;
import com.beldator.framework.action.impl.DefaultAction;

class GatedCallback
    implements Action
{

    final GatedAction action;

    GatedCallback(GatedAction gatedaction)
    {
        action = gatedaction;
    }

    @Override
    public void perform()
    {
        if (action.started)
        {
            action.target.setShowing(true);
        } else
        {
            (new DefaultAction()).perform();
        }
    }
}
