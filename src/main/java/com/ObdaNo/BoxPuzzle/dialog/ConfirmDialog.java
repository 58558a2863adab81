/*
 * Shows a message in large text above two buttons: a pale green yes button that runs the ok
 * command and a pale red no button that runs the cancel command. Each constructor sets the size,
 * button metrics and layout before any content or buttons are added.
 */
package com.ObdaNo.BoxPuzzle.dialog;

import com.ObdaNo.BoxPuzzle.core.AssetName;
import com.ObdaNo.BoxPuzzle.core.GameServices;
import com.ObdaNo.BoxPuzzle.style.LabelStyleType;
import com.ObdaNo.BoxPuzzle.style.PaletteColor;
import com.beldator.framework.commands.Command;
import com.beldator.framework.ui.UiFactory;
import com.beldator.framework.ui.dialog.BaseDialog;

/**
 * Dialog with a message and yes / no buttons.
 */
public class ConfirmDialog extends BaseDialog
{
    public ConfirmDialog(String message, Command yesListener) {
        // The short form passes null as the cancel command, so the no button is built with a null
        // action.
        this(message, yesListener,null);
    }

	public ConfirmDialog(String message, Command okListener, Command cancelListener)
	{
		super(GameServices.sprites.getSkin(), "default", 40);
        setDialogSize(600, 321);

        configureButtons(230, 100, 15);
        layoutDialog();

        getContentTable().add(UiFactory.label(message, LabelStyleType.large).build());

        button(UiFactory.button().layout(3).icon(AssetName.yes, 50)
                .label(UiFactory.label(translate("yes")).build())
                .color(PaletteColor.paleGreen).action(okListener).build());
        button(UiFactory.button().layout(3).icon(AssetName.no, 50)
                .label(UiFactory.label(translate("no")).build())
                .color(PaletteColor.paleRed).action(cancelListener).build());
	}
}
