/*
 * Declares the Moxy view contract for the ratings pager without adding members to AppView.
 */
package com.briletec.artquiz.views

import moxy.viewstate.strategy.alias.AddToEndSingle

@AddToEndSingle
interface RatingsPagerView: AppView
