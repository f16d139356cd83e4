/*
 * Ties each command page to the string-array resources its commands come from, and resolves those
 * arrays only when a getter is handed a Context, with nothing cached here. The four arrays of a
 * type are read side by side by index, so entry i of titles, descriptions, tips and image names
 * all describe the same command.
 */
package src.schimi.voicecommandshelp.commands;

import android.content.Context;

import src.schimi.voicecommandshelp.R;

/**
 * The kinds of voice commands, one page each. Every type reads its commands
 * from string arrays, one entry a command.
 */
public enum CommandType {
    /**
     * Declaration order is page order: setupPages adds one page per value in values() order, so
     * ordinal() is the page's position in the pager.
     */
    DEVICE("Device", R.array.device_titles, R.array.device_descriptions,
            R.array.device_tips, R.array.device_images),
    INFORMATION("Information", R.array.information_titles,
            R.array.information_descriptions, R.array.information_tips,
            R.array.information_images);

    /**
     * Label for the page's menu entry, kept apart from the constant's name().
     */
    private final String name;
    /**
     * Resource ids of string arrays, not the arrays themselves.
     */
    private final int titles;
    private final int descriptions;
    private final int tips;
    private final int imageNames;

    CommandType(String name, int titles, int descriptions, int tips,
            int imageNames) {
        this.name = name;
        this.titles = titles;
        this.descriptions = descriptions;
        this.tips = tips;
        this.imageNames = imageNames;
    }

    public String getName() {
        return name;
    }

    public String[] getTitles(Context context) {
        return context.getResources().getStringArray(titles);
    }

    public String[] getDescriptions(Context context) {
        return context.getResources().getStringArray(descriptions);
    }

    public String[] getTips(Context context) {
        return context.getResources().getStringArray(tips);
    }

    /**
     * names of the drawables showing each command
     */
    public String[] getImageNames(Context context) {
        return context.getResources().getStringArray(imageNames);
    }
}
