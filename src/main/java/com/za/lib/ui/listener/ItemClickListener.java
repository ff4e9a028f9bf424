package com.za.lib.ui.listener;

/**
 * Click on one of several views of a layout, told apart by the view id.
 */
public interface ItemClickListener {

    void onClick(int id);
}
