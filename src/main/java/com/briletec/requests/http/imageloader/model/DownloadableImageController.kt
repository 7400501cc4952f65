/*
 * Combines the image consumer and provider roles, adding no members.
 */
package com.briletec.requests.http.imageloader.model

interface DownloadableImageController : DownloadableImageConsumer, DownloadableImageProvider
