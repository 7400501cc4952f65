/*
 * Declares nullable header and footer slots; null means the slot is absent.
 */
package com.briletec.ui.adapters

interface HeaderFooterAdapter<Header, Footer> {
    var header: Header?
    var footer: Footer?
}
