/*
 * Command that passes the title, message and link fixed at construction to the score reporter's
 * share call each time it runs.
 */
package com.ObdaNo.BoxPuzzle.actions;

import com.ObdaNo.BoxPuzzle.core.GameServices;
import com.beldator.framework.commands.Command;

public class ShareAction implements Command {

    private String title;
    private String message;
    private String link;

    public ShareAction(String title, String message, String link) {
        this.title = title;
        this.message = message;
        this.link = link;
    }

    @Override
    public void execute() {
        GameServices.scoreReporter.share(title, message, link);
    }
}
