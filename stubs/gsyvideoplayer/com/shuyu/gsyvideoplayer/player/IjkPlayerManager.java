// Stand-in for GSYVideoPlayer: the native decoder choice; nothing is decoded (not served by the registry).
package com.shuyu.gsyvideoplayer.player;

public class IjkPlayerManager implements IPlayerManager {
}
