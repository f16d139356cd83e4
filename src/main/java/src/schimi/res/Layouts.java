package src.schimi.res;

import src.schimi.voicecommandshelp.R;

/**
 * layouts used by the sliding menu app
 */
public final class Layouts {
    /** the main layout, holding the ViewPager */
    public static final int mainLayout = R.layout.main;
    /** the sliding menu's layout */
    public static final int slidingMenuLayout = R.layout.slidingmenu;
}
