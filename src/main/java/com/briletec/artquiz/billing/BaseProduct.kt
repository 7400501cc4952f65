/*
 * Describes a product by an identifier and an already formatted price string.
 */
package com.briletec.artquiz.billing

interface BaseProduct {
    val id: String
    val formattedPrice: String
}
