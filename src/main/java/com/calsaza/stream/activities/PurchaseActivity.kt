package com.calsaza.stream.activities

import ui.base.BaseActivity

/** The remove-ads purchase screen that openPurchase opens; nothing in the code calls openPurchase, and no layout is named for it. */
class PurchaseActivity : BaseActivity()
