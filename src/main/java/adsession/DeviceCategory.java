/*
 * Enumerates device categories, each holding a lowercase label that toString returns in place of
 * the constant name.
 */
package adsession;

public enum DeviceCategory {
    CTV("ctv"),
    MOBILE("mobile"),
    OTHER("other");
    
    private final String deviceCategory;

    DeviceCategory(String deviceCategory) {
        this.deviceCategory = deviceCategory;
    }

    public String toString() {
        return this.deviceCategory;
    }
}
