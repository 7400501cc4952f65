package com.briletec.artquiz.utils

/**
 * Outcome of an awaited task: data on success, error on failure (the other one is null).
 */
class Result<out T>(val data: T?, val error: Exception?)
