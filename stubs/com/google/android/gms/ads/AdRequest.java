// Stand-in for the ads library's AdRequest: built as the app builds it, and asks for nothing.
package com.google.android.gms.ads;

public class AdRequest {
	public static final String DEVICE_ID_EMULATOR = "emulator";

	public static class Builder {
		/**
		 * The device id is dropped here, whereas the real builder keeps it so that device receives
		 * test ads.
		 */
		public Builder addTestDevice(String device) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
