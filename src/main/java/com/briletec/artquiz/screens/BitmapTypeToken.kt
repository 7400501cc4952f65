package com.briletec.artquiz.screens

import android.graphics.Bitmap

import com.core.utils.TypeUtils

/** Carries the Bitmap type for parsing the response. */
class BitmapTypeToken : TypeUtils.TypeToken<Bitmap>() { }
