package banner

import ui.base.BaseActivity

/** A screen that carries a banner ad (AppHelpers.createDefaultBannerAd). */
abstract class BannerActivity : BaseActivity()
