// Stand-in for SuspensionIndexBar (com.github.mcxtzhang, JitPack only, not served here): a list entry that may
// carry a floating section title.
package com.mcxtzhang.indexlib.suspension;

public interface ISuspensionInterface {
    boolean isShowSuspension();

    String getSuspensionTag();
}
