/*
 * Opens a zoomable view of a command's image when a list row is tapped. The tapped position
 * indexes the image names of the fragment's current command type, and that name is resolved to a
 * drawable id. The image is then shown in a PhotoView inside a cancelable dialog with a close
 * button.
 */
package src.schimi.voicecommandshelp.commands;

import android.app.AlertDialog;

import uk.co.senab.photoview.PhotoView;

/**
 * reacts on a click active the big image browser
 */
final class CommandItemClickListener implements
        android.widget.AdapterView.OnItemClickListener {
    final VoiceCommandHelpFragment fragment;

    CommandItemClickListener(VoiceCommandHelpFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(
            android.widget.AdapterView<?> parent,
            android.view.View view, int position, long id) {
        // Assumes the image names array exists and has an entry at the tapped position.
        String imgName = fragment.commandType.getImageNames(fragment.getSherlockActivity())[position];
        // getIdentifier returns 0 when no drawable of that name exists in the app's package.
        int imageId = fragment.getSherlockActivity().getResources()
                .getIdentifier(imgName, "drawable",
                        fragment.getSherlockActivity().getPackageName());

        AlertDialog.Builder alert = new AlertDialog.Builder(
                fragment.getSherlockActivity());

        final PhotoView dispImg = new PhotoView(fragment.getSherlockActivity());
        dispImg.setImageResource(imageId);

        alert.setPositiveButton("close",
                new DismissDialogListener(fragment));

        alert.setView(dispImg);

        alert.setCancelable(true);
        alert.create();

        alert.show();

    }
}
