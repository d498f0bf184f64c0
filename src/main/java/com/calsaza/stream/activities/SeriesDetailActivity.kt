package com.calsaza.stream.activities

import ui.base.BaseActivity

/** A series' seasons and episodes. The screen is written in its own issue. */
class SeriesDetailActivity : BaseActivity()
