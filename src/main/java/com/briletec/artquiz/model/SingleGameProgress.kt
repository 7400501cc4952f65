/*
 * A named ArrayList of CategoryProgress entries, adding no members.
 */
package com.briletec.artquiz.model

class SingleGameProgress : ArrayList<CategoryProgress>()
