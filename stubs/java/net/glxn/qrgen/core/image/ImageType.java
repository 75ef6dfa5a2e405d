// Stand-in for QRGen's ImageType (net.glxn.qrgen, not served by any registry).
package net.glxn.qrgen.core.image;

/** The image format of a generated code; the app asks for JPG only. */
public enum ImageType {
    /**
     * Only JPG here; QRGen also has GIF, PNG and BMP.
     */
    JPG
}
