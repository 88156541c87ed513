/*
 * Starts an empty background task each time an intent arrives; the task does no work and returns
 * null.
 */
package com.selneria.gcm;

import android.app.IntentService;
import android.content.Intent;
import android.os.AsyncTask;

/**
 * IntentService for updating the registrationId
 */
public class UpdateRegistrationID extends IntentService {

	public UpdateRegistrationID() {
		// The name labels the service's worker thread.
		super("Update RegistrationId");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		new UpdateRegId().execute(null,null,null);
	}
	
	class UpdateRegId extends AsyncTask<Void, Void, Void>{

		@Override
		protected Void doInBackground(Void... params) {
			//add code for update registration id
			return null;
		}
	}

}
