/*
 * Declares methods to read and set a uniform corner radius or each of the four corners separately,
 * along with getRadiusList and refresh.
 */
package com.za.app.cab.ui.view.roundimageveiw;

public interface RoundRadiusProvider {
    void refresh();

    float getRadius();
    float getTopLeftRadius();
    float getTopRightRadius();
    float getBottomLeftRadius();
    float getBottomRightRadius();
    void setRadius(float radius);
    void setTopLeftRadius(float topLeftRadius);
    void setTopRightRadius(float topRightRadius);
    void setBottomLeftRadius(float bottomLeftRadius);
    void setBottomRightRadius(float bottomRightRadius);
    float[] getRadiusList();
}
