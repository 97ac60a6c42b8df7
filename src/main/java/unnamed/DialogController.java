/*
 * Shows a game a message dialog with a continue button; making the dialog not visible ends the
 * game instead of hiding it.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.Button;

import com.funeasylearn.chinese_traditional.R;

public final class DialogController {

    public final BaseGameFragment game;
    public Dialog dialog;

    public DialogController(BaseGameFragment game) {
        this.game = game;
    }

    public void show(String message) {
        Button button = new Button(game.getContext());
        button.setText(R.string.game_continue);
        // The click goes to an ActionHandler built around this controller with kind 25.
        button.setOnClickListener(new ActionHandler(this, (byte) 25)::onItemClick);
        // Not cancelable, so back or an outside tap can't close it; only the button reacts.
        dialog = new AlertDialog.Builder(game.getContext()).setMessage(message).setView(button).setCancelable(false).create();
        setVisible(true);
    }

    public void setVisible(boolean visible) {
        if (visible) {
            dialog.show();
        } else {
            // This branch leaves the dialog untouched and calls exitGame.
            game.exitGame();
        }
    }
}
