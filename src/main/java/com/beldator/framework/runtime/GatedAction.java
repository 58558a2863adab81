/*
 * Gates a toggleable actor behind a GateCondition: start sets started and fires onLoaded once,
 * cancel hides the actor only after a start, and the callback from createCallback reads started to
 * decide whether to show it.
 */
package com.beldator.framework.runtime;

import com.beldator.framework.commands.Command;
import com.beldator.framework.b.a.Toggleable;

public class GatedAction
{

    Toggleable target;
    private GateCondition condition;
    private Toggleable loadingTarget;
    boolean started;

    public GatedAction(Toggleable actor, GateCondition condition)
    {
        target = actor;
        loadingTarget = actor;
        this.condition = condition;
        started = false;
    }

    public void start()
    {
        if (started || !condition.canStart())
        {
            return;
        }
        started = true;
        target.onLoaded();
    }

    public void cancel()
    {
        if (started)
        {
            target.setShowing(false);
        }
    }

    public Command createCallback()
    {
        return new GatedCallback(this);
    }

    /**
     * Clearing started and resetting the condition is the only way to let start fire again.
     */
    public void reset()
    {
        started = false;
        condition.onReset();
    }

    public void enable()
    {
        loadingTarget.setLoading(true);
    }
}
