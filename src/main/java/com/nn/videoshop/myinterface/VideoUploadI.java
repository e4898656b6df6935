/*
 * Callback that receives the video URL once an upload succeeds.
 */
package com.nn.videoshop.myinterface;

public interface VideoUploadI {
    void onSuccess(String videoUrl);
}
