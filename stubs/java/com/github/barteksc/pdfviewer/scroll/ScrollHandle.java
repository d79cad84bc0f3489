// Stand-in for AndroidPdfViewer's ScrollHandle (com.github.barteksc:android-pdf-viewer), not served here.
package com.github.barteksc.pdfviewer.scroll;

/**
 * Declares no methods here, unlike the library's ScrollHandle, whose implementations lay out the
 * handle and follow the scroll position.
 */
public interface ScrollHandle {
}
