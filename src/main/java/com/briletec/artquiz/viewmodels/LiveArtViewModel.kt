/*
 * An Identifiable item with a fixed id of -1 and no other state.
 */
package com.briletec.artquiz.viewmodels

import com.briletec.artquiz.model.Identifiable

class LiveArtViewModel : Identifiable {

    override val id: Int
        get() = -1
}
