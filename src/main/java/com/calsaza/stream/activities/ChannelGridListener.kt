package com.calsaza.stream.activities

import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.recyclerview.widget.RecyclerView

class ChannelGridListener : OnChildViewHolderSelectedListener() {
    /**
     * Only defers to the base implementation, so selection behaviour stays unchanged.
     */
    override fun a(parent: RecyclerView, child: RecyclerView.ViewHolder?, position: Int, subposition: Int) {
        super.a(parent, child, position, subposition)
    }
}
