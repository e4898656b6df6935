// Stand-in for GSYVideoPlayer: the system decoder choice; nothing is decoded (not served by the registry).
package com.shuyu.gsyvideoplayer.player;

public class SystemPlayerManager implements IPlayerManager {
}
