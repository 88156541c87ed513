/*
 * Holds the app id sent with coin saves and fetches the whole body of a URL as UTF-8 text.
 */
package com.selneria.utils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;

public class CommonUtils {

	/** This app's id on the server */
	public static final String APP_ID	= "1";

	/**
	 * This method read the response from the url
	 * @param strUrl
	 * @return the response, or what was read of it before an error
	 */
	public static String readFromURL(String strUrl){
		StringBuilder response 	= new StringBuilder();
		// The reader closes on success and on error; a bad URL or refused connection gives an
		// empty string, and a break midway gives the part read so far.
		try (Reader reader 		= new InputStreamReader(new URL(strUrl).openStream(), "UTF-8")) {
			char [] buffer 		= new char[1024];
			// Reads chunks of up to 1024 chars until read returns -1 at end of stream, appending
			// only the count actually read.
			for(int read = reader.read(buffer); read != -1; read = reader.read(buffer)){
				response.append(buffer, 0, read);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return response.toString();
	}
}
