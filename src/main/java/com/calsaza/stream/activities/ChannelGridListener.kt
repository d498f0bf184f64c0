/*
 * Selection listener for a Leanback grid that only passes each child selection event on to the
 * base listener's default handling.
 */
package com.calsaza.stream.activities

import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.recyclerview.widget.RecyclerView

class ChannelGridListener : OnChildViewHolderSelectedListener() {
    override fun onChildViewHolderSelected(parent: RecyclerView, child: RecyclerView.ViewHolder?, position: Int, subposition: Int) {
        super.onChildViewHolderSelected(parent, child, position, subposition)
    }
}
