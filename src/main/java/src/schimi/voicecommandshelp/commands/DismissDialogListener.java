/*
 * Closes the dialog when its button is pressed, whichever button index is passed. The fragment
 * reference is stored but onClick does not read it.
 */
package src.schimi.voicecommandshelp.commands;

import android.content.DialogInterface;

/**
 * simple button listener that dismisses dialog
 */
final class DismissDialogListener implements DialogInterface.OnClickListener {
    final VoiceCommandHelpFragment fragment;

    DismissDialogListener(VoiceCommandHelpFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
