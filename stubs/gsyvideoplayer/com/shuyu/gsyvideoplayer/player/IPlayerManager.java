// Stand-in for GSYVideoPlayer: kind of decoder a player uses (not served by the registry).
package com.shuyu.gsyvideoplayer.player;

public interface IPlayerManager {
}
