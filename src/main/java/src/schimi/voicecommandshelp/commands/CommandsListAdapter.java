package src.schimi.voicecommandshelp.commands;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;

import talbetia.basicslidingmenuapp.ui.menu.MenuTools;
import src.schimi.voicecommandshelp.R;

/**
 * Adapter to show the list of selected command items, populates with layout
 * commanditem.xml
 */
public final class CommandsListAdapter extends
        ArrayAdapter<String> {

    private CommandType commandSet;
    private final Context context;
    /**
     * Stays -1 until setImageWidth is called. showImage uses it as it is, so set it before the
     * list draws rows.
     */
    private int imageWidth = -1;
    int selected = -1;
    /**
     * Scaled bitmaps keyed by drawable resource id. Entries are never removed, and a width set
     * after an id is cached does not rescale that bitmap.
     */
    private HashMap<Integer, Bitmap> bitmapCache = new HashMap<Integer, Bitmap>();

    public CommandsListAdapter(Context context, CommandType commandSet) {
        // The titles array sets the row count. Descriptions must have at least as many entries, or
        // getView indexes past their end.
        super(context, R.layout.commanditem, commandSet.getTitles(context));
        this.commandSet = commandSet;
        this.context = context;
    }

    /**
     * set the width for the included image
     */
    public final void setImageWidth(int width) {
        imageWidth = width;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View rowView = convertView;
        // reuse views
        if (rowView == null) {
            rowView = inflater.inflate(R.layout.commanditem, parent, false);
        }

        // fill data
        TextView titleText = (TextView) rowView.findViewById(R.id.title);
        titleText.setText(commandSet.getTitles(context)[position]);
        TextView descriptionText = (TextView) rowView
                .findViewById(R.id.commanddescriptionItem);
        descriptionText.setText(commandSet.getDescriptions(context)[position]);
        ImageView image = (ImageView) rowView.findViewById(R.id.commandImage);
        TextView tipps = (TextView) rowView.findViewById(R.id.tipps);
        String[] tippsText = commandSet.getTips(context);
        if (tippsText != null) {
            // Rows are reused, so a short tips array or a null or empty entry must hide the view.
            // Otherwise an earlier row's tip would stay visible.
            if (tippsText.length > position && tippsText[position] != null) {
                if (!tippsText[position].equals("")) {
                    tipps.setVisibility(View.VISIBLE);
                    tipps.setText(tippsText[position]);
                } else {
                    tipps.setVisibility(View.GONE);
                }
            } else {
                tipps.setVisibility(View.GONE);
            }
        }

        if (commandSet.getImageNames(context) != null) {
            // The image names array may be shorter than the titles. Rows past its end, or with a
            // null name, show no image, so a reused row drops an earlier row's image.
            if (commandSet.getImageNames(context).length > position
                    && commandSet.getImageNames(context)[position] != null) {
                String imageName = commandSet.getImageNames(context)[position];

                int id = getDrawableId(imageName, context);
                // getIdentifier returns 0 when no drawable of that name exists. The "not_set"
                // drawable is shown instead.
                if (id == 0) {
                    Log.e("CommandsListAdapter", "couldnt load image "
                            + imageName + " from " + commandSet.getName());
                    int noImageID = getDrawableId("not_set", context);
                    showImage(noImageID, image);
                } else {
                    Log.d("CommandsListAdapter", "loading id: " + id
                            + " imgname: " + imageName);
                    showImage(id, image);
                }

            } else {
                image.setImageDrawable(null);
            }
        } else {
            // With no image names at all, every row shows this one drawable.
            showImage(R.drawable.will_it_rain_de, image);
        }
        image.invalidate();

        return rowView;
    }

    /**
     * returns the id of a drawable from the given string, 0 if there is none
     */
    private static int getDrawableId(String imageName, Context context) {
        return context.getResources().getIdentifier(imageName, "drawable",
                context.getPackageName());
    }

    /**
     * set an image to be seen in the given imageview, it scales the image to
     * the image width of this class minus the view's margins, also caches
     * resized images
     */
    private void showImage(int id, ImageView toImageView) {
        if (bitmapCache.containsKey(id)) {
            Bitmap reloadBMP = bitmapCache.get(id);
            toImageView.setImageBitmap(reloadBMP);
            Log.d("CommandsListAdapter", "using reloaded bmp");
        } else {

            // The cast requires the resource to be a bitmap drawable.
            Bitmap bitmap = ((BitmapDrawable) context.getResources()
                    .getDrawable(id)).getBitmap();

            int aimedWidth = imageWidth;
            // The cast requires the ImageView's parent to be a LinearLayout.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) toImageView
                    .getLayoutParams();

            // Example: width 540 with margins 10 and 10 gives 520. A 1040 px wide bitmap is then
            // scaled by 0.5.
            aimedWidth = aimedWidth - params.leftMargin - params.rightMargin;

            bitmap = MenuTools.scaleBitmap(bitmap, (float) aimedWidth
                    / bitmap.getWidth());

            toImageView.setImageBitmap(bitmap);
            bitmapCache.put(id, bitmap);

            Log.d("CommandsListAdapter", "loaded bmp");
        }
    }
}
