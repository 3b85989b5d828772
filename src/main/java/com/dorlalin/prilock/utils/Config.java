/*
 * Holds fixed contact details: a mail address, a site link and the site text to display. They are
 * exposed through getters on one shared instance and are compile-time constants that cannot change
 * at runtime.
 */
package com.dorlalin.prilock.utils;

public final class Config {
    private static final java.lang.String MAIL_CONTACT = "contact@mail.example";
    private static final java.lang.String SITE_CONTACT = "https://www.contact-site.example";
    private static final java.lang.String SITE_CONTACT_TITLE = "www.contact-site.example";
    public static final com.dorlalin.prilock.utils.Config INSTANCE = new Config();
    
    private Config() {
        super();
    }
    
    public final java.lang.String getMAIL_CONTACT() {
        return MAIL_CONTACT;
    }
    
    public final java.lang.String getSITE_CONTACT() {
        return SITE_CONTACT;
    }
    
    public final java.lang.String getSITE_CONTACT_TITLE() {
        return SITE_CONTACT_TITLE;
    }
}
