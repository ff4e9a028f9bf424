package com.za.app.cab.payment.handler;

/**
 * One way of paying an order; the pay screens build the handler for the checked method and call
 * pay().
 */
public interface PayHandler {
    void pay();
}
