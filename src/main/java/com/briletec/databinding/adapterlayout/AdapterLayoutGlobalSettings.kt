/*
 * Holds one mutable, process-wide integer setting, starting at zero until assigned.
 */
package com.briletec.databinding.adapterlayout

object AdapterLayoutGlobalSettings {
    var viewModelVariableId = 0
}
