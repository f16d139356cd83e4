package src.schimi.res;

import src.schimi.voicecommandshelp.R;

/**
 * view ids used by the sliding menu app
 */
public final class Ids {
    /** the ViewPager in the main layout */
    public static final int pager = R.id.pager;
    /** the ListView in the sliding menu's layout */
    public static final int menu = R.id.menu;
}
