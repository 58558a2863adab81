/*
 * Action that shows the gated actor if its GatedAction has started, otherwise runs a
 * DefaultAction; started is read when performed, not when created.
 */
package com.beldator.framework.runtime;

import com.beldator.framework.commands.Command;
import com.beldator.framework.action.impl.DefaultAction;

class GatedCallback
    implements Command
{

    final GatedAction action;

    GatedCallback(GatedAction action)
    {
        this.action = action;
    }

    @Override
    public void execute()
    {
        if (action.started)
        {
            action.target.setShowing(true);
        } else
        {
            (new DefaultAction()).execute();
        }
    }
}
