/*
 * Downloads one image in the background and saves it to a file. The task is built with a target
 * directory, file name and transport, then run with a URL; doInBackground sends a GET through the
 * transport's OkHttp client and streams the body into the file. It returns the file path, or null
 * on failure.
 */
package ru.lorvimex.tds.sdk.download;

import android.os.AsyncTask;

import java.io.File;

import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

import ru.lorvimex.tds.sdk.log.LogLevel;
import ru.lorvimex.tds.sdk.log.Logger;
import ru.lorvimex.tds.sdk.network.AcsTransport;

/**
 * An AsyncTask for image downloading
 */
public class ImageDownloadTask extends AsyncTask<String, Void, String> {
	public final AcsTransport client;

	public final String directory;

	public final String fileName;

	public ImageDownloadTask(String directory,
			String fileName,
			AcsTransport client) {
		this.directory = directory;
		this.fileName = fileName;
		this.client = client;
	}

	/**
	 * Downloads the image at the first URL into the target file.
	 * Returns the file path, or null when the download failed.
	 */
	@Override
	public String doInBackground(final String... urls) {
		try {
			// Only the first URL is used; an empty array throws here and ends in the catch with
			// null.
			String url = urls[0];
			Request request = new Request.Builder().url(url).build();
			try (Response response = client.httpClient.newCall(request).execute()) {
				if (!response.isSuccessful() || response.body() == null) {
					return null;
				}
				File file = new File(directory, fileName);
				try (BufferedSink sink = Okio.buffer(Okio.sink(file))) {
					sink.writeAll(response.body().source());
				}
				return file.getPath();
			}
		} catch (Exception e) {
			Logger.log(LogLevel.ERROR, "Error downloading image", e);
			return null;
		}
	}
}
