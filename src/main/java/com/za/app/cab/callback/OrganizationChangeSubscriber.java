package com.za.app.cab.callback;

/**
 * Receives the password once all digits of the password dialog are entered.
 */
public interface OrganizationChangeSubscriber {
    void onInputComplete(String password);
}
