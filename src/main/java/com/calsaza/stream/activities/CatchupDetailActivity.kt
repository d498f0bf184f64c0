package com.calsaza.stream.activities

import ui.base.BaseActivity

/** Catch-up channels and their past programmes. The screen is written in its own issue. */
class CatchupDetailActivity : BaseActivity()
