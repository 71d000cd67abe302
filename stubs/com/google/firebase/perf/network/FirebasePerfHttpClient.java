package com.google.firebase.perf.network;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpUriRequest;

import java.io.IOException;

/**
 * Stand-in for the performance monitor's wrapper, which no registry serves: it records nothing and
 * hands the request to the given client.
 */
public class FirebasePerfHttpClient {

	/**
	 * Unlike Firebase's wrapper, this records no network metrics.
	 */
	public static HttpResponse execute(HttpClient httpClient, HttpUriRequest request) throws IOException {
		return httpClient.execute(request);
	}
}
