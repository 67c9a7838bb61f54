/*
 * Holds fixed integer ids that the ads and rate code pass to getString for the custom ad URL, the
 * ad unit id, the rate URL and the app name. Because they are literals, they must equal the ids
 * the app's generated R class gives those strings, or getString returns the wrong text or throws
 * Resources.NotFoundException.
 */
package com.braledor.resources;

/**
 * String resource ids used by the ads library.
 */
final public class AppResources
{

    public static final int accept = 2131034133;

    public static final int app_name = 2131034134;

    public static final int common_google_play_services_unknown_issue = 2131034131;

    public static final int auth_google_play_services_client_facebook_display_name = 2131034136;

    public static final int auth_google_play_services_client_google_display_name = 2131034137;

    public static final int banner_ad_unit_id = 2131034138;

    public static final int create_calendar_message = 2131034141;

    public static final int create_calendar_title = 2131034142;

    public static final int custom_ad_url = 2131034143;

    public static final int decline = 2131034144;

    public static final int interstitial_ad_unit_id = 2131034146;

    public static final int rate_app_url = 2131034147;

    public static final int store_picture_message = 2131034148;

    public static final int store_picture_title = 2131034149;

}
