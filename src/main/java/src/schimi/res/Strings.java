/*
 * Resource ids for the upgrade: the product sold, and the toast texts for success and failure.
 */
package src.schimi.res;

import src.schimi.voicecommandshelp.R;

/**
 * strings used by the in-app upgrade
 */
public final class Strings {
    public static final int productId = R.string.product_id;
    public static final int thanksMessage = R.string.thanks_message;
    public static final int purchaseError = R.string.purchase_error;
}
