// Stand-in for GSYVideoPlayer: decoder selection (not served by the registry).
package com.shuyu.gsyvideoplayer.player;

public class PlayerFactory {

    /**
     * The stand-in decodes nothing, so every choice plays alike and none is kept.
     */
    public static void setPlayManager(Class<? extends IPlayerManager> playManager) {
    }
}
