/*
 * Shows a large title and a wrapped message, with a single translated ok button whose
 * CloseDialogHandler is bound to this instance so pressing it closes the dialog.
 */
package com.ObdaNo.BoxPuzzle.dialog;

import com.ObdaNo.BoxPuzzle.core.GameServices;
import com.ObdaNo.BoxPuzzle.style.LabelStyleType;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.beldator.framework.event.handler.CloseDialogHandler;
import com.beldator.framework.ui.UiFactory;
import com.beldator.framework.ui.dialog.BaseDialog;

public class InfoDialog extends BaseDialog
{
	public InfoDialog(String title, String message)
	{
		super(GameServices.sprites.getSkin(), 40);
		setDialogSize(600, 350);
		configureButtons(100, 70, 0);
		layoutDialog();

		pad(20);
		getButtonTable().pad(0).padTop(10);

		getContentTable().add(UiFactory.label(title, LabelStyleType.large).build());
		getContentTable().row();
		// This empty expanding cell and the one below the message take the spare height, keeping
		// the message between the title and the button.
		getContentTable().add().expand();

		getContentTable().row();
		Label info = UiFactory.label(message).wrap().build();
		// fillX gives the wrapped label the row's full width to break its lines against.
		getContentTable().add(info).expandX().fillX();
		getContentTable().row();
		getContentTable().add().expand();

		Button button = UiFactory.textButton(translate("info.ok")).action(new CloseDialogHandler(this)).build();
		this.button(button);
	}
}
