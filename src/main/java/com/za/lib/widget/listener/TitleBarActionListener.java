package com.za.lib.widget.listener;

/**
 * Receives the clicks on the two buttons of a {@link com.za.lib.ui.kit.TitleBar2ButtonsView}.
 */
public interface TitleBarActionListener {

    void onLeftButtonClick();

    /** Called for the right text and the right image alike. */
    void onRightButtonClick();
}
