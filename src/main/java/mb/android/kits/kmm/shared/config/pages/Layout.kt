/*
 * Groups image layout shapes; neither ImageWithCrop nor Banner extends Layout, and Banner is its
 * own sealed type with two variants that each declare their fields separately.
 */
package mb.android.kits.kmm.shared.config.pages

sealed class Layout {
    class ImageWithCrop(
        val imageUrl: String,
        val cropStyle: CropStyle,
    )

    sealed class Banner {
        class SimpleBanner(
            val imageUrl: String,
            val bannerOverlayLevel: DarkenLevel,
            val isFullWidth: Boolean,
        ) : Banner()

        class BannerWithText(
            val imageUrl: String,
            val bannerOverlayLevel: DarkenLevel,
            val isFullWidth: Boolean,
            val bannerText: TextDetail,
        ) : Banner()
    }
}
