/*
 * A unit of work that a button, a dialog or the framework runs on request.
 */
package com.beldator.framework.commands;

public interface Command {
    void execute();
}
