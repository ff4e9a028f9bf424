/*
 * Pairs a price with a cart id, both kept as Strings, so any arithmetic on the price needs parsing
 * by the caller.
 */
package com.za.app.cab.business.breed.bean;

public class PriceBean {

    private String price;
    private String cartId;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCartId() {
        return cartId;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }
}
