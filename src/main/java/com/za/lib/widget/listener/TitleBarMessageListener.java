package com.za.lib.widget.listener;

/**
 * A title bar listener that also receives the second right image (set with
 * {@link com.za.lib.ui.kit.TitleBar2ButtonsView#setRightImage2}).
 */
public interface TitleBarMessageListener extends TitleBarActionListener {

    void onRightButton2Click();
}
