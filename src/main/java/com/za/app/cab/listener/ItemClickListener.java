package com.za.app.cab.listener;

/**
 * Reports a click on one item; T is what identifies the item (its position, name or bean).
 */
public interface ItemClickListener<T> {
    void onItemClick(T t);
}
