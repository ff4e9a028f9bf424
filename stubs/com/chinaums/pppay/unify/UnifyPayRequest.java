// Stand-in for the ChinaUMS unified pay plugin (com.chinaums.pppay, vendor jar, not served here;
// payment): one pay request, the channel ("01" WeChat, "02" Alipay, "05" WeChat mini program) and
// the order data from the server.
package com.chinaums.pppay.unify;

public class UnifyPayRequest {
    public String payChannel;
    public String payData;
}
