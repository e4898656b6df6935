/*
 * Callback for a download result: the File on success, nothing on failure.
 */
package com.nn.videoshop.myinterface;

import java.io.File;

public interface DownloadI {
    void downloadSuccess(File file);

    void downloadFail();
}
