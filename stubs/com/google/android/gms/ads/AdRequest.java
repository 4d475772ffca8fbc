// Stand-in for the ad SDK's AdRequest (no registry here serves it): a request built from the test
// devices it names, which no ad service reads here.
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {

		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
