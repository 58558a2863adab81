/*
 * Decides when a GatedAction may start, and is told when it resets.
 */
package com.beldator.framework.runtime;

public abstract class GateCondition
{

    public abstract boolean canStart();

    public abstract void onReset();
}
