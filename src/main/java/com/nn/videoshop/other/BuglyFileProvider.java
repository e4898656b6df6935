/*
 * Subclasses FileProvider without changes, so a manifest provider entry can register it under its
 * own class name.
 */
package com.nn.videoshop.other;

import androidx.core.content.FileProvider;

public class BuglyFileProvider extends FileProvider {
}
