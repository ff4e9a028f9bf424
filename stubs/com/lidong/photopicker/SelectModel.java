// Stand-in for the photo picker com.lidong.photopicker (JitPack era, not served here): pick one
// photo or several.
package com.lidong.photopicker;

public enum SelectModel {
    SINGLE, MULTI
}
