/*
 * Contract for adapters whose backing list can be read and replaced.
 */
package com.briletec.ui.adapters

interface CollectablesAdapter<Model, ListType : List<Model>> {
    var items: ListType
}
