package com.briletec.ui.dialogs

import java.io.Serializable

/**
 * Defines how alert items are presented.
 */
enum class AlertItemsType : Serializable {
    /**
     * Plain list of items; no checked state is kept.
     */
    SIMPLE,
    SINGLE_CHOICE,
    /**
     * Checked positions come back in AlertResult.multiChoiceCheckedIndices.
     */
    MULTI_CHOICE,
}
