package com.calsaza.stream.activities

import ui.base.BaseActivity

/** The remove-ads purchase. The screen is written in its own issue. */
class PurchaseActivity : BaseActivity()
