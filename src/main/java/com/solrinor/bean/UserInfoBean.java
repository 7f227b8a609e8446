/*
 * Process-wide holder of two display settings for the signed-in account, reached through a lazily
 * created singleton. The home screen's tests set both values before starting HomeActivity, which
 * reads them.
 */
package com.solrinor.bean;

/**
 * The signed-in account's settings; each stays null until the account's info sets it.
 */
public class UserInfoBean {

    private static UserInfoBean instance;

    /**
     * The home tests expect "0" to drop the matching page and expect null, "" or "1" to keep it.
     */
    private String showIndex;
    private String showGateway;

    /**
     * Synchronized so two threads cannot create two instances; the getters and setters are not
     * synchronized.
     */
    public static synchronized UserInfoBean getInstance() {
        if (instance == null) {
            instance = new UserInfoBean();
        }
        return instance;
    }

    public String getShowIndex() {
        return showIndex;
    }

    public void setShowIndex(String showIndex) {
        this.showIndex = showIndex;
    }

    public String getShowGateway() {
        return showGateway;
    }

    public void setShowGateway(String showGateway) {
        this.showGateway = showGateway;
    }
}
