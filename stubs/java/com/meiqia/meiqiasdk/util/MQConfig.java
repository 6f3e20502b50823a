// Stand-in for Meiqia's MQConfig: global settings of the customer-service chat screen.
package com.meiqia.meiqiasdk.util;

public class MQConfig {

    /** Show the customer's avatar (client info "avatar") next to their messages. */
    public static boolean isShowClientAvatar = false;

    private MQConfig() {
    }
}
