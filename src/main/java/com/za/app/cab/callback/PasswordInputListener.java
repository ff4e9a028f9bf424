package com.za.app.cab.callback;

/**
 * Receives the password once all digits of the password dialog are entered.
 */
public interface PasswordInputListener {
    void onInputComplete(String password);
}
